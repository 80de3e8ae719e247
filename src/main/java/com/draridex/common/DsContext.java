/*
 * Holds one process-wide data source and binds one JDBC connection to each thread, so every call
 * made on a thread between getting a connection and closing it shares that connection and any
 * transaction on it. The single instance is created lazily when getInstance first loads the nested
 * holder class, whose static block installs the data source from the default builder. The
 * transaction methods start, commit and roll back work on the thread's bound connection, and
 * close() unbinds and closes it. The statement and result-set overloads hand those objects to
 * DbFun and, when a connection is involved, finish with close().
 */
package com.draridex.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

/** 数据源单例工厂 */
public class DsContext {
    private DsContext() { } // 限制该类实例化
    public static class InnerFun{
        /**
         * The JVM initialises this holder only when getInstance first touches it, and class
         * initialisation runs once and is serialised across threads, so exactly one instance
         * exists; the field is assigned before the static block below, which relies on it being
         * non-null.
         */
        private static DsContext singleton = new DsContext(); // 创建实例，加载数据源
        static{
            singleton.setDataSource(DsBuilder.getDefaultBuilder().createDataSource());
        }
    }
    /** 取该工厂类的唯一实例 */
    public static DsContext getInstance(){
        return InnerFun.singleton;
    }

    // 默认数据源
    private DataSource dataSource = null;
    /**
     * Replacing the data source affects only connections opened later; a connection already bound
     * to a thread is reused until close().
     */
    public void setDataSource(DataSource ds) { dataSource = ds; }
    public DataSource getDataSource() { return dataSource; }


    // 每一个Dao的动作使用一个connection(线程内共享connection)
    private static ThreadLocal<Connection> threadLocal = new ThreadLocal<Connection>();
    /**
     * Returns this thread's bound connection, opening and binding one from the data source on
     * first use. Without a data source, or if opening fails (the SQLException is only printed), it
     * returns null and binds nothing, so the next call tries again. The connection stays bound
     * until close(), so later calls on the same thread get it back together with any open
     * transaction.
     */
    public Connection getConnection() {
        Connection conn = null;
        try {
            conn = threadLocal.get(); // 在线程中取数据库连接
            if(conn == null && getDataSource() != null) {
                conn = getDataSource().getConnection(); // 取默认数据源的数据库连接
                threadLocal.set(conn); // 放入该线程的数据库连接
            }
        } catch (SQLException e) { e.printStackTrace(); }
        return conn;
    }
    /**
     * Alias of getConnection.
     */
    public Connection getConn() {
        return getConnection();
    }

    /***链式调用方式***
     * 例子：.startTransaction() ... .commit();
     ***************/
    public DsContext start() {
        startTransaction();
        return this;
    }
    /**
     * startTran, beginTran, beginTransaction and begin, like start above, only call
     * startTransaction and return this for chaining.
     */
    public DsContext startTran() {
        startTransaction();
        return this;
    }
    public DsContext beginTran() {
        startTransaction();
        return this;
    }
    public DsContext beginTransaction() {
        startTransaction();
        return this;
    }
    public DsContext begin() {
        startTransaction();
        return this;
    }
    /**
     * Turns off auto-commit on this thread's connection, binding one first if needed; a second
     * call inside an open transaction changes nothing because auto-commit is already off. Any
     * failure is rethrown as RuntimeException.
     */
    public DsContext startTransaction() {
        try {
            Connection conn = threadLocal.get(); // 在线程中取数据库连接
            if(conn == null) {
                conn = getConnection(); // 取默认数据源的数据库连接
                threadLocal.set(conn); // 放入该线程的数据库连接
            }
            if(conn.getAutoCommit() == true){
                conn.setAutoCommit(false); // 设置为非自动提交（开始事务）
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }
    /**
     * Undoes work only when auto-commit is off, so with no bound connection or outside
     * startTransaction it does nothing. Auto-commit is not switched back on, so the connection
     * keeps needing commit or rollback until close().
     */
    public DsContext rollback() {
        try {
            Connection conn  = threadLocal.get(); // 取线程内共享数据
            if (conn != null && conn.getAutoCommit() == false){
                conn.rollback(); // 撤销事务
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }
    /**
     * Same guard as rollback: commits only after startTransaction on this thread's connection, and
     * leaves auto-commit off afterwards.
     */
    public DsContext commit() {
        try {
            Connection conn  = threadLocal.get(); // 取线程内共享数据
            if (conn != null && conn.getAutoCommit() == false){
                conn.commit(); // 提交事务
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    // 取消线程内共享的当前连接
    public DsContext close() {
        // After this the next getConnection on the thread opens a fresh connection, which per JDBC
        // starts in auto-commit mode; with nothing bound the call does nothing.
        try {
            Connection conn  = threadLocal.get(); // 取线程内共享数据
            if (conn!=null) {
                threadLocal.remove(); // 清除线程内共享的连接（先于关闭，关闭出错时也不再复用）
                conn.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }
    /**
     * Closes this thread's bound connection, whichever connection is passed in.
     */
    public DsContext close(Connection conn) {
        close();
        return this;
    }
    // 关闭Statement
    public DsContext close(Statement stmt) {
        DbFun.close(stmt);
        return this;
    }
    // 关闭ResultSet
    public DsContext close(ResultSet rs) {
        DbFun.close(rs);
        return this;
    }
    public DsContext close(Statement stmt, ResultSet rs) {
        close(rs);
        close(stmt);
        return this;
    }
    public DsContext close(Connection conn, Statement stmt) {
        close(stmt);
        close();
        return this;
    }
    public DsContext close(Connection conn, ResultSet rs) {
        close(rs);
        close();
        return this;
    }
    // 关闭ResultSet、Statement、Connection
    public DsContext close(Connection conn, Statement stmt, ResultSet rs) {
        // Result set first, then statement, then the thread's connection, so each object is closed
        // before the one it came from.
        close(rs);
        close(stmt);
        close();
        return this;
    }

}
