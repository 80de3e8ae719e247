/*
 * Abstract DataSource factory; getDefaultBuilder returns a new DsJdbcBuilder on each call.
 */
package com.draridex.common;

import javax.sql.DataSource;

public abstract class DsBuilder {
    abstract public DataSource createDataSource();
    
    // 获取默认构建器：DsJdbcBuilder
    public static DsBuilder getDefaultBuilder() {
        return new DsJdbcBuilder();
    }
}
