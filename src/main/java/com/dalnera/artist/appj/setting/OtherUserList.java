/*
 * Builds the account-binding settings page from a bundled HTML asset and links social accounts
 * through the Frontia authorization API. onLoad fetches the shared authorization object. For each
 * platform it wires, it asks for stored user info when a binding is ready, then attaches a
 * tap-to-login handler to the row if the row's prompt image is still visible. Every login method
 * follows one pattern keyed by a row id: on success it writes the user name into "span"+id, hides
 * "txt"+id and "img"+id, and posts a fixed promotional share; on failure it shows those two
 * elements again. Logout methods clear stored authorization for one platform or for all of them,
 * and report the boolean result with tip.
 */
package com.dalnera.artist.appj.setting;

import android.util.Log;
import android.view.View;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.FrontiaUser;
import com.baidu.frontia.FrontiaUser.FrontiaUserDetail;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaAuthorizationListener.AuthorizationListener;
import com.baidu.frontia.api.FrontiaAuthorizationListener.UserInfoListener;
import com.dalnera.artist.appj.action.ShareAll;
import com.dalnera.artist.appj.action.ShareFriendAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Global;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import java.util.ArrayList;

public class OtherUserList extends TopPage
{
	/**
	 * Assigned in onLoad and used by every login, logout and user-info method, so none of them may
	 * run before onLoad has reached that assignment.
	 */
	private FrontiaAuthorization mAuthorization;
	/**
	 * Scope names sent with the authorization request in startBaidu, together with Scope_Netdisk.
	 */
	private static final String Scope_Basic = "basic";
	private static final String Scope_Netdisk = "netdisk";

	@Override
	public Element createBody() throws Exception
	{
		// The element ids looked up below ("imgshare_…", "share_…", and the "span", "txt", "img"
		// and "title" prefixes plus a row id) have to exist in this asset, or the lookups and
		// casts fail.
		return UIFactory.build(Schema.parse("assets://appj/setting/otheruserlist.html"));
	}

	@Override
	public void onLoad() throws Exception
	{
		// The top bar is set before super.onLoad, and mAuthorization is fetched only after it.
		setTop("账号绑定", false);
		super.onLoad();
		mAuthorization = Frontia.getAuthorization();
		
		// The media type string is passed as the first argument of userinfo, which hands it to
		// getUserInfo; the row id "share_sina" is the same one the login handler below uses.
		if (mAuthorization.isAuthorizationReady(FrontiaAuthorization.MediaType.SINAWEIBO.toString()))
			userinfo(FrontiaAuthorization.MediaType.SINAWEIBO.toString(), "share_sina");
		// A row whose image has been vanished counts as bound and gets no tap handler. This check
		// runs right after the user-info request, so if that listener has not yet hidden the
		// image, the handler is still attached.
		if (Element.getById("imgshare_sina").getVisibility() == View.VISIBLE)
		{
			Element.getById("share_sina").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler()
			{
				@Override
				public void showMethod(ArtPage page, Element e)
				{
					// Callbacks derive ids from this value, e.g. "share_sina" gives
					// "spanshare_sina", "txtshare_sina" and "imgshare_sina".
					startSinaWeiboLogin("share_sina");
				}
			}));
		}
		// 腾讯微博
		if (mAuthorization.isAuthorizationReady(FrontiaAuthorization.MediaType.QQWEIBO.toString()))
			userinfo(FrontiaAuthorization.MediaType.QQWEIBO.toString(), "share_qqweibo");
		// Same visibility rule as the first row, for the "share_qqweibo" row.
		if (Element.getById("imgshare_qqweibo").getVisibility() == View.VISIBLE)
		{
			Element.getById("share_qqweibo").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler()
			{
				@Override
				public void showMethod(ArtPage page, Element e)
				{
					startQQWeibo("share_qqweibo");
				}
			}));
		}
		// 人人网
		if (mAuthorization.isAuthorizationReady(FrontiaAuthorization.MediaType.RENREN.toString()))
			userinfo(FrontiaAuthorization.MediaType.RENREN.toString(), "share_renren");
		// Same visibility rule again, for the "share_renren" row.
		if (Element.getById("imgshare_renren").getVisibility() == View.VISIBLE)
		{
			Element.getById("share_renren").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler()
			{
				@Override
				public void showMethod(ArtPage page, Element e)
				{
					startRenren("share_renren");
				}
			}));
		}
		
	}

	// 新浪微博登陆
	private void startSinaWeiboLogin(final String id)
	{
		// Created before authorize so the success callback can post through this instance,
		// constructed with a channel name.
		final ShareFriendAction share = new ShareFriendAction(this, "sinaweibo");
		// SSO is enabled with an app id read from global properties; it has to come before
		// authorize to apply to this login.
		mAuthorization.enableSSO(FrontiaAuthorization.MediaType.SINAWEIBO.toString(), Global.getProperty("social_share_sinaweibo_id"));
		mAuthorization.authorize(this, FrontiaAuthorization.MediaType.SINAWEIBO.toString(), new AuthorizationListener()
		{
			@Override
			public void onSuccess(FrontiaUser user)
			{
				((Span) Element.getById("span" + id)).setText(user.getName());
				// Hiding the prompt text and image marks the row as bound, matching what userinfo
				// does for a stored binding.
				Element.getById("txt" + id).vanish();
				Element.getById("img" + id).vanish();
				// Runs after every successful login, so binding again posts the same message
				// again.
				share.shareSingle("发现了一个有趣的app艺宝", "刚注册的#艺宝应用#有点意思，是个很有用的艺术藏典。。内容非常丰富",
						"http://app.example/download.jsp?app=yibao", "http://app.example/images/logo_yb.png");
			}

			@Override
			public void onFailure(int errCode, String errMsg)
			{
				// Restores the prompt elements so the row looks unbound again.
				Element.getById("txt" + id).show();
				Element.getById("img" + id).show();
			}

			@Override
			public void onCancel()
			{
				// A cancel changes no UI; the row keeps whatever state it had.
				Log.e("sina_cancel", "cancel");
			}
		});
	}

	// 新浪微博退出
	private void startSinaWeiboLogout()
	{
		// clearAuthorizationInfo returns a boolean, and either branch only shows a tip; the row
		// elements are not reset.
		boolean result = mAuthorization.clearAuthorizationInfo(FrontiaAuthorization.MediaType.SINAWEIBO.toString());
		if (result)
			tip("新浪微博退出成功");
		else
			tip("新浪微博退出失败");
	}

	// qq微博登陆
	private void startQQWeibo(final String id)
	{
		// Unlike the Sina flow, no SSO call precedes authorize here.
		final ShareFriendAction share = new ShareFriendAction(this, "qqweibo");
		mAuthorization.authorize(this, FrontiaAuthorization.MediaType.QQWEIBO.toString(), new AuthorizationListener()
		{
			@Override
			public void onSuccess(FrontiaUser user)
			{
				((Span) Element.getById("span" + id)).setText(user.getName());
				Element.getById("txt" + id).vanish();
				Element.getById("img" + id).vanish();
				share.shareSingle("发现了一个有趣的app艺宝", "刚注册的#艺宝应用#有点意思，是个很有用的艺术藏典。。内容非常丰富",
						"http://app.example/download.jsp?app=yibao", "http://app.example/images/logo_yb.png");
			}

			@Override
			public void onFailure(int errCode, String errMsg)
			{
				Element.getById("txt" + id).show();
				Element.getById("img" + id).show();
			}

			@Override
			public void onCancel()
			{
				Log.e("qqweibo_cancel", "cancel");
			}
		});
	}

	// qq微博退出
	private void startQQWeiboLogout()
	{
		boolean result = mAuthorization.clearAuthorizationInfo(FrontiaAuthorization.MediaType.QQWEIBO.toString());
		if (result)
			tip("qq微博退出成功");
		else
			tip("qq微博退出失败");
	}

	// qq空间登陆
	private void startQQZone(final String id)
	{
		// QZone, WeChat, Kaixin and Baidu logins share through ShareAll rather than a
		// channel-specific ShareFriendAction.
		final ShareAll share = new ShareAll(this);
		mAuthorization.authorize(this, FrontiaAuthorization.MediaType.QZONE.toString(), new AuthorizationListener()
		{
			@Override
			public void onSuccess(FrontiaUser user)
			{
				((Span) Element.getById("span" + id)).setText(user.getName());
				Element.getById("txt" + id).vanish();
				Element.getById("img" + id).vanish();
				share.shareSingle("发现了一个有趣的app艺宝", "刚注册的#艺宝应用#有点意思，是个很有用的艺术藏典。。内容非常丰富",
						"http://app.example/download.jsp?app=yibao", "http://app.example/images/logo_yb.png");
			}

			@Override
			public void onFailure(int errCode, String errMsg)
			{
				Element.getById("txt" + id).show();
				Element.getById("img" + id).show();
			}

			@Override
			public void onCancel()
			{
				Log.e("qqzone_cancel", "cancel");
			}
		});
	}

	// qq空间退出
	private void startQQZoneLogout()
	{
		boolean result = mAuthorization.clearAuthorizationInfo(FrontiaAuthorization.MediaType.QZONE.toString());
		if (result)
			tip("qq空间退出成功");
		else
			tip("qq空间退出失败");
	}

	// 微信登陆
	private void startWeiXinZone(final String id)
	{
		final ShareAll share = new ShareAll(this);
		mAuthorization.authorize(this, FrontiaAuthorization.MediaType.WEIXIN.toString(), new AuthorizationListener()
		{
			@Override
			public void onSuccess(FrontiaUser user)
			{
				((Span) Element.getById("span" + id)).setText(user.getName());
				Element.getById("txt" + id).vanish();
				Element.getById("img" + id).vanish();
				share.shareSingle("发现了一个有趣的app艺宝", "刚注册的#艺宝应用#有点意思，是个很有用的艺术藏典。。内容非常丰富",
						"http://app.example/download.jsp?app=yibao", "http://app.example/images/logo_yb.png");
			}

			@Override
			public void onFailure(int errCode, String errMsg)
			{
				Element.getById("txt" + id).show();
				Element.getById("img" + id).show();
			}

			@Override
			public void onCancel()
			{
				Log.e("weixin_cancel", "cancel");
			}
		});
	}

	// 开心网登陆
	private void startKaixin(final String id)
	{
		final ShareAll share = new ShareAll(this);
		mAuthorization.authorize(this, FrontiaAuthorization.MediaType.KAIXIN.toString(), new AuthorizationListener()
		{
			@Override
			public void onSuccess(FrontiaUser user)
			{
				((Span) Element.getById("span" + id)).setText(user.getName());
				Element.getById("txt" + id).vanish();
				Element.getById("img" + id).vanish();
				share.shareSingle("发现了一个有趣的app艺宝", "刚注册的#艺宝应用#有点意思，是个很有用的艺术藏典。。内容非常丰富",
						"http://app.example/download.jsp?app=yibao", "http://app.example/images/logo_yb.png");
			}

			@Override
			public void onFailure(int errCode, String errMsg)
			{
				Element.getById("txt" + id).show();
				Element.getById("img" + id).show();
			}

			@Override
			public void onCancel()
			{
				Log.e("kaixin_cancel", "cancel");
			}
		});
	}

	// 开心网退出
	private void startKaixinLogout()
	{
		boolean result = mAuthorization.clearAuthorizationInfo(FrontiaAuthorization.MediaType.KAIXIN.toString());
		if (result)
			tip("开心网退出成功");
		else
			tip("开心网退出失败");
	}

	// 人人网登陆
	private void startRenren(final String id)
	{
		final ShareFriendAction share = new ShareFriendAction(this, "renren");
		mAuthorization.authorize(this, FrontiaAuthorization.MediaType.RENREN.toString(), new AuthorizationListener()
		{
			@Override
			public void onSuccess(FrontiaUser user)
			{
				((Span) Element.getById("span" + id)).setText(user.getName());
				Element.getById("txt" + id).vanish();
				Element.getById("img" + id).vanish();
				share.shareSingle("发现了一个有趣的app艺宝", "刚注册的#艺宝应用#有点意思，是个很有用的艺术藏典。。内容非常丰富",
						"http://app.example/download.jsp?app=yibao", "http://app.example/images/logo_yb.png");
			}

			@Override
			public void onFailure(int errCode, String errMsg)
			{
				Element.getById("txt" + id).show();
				Element.getById("img" + id).show();
			}

			@Override
			public void onCancel()
			{
				Log.e("renren_cancel", "cancel");
			}
		});
	}

	// 人人网退出
	private void startRenrenLogout()
	{
		boolean result = mAuthorization.clearAuthorizationInfo(FrontiaAuthorization.MediaType.RENREN.toString());
		if (result)
			tip("人人网退出成功");
		else
			tip("人人网退出失败");
	}

	// 百度登陆
	protected void startBaidu(final String id)
	{
		// The requested scopes are basic and netdisk; only this login uses the authorize overload
		// that takes a scope list.
		ArrayList<String> scope = new ArrayList<String>();
		scope.add(Scope_Basic);
		scope.add(Scope_Netdisk);
		final ShareAll share = new ShareAll(this);
		mAuthorization.authorize(this, FrontiaAuthorization.MediaType.BAIDU.toString(), scope, new AuthorizationListener()
		{
			@Override
			public void onSuccess(FrontiaUser user)
			{
				((Span) Element.getById("span" + id)).setText(user.getName());
				Element.getById("txt" + id).vanish();
				Element.getById("img" + id).vanish();				
				share.shareSingle("发现了一个有趣的app艺宝", "刚注册的#艺宝#有点意思，是个很有用的艺术藏典。。内容非常丰富",
						"http://app.example/download.jsp?app=yibao", "http://app.example/images/logo_yb.png"); 
			}

			@Override
			public void onFailure(int errCode, String errMsg)
			{
				Element.getById("txt" + id).show();
				Element.getById("img" + id).show();
			}

			@Override
			public void onCancel()
			{
				Log.e("baidu_cancel", "cancel");
			}
		});
	}

	// 百度网退出
	protected void startBaiduLogout()
	{
		boolean result = mAuthorization.clearAuthorizationInfo(FrontiaAuthorization.MediaType.BAIDU.toString());
		if (result)
			tip("百度退出成功");
		else
			tip("百度退出失败");
	}

	// 所有登录退出
	private void startAllLogout()
	{
		// Clears the stored authorization for every platform in one call.
		boolean result = mAuthorization.clearAllAuthorizationInfos();
		if (result)
			tip("所有登录退出成功");
		else
			tip("所有登录退出失败");
	}

	/**
	 * Fills row id from the user info returned for the given media type string; onLoad calls it
	 * only when isAuthorizationReady is true.
	 */
	private void userinfo(String accessToken, final String id)
	{
		mAuthorization.getUserInfo(accessToken, new UserInfoListener() {

			@Override
			public void onSuccess(FrontiaUserDetail result) {
				// Any exception, such as a missing element or a failed Span cast, is swallowed,
				// and the row keeps its current text.
				try {
					String tid = id;
					// Drops the word for "bind" from the row title, e.g. a title of "绑定X" becomes
					// "X".
					String t = ((Span) Element.getById("title" + tid)).getText()
							.replace("绑定", "");
					((Span) Element.getById("title" + tid)).setText(t);
					((Span) Element.getById("span" + id)).setText(result.getName());
					Element.getById("txt" + id).vanish();
					Element.getById("img" + id).vanish();
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(int errCode, String errMsg) {
						try {
							String s = id;
							// Failure re-shows the prompt elements, so onLoad's visibility check
							// leaves the row tappable.
							Element.getById("txt" + id).show();
							Element.getById("img" + id).show();
						} catch (Exception e) {

						}
			}
		});
	}
	
}
