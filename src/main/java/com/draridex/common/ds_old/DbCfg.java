/*
 * Holds the properties of db.properties, read from the classpath when the holder class creates the
 * single instance. Answers lookups by key or by prefix_key; getValue and getProperty give the same
 * result for the same arguments.
 */
package com.draridex.common.ds_old;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DbCfg {

    // 数据库链接配置
    public static final String KEY_PROPS_NAME = "db.properties";
    private static DbCfg singleton;
    private static Properties props;

    private DbCfg() {
        readConfig();
    }

    public static DbCfg getInstance() {
        singleton = SingletonHelper.INSTANCE;
        return singleton;
    }

    public static class SingletonHelper {
        private static final DbCfg INSTANCE = new DbCfg();
    }

    /**
     * 根据 prefix_key 属性获取配置的值
     */
    public String getValue(String prefix, String key) {
        // A null or whitespace-only prefix means the bare key; otherwise the name is prefix,
        // underscore, key, so "dev" and "user" read "dev_user". A missing name gives null.
        if ((prefix == null) || (prefix.trim().isEmpty())) {
            return (props.getProperty(key));
        } else {
            return (props.getProperty(prefix + "_" + key));
        }
    }

    /**
     * 根据配置文件里的key 属性，来获取properties字段里的值
     */
    public String getValue(String key) {
        return getValue(null, key);
    }

    //初始加载配置文件
    private void readConfig() {
        String configFile = KEY_PROPS_NAME;
        // props is static and is replaced here; readConfig runs only from the constructor, which
        // the holder calls once.
        props = new Properties();
        InputStream is = null;
        try {
            is = DbCfg.class.getClassLoader().getResourceAsStream(configFile);
            props.load(is);
            is.close();
        } catch (IOException e) {
            System.out.println(DbCfg.class.getName() + "出现异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    public String getProperty(String prefix, String key) {
        if ((prefix == null) || (prefix.trim().isEmpty())) {
            return (props.getProperty(key));
        } else {
            return (props.getProperty(prefix + "_" + key));
        }
    }

    public String getProperty(String key) {
        // Goes through getValue, which applies the same prefix rule, so getProperty("x") equals
        // getValue("x").
        return getValue(null, key);
    }


}
