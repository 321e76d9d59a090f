/*
 * Abstract registration page for accounts keyed by mobile number. One button requests a
 * verification code by GET with the number in the query; the other checks the form and posts it.
 * The task names "register-authcode" and "register-submit" route the replies in complete and
 * error. A successful submit passes uid, username and token from the reply's data object to
 * onRegisterSuccess, which saves the user by default.
 */
package com.dalnera.xiaobao.page;

import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.mission.JsonRequestor;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Password;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 用户注册页面<br>
 * 
 * <p>
 * 子类提供含username(手机号)、authcode、password、btn_authcode、btn_register的界面；
 * 验证码请求发到配置的register_authcode_url，表单提交到register_url，成功后调用onRegisterSuccess
 */
public abstract class Register extends AccountPage {

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
		Element.getById("btn_authcode").onClick(new ClickEvent() {
			public void on(Page page, Element element) {
				requestAuthcode();
			}
		});
		Element.getById("btn_register").onClick(new ClickEvent() {
			public void on(Page page, Element element) {
				doRegister();
			}
		});
	}

	private String input(String id){
		// The element must be an Input. The value is trimmed, so input made only of spaces counts
		// as empty.
		return ((Input) Element.getById(id)).getValue().trim();
	}

	private void requestAuthcode(){
		String mobile = input("username");
		if(mobile.length() <= 0){
			tip("请输入您的手机号。");
			return;
		}
		try {
			// The encoded number is sent twice, as both the mobile and the username parameter.
			String query = URLEncoder.encode(mobile, "UTF-8");
			// "?" is appended directly, so the configured register_authcode_url must not already
			// contain a query string.
			new JsonRequestor("register-authcode", Configuration.getInstance().getProperty("register_authcode_url")
					+ "?mobile=" + query + "&username=" + query).go();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doRegister(){
		String mobile = input("username");
		String authcode = input("authcode");
		String password = ((Password) Element.getById("password")).getValue().trim();
		// Checks run in field order and stop at the first empty field, so only one prompt is
		// shown.
		if(mobile.length() <= 0){
			tip("请输入您的手机号。");
		}else if(authcode.length() <= 0){
			tip("请输入手机验证码。");
		}else if(password.length() <= 0){
			tip("请设置登陆密码。");
		}else{
			try {
				// The number is sent both as username and as mobile, next to the password and the
				// code.
				new JsonRequestor("register-submit", Configuration.getInstance().getProperty("register_url"),
						"username=" + URLEncoder.encode(mobile, "UTF-8")
						+ "&password=" + URLEncoder.encode(password, "UTF-8")
						+ "&authcode=" + URLEncoder.encode(authcode, "UTF-8")
						+ "&mobile=" + URLEncoder.encode(mobile, "UTF-8")).go();
				showLoading("注册中...");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void complete(String task, Object data) throws Exception {
		super.complete(task, data);
		if("register-authcode".equals(task)){
			// The code request never showed a loading indicator, so its success only shows a
			// toast.
			tip("验证码已发送，请注意查收。");
		}else if("register-submit".equals(task)){
			JSONObject json = ((JSONObject) data).getJSONObject("data");
			onRegisterSuccess(json.getInt("uid"), json.getString("username"), json.getString("token"));
		}
	}

	@Override
	public void error(String task, Exception exception) throws Exception {
		super.error(task, exception);
		if("register-authcode".equals(task)){
			tip("获取验证码出错：" + exception.getMessage());
		}else if("register-submit".equals(task)){
			// Only the submit task showed the loading indicator, so only its failure hides it.
			hideLoading();
			tip("注册出错：" + exception.getMessage());
		}
	}

	/**
	 * 注册成功，保存用户ID、用户名和令牌
	 */
	public void onRegisterSuccess(int uid, String username, String token){
		saveUser(uid, username, token);
	}
}
