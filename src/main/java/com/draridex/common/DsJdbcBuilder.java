/*
 * Builder whose createDataSource returns a new DsJdbc data source on every call.
 */
package com.draridex.common;

import javax.sql.DataSource;

public class DsJdbcBuilder extends DsBuilder {
    public DataSource createDataSource() {
        return newDataSource();
    }
    private DataSource newDataSource() {
        return new DsJdbc();
    }
}
