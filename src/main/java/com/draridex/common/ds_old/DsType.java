package com.draridex.common.ds_old;

/*
 连接池的种类
 */
public enum DsType {
    /**
     * Kinds of connection pool. The notes name the source each one reads.
     */
    C3P0, // C3P0连接池
    DBCP, // DBCP  连接池  去读basic,dbcp配置文件
    JNDI, // JNDI  数据库池 去读容器 context.xml
}
