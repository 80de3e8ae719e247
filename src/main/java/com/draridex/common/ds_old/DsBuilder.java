package com.draridex.common.ds_old;

import javax.sql.DataSource;

/**
 * Older builders: build() gives the default data source, build(name) a named one.
 * createDataSource() is build(), so DsContext2 can switch to any of them.
 */
public abstract class DsBuilder extends com.draridex.common.DsBuilder {
    public abstract DataSource build();

    public abstract DataSource build(String name);

    public DataSource createDataSource() {
        return build();
    }
}
