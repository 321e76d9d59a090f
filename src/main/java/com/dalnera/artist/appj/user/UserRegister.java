/*
 * Registration page that mirrors the login page. After the framework reports a successful
 * registration, it posts account, device and location details with op_type=2 as mission
 * "artist-register". It then stores the returned profile, sends a location update and redirects to
 * page-before-login. A btn_login element switches to UserLogin and carries page-before-login
 * along, so both pages finish at the same target. The back key opens the same exit dialog as the
 * login page.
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
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.gen.HtmlCommonRegisterBodyv;
import com.dalnera.xiaobao.mission.JsonRequestor;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.page.Register;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONObject;

public class UserRegister extends Register{
	
	@Override
	protected Element createBody() throws Exception {
		return HtmlCommonRegisterBodyv.generate();
	}
	
	/**
	 * Same exit dialog as the login page. The first button kills the process after going home, and
	 * the second opens the artist index list.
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
		// Forwards this page's page-before-login value, so UserLogin's completion redirects to the
		// same page this one would have.
		Element.getById("btn_login").onClick(new ClickEvent() {
			@Override
			public void on(Page page, Element element) {
				PageManager.getInstance().redirect(UserLogin.class, UserRegister.parameter("page-before-login", page.getString("page-before-login")), true);
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bl = true;
		// Only a first, non-repeated back press shows the dialog; every other key event goes to
		// the base class.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			bl = false;
			showTips();
		}else {
			bl = super.onKeyDown(keyCode, event);
		}
		return bl;
	}
	
	@Override
	public void onRegisterSuccess(int uid, String username, String token) {
		super.onRegisterSuccess(uid, username, token);
		TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		String imsi = Tool.clearTrim(tm.getDeviceId());
		String phone = Tool.clearTrim(Device.getPhoneNumber());			//获取手机号
		//获取经纬度
		final String locstr = "&op_longitude=" + getLongitude() + "&op_latitude=" + getLatitude();//经纬度
		
		final String query = "op_uid=" + uid + "&op_username=" + Tool.encodeKey(username) + "&op_token=" + Tool.encodeKey(token) 
							+ "&op_imsi=" + Tool.encodeKey(imsi) + "&op_phone=" + Tool.encodeKey(phone) + locstr;
		// Unlike the login page, the loading indicator is hidden here before the request is sent,
		// so error does not need to hide it.
		hideLoading();
		// Same endpoint as login, but op_type=2. For uid 7 the URL ends
		// "op_type=2&op_uid=7&op_username=…" followed by the encoded token, imsi, phone and
		// coordinates.
		new JsonRequestor("artist-register", Tool.domainurl + "appi/action/op_login_user.jsp?op_type=2&" + query).go();
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		
		if("artist-register".equals(mission)) {
			// Needs the same seven keys as the login reply; a missing one throws a JSONException
			// out of complete.
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			User loginuser = new User();
			loginuser.setUserId(obj.getInt("uid"));
			loginuser.setUsername(obj.getString("username"));
			loginuser.setName(obj.getString("name"));
			loginuser.setHead(obj.getString("head"));	
			loginuser.setHonour(obj.getString("honour"));
			loginuser.setUsertype(obj.getInt("usertype"));
			// Here Configuration is filled before UserTool.login, the reverse of the login page's
			// order.
			Configuration conf = Configuration.getInstance();
			conf.put("user-id", loginuser.getUserId());
			conf.put("user-name",loginuser.getUsername());
			conf.put("user-wy-name", loginuser.getName());
			conf.put("user-wy-head", loginuser.getHead());
			conf.put("user-wy-honour", loginuser.getHonour());
			conf.put("user-wy-type", loginuser.getUsertype());
			UserTool.login(obj.getString("cookie"), loginuser);
			//登录后初始化位置信息
			int loc_uid = loginuser.getUserId();
			// As after login, the location call sends temuid 0 and altitude 0, but under its own
			// mission name, which nothing in this class matches.
			int loc_temuid = 0;
			//获取经纬度
			String locstr = "&op_longitude=" + getLongitude() + "&op_latitude=" + getLatitude() + "&op_altitude=0";
			new ArtJsonRequestor(false, null, "location_uid_temuid_register", Tool.domainurl + "appi/action/op_location.jsp?op_uid=" + loc_uid + "&op_temuid=" + loc_temuid + locstr).go();
			PageManager.getInstance().redirect(Schema.parse(getString("page-before-login")), true);
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		
		// Failure only shows the exception message; the loading indicator was already hidden in
		// onRegisterSuccess.
		if("artist-register".equals(mission)) {
			tip("注册失败:"+ex.getMessage());
		}
	}
}
