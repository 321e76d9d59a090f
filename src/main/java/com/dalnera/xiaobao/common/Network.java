/*
 * Blocking HTTP helpers built around open, which returns an unconnected HttpURLConnection with the
 * same timeout for connecting and reading and with any given headers set. read hands the caller
 * the response stream. get and post read the whole response into a byte array through
 * FileSystem.read.
 */
package com.dalnera.xiaobao.common;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 阻塞的HTTP请求，只能在工作线程中调用
 */
public class Network {

	/**
	 * HTTP请求头
	 */
	public static class Header {
		private String name = null;
		private String value = null;

		public Header(String name, String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return name;
		}

		public String getValue(){
			return value;
		}
	}

	/**
	 * GET请求
	 * @param url 地址
	 * @param headers 请求头，可以为null
	 * @param timeout 连接和读取的超时，毫秒
	 * @return 响应内容的输入流
	 */
	public static InputStream read(String url, Header[] headers, int timeout) throws Exception {
		return open(url, headers, timeout).getInputStream();
	}

	/**
	 * @return 设置了超时和请求头、还没有连接的HTTP连接
	 */
	public static HttpURLConnection open(String url, Header[] headers, int timeout) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		if(headers != null){
			for(Header header : headers){
				// Headers are set in array order with setRequestProperty, so a later header with
				// the same name replaces an earlier one.
				conn.setRequestProperty(header.getName(), header.getValue());
			}
		}
		return conn;
	}

	/**
	 * GET请求
	 * @return 响应内容
	 */
	public static byte[] get(String url, Header[] headers, int timeout) throws Exception {
		return FileSystem.read(read(url, headers, timeout));
	}

	/**
	 * POST请求，提交application/x-www-form-urlencoded表单
	 * @param form name=value&amp;...
	 * @return 响应内容
	 */
	public static byte[] post(String url, Header[] headers, String form, int timeout) throws Exception {
		HttpURLConnection conn = open(url, headers, timeout);
		// Enabling output makes getOutputStream usable, and HttpURLConnection then sends the
		// request as POST instead of GET.
		conn.setDoOutput(true);
		// This is set after open has applied the caller's headers, so it overrides any
		// Content-Type the caller passed.
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		return FileSystem.read(conn.getInputStream());
	}
}
