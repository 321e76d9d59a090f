/*
 * Binds footer and desk buttons on the current page to touch handlers for comments, sharing and
 * multi-image sharing. Each op method looks up elements by fixed id and attaches a highlighted
 * touch handler. The handler runs later with the page that was touched. Comment handlers send
 * users who are not logged in to a configured login page, passing the comment page as the place to
 * return to. Share handlers call the page's share and, on success, send a request to an action
 * URL. Friend-share handlers collect locally cached images and hand them to opWxShare, which
 * starts an external activity.
 */
package com.dalnera.artist.appj.action;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.MD5;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.page.ShareListener;
import com.dalnera.xiaobao.ui.Element;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class FooterAction extends CommAction implements MissionListener {

	/**
	 * Kept separately from the superclass so that opWxShare can call startActivity and show tips
	 * on this page.
	 */
	private ArtPage page = null;

	public FooterAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	public void opPl(final int id, final String title, final int type) {
		Element ele = Element.getById("footer_pl");
		if (ele != null) {
			ele.onTouch(MyTouchEvent
					.highlight(new MyTouchEvent.EventHandler() {
						public void showMethod(ArtPage page, Element element) {
							try {
								// A uid of zero or less counts as not logged in. The user gets a
								// tip, and the login page class named in configuration receives
								// the comment URI under "page-before-login". The return stops the
								// direct redirect below from also running.
								if (page.uid <= 0) {
									page.tip("请先登陆或注册账号");
									PageManager.getInstance().redirect(
											Class.forName(Configuration
													.getInstance().getProperty("user_login_page")),
											ArtPage.parameter(
													"page-before-login",
													"page://com.dalnera.artist.appj.pl.PlAction?type="
															+ type + "&id=" + id
															+ "&title=" + title),
													true);
									return;
								}
							} catch (Exception e) {
							}
							// Reached when the user is logged in, or when anything in the login
							// branch threw, because the empty catch lets execution continue here.
							PageManager
									.getInstance()
									.redirect(
											Schema.parse("page://com.dalnera.artist.appj.pl.PlAction?type="
													+ type
													+ "&id="
													+ id
													+ "&title=" + title));
						}
					}));
		}

		// Same handler as above, for the desk variant of the comment button.
		ele = Element.getById("desk_pl");
		if (ele != null) {
			ele.onTouch(MyTouchEvent
					.highlight(new MyTouchEvent.EventHandler() {
						public void showMethod(ArtPage page, Element element) {
							try {
								if (page.uid <= 0) {
									page.tip("请先登陆或注册账号");
									PageManager.getInstance().redirect(
											Class.forName(Configuration
													.getInstance().getProperty("user_login_page")),
											ArtPage.parameter(
													"page-before-login",
													"page://com.dalnera.artist.appj.pl.PlAction?type="
															+ type + "&id=" + id
															+ "&title=" + title),
													true);
									return;
								}
							} catch (Exception e) {
							}
							PageManager
									.getInstance()
									.redirect(
											Schema.parse("page://com.dalnera.artist.appj.pl.PlAction?type="
													+ type
													+ "&id="
													+ id
													+ "&title=" + title));
						}
					}));
		}
	}

	/**
	 * Binds identical share behaviour to both the footer and the desk share buttons.
	 */
	public void opShare(final int id, final String actionurl,
			final String title, final String content, final String linkUrl,
			final String imageUrl) {
			opShare("footer_share", id, actionurl, title, content, linkUrl, imageUrl);
			opShare("desk_share", id, actionurl, title, content, linkUrl, imageUrl);
	}

	/**
	 * If no element has this id, nothing is bound.
	 */
	public void opShare(final String elementid, final int id, final String actionurl,
			final String title, final String content, final String linkUrl,
			final String imageUrl) {
		Element ele = Element.getById(elementid);
		if (ele != null) {
			ele.onTouch(MyTouchEvent
					.highlight(new MyTouchEvent.EventHandler() {
						public void showMethod(ArtPage page, Element element) {
							try {
								String img = imageUrl;
								// If imageUrl resolves to an existing local file, the Uri overload
								// of share is used. Otherwise the raw string is passed on
								// unchanged.
								Schema.Uri uri = Schema.parse(img);
								if(uri != null && uri.getFile() != null && uri.getFile().exists()){
								page.share(title, content, linkUrl, uri,
										new ShareListener() {
											public void onSuccess() {
												// Only success triggers the fire-and-forget request
												// to actionurl, under the mission name
												// "action_share_" plus id. Failure and cancel are
												// ignored.
												new ArtJsonRequestor(
														false,
														null,
														"action_share_" + id,
														actionurl).go();
											}

											public void onFailure(
													int errorCode,
													String errorMessage) {
											}

											public void onCancel() {
											}
										});
								}else{
								// Same listener as the file branch; only the image argument
								// differs.
								page.share(title, content, linkUrl, img,
										new ShareListener() {
											public void onSuccess() {
												new ArtJsonRequestor(
														false,
														null,
														"action_share_" + id,
														actionurl).go();
											}

											public void onFailure(
													int errorCode,
													String errorMessage) {
											}

											public void onCancel() {
											}
										});
								}
							} catch (Exception e) {
							}
						}
					}));
		}
	}

	/**
	 * Binds the share behaviour to the footer button only, not the desk one.
	 */
	public void opShareImgTxt(final int id, final String actionurl,
			final String title, final String content, final String linkUrl,
			final String imageUrl) {
		opShare("footer_share", id, actionurl, title, content, linkUrl, imageUrl);
	}

	public boolean opShareFriend(final JSONObject obj, final String note, final String tinyurl) {
		Element ele = Element.getById("desk_friend");
		ele.onTouch(MyTouchEvent
				.highlight(new MyTouchEvent.EventHandler() {
					public void showMethod(ArtPage page, Element element) {
						try {
							ArrayList<Uri> imglist = new ArrayList<Uri>();
							String[] imgs = obj.getString("images").split(";");
							int c = 0;
							for (String img : imgs) {
								img = Tool.clearTrim(img);
								if(img.startsWith("http://")){
									c++;
									String md5file = "cache://md5weixin-" + MD5.MD5Encode(img);
									File f = Schema.parse(md5file).getFile();
									if(f != null && f.exists() && f.isFile()) {
										imglist.add(Uri.fromFile(f));
									}
								}
							}
								// A new FooterAction is built on the touched page, so the activity
								// and any tip belong to that page rather than the one used at
								// setup.
								FooterAction footeraction = new FooterAction(page);
								footeraction.opWxShare(note, tinyurl, imglist);
						} catch (Exception e) {
							// Any exception, such as a missing "images" key, is shown to the user
							// as a tip with its text.
							page.tip("err:" + e.toString());
						}
					}
				}));
		// Same collection logic, bound to the footer friend button.
		ele = Element.getById("footer_friend");
		ele.onTouch(MyTouchEvent
				.highlight(new MyTouchEvent.EventHandler() {
					public void showMethod(ArtPage page, Element element) {
						try {
							ArrayList<Uri> imglist = new ArrayList<Uri>();
							String[] imgs = obj.getString("images").split(";");
							int c = 0;
							for (String img : imgs) {
								img = Tool.clearTrim(img);
								if (img.startsWith("http://")) {
									c++;
									String md5file = "cache://md5weixin-"
											+ MD5.MD5Encode(img);
									File f = Schema.parse(md5file).getFile();
									if (f != null && f.exists() && f.isFile()) {
										imglist.add(Uri.fromFile(f));
									}
								}
							}
							FooterAction footeraction = new FooterAction(page);
							footeraction.opWxShare(note, tinyurl, imglist);
						} catch (Exception e) {
							page.tip("err:" + e.toString());
						}
					}
				}));
		// Always returns false, whatever happens later when the buttons are touched.
		return false;
	}

	public boolean opWxShare(String title, String tinyurl, ArrayList<Uri> imageUris) {
		Intent intent = new Intent();
		ComponentName comp = new ComponentName("com.tencent.mm",
				"com.tencent.mm.ui.tools.ShareToTimeLineUI");
		intent.setComponent(comp);
		intent.setAction("android.intent.action.SEND_MULTIPLE");
		intent.setType("image/*");
		intent.putExtra("Kdescription", (title + "   (来自艺宝) " + tinyurl).trim());
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris );
		try {
			page.startActivity(intent);
		} catch (Exception e) {
			page.tip("分享失败");
			return false;
		}
		return true;
	}

}
