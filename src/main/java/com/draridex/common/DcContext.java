/*
 * Binds one JDBC connection to each thread, so calls made on that thread share it and can run
 * inside one transaction. The singleton comes from a nested holder class, and the connection lives
 * in a static ThreadLocal that is filled on the first getConnection call from DbFun.getConn. The
 * methods support this order: startTransaction or any of its aliases, work through getConn, then
 * commit or rollback, then close. Close closes the connection and unbinds it, so the thread's next
 * request gets a new one. Checked errors are rethrown wrapped in RuntimeException.
 */
package com.draridex.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class DcContext {
    private DcContext() {
        
    }
    
    // 单例模式的内部类实现
    public static class InnerFun {
        /**
         * Created when InnerFun is first touched, which happens in getInstance.
         */
        private static DcContext singleton = new DcContext();
    }
    
    // 单例模式实现
    public static DcContext getInstance() {
        return InnerFun.singleton;
    }
    
    // 属性
    private static ThreadLocal<Connection> threadLocal = new ThreadLocal<Connection>();
    
    // 核心实现
    public Connection getConnection() {
        Connection conn = null;
        
        // Each thread sees only its own value. A bound connection stays bound until close removes
        // it.
        conn = threadLocal.get();
        if (null == conn) {
            conn = DbFun.getConn();
            threadLocal.set(conn);
        }
        
        return conn;
    }
    
    public Connection getConn() {
        return this.getConnection();
    }
    
    public DcContext start() {
        return startTransaction();
    }
    
    public DcContext startTran() {
        return startTransaction();
    }
    
    public DcContext beginTran() {
        return startTransaction();
    }
    
    public DcContext beginTransaction() {
        return startTransaction();
    }
    
    public DcContext begin() {
        return startTransaction();
    }
    
    // 开始事务
    public DcContext startTransaction() {
        try {
            Connection conn = threadLocal.get();
            if(conn == null)
            {
                conn = this.getConnection();
                threadLocal.set(conn);
            }
            // Turning autocommit off opens the transaction. If autocommit is already off the call
            // changes nothing, so repeated starts do not fail.
            if(conn.getAutoCommit())
                conn.setAutoCommit(false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        return this;
    }
    
    // 事务回滚:roll back
    public DcContext rollback() {
        try {
            Connection conn = threadLocal.get();
            // Skipped when no connection is bound or autocommit is on, since there is then no open
            // transaction to undo.
            if(conn != null && !conn.getAutoCommit())
                conn.rollback();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        return this;
    }
    
    // 事务提交:commit
    public DcContext commit() {
        try {
            Connection conn = threadLocal.get();
            // Autocommit stays off after commit, so later work on the same connection forms a new
            // transaction until close.
            if(conn != null && !conn.getAutoCommit())
                conn.commit();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        return this;
    }
    
    // 释放连接资源
    public DcContext close() {
        try {
            Connection conn = threadLocal.get();
            if(conn != null)
            {
                // Removed before closing, so a connection whose close throws is not reused.
                threadLocal.remove();
                conn.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        return this;
    }
    
    public DcContext close(Connection conn) {
        // The argument is ignored; the thread-bound connection is closed instead.
        return close();
    }
    
    public DcContext close(Statement stmt) {
        DbFun.close(stmt);
        
        return this;
    }
    
    public DcContext close(ResultSet rs) {
        DbFun.close(rs);
        
        return this;
    }
    
    public DcContext close(Statement stmt, ResultSet rs) {
        // The result set is closed before its statement.
        close(rs);
        close(stmt);
        
        return this;
    }
    
    public DcContext close(Connection conn, Statement stmt) {
        // Closes the statement, then the thread's connection; the conn argument is ignored.
        close(stmt);
        close();
        
        return this;
    }
    
    public DcContext close(Connection conn, ResultSet rs) {
        close(rs);
        close();
        
        return this;
    }
    
    public DcContext close(Connection conn, Statement stmt, ResultSet rs) {
        close(rs);
        close(stmt);
        close();
        
        return this;
    }
}
