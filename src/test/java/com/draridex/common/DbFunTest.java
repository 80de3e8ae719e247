/*
 * Exercises DbFun on one connection shared by the whole class, opened and given its table once
 * before the tests and closed after them.
 */
package com.draridex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DbFunTest {
    private static Connection conn;

    @BeforeClass
    public static void open() {
        conn = DbFun.getConn();
        // id is a primary key, so the inserts of ids 1 to 5 below can run only once per class.
        DbFun.update(conn, "CREATE TABLE dbfun_t (id INT PRIMARY KEY, name VARCHAR(20))");
    }

    @AfterClass
    public static void shut() {
        DbFun.close(conn);
    }

    @Test
    public void writesAndReadsBackOnTheCallersConnection() throws Exception {
        assertEquals(Long.valueOf(1), DbFun.update(conn, "INSERT INTO dbfun_t VALUES (?, ?)", 1, "a"));
        assertEquals(Integer.valueOf(1), DbFun.updateInt(conn, "UPDATE dbfun_t SET name = ? WHERE id = ?", "b", 1));
        // Each plain SQL string in the batch inserts one row, hence two counts of 1.
        assertArrayEquals(new int[] { 1, 1 }, DbFun.batch(conn,
                new String[] { "INSERT INTO dbfun_t VALUES (2, 'c')", "INSERT INTO dbfun_t VALUES (3, 'd')" }));
        assertArrayEquals(new int[] { 1, 1 }, DbFun.batch(conn, "INSERT INTO dbfun_t VALUES (?, ?)",
                new Object[] { 4, "e" }, new Object[] { 5, "f" }));
        // Only ids 4 and 5 match, read in id order as e and f.
        ResultSet rs = DbFun.query(conn, "SELECT name FROM dbfun_t WHERE id >= ? ORDER BY id", 4);
        assertTrue(rs.next());
        assertEquals("e", rs.getString(1));
        assertTrue(rs.next());
        assertEquals("f", rs.getString(1));
        assertFalse(rs.next());
        // Closing the result set and its statement leaves the shared connection usable for the
        // queries below.
        DbFun.close(rs.getStatement(), rs);
        // After the update id 1 reads b, and rows 1 to 5 give a count of 5 and a sum of 1+2+3+4+5
        // = 15.
        assertEquals("b", DbFun.queryScalar(conn, "SELECT name FROM dbfun_t WHERE id = ?", 1));
        assertEquals(Integer.valueOf(5), DbFun.queryScalarInt(conn, "SELECT COUNT(*) FROM dbfun_t"));
        assertEquals(Long.valueOf(15), DbFun.queryScalarLong(conn, "SELECT SUM(id) FROM dbfun_t"));
        // No matching row gives null from the scalar helpers, not 0.
        assertNull(DbFun.queryScalar(conn, "SELECT name FROM dbfun_t WHERE id = ?", 99));
        assertNull(DbFun.queryScalarInt(conn, "SELECT id FROM dbfun_t WHERE id = ?", 99));
        // None of the helpers closed the connection they were given.
        assertFalse(conn.isClosed());
    }

    @Test(expected = RuntimeException.class)
    public void badSqlSurfacesUnchecked() {
        DbFun.update(conn, "INSERT INTO no_such_table VALUES (1)");
    }

    @Test
    public void eachGetConnIsNew() throws Exception {
        Connection vOther = DbFun.getConn();
        // Reference comparison, since each getConn opens a separate connection.
        assertFalse(vOther == conn);
        DbFun.close(vOther);
        assertTrue(vOther.isClosed());
    }
}
