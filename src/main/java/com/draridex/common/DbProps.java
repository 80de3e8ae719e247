/*
 * Loads the db.properties file from the classpath once into a static Properties table and answers
 * key lookups, optionally qualified by a prefix. The first getInstance call creates the single
 * instance, and that triggers the load. All getProperty and getValue overloads end in the
 * two-argument getProperty.
 */
package com.draridex.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DbProps {
	private static DbProps singleton;
	private static Properties props;

	private DbProps() {
		initData();
	}

	public static DbProps getInstance() {
		// Reading SingletonHelper.INSTANCE triggers that class's one-time initialization, so the
		// constructor and file load run only on the first call.
		singleton = SingletonHelper.INSTANCE;
		return singleton;
	}

	public static class SingletonHelper {
		private static final DbProps INSTANCE = new DbProps();
	}

	// 从文件中获取数据
	private void initData() {
		String configFile = "db.properties";
		props = new Properties();
		InputStream is = null;
		try {
			is = DbProps.class.getClassLoader().getResourceAsStream(configFile);
			String filePath = DbProps.class.getClassLoader().getResource(configFile).getFile();
			System.out.println(filePath);
			props.load(is);
			is.close();
		} catch (IOException e) {
			System.out.println(DbProps.class.getName() + "出现异常：" + e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * 获取属性的方法
	 * 
	 * @param prefix 前缀
	 * @param key 键
	 * @return 值，如果有前缀，返回prefix_key的值，否则直接返回key的值
	 */
	public String getProperty(String prefix, String key) {
		// A null, empty or whitespace-only prefix means an unqualified lookup. For example, prefix
		// "dev" with key "url" reads "dev_url", and a missing key returns null.
		if(prefix == null || prefix.trim().isEmpty()) {
			return props.getProperty(key);
		} else {
			return props.getProperty(prefix + "_" + key);
		}
	}
	/**
	 * 获取属性的方法
	 * @param key 键
	 * @return 值
	 */
	public String getProperty(String key) {
		return getValue(null,key);
	}

	public String getValue(String prefix, String key) {
		return getProperty(prefix, key);
	}

	public String getValue(String key) {
		return getProperty(null, key);
	}

}
