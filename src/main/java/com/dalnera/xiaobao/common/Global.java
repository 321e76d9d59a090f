/*
 * Keeps the application Context in a static field for code that has no page at hand, and forwards
 * property lookups to the Configuration singleton. setContext must run before the first getContext
 * call, or callers get null.
 */
package com.dalnera.xiaobao.common;

import android.content.Context;

/**
 * 全局环境<br>
 * 
 * <p>
 * 提供应用的Context以及配置文件中的属性
 */
public class Global {
	private static Context context = null;

	/**
	 * 由第一个页面设置应用的Context
	 */
	public static void setContext(Context context){
		// Storing the application Context rather than the page passed in means this static field
		// does not hold on to the page; a null argument throws here.
		Global.context = context.getApplicationContext();
	}

	/**
	 * @return 应用的Context
	 */
	public static Context getContext(){
		return context;
	}

	/**
	 * 读取配置文件中的属性，与Configuration.getProperty相同
	 */
	public static String getProperty(String name){
		return Configuration.getInstance().getProperty(name);
	}
}
