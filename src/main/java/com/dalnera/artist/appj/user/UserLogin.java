/*
 * Login page that, once the framework reports a successful login, sends the account, device and
 * location details to the app's login endpoint as mission "artist-login". When that request
 * completes, the reply's data object becomes a User, which is handed to UserTool.login with its
 * cookie and copied into Configuration under user-* keys. A location request follows, and the page
 * then redirects to the page-before-login parameter. Pressing back opens an exit dialog instead of
 * leaving.
 */
package com.dalnera.artist.appj.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Device;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlCommonLoginBodyv;
import com.dalnera.xiaobao.mission.JsonRequestor;
import com.dalnera.xiaobao.page.Login;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONObject;

public class UserLogin extends Login{
	
	
	@Override
	protected Element createBody() throws Exception {
		return HtmlCommonLoginBodyv.generate();
	}
	
	/**
	 * The positive button starts the home screen and then kills this process. The negative button
	 * opens the artist index list, so the user can browse without logging in.
	 */
	private void showTips() {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
		.setTitle("艺宝友情提示")
		.setMessage("是否退出程序")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());							
			}
		})
		.setNegativeButton("随便看看", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.indexlist.NewArtistIndexList"), true);
			}
		})
		.create();
		alertDialog.show();
	}
	
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bl = true;
		// Only the first back event is intercepted. Repeats from a held key (repeat count above 0)
		// and all other keys go to the base handler.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			bl = false;
			showTips();
		}else {
			bl = super.onKeyDown(keyCode, event);
		}
		return bl;
	}
	
	@Override
	public void onLoginSuccess(int uid, String username, String token) {
		super.onLoginSuccess(uid, username, token);
		// The device id and the phone number are each trimmed by Tool.clearTrim and then
		// key-encoded before they go into the query.
		TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		String imsi = Tool.clearTrim(tm.getDeviceId());

		String phone = Tool.clearTrim(Device.getPhoneNumber());			//获取手机号
		//获取经纬度
		final String locstr = "&op_longitude=" + getLongitude() + "&op_latitude=" + getLatitude();//经纬度
		
		// Example: uid 12 gives
		// "op_uid=12&op_username=…&op_token=…&op_imsi=…&op_phone=…&op_longitude=…&op_latitude=…",
		// with op_type=1 placed in front. The register page sends op_type=2 to the same endpoint.
		final String query = "op_uid=" + uid + "&op_username=" + Tool.encodeKey(username) + "&op_token=" + Tool.encodeKey(token) 
							+ "&op_imsi=" + Tool.encodeKey(imsi) + "&op_phone=" + Tool.encodeKey(phone) + locstr;
		// The mission name "artist-login" is what complete and error match on to pick out this
		// reply.
		new JsonRequestor("artist-login", Tool.domainurl + "appi/action/op_login_user.jsp?op_type=1&" + query).go();
	}


	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if("artist-login".equals(mission)) {
			tip("登录成功");
			// Expects a data object with uid, username, name, head, honour, usertype and cookie.
			// org.json getInt and getString throw a JSONException for a missing key, and it
			// propagates out of complete.
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			User loginuser = new User();
			loginuser.setUserId(obj.getInt("uid"));
			loginuser.setUsername(obj.getString("username"));
			loginuser.setName(obj.getString("name"));
			loginuser.setHead(obj.getString("head"));
			loginuser.setHonour(obj.getString("honour"));
			loginuser.setUsertype(obj.getInt("usertype"));
			UserTool.login(obj.getString("cookie"), loginuser);
			Configuration conf = Configuration.getInstance();
			conf.put("user-id", loginuser.getUserId());
			conf.put("user-name",loginuser.getUsername());
			conf.put("user-wy-name", loginuser.getName());
			conf.put("user-wy-head", loginuser.getHead());
			conf.put("user-wy-honour", loginuser.getHonour());
			conf.put("user-wy-type", loginuser.getUsertype());
			//登录后初始化位置信息
			int loc_uid = loginuser.getUserId();
			// The location call pairs the logged-in uid with temuid 0 and altitude 0. This class's
			// complete does not handle its mission.
			int loc_temuid = 0;
			//获取经纬度
			String locstr = "&op_longitude=" + getLongitude() + "&op_latitude=" + getLatitude() + "&op_altitude=0";
			new ArtJsonRequestor(false, null, "location_uid_temuid_login", Tool.domainurl + "appi/action/op_location.jsp?op_uid=" + loc_uid + "&op_temuid=" + loc_temuid + locstr).go();
			// Returns to whatever page the page-before-login parameter names, replacing this one.
			PageManager.getInstance().redirect(Schema.parse(getString("page-before-login")), true);
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		
		// Only the login request's failure hides the loading indicator and shows the exception
		// text; other missions are left to the base class.
		if("artist-login".equals(mission)) {
			hideLoading();
			tip("登录失败:"+ex.toString());
		}
	}
}
