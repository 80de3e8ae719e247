/*
 * Creates DBCP2 connection pools from dbcp_<name>.properties files and caches them per file name
 * in a static map, so each name gives one pool shared by all callers. build checks the map without
 * locking and calls the synchronized generateDataSource only on a miss.
 */
package com.draridex.common.ds_old;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

public class DsDBCPBuilder extends DsBuilder {

    private DsDBCPBuilder() {  }

    private static DsDBCPBuilder singleton;

    public static DsDBCPBuilder getInstance() {
        singleton = SingletonHelper.INSTANCE;
        return singleton;
    }

    public static class SingletonHelper {
        private static final DsDBCPBuilder INSTANCE = new DsDBCPBuilder();
    }

    @Override
    public DataSource build() {
        return build("ds_default");
    }

    @Override
    public DataSource build(String name) {
        System.out.println("build DBCP.");
        DataSource ds = null;
        // build("ds_default"), and so build(), reads dbcp_ds_default.properties.
        String fileName = String.format("dbcp_%s.properties", name);
        // 检查Map是否有数据
        ds = map.get(fileName);
        // 如果Map里没有，执行配置文件读取
        if(ds == null) {  ds = generateDataSource(fileName); }
        return ds;
    }

    private static ConcurrentHashMap<String, DataSource> map = new ConcurrentHashMap<>();

    private synchronized DataSource generateDataSource(String fileName) {
        System.out.println("generate DBCP.");
        // Looked up again under the lock, so a thread that waited here reuses the pool just built.
        DataSource ds = map.get(fileName);
        if(ds != null) { return ds; }
        // Loaded through the thread context class loader, not this class's loader.
        //使用当前线程上下文加载器加载上下文中的资源
        try (InputStream in = Thread.currentThread().
                    getContextClassLoader().
                    getResourceAsStream(fileName)) {
            Properties prop = new Properties();
            //装载属性值
            prop.load(in);
            // The factory is found and called by reflection, so DBCP2 only has to be present at
            // run time; createDataSource is static, hence invoke with a null target.
            String className = "org.apache.commons.dbcp2.BasicDataSourceFactory";
            Class<?> clazz = Class.forName(className);
            Method method =   clazz.getMethod("createDataSource", Properties.class);
            Object result = method.invoke(null, prop);
            if(result!= null) { ds =  (DataSource) result; }
            // 添加数据源到Map
            map.put(fileName, ds);
        } catch (Exception e) {
            // On any failure, null is returned and nothing is cached, since ConcurrentHashMap also
            // rejects a null value. The next build for that name therefore tries again.
            e.printStackTrace();
        }
        return ds;
    }


}
