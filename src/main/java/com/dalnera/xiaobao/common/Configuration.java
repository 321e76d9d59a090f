/*
 * Singleton with two stores: read-only properties loaded lazily from assets/config.properties, and
 * writable settings in the SharedPreferences file "xiaobao-configuration". Getters read through
 * getAll, so a value is found whatever type it was saved as. Each put commits synchronously.
 */
package com.dalnera.xiaobao.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * 应用配置<br>
 * 
 * <p>
 * 只读属性来自assets中的config.properties；可写的设置保存在SharedPreferences中，重启后仍然有效
 */
public class Configuration {
	private static Configuration instance = null;
	private Properties properties = null;

	/**
	 * Package-private, so code outside the package goes through getInstance.
	 */
	Configuration(){
	}

	/**
	 * Synchronized so two threads cannot each create an instance.
	 */
	public static synchronized Configuration getInstance(){
		if(instance == null){
			instance = new Configuration();
		}
		return instance;
	}

	/**
	 * 读取配置文件中的属性，文件在第一次读取时载入
	 * @param name 属性名
	 * @return 属性值，不存在时为null
	 */
	public synchronized String getProperty(String name){
		// Loaded once; if opening or parsing fails, properties stays an empty object, later calls
		// return null and loading is not retried.
		if(properties == null){
			properties = new Properties();
			try {
				Reader reader = new InputStreamReader(Global.getContext().getAssets().open("config.properties"), "UTF-8");
				properties.load(reader);
				reader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return properties.getProperty(name);
	}

	private SharedPreferences store(){
		return Global.getContext().getSharedPreferences("xiaobao-configuration", Context.MODE_PRIVATE);
	}

	public String getString(String key, String defaultValue){
		// getAll accepts any stored type: an int 3 saved by put(key, int) comes back as "3".
		Object value = store().getAll().get(key);
		return value == null ? defaultValue : String.valueOf(value);
	}

	/**
	 * Values stored as numbers or as numeric strings are read; anything else gives the default.
	 */
	public int getInt(String key, int defaultValue){
		Object value = store().getAll().get(key);
		if(value instanceof Number){
			return ((Number) value).intValue();
		}
		if(value instanceof String){
			try {
				// Trimmed first, so " 42 " gives 42; "4.5" or "abc" falls through to the default.
				return Integer.parseInt(((String) value).trim());
			} catch (NumberFormatException e) {
			}
		}
		return defaultValue;
	}

	/**
	 * 保存设置，value为null时删除该设置
	 */
	public void put(String key, String value){
		if(value == null){
			// commit writes before returning, so a following read sees the change.
			store().edit().remove(key).commit();
		}else{
			store().edit().putString(key, value).commit();
		}
	}

	public void put(String key, int value){
		store().edit().putInt(key, value).commit();
	}

	public void put(String key, float value){
		store().edit().putFloat(key, value).commit();
	}
}
