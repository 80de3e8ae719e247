/*
 * Runs SQL over plain JDBC with connections opened from the AppProps settings. getConn opens a new
 * connection on each call, while update, batch and query work on a connection the caller passes
 * in, keeps and later hands to one of the close overloads. Each write method closes its own
 * statement before returning. query leaves its statement open until the returned ResultSet is
 * closed, which queryScalar does itself. Parameters go through bind, one value per placeholder in
 * order.
 */
package com.draridex.common;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Plain JDBC on the settings of app.properties. Values are bound as parameters, the caller's
 * connection is never closed here, and SQL errors are rethrown unchecked.
 */
public class DbFun {
    // 获取连接：每次新开一个连接，失败时返回 null
    public static Connection getConn() {
        Connection conn = null;
        AppProps props = AppProps.getInstance();
        try {
            // Loads the driver class named in the properties before asking DriverManager, so that
            // driver must be on the classpath; any failure here or in connecting is printed, and
            // the caller gets null and has to check for it.
            Class.forName(props.getDriver());
            conn = DriverManager.getConnection(props.getUrl(), props.getUsername(), props.getPassword());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conn;
    }
    
    // 关闭操作
    public static void close(Connection conn) {
        closeIt(conn);
    }
    
    public static void close(Statement stmt) {
        closeIt(stmt);
    }
    
    public static void close(ResultSet rs) {
        closeIt(rs);
    }
    
    public static void close(Statement stmt, ResultSet rs) {
        // Closes in reverse order of opening, result set before statement before connection; every
        // multi-argument overload keeps this order, and a null argument is skipped.
        close(rs);
        close(stmt);
    }
    
    public static void close(Connection conn, Statement stmt) {
        close(stmt);
        close(conn);
    }
    
    public static void close(Connection conn, ResultSet rs) {
        close(rs);
        close(conn);
    }
    
    public static void close(Connection conn, Statement stmt, ResultSet rs) {
        close(rs);
        close(stmt);
        close(conn);
    }
    
    /**
     * Any close error is rethrown unchecked, so in the multi-argument overloads an error on the
     * first resource stops the later ones from being closed.
     */
    private static void closeIt(AutoCloseable res) {
        try {
            if (res != null)
                res.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    // 写操作
    public static Long update(Connection conn, String sql, Object... params) {
        // Widens the Integer count from updateInt, e.g. an INSERT of one row gives 1L.
        return updateInt(conn, sql, params).longValue();
    }
    
    // 写操作 - Integer
    public static Integer updateInt(Connection conn, String sql, Object... params) {
        try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
            bind(pstmt, params);
            return pstmt.executeUpdate();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
    
    // Batch批量写操作
    public static int[] batch(Connection conn, String[] sqlArray) {
        // Each string runs unparameterised, so its values must already be in the SQL text; the
        // result holds one update count per string, in the same order.
        try (Statement stmt = conn.createStatement()) {
            for (String sql : sqlArray) {
                stmt.addBatch(sql);
            }
            return stmt.executeBatch();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
    
    // Batch批量写操作：一条语句，每个 Object[] 一行参数
    public static int[] batch(Connection conn, String sql, Object[]... params)
            throws SQLException {
        // Unlike the other methods this overload declares SQLException instead of wrapping it.
        // Each Object[] is bound over the same placeholders and then added, so every row needs as
        // many values as the SQL has placeholders.
        try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
            for (Object[] row : params) {
                bind(pstmt, row);
                pstmt.addBatch();
            }
            return pstmt.executeBatch();
        }
    }
    
    // 读操作：语句随结果集关闭
    public static ResultSet query(Connection conn, String sql, Object... params) {
        try {
            PreparedStatement pstmt = conn.prepareStatement(sql);
            bind(pstmt, params);
            // closeOnCompletion makes the statement close once its result set is closed, so the
            // caller only closes the ResultSet; closing the statement here would close the result
            // set too.
            pstmt.closeOnCompletion();
            return pstmt.executeQuery();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
    
    // 读操作（scalar）：第一行第一列，无数据时为 null
    public static Object queryScalar(Connection conn, String sql, Object... params) {
        // Closing the result set also closes its statement through closeOnCompletion, while the
        // connection stays open.
        try (ResultSet rs = query(conn, sql, params)) {
            return rs.next() ? rs.getObject(1) : null;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
    
    // 读操作（scalarInt）
    public static Integer queryScalarInt(Connection conn, String sql, Object... params) {
        // The first column must hold a numeric value; no row, or an SQL NULL, maps to null rather
        // than 0.
        Number vValue = (Number) queryScalar(conn, sql, params);
        return vValue == null ? null : vValue.intValue();
    }
    
    // 读操作（scalarLong）
    public static Long queryScalarLong(Connection conn, String sql, Object... params) {
        Number vValue = (Number) queryScalar(conn, sql, params);
        return vValue == null ? null : vValue.longValue();
    }
    
    private static void bind(PreparedStatement pstmt, Object[] params) throws SQLException {
        // JDBC parameter indexes start at 1, so params[0] fills the first placeholder; an empty
        // array binds nothing.
        for (int i = 0; i < params.length; i++) {
            pstmt.setObject(i + 1, params[i]);
        }
    }
}
