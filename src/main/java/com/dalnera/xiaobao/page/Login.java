/*
 * Abstract login page. onLoad wires the two buttons, and doLogin checks both fields and posts a
 * URL-encoded form as task "login-submit". The complete and error overrides react only to that
 * task name. On success the reply's data object supplies uid, username and token to
 * onLoginSuccess, which subclasses may override and which calls saveUser by default.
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
 * 用户登录页面<br>
 * 
 * <p>
 * 子类提供含username、password、btn_login、btn_register的界面；
 * 表单提交到配置的login_url，成功后调用onLoginSuccess
 */
public abstract class Login extends AccountPage {

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
		Element.getById("btn_login").onClick(new ClickEvent() {
			public void on(Page page, Element element) {
				doLogin();
			}
		});
		// 注册页面由配置user_register_page指定，注册后同样回到page-before-login
		Element.getById("btn_register").onClick(new ClickEvent() {
			public void on(Page page, Element element) {
				try {
					// If the configured class cannot be loaded, the exception is only printed,
					// redirect is never reached and the user stays on this page.
					PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_register_page")), parameter("page-before-login", getString("page-before-login")), true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void doLogin(){
		String username = ((Input) Element.getById("username")).getValue().trim();
		// Both values are trimmed, so input made only of spaces counts as empty and gets the
		// prompt.
		String password = ((Password) Element.getById("password")).getValue().trim();
		if(username.length() <= 0){
			tip("请输入您的用户名。");
		}else if(password.length() <= 0){
			tip("请输入您的登陆密码。");
		}else{
			try {
				new JsonRequestor("login-submit", Configuration.getInstance().getProperty("login_url"),
						"username=" + URLEncoder.encode(username, "UTF-8")
						+ "&password=" + URLEncoder.encode(password, "UTF-8")).go();
				// The loading indicator shown here is hidden again by error for this task.
				// complete does not hide it.
				showLoading("登录中...");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void complete(String task, Object data) throws Exception {
		super.complete(task, data);
		if("login-submit".equals(task)){
			// The reply must have the shape {"data":{"uid":..,"username":..,"token":..}}. A
			// missing key makes getJSONObject, getInt or getString throw, and that exception
			// leaves complete for echo to print.
			JSONObject json = ((JSONObject) data).getJSONObject("data");
			onLoginSuccess(json.getInt("uid"), json.getString("username"), json.getString("token"));
		}
	}

	@Override
	public void error(String task, Exception exception) throws Exception {
		super.error(task, exception);
		if("login-submit".equals(task)){
			hideLoading();
			tip("登录出错：" + exception.getMessage());
		}
	}

	/**
	 * 登录成功，保存用户ID、用户名和令牌
	 */
	public void onLoginSuccess(int uid, String username, String token){
		saveUser(uid, username, token);
	}
}
