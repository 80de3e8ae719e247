/*
 * Loads a properties file from the classpath once into a static Properties table and answers
 * lookups from it. The instance is created lazily when the JVM initializes the nested holder
 * class, whose constructor runs initData, so the file is read on the first getInstance call and
 * not again. Every getter ends in getProperty(prefix, key), which either uses the key as given or
 * joins prefix and key with an underscore. The STD_ getters pass fixed full keys with no prefix.
 */
package com.draridex.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppProps {
    public final static String KEY_PROPS_NAME = "app.properties";
    /**
     * Reassigned from the holder's field on each getInstance call; the holder's static final field
     * is what keeps the single instance.
     */
    private static AppProps singleton = null;
    private static Properties props = null;
    
    public final static String KEY_STD_DRIVER = "STD_DRIVER";
    public final static String KEY_STD_URL = "STD_URL";
    public final static String KEY_STD_USERNAME = "STD_USERNAME";
    public final static String KEY_STD_PASSWORD = "STD_PASSWORD";
    public final static String KEY_STD_INITIALSIZE = "STD_INITIALSIZE";
    
    // Constructor
    private AppProps() {
        // 初始化
        this.initData();
    }
    
    public static AppProps getInstance() {
        singleton = SingletonHelper.INSTANCE;
        return singleton;
    }
    
    public static class SingletonHelper {
        private static final AppProps INSTANCE = new AppProps();
    }
    
    // 初始化数据
    private void initData() {
        String configFile  = KEY_PROPS_NAME;
        String filePath = null;

        props = new Properties();
        InputStream is = null;
        String logText = null;
        try {
            is = AppProps.class.getClassLoader().getResourceAsStream(configFile);
            filePath = AppProps.class.getClassLoader().getResource(configFile).getFile();
            logText = "正在读取配置文件 [" + filePath + "]";
            IOFun.log(logText);
            // An IOException is only logged, not rethrown, so lookups return null for keys that
            // were not loaded.
            props.load(is);
            is.close();
        } catch (IOException e) {
            logText = "读取配置文件 [" + filePath + "]出现异常——" + e.getMessage();
            IOFun.log(logText);
        }
    }
    
    public String getProperty(String prefix, String key) {
        // A null or blank prefix means the key is used alone; otherwise prefix "STD" and key "URL"
        // look up "STD_URL".
        if (prefix == null || prefix.trim().isEmpty())
            return props.getProperty(key);
        
        return props.getProperty(prefix + "_" + key);
    }

    public String getProperty(String key) {
        return getValue(null, key);
    }
    
    public String getValue(String prefix, String key) {
        return this.getProperty(prefix, key);
    }
    
    public String getValue(String key) {
        return getProperty(null, key);
    }
    
    // getXXX
    public String getDriver() {
        return getProperty(KEY_STD_DRIVER);
    }
    
    public String getUrl() {
        return getProperty(KEY_STD_URL);
    }
    
    public String getUsername() {
        return getProperty(KEY_STD_USERNAME);
    }
    
    public String getPassword() {
        return getProperty(KEY_STD_PASSWORD);
    }
    
    public Integer getInitialSize() {
        // The raw property text and 10 are both handed to SysFun.parseInt.
        return SysFun.parseInt(getProperty(KEY_STD_INITIALSIZE), 10);
    }
}
