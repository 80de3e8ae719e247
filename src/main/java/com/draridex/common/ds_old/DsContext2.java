/*
 * Keeps one shared context that holds a data source from a DsBuilder, and binds one JDBC
 * connection to each calling thread through a static ThreadLocal. getConnection opens the thread's
 * connection on first use and reuses it afterwards. startTransaction turns auto-commit off, and
 * commit and rollback act only while it is off. close unbinds and closes the connection; until
 * close or release runs, the thread keeps the same connection across calls.
 */
package com.draridex.common.ds_old;

import com.draridex.common.DbFun;
import com.draridex.common.IOFun;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

public class DsContext2 {

    private DsContext2(){}

    //    1 单例的上下文：数据库上下文可以切换，会影响连接
    private com.draridex.common.DsBuilder builder = null;

    /**
     * The static initializer runs on the first getInstance call, so the default builder and its
     * data source are set before the instance is returned.
     */
    public static class InnerFun {
        private static DsContext2 singleton  = new DsContext2();
        static {
            singleton.builder = com.draridex.common.DsBuilder.getDefaultBuilder();
            singleton.setDataSource(singleton.builder.createDataSource());
        }
    }

    public static DsContext2 getInstance() {  return InnerFun.singleton; }

    // 切换到其他数据源
    public DsContext2 build(com.draridex.common.DsBuilder dsBuilder) {
        String logText = this + "正在更换DsBuilder为： "+  dsBuilder;
        IOFun.log(logText);
        //更换数据源
        InnerFun.singleton.builder = dsBuilder;
        // builder is the field just set, because only this one instance exists. Only the data
        // source changes: a connection already bound to a thread stays bound until that thread
        // calls close.
        InnerFun.singleton.setDataSource(builder.createDataSource());
        return InnerFun.singleton;
    }

    //  2 数据源
    private DataSource dataSource = null;
    public void setDataSource(DataSource ds) {  dataSource = ds; }
    public DataSource getDataSource() {  return this.dataSource; }

    //  3 Connection,放到线程同步类中: ThreadLocal
    private static ThreadLocal<Connection> threadLocal = new ThreadLocal<Connection>();
    //    给其他类（如事务）提供Connection
    public Connection getConnection() {
        // Returns null when no data source is set or opening fails; the SQLException is only
        // printed.
        Connection conn = null;
        try {
            conn = threadLocal.get();
            if (conn == null
                    && getDataSource() != null)  {
                conn = getDataSource().getConnection();
                threadLocal.set(conn);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return conn;
    }
    public Connection getConn() { return getConnection(); }

    //3 Transaction
    public DsContext2 start() { startTransaction();  return this; }
    public DsContext2 startTran() {   startTransaction(); return this; }
    public DsContext2 beginTran() {   startTransaction(); return this; }
    public DsContext2 beginTransaction() {   startTransaction(); return this; }
    public DsContext2 begin() {   startTransaction(); return this; }
    public DsContext2 startTransaction() {
        try {
            Connection conn = threadLocal.get();
            if ( conn == null) {
                conn = getConnection();
                threadLocal.set(conn);
            }
            // If no connection could be opened, conn is null here, and the resulting exception
            // reaches the caller as a RuntimeException.
            if (conn.getAutoCommit()) { conn.setAutoCommit(false); }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }
    // 回滚
    public DsContext2 rollback() {
        try {
            Connection conn = threadLocal.get();
            // Without a prior startTransaction the connection is in auto-commit mode, and this
            // does nothing.
            if ( conn != null && !conn.getAutoCommit()) { conn.rollback();}
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }
    // 提交
    public DsContext2 commit() {
        try {
            Connection conn = threadLocal.get();
            // Auto-commit is not switched back on, so later statements on this connection stay in
            // manual-commit mode until it is closed.
            if ( conn != null && !conn.getAutoCommit()) { conn.commit(); }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }
    // 关闭Connection
    public DsContext2 close() {
        try {
            Connection conn = threadLocal.get();
            if ( conn != null) {
                // Removed before closing, so the next getConnection on this thread opens a fresh
                // connection even when close throws.
                threadLocal.remove();
                conn.close(); }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    // 4 释放资源
    public DsContext2 close(Statement stmt) {
        DbFun.close(stmt);return this; }
    public DsContext2 close(ResultSet rs) {
        DbFun.close(rs);return this; }
    /**
     * Closes the statement before the result set, the reverse of the order used by the
     * three-argument overload.
     */
    public DsContext2 close(Statement stmt, ResultSet rs) {
        DbFun.close(stmt);
        DbFun.close(rs);
        return this; }
    /**
     * The conn argument is not used; rs is closed, then stmt, then the connection bound to the
     * calling thread.
     */
    public DsContext2 close(Connection conn, Statement stmt, ResultSet rs) {
        close(rs);    close(stmt);    close();
        return this; }
    public DsContext2 close(Connection conn, ResultSet rs) {
        close(rs);    close();
        return this; }

    public DsContext2 release() { close(); return this; }

}
