/*
 * Builds a DataSource by creating a new JdbcDataSource on every call; the no-argument build uses
 * the name ds_default.
 */
package com.draridex.common.ds_old;

import javax.sql.DataSource;

//JDBC数据源构造器
public class DsBasicBuilder extends DsBuilder {

    @Override
    public DataSource build() {
        return build("ds_default");
    }

    @Override
    public DataSource build(String name) {
        System.out.println("DBCP.");
        DataSource ds = null;
        String filename = String.format("basic_%s.properties", name);
        try {
            // Any exception from creating it is printed, and null is returned.
            ds = new JdbcDataSource();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ds;
    }
}
