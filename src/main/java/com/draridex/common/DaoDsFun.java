/*
 * Dao whose getConn and every close overload forward to the same-named DsFun methods, so Dao's
 * CRUD calls run on connections from DsFun and are released through it.
 */
package com.draridex.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class DaoDsFun extends Dao {
    // 获取连接
    public Connection getConn() {
        return DsFun.getConn();
    }
    
    // 关闭操作
    public Dao close() {
        // Unlike DaoDbFun, the no-argument close is passed on to DsFun instead of doing nothing.
        DsFun.close();
        return this;
    }
    
    public Dao close(Connection conn) {
        DsFun.close(conn);
        
        return this;
    }
    public Dao close(Statement stmt) {
        DsFun.close(stmt);
        
        return this;
    }
    
    public Dao close(ResultSet rs) {
        DsFun.close(rs);
        
        return this;
    }
    
    public Dao close(Statement stmt, ResultSet rs) {
        DsFun.close(stmt, rs);
        
        return this;
    }
    
    public Dao close(Connection conn, Statement stmt) {
        DsFun.close(conn, stmt);
        
        return this;
    }
    
    public Dao close(Connection conn, ResultSet rs) {
        DsFun.close(conn, rs);
        
        return this;
    }
    
    public Dao close(Connection conn, Statement stmt, ResultSet rs) {
        DsFun.close(conn, stmt, rs);
        
        return this;
    }
}
