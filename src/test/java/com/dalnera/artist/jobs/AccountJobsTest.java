/*
 * Robolectric job tests for account flows, driving pages through PageDriver against the fake
 * backend kept by JobTest. They cover password and social login, the back key on the login page,
 * registration with a verification code, login from settings, logout, binding share accounts,
 * scanned web-login codes and links, and binding an artist site. Each test acts like a user with
 * tap, type and scan, then checks toasts, the page reached, stored Configuration values, backend
 * rows and recorded requests.
 */
package com.dalnera.artist.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.dalnera.artist.JobTest;
import com.dalnera.artist.appj.finduser.LoginArtist;
import com.dalnera.artist.appj.finduser.LoginArtistMobile;
import com.dalnera.artist.appj.finduser.LoginArtistSelect;
import com.dalnera.artist.appj.indexlist.NewArtistIndexList;
import com.dalnera.artist.appj.like.LikePeople;
import com.dalnera.artist.appj.list.Index;
import com.dalnera.artist.appj.setting.OtherUserList;
import com.dalnera.artist.appj.setting.Setting;
import com.dalnera.artist.appj.setting.WebLogin;
import com.dalnera.artist.appj.shown.PeopleSHow;
import com.dalnera.artist.appj.user.UserLogin;
import com.dalnera.artist.appj.user.UserRegister;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Login, social login, registration, login gates, logout, account binding, QR codes, the artist site binding. */
public class AccountJobsTest extends JobTest {
	/**
	 * The return target the login pages expect, as a page-before-login parameter naming the
	 * LikePeople page.
	 */
	private static final String BACK_TO_LIKE = "page-before-login=page://com.dalnera.artist.appj.like.LikePeople";
	private static final String SOCIAL_LOGIN = "page://com.dalnera.artist.appj.finduser.Login?" + BACK_TO_LIKE;

	/**
	 * Returns null for a missing key, so the logout test can see that a key was removed.
	 */
	private static String conf(String key) {
		return Configuration.getInstance().getString(key, null);
	}

	@Test
	public void passwordLoginStoresTheProfileAndReturns() {
		// The first argument ends up in the user row's imsi column and the second in its phone
		// column, as asserted below.
		phone("860000000000002", "13800000001");
		PageDriver.open(UserLogin.class, Page.parameter("page-before-login", "page://com.dalnera.artist.appj.like.LikePeople"));
		// With both fields empty the username prompt comes first, because validation stops at the
		// first empty field.
		submitLogin("", "");
		assertEquals("请输入您的用户名。", toast());
		submitLogin("wangshan", "");
		assertEquals("请输入您的登陆密码。", toast());
		// A wrong password keeps UserLogin open and shows the server's message after the error
		// prefix.
		assertTrue(submitLogin("wangshan", "654321") instanceof UserLogin);
		assertEquals("登录出错：用户名或密码错误", toast());
		assertTrue(submitLogin("wangshan", "123456") instanceof LikePeople);
		// After login the stored profile is checked by configuration key: user-id and the display
		// name, then the token's presence.
		assertEquals("1|王一山", conf("user-id") + "|" + conf("user-wy-name"));
		assertNotNull(conf("user-auth-token"));
		JSONObject me = row("user", "uid", 1);
		assertEquals("860000000000002|13800000001", me.optString("imsi") + "|" + me.optString("phone"));
		assertFalse(backend.requests().toString().contains("password=")); // sent in the body, not in a logged URL
	}

	@Test
	public void backKeyOnLoginOffersToLookAround() {
		PageDriver.open(UserLogin.class, null);
		PageDriver.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出程序", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 随便看看
		assertTrue(PageDriver.follow() instanceof NewArtistIndexList);
	}

	@Test
	public void socialLoginMakesOneAccountPerMediaAccount() throws Exception {
		PageDriver.open(SOCIAL_LOGIN);
		assertTrue(tap("login_weixin") instanceof LikePeople);
		assertEquals("weixin_user", conf("user-wy-name"));
		String weixin = conf("user-id");
		// The uid in that row must equal the user-id saved on the device.
		assertEquals(weixin, String.valueOf(row("user", "oauth", "2:weixin_token").optInt("uid")));
		PageDriver.open(SOCIAL_LOGIN);
		assertTrue(tap("login_sinaweibo") instanceof LikePeople);
		assertEquals("sinaweibo_user", conf("user-wy-name"));
		assertNotNull(row("user", "oauth", "4:sinaweibo_token"));
	}

	@Test
	public void socialLoginPageAlsoTakesThePortalPassword() throws Exception {
		PageDriver.open(SOCIAL_LOGIN);
		type("username", "liqing");
		type("password", "1");
		// The first tap uses the wrong password, so it fails with the server's message and stays
		// on the page.
		tap("login_dalnera");
		assertEquals("登录出错：用户名或密码错误", toast());
		type("password", "123456");
		assertTrue(tap("login_dalnera") instanceof LikePeople);
		assertEquals("2", conf("user-id"));
		assertFalse(backend.requests().toString().contains("password="));
	}

	@Test
	public void registerWithAnSmsCode() {
		PageDriver.open(UserLogin.class, Page.parameter("page-before-login", "page://com.dalnera.artist.appj.like.LikePeople"));
		assertTrue(tap("btn_register") instanceof UserRegister);
		tap("btn_authcode");
		assertEquals("请输入您的手机号。", toast());
		type("username", "13700000011");
		tap("btn_authcode");
		assertEquals("验证码已发送，请注意查收。", toast());
		type("authcode", "000000");
		type("password", "abc123");
		tap("btn_register");
		assertEquals("注册出错：验证码错误", toast());
		// The backend hands out the code it issued for this number, replacing the wrong code tried
		// first.
		type("authcode", backend.authcode("13700000011"));
		assertTrue(tap("btn_register") instanceof LikePeople);
		assertFalse(backend.requests().toString().contains("password="));
		assertEquals(conf("user-id"), String.valueOf(row("user", "mobile", "13700000011").optInt("uid")));
	}

	@Test
	public void settingsLoginComesBackToTheOwnHomepage() {
		PageDriver.open(Setting.class, null);
		assertTrue(tap("login") instanceof UserLogin);
		Activity home = submitLogin("wangshan", "123456");
		assertTrue(home instanceof PeopleSHow);
		// Logging in from settings returns to the user's own homepage, which receives the user's
		// id, 1, as its parameter.
		assertEquals("1", ((Page) home).getString("id"));
		assertTrue(text().contains("王一山的微主页"));
	}

	@Test
	public void logoutForgetsTheUser() {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.setting.Setting");
		assertTrue(tap("logout") instanceof NewArtistIndexList);
		// Logout resets user-id to "0" instead of removing it, while the token key is removed.
		assertEquals("0", conf("user-id"));
		assertNull(conf("user-auth-token"));
		PageDriver.open(Setting.class, null);
		assertTrue(text().contains("我要登录") && !text().contains("退出登录"));
	}

	@Test
	public void bindingWeiboAndRenrenShowsTheAccountsAndPostsThePromo() {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.setting.OtherUserList");
		tap("share_sina");
		tap("share_renren");
		assertEquals("sinaweibo_user", ((Span) Element.getById("spanshare_sina")).getText());
		List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("frontia");
		// Each binding logs one entry under the frontia tag; the second entry is the promo post
		// for the second binding.
		assertEquals(2, shares.size());
		assertTrue(shares.get(1).msg.startsWith("share to renren: 发现了一个有趣的app艺宝"));
		PageDriver.open(OtherUserList.class, null);
		// After reopening the list, bound entries show the account name, while an unbound entry
		// keeps its plain binding title.
		assertEquals("新浪微博", ((Span) Element.getById("titleshare_sina")).getText());
		assertEquals("renren_user", ((Span) Element.getById("spanshare_renren")).getText());
		assertEquals("腾讯微博绑定", ((Span) Element.getById("titleshare_qqweibo")).getText());
	}

	@Test
	public void scannedWebLoginCodeConfirmsTheWebsiteLogin() {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.list.Index");
		assertTrue(scan("arts123") instanceof WebLogin);
		// The weblogin row's state is 1 after the scan, 2 after confirming, and 3 after cancelling
		// in the next test.
		assertEquals(1, backend.table("weblogin").get(0).optInt("state"));
		assertTrue(tap("saveLoginweb") instanceof NewArtistIndexList);
		assertEquals("登录成功", toast());
		assertEquals(2, backend.table("weblogin").get(0).optInt("state"));
	}

	@Test
	public void webLoginCanBeCancelledAndAnUnknownCodeFails() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.list.Index");
		scan("arts124");
		assertTrue(tap("saveLoginoutweb") instanceof Index);
		assertEquals(3, backend.table("weblogin").get(0).optInt("state"));
		PageDriver.open("page://com.dalnera.artist.appj.setting.WebLogin?sckid=arts999");
		assertTrue(tap("saveLoginweb") instanceof WebLogin);
		// An unknown code keeps WebLogin open, and the toast includes the exception's toString.
		assertEquals("登录失败:java.lang.Exception: 二维码已失效", toast());
	}

	@Test
	public void scannedLinksOpenTheBrowserAndOtherTextIsShown() {
		PageDriver.open(Index.class, null);
		assertTrue(scan("艺宝 2014") instanceof Index);
		assertEquals("艺宝 2014", toast());
		scan("http://www.example.com/a");
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the latest one
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.example.com/a", browser.getDataString());
		assertGate(scan("arts5")); // a guest must log in first
	}

	@Test
	public void artistFindsTheirOfficialSiteAndConfirms() {
		PageDriver.open(LoginArtist.class, null);
		assertTrue(tap("okartist") instanceof LoginArtistSelect);
		tap("findartistbyname");
		assertEquals("请输入您的姓名", toast());
		type("inputkey", "李");
		tap("findartistbyname");
		assertNotNull(Element.getById("selpeople_2")); // 李青
		assertNull(Element.getById("selpeople_7")); // 李晓明 is no artist
		Page mobile = (Page) tap("selpeople_2");
		assertTrue(mobile instanceof LoginArtistMobile);
		// The chosen artist's mobile number reaches the next page as its "mobile" parameter.
		assertEquals("13800000002", mobile.getString("mobile"));
		assertTrue(tap("okname") instanceof NewArtistIndexList);
		assertEquals("绑定成功", toast());
	}
}
