/*
 * Static shortcuts to the DcContext singleton, giving code a thread-bound connection and close
 * calls without holding the instance. Every close that takes a Connection ignores it and closes
 * the current thread's connection through DcContext.
 */
package com.draridex.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

// 说明：上下文框架：Data Context
public class DcFun {
    //
    // 数据库连接的上下文
    //
    public static Connection getConn() {
        return DcContext.getInstance().getConn();
    }
    
    public static void close() {
        DcContext.getInstance().close();
    }
    
    public static void close(Connection conn) {
        DcContext.getInstance().close(conn);
    }
    
    public static void close(Statement stmt) {
        DcContext.getInstance().close(stmt);
    }
    
    public static void close(ResultSet rs) {
        DcContext.getInstance().close(rs);
    }
    
    public static void close(Statement stmt, ResultSet rs) {
        // Closes stmt and rs only; the thread's connection and its transaction stay open.
        DcContext.getInstance().close(stmt, rs);
    }
    
    public static void close(Connection conn, Statement stmt) {
        // Passes a null result set to the three-argument close, which still closes the statement
        // and then the thread's connection.
        DcContext.getInstance().close(conn, stmt, null);
    }
    
    public static void close(Connection conn, ResultSet rs) {
        DcContext.getInstance().close(conn, null, rs);
    }
    
    public static void close(Connection conn, Statement stmt, ResultSet rs) {
        DcContext.getInstance().close(conn, stmt, rs);
    }
}
