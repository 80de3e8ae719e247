/*
 * Loads db.properties from the classpath once and answers lookups by key, optionally under a
 * prefix joined with an underscore. The single instance is created when SingletonHelper is first
 * used, which getInstance does. Its constructor fills the static props that getValue reads.
 */
package com.draridex.common.ds_old;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigManager {     //数据库链接配置数据
    private ConfigManager() {         //单例构造
        initData();
    }

    private static ConfigManager singleton;

    public static ConfigManager getInstance() {
        // JVM class initialisation runs the holder's initializer only on the first call, so the
        // file is read once however often this is called.
        singleton = SingletonHelper.INSTANCE;
        return singleton;
    }

    public static class SingletonHelper {
        private static final ConfigManager INSTANCE = new ConfigManager();
    }

    private static Properties props;


    /**
     * 初始加载配置文件db.properties的内容
     */
    private void initData() {
        // 属性文件名
        String configFile = "db.properties";
        props = new Properties();

        InputStream is = null;
        try {
            // 通过类装载器装载进来
            is = ConfigManager.class.getClassLoader().getResourceAsStream(configFile);
            props.load(is);
            is.close();
        } catch (IOException e) {
            System.out.println(ConfigManager.class.getName() + "出现异常：" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 根据配置文件里的 prefix_key 属性，来获取properties字段里的值
     */
    public String getValue(String prefix, String key) {
        // A null or whitespace-only prefix looks up the key alone; prefix "mysql" with key "url"
        // looks up "mysql_url". Returns null when no such property exists.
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

}
