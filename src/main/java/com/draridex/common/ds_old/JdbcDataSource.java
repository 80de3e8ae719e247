package com.draridex.common.ds_old;

import com.draridex.common.DsJdbc;

// JDBC数据源：即 DsJdbc
public class JdbcDataSource extends DsJdbc {
}
