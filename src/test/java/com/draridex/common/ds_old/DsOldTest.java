/*
 * Exercises the older data source code: the DBCP builder's cached pools, the basic builder,
 * DsContext2 switching to a pool and running its transaction calls, and the JNDI lookup before and
 * after a name is bound.
 */
package com.draridex.common.ds_old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.Test;

import com.draridex.common.DbFun;
import com.draridex.common.DsJdbc;

public class DsOldTest {
    @Test
    public void dbcpPoolIsBuiltOncePerFile() throws Exception {
        DataSource ds = DsDBCPBuilder.getInstance().build();
        assertTrue(ds.getClass().getName().startsWith("org.apache.commons.dbcp2."));
        // The no-argument build uses the ds_default settings and returns the pool already built
        // for that name.
        assertSame(ds, DsDBCPBuilder.getInstance().build("ds_default"));
        try (Connection conn = ds.getConnection()) {
            assertTrue(conn.isValid(1));
        }
        // A name with no settings gives null instead of a pool.
        assertNull(DsDBCPBuilder.getInstance().build("no_such"));
    }

    @Test
    public void basicBuilderGivesJdbcDataSource() throws Exception {
        DataSource ds = new DsBasicBuilder().build();
        assertTrue(ds instanceof JdbcDataSource);
        try (Connection conn = ds.getConnection()) {
            assertTrue(conn.isValid(1));
        }
    }

    @Test
    public void dsContext2SwitchesToThePool() throws Exception {
        DsContext2 ctx = DsContext2.getInstance();
        assertTrue(ctx.getDataSource() instanceof DsJdbc);
        ctx.build(DsDBCPBuilder.getInstance());
        Connection conn = ctx.getConn();
        assertTrue(conn.getClass().getName().startsWith("org.apache.commons.dbcp2."));
        DbFun.update(conn, "CREATE TABLE ds2_t (id INT)");
        ctx.begin();
        DbFun.update(conn, "INSERT INTO ds2_t VALUES (?)", 1);
        ctx.rollback();
        DbFun.update(conn, "INSERT INTO ds2_t VALUES (?)", 2);
        ctx.commit().release();
        // release closed the connection, so the query below runs on another one.
        assertTrue(conn.isClosed());
        Connection other = ctx.getConn();
        // Row 1 was rolled back and row 2 committed, so the sum is 2; it would be 3 if the
        // rollback had no effect.
        assertEquals(Integer.valueOf(2), DbFun.queryScalarInt(other, "SELECT SUM(id) FROM ds2_t"));
        ctx.close();
    }

    @Test
    public void jndiConnectionOnceTheNameIsBound() throws Exception {
        // No naming context is configured yet, so the lookup yields null.
        assertNull(JNDIFun.getConnection());
        // the servlet container's naming context, played by simple-jndi
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory");
        // Shared mode lets each new InitialContext see the same in-memory bindings, so the lookup
        // inside JNDIFun finds the one bound below.
        System.setProperty("org.osjava.sj.jndi.shared", "true");
        new InitialContext().bind("java:comp/env/jdbc/blog", new JdbcDataSource());
        try (Connection conn = JNDIFun.getConnection()) {
            assertTrue(conn.isValid(1));
        }
    }
}
