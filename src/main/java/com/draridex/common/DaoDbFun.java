/*
 * Dao backed directly by DbFun. getConn and every close overload except the no-argument one
 * forward to the matching DbFun call, so each of those closes releases exactly what it is given.
 */
package com.draridex.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class DaoDbFun extends Dao {
    // 获取连接
    public Connection getConn() {
        return DbFun.getConn();
    }
    
    // 关闭操作
    public Dao close() {
        // This object holds no connection of its own, so the no-argument close has nothing to
        // release and only returns this.
        return this;
    }
    
    public Dao close(Connection conn) {
        DbFun.close(conn);
        
        return this;
    }
    public Dao close(Statement stmt) {
        DbFun.close(stmt);
        
        return this;
    }
    
    public Dao close(ResultSet rs) {
        DbFun.close(rs);
        
        return this;
    }
    
    public Dao close(Statement stmt, ResultSet rs) {
        DbFun.close(stmt, rs);
        
        return this;
    }
    
    public Dao close(Connection conn, Statement stmt) {
        DbFun.close(conn, stmt);
        
        return this;
    }
    
    public Dao close(Connection conn, ResultSet rs) {
        DbFun.close(conn, rs);
        
        return this;
    }
    
    public Dao close(Connection conn, Statement stmt, ResultSet rs) {
        DbFun.close(conn, stmt, rs);
        
        return this;
    }
}
