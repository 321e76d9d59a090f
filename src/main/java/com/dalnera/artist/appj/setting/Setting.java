/*
 * Builds the settings screen: it shows the total cache size and offers either a login or a logout
 * action, chosen by whether uid is positive. It also lets the user clear the cache after a
 * confirmation dialog.
 */
package com.dalnera.artist.appj.setting;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.indexlist.NewArtistIndexList;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.gen.HtmlAppjSettingSetting;
import com.dalnera.xiaobao.page.ConfirmHandler;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class Setting extends TopPage {

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjSettingSetting.generate();
	}

	@Override
	public void onLoad() throws Exception {
		setTop("设置", false);
		super.onLoad();

		// 退出，登录
		String sizeall = CacheTool.getCacheFileSizeAll();
		Span span = (Span) Element.getById("sizeall");
		span.setText(sizeall);
		// A uid of zero or below counts as signed out, so only the login button is shown and
		// wired; otherwise only logout is.
		if (uid <= 0) {
			Element.getById("logout").vanish();
			Element.getById("login").show();
			Element.getById("login").onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element e) {
							try {
								// The login page class name comes from the "user_login_page"
								// configuration property; if that class cannot be loaded, the
								// stack trace is printed and no navigation happens.
								// page-before-login names the page to return to afterwards.
								PageManager
										.getInstance()
										.redirect(
												Class.forName(Configuration.getInstance()
														.getProperty("user_login_page")),
												Setting.parameter(
														"page-before-login",
														"page://com.dalnera.artist.appj.show.ShowPeopleme"),
												false);
							} catch (ClassNotFoundException e1) {
								e1.printStackTrace();
							}
						}
					}));
		} else {
			Element.getById("login").vanish();
			Element.getById("logout").show();
			Element.getById("logout").onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element e) {
							// 退出登录
							page.artuser = null;
							UserTool.logout();
							PageManager.getInstance().redirect(
									NewArtistIndexList.class, true);
						}
					}));
		}

		// 數據清理
		Element.getById("dataclear").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element e) {
						Setting.this.confirm("艺宝提示", "确定要清除缓存吗?", new ConfirmHandler() {
							@Override
							public void confirm() {
								CacheTool.clearCacheAll();
								Span span = (Span) Element.getById("sizeall");
								// After clearing, the label is set to a fixed zero value and
								// CacheTool's size is not read again.
								span.setText("0.0M");
							}

							@Override
							public void cancel() {

							}
						});

					}
				}));
	}
}
