/*
 * Shares content to one chosen social platform through the Baidu Frontia API. The constructor maps
 * a sharetype keyword to a Frontia media type, sets that platform's client id from Global
 * properties, and stores the media type in shareid. share opens the Frontia panel over the page
 * window, while shareSingle sends straight to shareid. Both fill the same reused content object in
 * the same way: title, content, link, then image.
 */
package com.dalnera.artist.appj.action;

import android.net.Uri;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.dalnera.xiaobao.common.Global;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.Page;

public class ShareFriendAction {

	private FrontiaSocialShare socialShare = null;
	private FrontiaSocialShareContent shareContent = null;
	private Page page = null;
	/**
	 * Holds the target media type for shareSingle. It stays empty only for douban.
	 */
	private String shareid = "";

	/**
	 * sinaweibo,qqzone,weixin
	 * 
	 * @param page
	 */
	public ShareFriendAction(Page page, String sharetype) {
		this.page = page;
		socialShare = Frontia.getSocialShare();
		socialShare.setContext(page);

		// sharetype must not be null, because equals is called on it.
		if (sharetype.equals("sinaweibo")) {
			socialShare.setClientId(
					FrontiaAuthorization.MediaType.SINAWEIBO.toString(),
					Global.getProperty("social_share_sinaweibo_id"));
			shareid = FrontiaAuthorization.MediaType.SINAWEIBO.toString();

		} else if (sharetype.equals("qqzone")) {
			socialShare.setClientId(
					FrontiaAuthorization.MediaType.QZONE.toString(),
					Global.getProperty("social_share_qqzone_id"));
			shareid = FrontiaAuthorization.MediaType.QZONE.toString();

		} else if (sharetype.equals("qqfriend")) {
			// QQ friend is the only branch that also sets a client name.
			socialShare.setClientId(
					FrontiaAuthorization.MediaType.QQFRIEND.toString(),
					Global.getProperty("social_share_qqfriend_id"));
			socialShare.setClientName(
					FrontiaAuthorization.MediaType.QQFRIEND.toString(),
					Global.getProperty("social_share_qqfriend_name"));
			shareid = FrontiaAuthorization.MediaType.QQFRIEND.toString();
		} else if (sharetype.equals("weixin")) {
			socialShare.setClientId(
					FrontiaAuthorization.MediaType.WEIXIN.toString(),
					Global.getProperty("social_share_weixin_id"));
			shareid = FrontiaAuthorization.MediaType.WEIXIN.toString();
		} else if (sharetype.equals("weixinfriend")) {
			socialShare.setClientId(
					FrontiaAuthorization.MediaType.WEIXIN_FRIEND.toString(),
					Global.getProperty("social_share_weixin_id"));
			shareid = FrontiaAuthorization.MediaType.WEIXIN_FRIEND.toString();
		} else if (sharetype.equals("tieba")) {
			socialShare.setClientId(
					FrontiaAuthorization.MediaType.TIEBA.toString(),
					Global.getProperty("social_share_baidu_id"));
			shareid = FrontiaAuthorization.MediaType.TIEBA.toString();
		} else if (sharetype.equals("qqweibo")) {
			// QQ Weibo reuses the Qzone client id property.
			socialShare.setClientId(
					FrontiaAuthorization.MediaType.QQWEIBO.toString(),
					Global.getProperty("social_share_qqzone_id"));
			shareid = FrontiaAuthorization.MediaType.QQWEIBO.toString();
		} else if (sharetype.equals("renren")) {
			socialShare.setClientId(
					FrontiaAuthorization.MediaType.RENREN.toString(),
					Global.getProperty("social_share_renren_id"));
			shareid = FrontiaAuthorization.MediaType.RENREN.toString();
		} else if (sharetype.equals("douban")) { // 暂时不做处理
		} else { // 默认分享到微信
			// Any other keyword falls back to WeChat.
			socialShare.setClientId(
					FrontiaAuthorization.MediaType.WEIXIN.toString(),
					Global.getProperty("social_share_weixin_id"));
			shareid = FrontiaAuthorization.MediaType.WEIXIN.toString();
		}

		// 配置分享的内容
		shareContent = new FrontiaSocialShareContent();

	}

	/**
	 * Opens the share panel in the dark theme, anchored on the window decor view. It does not read
	 * shareid.
	 */
	public void share(String title, String content, String url, String image) {
		shareContent.setTitle(title);
		shareContent.setContent(content);
		shareContent.setLinkUrl(url);
		try {
			Schema.Uri img = Schema.parse(image);
			// A local image file that exists is attached as a bitmap. Otherwise the string is used
			// as a URI.
			if (img != null && img.getFile() != null && img.getFile().exists()) {
				shareContent.setImageData(img.getBitmap());
			} else {
				shareContent.setImageUri(Uri.parse(image));
			}
		} catch (Exception e) {

		}
		// 调用组件，弹出分享面板
		socialShare.show(page.getWindow().getDecorView(), shareContent,
				FrontiaSocialShare.FrontiaTheme.DARK,
				new FrontiaSocialShareListener() {
					@Override
					public void onSuccess() {
					}

					@Override
					public void onFailure(int errCode, String errMsg) {
					}

					@Override
					public void onCancel() {
					}
				});
	}

	public void shareSingle(String title, String content, String url,
			String image) {
		shareContent.setTitle(title);
		shareContent.setContent(content);
		shareContent.setLinkUrl(url);
		try {
			Schema.Uri img = Schema.parse(image);
			if (img != null && img.getFile() != null && img.getFile().exists()) {
				shareContent.setImageData(img.getBitmap());
			} else {
				shareContent.setImageUri(Uri.parse(image));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Sends directly to the platform chosen in the constructor. The listener callbacks are
		// empty.
		socialShare.share(shareContent, shareid,
				new FrontiaSocialShareListener() {
					@Override
					public void onSuccess() {
					}

					@Override
					public void onFailure(int errCode, String errMsg) {
					}

					@Override
					public void onCancel() {
					}
				});

	}

}
