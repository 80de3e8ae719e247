/*
 * Looks up the data source java:comp/env/jdbc/blog through JNDI on first use, keeps it in a static
 * field, and hands out connections from it.
 */
package com.draridex.common.ds_old;

import java.sql.Connection;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public class JNDIFun {
    //    获得连接
    public static Connection getConnection() {
        Connection conn = null;
        try {
            if(dsJNDI == null ) { build(); }
            if(dsJNDI != null) {
                conn = dsJNDI.getConnection();
            }
        } catch (Exception e) {
            // Lookup and connection failures are printed, and null is returned; a failed lookup
            // leaves the field null, so the next call looks it up again.
            e.printStackTrace();
        }
        return conn;
    }


    //javax数据源
    private static DataSource dsJNDI  = null;

    private static DataSource build() {
        System.out.println("JNDI.");
        if(dsJNDI != null) return dsJNDI;
        try {
            Context initCtx = new InitialContext();
            if(initCtx != null) {
                dsJNDI = (DataSource) initCtx.lookup("java:comp/env/jdbc/blog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dsJNDI;
    }
}
