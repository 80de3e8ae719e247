/*
 * Runs the same inserts, batches, scalar queries and transaction steps through three Dao
 * implementations, each on its own table so the tests share no rows. The DsContext test also
 * checks that DsFun keeps one connection per thread until it is closed.
 */
package com.draridex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;

import org.junit.Test;

public class DaoTest {
    @Test
    public void daoDbFunInsertsAndReadsBack() throws Exception {
        Dao dao = new DaoDbFun();
        dao.update("CREATE TABLE dao_db_t (id INT, name VARCHAR(20))");
        // update reports the affected row count as a Long.
        assertEquals(Long.valueOf(1), dao.update("INSERT INTO dao_db_t VALUES (?, ?)", 1, "a"));
        // One statement with two parameter rows, then a list of complete SQL strings; with the
        // first insert that makes four rows.
        dao.batch("INSERT INTO dao_db_t VALUES (?, ?)", new Object[] { 2, "b" }, new Object[] { 3, "c" });
        dao.batch(Arrays.asList("INSERT INTO dao_db_t VALUES (4, 'd')"));
        assertEquals(Integer.valueOf(4), dao.queryScalarInt("SELECT COUNT(*) FROM dao_db_t"));
        assertEquals("c", dao.queryScalar("SELECT name FROM dao_db_t WHERE id = ?", 3));
    }

    @Test
    public void dsContextTransactionsAndThreadConnection() throws Exception {
        DsContext ctx = DsContext.getInstance();
        transactions(new DaoDsFun(), "dao_ds_t", ctx::begin, ctx::rollback, ctx::commit);
        Connection vConn = DsFun.getConn();
        // Repeated getConn calls return the same connection until close.
        assertSame(vConn, DsFun.getConn());
        DsFun.close();
        assertTrue(vConn.isClosed());
        // After close a new connection is opened, and the final close releases it.
        assertNotSame(vConn, DsFun.getConn());
        DsFun.close();
    }

    @Test
    public void dcContextTransactions() throws Exception {
        DcContext ctx = DcContext.getInstance();
        transactions(new DaoDcFun(), "dao_dc_t", ctx::begin, ctx::rollback, ctx::commit);
    }

    // begin/rollback drops the row, begin/commit keeps it, seen from a fresh connection; closing a
    // query's statement and result set inside the transaction keeps the transaction
    private void transactions(Dao dao, String table, Runnable begin, Runnable rollback, Runnable commit)
            throws Exception {
        dao.update("CREATE TABLE " + table + " (id INT)");
        begin.run();
        dao.update("INSERT INTO " + table + " VALUES (?)", 1);
        rollback.run();
        begin.run();
        dao.update("INSERT INTO " + table + " VALUES (?)", 2);
        ResultSet vRs = dao.query("SELECT id FROM " + table);
        // Closing the query's statement and result set must not end the open transaction.
        dao.close(vRs.getStatement(), vRs);
        commit.run();
        // Closing here makes the check below read through a fresh connection, so it sees only
        // committed data.
        dao.close();
        // Row 1 was rolled back and row 2 committed, so the sum is 2; a kept row 1 would give 3.
        assertEquals(Long.valueOf(2), dao.queryScalarLong("SELECT SUM(id) FROM " + table));
        dao.close();
    }
}
