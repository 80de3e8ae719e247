/*
 * Routes getConn and every close overload through DcFun to the shared DcContext, so all Dao
 * operations on one thread use that thread's single bound connection.
 */
package com.draridex.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Dao whose connections and close calls all go to DcFun, so it works inside DcContext's
 * transactions.
 */
public class DaoDcFun extends Dao {
    // 获取连接
    public Connection getConn() {
        return DcFun.getConn();
    }
    
    // 关闭操作
    public Dao close() {
        // Closes and unbinds the thread's connection, so the next getConn call obtains a new one.
        DcFun.close();
        return this;
    }
    
    public Dao close(Connection conn) {
        // The argument is not used; DcContext closes whichever connection the current thread
        // holds.
        DcFun.close(conn);
        
        return this;
    }
    public Dao close(Statement stmt) {
        DcFun.close(stmt);
        
        return this;
    }
    
    public Dao close(ResultSet rs) {
        DcFun.close(rs);
        
        return this;
    }
    
    public Dao close(Statement stmt, ResultSet rs) {
        DcFun.close(stmt, rs);
        
        return this;
    }
    
    public Dao close(Connection conn, Statement stmt) {
        DcFun.close(conn, stmt);
        
        return this;
    }
    
    public Dao close(Connection conn, ResultSet rs) {
        DcFun.close(conn, rs);
        
        return this;
    }
    
    public Dao close(Connection conn, Statement stmt, ResultSet rs) {
        DcFun.close(conn, stmt, rs);
        
        return this;
    }
}
