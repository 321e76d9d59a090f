/*
 * Runs the login page: it reads a username and password from the page, sends them to a remote
 * login service, and on success makes a second request to the app's own server before storing the
 * user and returning to an earlier page. Third-party login (WeChat, QQ, Sina Weibo) goes through
 * Frontia authorization, then oauth_login, then a matching two-step chain. Request results come
 * back to complete or error, which dispatch on the mission name given when each request was made.
 * Login state is shared through the Configuration singleton, and the stored longitude and latitude
 * are appended to every login and location query.
 */
package com.dalnera.artist.appj.finduser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.FrontiaUser;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaAuthorizationListener;
import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ShareAll;
import com.dalnera.artist.appj.action.ShareFriendAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.user.User;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Device;
import com.dalnera.xiaobao.common.Global;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.mission.JsonRequestor;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Password;
import com.dalnera.xiaobao.ui.Span;

import java.net.URLEncoder;

import org.json.JSONObject;

public class Login extends TopPage {
	private boolean created = false;
	private boolean showLoading = false;
	/**
	 * Both coordinates stay 0 until updateLocation is called, so without a fix the queries carry
	 * "&longitude=0.0&latitude=0.0".
	 */
	private double latitude = 0;// 纬度
	private double longitude = 0;// 经度

	protected double getLatitude() {
		return this.latitude;
	}

	protected double getLongitude() {
		return this.longitude;
	}

	/**
	 * Longitude comes first in the parameter list, the reverse of the field order, so callers must
	 * pass the values in that order.
	 */
	public void updateLocation(double longitude, double latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	/**
	 * The confirm button starts the home screen with CLEAR_TOP and then kills this process. The
	 * other button redirects to the artist index list page.
	 */
	private void showTips() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(
				"艺宝友情提示").setMessage("是否退出程序").setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_HOME);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						android.os.Process.killProcess(android.os.Process
								.myPid());
					}
				}).setNegativeButton("随便看看",// 取消按钮
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						PageManager
								.getInstance()
								.redirect(
										Schema.parse("page://com.dalnera.artist.appj.indexlist.NewArtistIndexList"),
										true);
					}
				}).create();

		alertDialog.show();

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;

		// Only the first back press, with repeat count 0, opens the exit dialog. That press
		// returns false without calling the superclass handler, and every other key goes to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			showTips();

		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	private FrontiaAuthorization mAuthorization;

	public void doLogin() {
		// Both values are passed through Tool.clearTrim, so input made only of what it strips
		// counts as empty and gets the matching prompt.
		String username = Tool
				.clearTrim(((Input) Element.getById("username")).getValue());
		String password = Tool
				.clearTrim(((Password) Element.getById("password")).getValue());
		if (username.length() <= 0) {
			this.hideLoading();
			this.tip("请输入您的用户名。");
		} else {
			if (password.length() <= 0) {
				this.hideLoading();
				this.tip("请输入您的登陆密码。");
			} else {
				// Username and password are URL-encoded, while the app name and push ids are
				// appended as they are. Missing push ids become empty values.
				try {
					Configuration conf = Configuration.getInstance();
					String query = "app="
							+ Configuration.getInstance().getProperty(
									"app_name");
					query += "&username=" + URLEncoder.encode(username, "UTF-8");
					query += "&password=" + URLEncoder.encode(password, "UTF-8");
					query += "&buserid=" + conf.getString("baidu-push-user-id", "");
					query += "&bchannelid="
							+ conf.getString("baidu-push-channel-id", "");

					query += "&longitude=" + this.getLongitude();
					query += "&latitude=" + this.getLatitude();
					// The result is routed to complete or error under the mission name
					// "login-submit".
					new JsonRequestor("login-submit",
							"http://user.art-portal.example/mobile/user/login.jsp",
									query).go();

				} catch (Exception e) {
					e.printStackTrace();
				}

				this.showLoading("登录中...");
			}
		}
	}

	/**
	 * There are two two-step chains. "login-submit" leads to onLoginSuccess, which sends
	 * "artist-login". "other_login-submit_<code>_<name>" leads to onOtherLoginSuccess, which sends
	 * "other-artist-login". Each final step stores the user and redirects.
	 */
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if ("login-submit".equals(mission)) {
			// If the payload lacks "data" or any field read below, a JSONException escapes from
			// complete.
			JSONObject json = ((JSONObject) data).getJSONObject("data");
			onLoginSuccess(json.getInt("uid"), json.getString("username"),
					json.getString("token"));
		} else if ("artist-login".equals(mission)) {
			this.tip("登录成功");
			JSONObject json = ((JSONObject) data).getJSONObject("data");

			// Builds the User from the server reply and hands it, with the cookie, to
			// UserTool.login. It then copies the same fields into Configuration under the user-*
			// keys for later reads.
			User user = new User();

			user.setUserId(json.getInt("uid"));
			user.setUsername(json.getString("username"));
			user.setName(json.getString("name"));
			user.setHead(json.getString("head"));
			user.setHonour(json.getString("honour"));
			user.setUsertype(json.getInt("usertype"));

			UserTool.login(json.getString("cookie"), user);
			Configuration conf = Configuration.getInstance();
			conf.put("user-id", user.getUserId());
			conf.put("user-name", user.getUsername());
			conf.put("user-wy-name", user.getName());
			conf.put("user-wy-head", user.getHead());
			conf.put("user-wy-honour", user.getHonour());
			conf.put("user-wy-type", user.getUsertype());

			// Reports the login location with op_temuid 0 and altitude 0. The mission
			// "location_uid_temuid_login" has no branch here, so its reply is only seen by the
			// superclass.
			int loc_uid = user.getUserId();
			String locstr = "&op_longitude=" + this.getLongitude()
					+ "&op_latitude=" + this.getLatitude() + "&op_altitude=0";

			new ArtJsonRequestor(false, null, "location_uid_temuid_login",

			Tool.domainurl + "appi/action/op_location.jsp?op_uid=" + loc_uid
					+ "&op_temuid=" + 0 + locstr)
					.go();

			// Returns to the page stored under "page-before-login" in this page's values, with the
			// same true flag used elsewhere for redirects.
			PageManager.getInstance().redirect(
					Schema.parse(this.getString("page-before-login")), true);
		} else if (mission.startsWith("other_login-submit_")) {

			// The mission name is split back into its parts with regexes. For
			// "other_login-submit_4_a_b", the first replacement gives "4", parsed as the provider
			// code, and the second gives "a_b". The name takes everything after the code,
			// underscores included.
			int otherfromto = Tool.getNum(mission.replaceAll(
					"other_login-submit_(\\d+)_.+?$", "$1"));
			String othername = mission.replaceAll(
					"other_login-submit_\\d+_(.+?)$", "$1");
			JSONObject json = ((JSONObject) data).getJSONObject("data");
			onOtherLoginSuccess(json.getInt("uid"), json.getString("username"),
					json.getString("token"), otherfromto, othername);
		} else if ("other-artist-login".equals(mission)) {
			this.tip("登录成功");
			// This branch is the same as the "artist-login" branch, with an extra log line of id,
			// username and user type.
			JSONObject json = ((JSONObject) data).getJSONObject("data");

			User user = new User();

			user.setUserId(json.getInt("uid"));
			user.setUsername(json.getString("username"));
			user.setName(json.getString("name"));
			user.setHead(json.getString("head"));
			user.setHonour(json.getString("honour"));
			user.setUsertype(json.getInt("usertype"));

			UserTool.login(json.getString("cookie"), user);
			Configuration conf = Configuration.getInstance();
			conf.put("user-id", user.getUserId());
			conf.put("user-name", user.getUsername());
			conf.put("user-wy-name", user.getName());
			conf.put("user-wy-head", user.getHead());
			conf.put("user-wy-honour", user.getHonour());
			conf.put("user-wy-type", user.getUsertype());

			int loc_uid = user.getUserId();
			String locstr = "&op_longitude=" + this.getLongitude()
					+ "&op_latitude=" + this.getLatitude() + "&op_altitude=0";

			new ArtJsonRequestor(false, null, "location_uid_temuid_login",

			Tool.domainurl + "appi/action/op_location.jsp?op_uid=" + loc_uid
					+ "&op_temuid=" + 0 + locstr)
					.go();
			Log.e("uuuuuuu", user.getUserId() + "=" +
					user.getUsername() + "="
					+ user.getUsertype());
			PageManager.getInstance().redirect(
					Schema.parse(this.getString("page-before-login")), true);
		}
	}

	/**
	 * Stores the first-step uid, username and token, then reads the device id and phone number for
	 * the second request. Unlike the third-party variant, this method has no try/catch, so a
	 * failure here propagates to complete's caller.
	 */
	public void onLoginSuccess(int uid, String username, String token) {
		Configuration conf = Configuration.getInstance();
		conf.put("user-id", uid);
		conf.put("user-name", username);
		conf.put("user-token", token);

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = Tool.clearTrim(telephonyManager.getDeviceId());
		String phone = Tool.clearTrim(Device.getPhoneNumber());
		String locstr = "&op_longitude=" + this.getLongitude()
				+ "&op_latitude=" + this.getLatitude();
		String query = "op_uid=" + uid + "&op_username="
				+ Tool.encodeKey(username) + "&op_token=" + Tool.encodeKey(token)
				+ "&op_imsi=" + Tool.encodeKey(imsi) + "&op_phone="
				+ Tool.encodeKey(phone) + locstr;
		// op_type=1 marks a password login. The third-party path sends op_type=3 to the same
		// endpoint.
		new JsonRequestor("artist-login",
				Tool.domainurl + "appi/action/op_login_user.jsp?op_type=1&" + query)
				.go();
	}

	public void onOtherLoginSuccess(int uid, String username, String token,
			int otherfromto, String othername) {
		Configuration conf = Configuration.getInstance();
		conf.put("user-id", uid);
		conf.put("user-name", username);
		conf.put("user-token", token);
		// The "login_oauth" flag is set only on the third-party path.
		conf.put("login_oauth", "1");
		try {
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = Tool.clearTrim(telephonyManager.getDeviceId());
			String phone = Tool.clearTrim(Device.getPhoneNumber());
			String locstr = "&op_longitude=" + this.getLongitude()
					+ "&op_latitude=" + this.getLatitude();
			// Same query as onLoginSuccess, with the provider code and encoded provider name
			// prepended.
			String query = "op_otherfromto=" + otherfromto + "&op_othername="
					+ Tool.encodeKey(othername) + "&op_uid=" + uid
					+ "&op_username="
					+ Tool.encodeKey(username) + "&op_token="
					+ Tool.encodeKey(token)
					+ "&op_imsi=" + Tool.encodeKey(imsi) + "&op_phone="
					+ Tool.encodeKey(phone) + locstr;
			new JsonRequestor(
					"other-artist-login",
					Tool.domainurl + "appi/action/op_login_user.jsp?op_type=3&"
							+ query).go();
		} catch (Exception e) {
			// A failure while building or sending the request hides the loading indicator and
			// shows the message, because complete would otherwise get no tip.
			e.printStackTrace();
			this.hideLoading();
			this.tip("第三方登录出错：" + e.getMessage());
		}
	}

	/**
	 * Only the first-step missions and "artist-login" get a tip here. "other-artist-login" and the
	 * location mission fall through to the superclass alone. The null check matters only for
	 * startsWith, since the literal equals calls already handle null.
	 */
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if ("login-submit".equals(mission)) {
			this.hideLoading();
			this.tip("登录出错：" + ex.getMessage());
		} else if ("artist-login".equals(mission)) {
			this.hideLoading();
			this.tip("登录失败:" + ex.toString());
		} else if (mission != null && mission.startsWith("other_login-submit_")) {
			this.hideLoading();
			this.tip("第三方登录出错：" + ex.getMessage());
		}
	}

	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/topntxt.html"));
	}

	public Element createBody() throws Exception {
		return UIFactory.build(Schema
				.parse("assets://appj/login/login.html"));
	}

	/**
	 * mAuthorization must be set here, before any provider button is touched, because each start*
	 * method calls it directly. The provider codes wired below (WeChat 2, QQ 3, Sina Weibo 4)
	 * become op_otherfromto and part of the mission name.
	 */
	protected void onLoad() throws Exception {

		this.setTop("登录", false);
		super.onLoad();
		mAuthorization = Frontia.getAuthorization();
		Element.getById("op_actionnamediv").show();
		((Span) Element.getById("op_actionname")).setText("注册");
		Element.getById("op_actionnamediv").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage apage, Element el) {
						PageManager
								.getInstance()
								.redirect(
										Schema.parse("page://com.dalnera.artist.appj.finduser.Register"));
					}

				}));

		Element.getById("login_dalnera").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage apage, Element el) {
						((Login) apage).doLogin();
					}

				}));

		Element.getById("login_weixin").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage apage, Element el) {
						Login.this.startWeiXin(2);
					}

				}));

		Element.getById("login_qq").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage apage, Element el) {
						Login.this.startQQZone(3);
					}

				}));

		Element.getById("login_sinaweibo").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage apage, Element el) {
						Login.this.startSinaWeiboLogin(4);
					}

				}));

	}

	// 新浪
	private void startSinaWeiboLogin(final int fromto) {
		new ShareFriendAction(this, "sinaweibo");
		// SSO is enabled only for Sina Weibo, using the app id from the Global properties.
		mAuthorization.enableSSO(
				FrontiaAuthorization.MediaType.SINAWEIBO.toString(),
				Global.getProperty("social_share_sinaweibo_id")
				);
		mAuthorization.authorize(this,
				FrontiaAuthorization.MediaType.SINAWEIBO.toString(),
				new FrontiaAuthorizationListener.AuthorizationListener() {
					@Override
					public void onSuccess(FrontiaUser result) {
						// The provider's access token and display name go on to oauth_login,
						// together with the code passed from onLoad.
						get_userinfo(
								FrontiaAuthorization.MediaType.SINAWEIBO
										.toString(),
								result.getAccessToken(), fromto,
								result.getName());
					}

					@Override
					public void onFailure(int errorCode, String errorMessage) {

					}

					@Override
					public void onCancel() {

					}
				});
	}

	private void startSinaWeiboLogout() {
		mAuthorization
				.clearAuthorizationInfo(FrontiaAuthorization.MediaType.SINAWEIBO
						.toString());
	}

	// QQ
	private void startQQZone(final int fromto) {
		new ShareAll(this);
		mAuthorization.authorize(this,
				FrontiaAuthorization.MediaType.QZONE.toString(),
				new FrontiaAuthorizationListener.AuthorizationListener() {
					@Override
					public void onSuccess(FrontiaUser result) {
						get_userinfo(
								FrontiaAuthorization.MediaType.QZONE.toString(),
								result.getAccessToken(), fromto,
								result.getName());
					}

					@Override
					public void onFailure(int errorCode, String errorMessage) {

						// QQ, unlike the other providers, logs failures and cancellations.
						Log.e("qqzone_err", "errCode:" + errorCode
								+ ", errMsg:" + errorMessage);

					}

					@Override
					public void onCancel() {

						Log.e("qqzone_cancel", "cancel");
					}
				});
	}

	private void startQQZoneLogout() {
		mAuthorization
				.clearAuthorizationInfo(FrontiaAuthorization.MediaType.QZONE
						.toString());
	}

	// 微信
	private void startWeiXin(final int fromto) {
		new ShareAll(this);
		mAuthorization.authorize(this,
				FrontiaAuthorization.MediaType.WEIXIN.toString(),
				new FrontiaAuthorizationListener.AuthorizationListener() {
					@Override
					public void onSuccess(FrontiaUser result) {

						get_userinfo(
								FrontiaAuthorization.MediaType.WEIXIN
										.toString(),
								result.getAccessToken(), fromto,
								result.getName());
					}

					@Override
					public void onFailure(int i, String s) {

					}

					@Override
					public void onCancel() {

					}
				});
	}

	private void startWeiXinLogout() {

		// clearAuthorizationInfo returns whether the stored WeChat authorization was cleared, and
		// that result picks the tip.
		boolean result = mAuthorization
				.clearAuthorizationInfo(FrontiaAuthorization.MediaType.WEIXIN
						.toString());
		if (result) {
			tip("WEIXIN退出成功");
		} else {
			tip("WEIXIN退出失败");
		}
	}

	// sns api
	public void oauth_login(String access_token, int fromto, String othername) {
		// The query string begins with "?" because it is appended directly to the endpoint URL.
		Configuration conf = Configuration.getInstance();
		String query = "?app="
				+ Configuration.getInstance().getProperty("app_name");
		query += "&buserid=" + conf.getString("baidu-push-user-id", "");
		query += "&bchannelid="
				+ conf.getString("baidu-push-channel-id", "");
		query += "&access_token=" + access_token + "&op_otherfromto=" + fromto;
		// The provider code and name are encoded into the mission name so complete can recover
		// them. Code 3 with name "nick" gives "other_login-submit_3_nick". The reply comes back to
		// complete or error under that name.
		new ArtJsonRequestor(false, null,
				"other_login-submit_" + fromto + "_" + othername,
				"http://user.art-portal.example/mobile/user/oauth_login.jsp" + query)
				.go();
	}

	// 获取用户微博信息
	private void get_userinfo(String accessToken, String access_token,
			int fromto, String othername) {
		// The media-type argument is not used; only the token, provider code and name are passed
		// on.
		oauth_login(access_token, fromto, othername);

	}

}
