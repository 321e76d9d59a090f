/*
 * Background task that fetches a URL with a fixed 30-second timeout, by GET or by POST when a form
 * is given. It decodes the body as UTF-8, parses it as a JSON object and turns an error flag in
 * that object into an exception.
 */
package com.dalnera.xiaobao.mission;

import com.dalnera.xiaobao.common.Network;
import com.dalnera.xiaobao.page.PageManager;

import org.json.JSONObject;

/**
 * 请求JSON数据的异步任务<br>
 * 
 * <p>
 * 以GET方式请求地址(给出表单时以POST方式提交)，结果作为JSONObject交给当前页面的complete；
 * 返回{"error":true,"message":m}时以消息为m的异常交给error
 */
public class JsonRequestor extends Mission {
	private String url = null;
	private String form = null;

	public JsonRequestor(String task, String url){
		// The owning page is whatever PageManager holds as current when the requestor is built, so
		// build it while the intended page is current.
		super(task, PageManager.getInstance().getCurrent());
		this.url = url;
	}

	/**
	 * @param form POST提交的表单，name=value&amp;...
	 */
	public JsonRequestor(String task, String url, String form){
		this(task, url);
		this.form = form;
	}

	@Override
	public Object handle() throws Exception {
		JSONObject json = new JSONObject(new String(form == null ? Network.get(url, null, 30000) : Network.post(url, null, form, 30000), "UTF-8"));
		// A missing or false "error" counts as success. If "message" is absent, optString gives an
		// empty string, so the exception message is empty.
		if(json.optBoolean("error", false)){
			throw new Exception(json.optString("message"));
		}
		return json;
	}
}
