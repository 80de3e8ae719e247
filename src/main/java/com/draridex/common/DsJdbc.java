/*
 * Exposes DbFun.getConn through the DataSource interface for code that expects one; only the
 * no-argument getConnection yields connections, and the logging, timeout and wrapper methods do
 * nothing useful.
 */
package com.draridex.common;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * DataSource over DbFun.getConn(): each connection is a new one from app.properties.
 */
public class DsJdbc implements DataSource {
    public Connection getConnection() throws SQLException {
        // Gives null rather than throwing when DbFun.getConn cannot connect.
        return DbFun.getConn();
    }

    public Connection getConnection(String username, String password) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public PrintWriter getLogWriter() throws SQLException {
        return null;
    }

    public void setLogWriter(PrintWriter out) throws SQLException {
    }

    public void setLoginTimeout(int seconds) throws SQLException {
    }

    public int getLoginTimeout() throws SQLException {
        // Returns 0 whatever setLoginTimeout was given, since that setter keeps nothing.
        return 0;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLException("Not a wrapper of " + iface);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return false;
    }
}
