/*
 * Static shortcuts to the DsContext singleton for getting this thread's shared connection and
 * closing it together with statements and result sets; each call delegates directly, so the
 * thread-binding rules of DsContext apply.
 */
package com.draridex.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class DsFun {
	
	/********************数据管理（获得\关闭连接）********************/
	
	/** 取当前线程中的数据库连接 <br>
	 * 重要：每一个Jsp一旦用到该方法，线程结束后，请务必调用 DsFun.close() 手工关闭连接！
	 **/
	public static Connection getConn() { 	// 取当前线程中的数据库连接
		return DsContext.getInstance().getConn();
	}
	/** 关闭当前线程中的数据库连接 */
	public static void close() { DsContext.getInstance().close(); }
	/** 关闭Connection */
	public static void close(Connection conn){ DsContext.getInstance().close(conn); }
	/** 关闭Statement */
	public static void close(Statement stmt){ DsContext.getInstance().close(stmt); } 
	/** 关闭ResultSet */
	public static void close(ResultSet rs) { DsContext.getInstance().close(rs); }
	/** 关闭ResultSet/Statement */
	public static void close(Statement stmt, ResultSet rs) { 
		// The thread's connection and its transaction stay open.
		DsContext.getInstance().close(stmt, rs);
	}
	/** 关闭Connection/Statement */
	public static void close(Connection conn, Statement stmt) {
		// Passes null for the result set so the three-argument close sets the order: statement
		// first, then the thread's connection.
		DsContext.getInstance().close(conn, stmt, null);
	}
	/** 关闭Connection/ResultSet */
	public static void close(Connection conn, ResultSet rs) {
		// Passes null for the statement; the result set is closed before the thread's connection.
		DsContext.getInstance().close(conn, null, rs);
	}
	/** 关闭ResultSet/Statement/Connection */
	public static void close(Connection conn, Statement stmt, ResultSet rs) {
		DsContext.getInstance().close(conn, stmt, rs);
	}
}
