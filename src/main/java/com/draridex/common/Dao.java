/*
 * Base for data-access objects. Subclasses decide where connections come from and how the close
 * calls release them, while the CRUD methods here all forward to DbFun. Each operation exists
 * twice: once taking an explicit Connection, and once obtaining one through getConn(). The
 * getConn() variants leave that connection open, so releasing it, and any ResultSet from query, is
 * left to the caller through the close overloads, which return the Dao for chaining.
 */
package com.draridex.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

public abstract class Dao {
    // 获取连接
    public abstract Connection getConn();
    
    // 关闭操作
    public abstract Dao close();
    public abstract Dao close(Connection conn);
    public abstract Dao close(Statement stmt);
    public abstract Dao close(ResultSet rs);
    public abstract Dao close(Statement stmt, ResultSet rs);
    public abstract Dao close(Connection conn, Statement stmt);
    public abstract Dao close(Connection conn, ResultSet rs);
    public abstract Dao close(Connection conn, Statement stmt, ResultSet rs);
    
    //
    // CRUD - 基础核心操作
    //
    
    // 写操作
    public Long update(Connection conn, String sql, Object... params) {
        return DbFun.update(conn, sql, params);
    }
    
    // 写操作 - Integer
    public Integer updateInt(Connection conn, String sql, Object... params) {
        return DbFun.updateInt(conn, sql, params);
    }

    // Batch批量写操作
    public int[] batch(Connection conn, List<String> sqlList) {
        // An empty list becomes an empty array; the conversion lets both batch forms share
        // DbFun.batch(conn, String[]).
        return batch(conn, sqlList.toArray(new String[0]));
    }
    
    // Batch批量写操作
    public int[] batch(Connection conn, String[] sqlArray) {
        return DbFun.batch(conn, sqlArray);
    }
    
    // Batch批量写操作
    public int[] batch(Connection conn, String sql, Object[]... params)
            throws SQLException {
        // Only the parameterised batch declares SQLException, passing on whatever DbFun.batch
        // throws.
        return DbFun.batch(conn, sql, params);
    }
    
    // 读操作
    public ResultSet query(Connection conn, String sql, Object... params) {
        // Nothing here closes the returned ResultSet; that is left to the caller, through
        // close(rs) or a wider close overload.
        return DbFun.query(conn, sql, params);
    }
    
    // 读操作（scalar）
    public Object queryScalar(Connection conn, String sql, Object... params) {
        return DbFun.queryScalar(conn, sql, params);
    }
    
    // 读操作（scalarInt）
    public Integer queryScalarInt(Connection conn, String sql, Object... params) {
        return DbFun.queryScalarInt(conn, sql, params);
    }
    
    // 读操作（scalarLong）
    public Long queryScalarLong(Connection conn, String sql, Object... params) {
        return DbFun.queryScalarLong(conn, sql, params);
    }
    
    // 写操作
    public Long update(String sql, Object... params) {
        // Calls getConn() on every call. With DaoDcFun these calls all get the thread's bound
        // connection, so they join any transaction DcContext has started.
        return DbFun.update(getConn(), sql, params);
    }
    
    // 写操作 - Integer
    public Integer updateInt(String sql, Object... params) {
        return DbFun.updateInt(getConn(), sql, params);
    }

    // Batch批量写操作
    public int[] batch(List<String> sqlList) {
        return batch(getConn(), sqlList.toArray(new String[0]));
    }
    
    // Batch批量写操作
    public int[] batch(String[] sqlArray) {
        return DbFun.batch(getConn(), sqlArray);
    }
    
    // Batch批量写操作
    public int[] batch(String sql, Object[]... params)
            throws SQLException {
        return DbFun.batch(getConn(), sql, params);
    }
    
    // 读操作
    public ResultSet query(String sql, Object... params) {
        return DbFun.query(getConn(), sql, params);
    }
    
    // 读操作（scalar）
    public Object queryScalar(String sql, Object... params) {
        return DbFun.queryScalar(getConn(), sql, params);
    }
    
    // 读操作（scalarInt）
    public Integer queryScalarInt(String sql, Object... params) {
        return DbFun.queryScalarInt(getConn(), sql, params);
    }
    
    // 读操作（scalarLong）
    public Long queryScalarLong(String sql, Object... params) {
        return DbFun.queryScalarLong(getConn(), sql, params);
    }
}
