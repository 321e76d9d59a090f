/*
 * Builds share content and sends it through the Baidu Frontia social share API as a batch share.
 * The constructor sets up the share object with the page as context and sets the WeChat client id
 * from Global properties. shareSingle fills in the title, content, link and image, then shares.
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

public class ShareAll {

	private FrontiaSocialShare socialShare = null;
	/**
	 * One content object is reused across calls, and each shareSingle call sets its fields again.
	 */
	private FrontiaSocialShareContent shareContent = null;
	private Page page = null;

	public ShareAll(Page page) {
		this.page = page;
		socialShare = Frontia.getSocialShare();
		socialShare.setContext(page);
		// 配置分享的内容
		shareContent = new FrontiaSocialShareContent(); // 配置weixin的客户端ID
		socialShare.setClientId(
				FrontiaAuthorization.MediaType.WEIXIN.toString(),
				Global.getProperty("social_share_weixin_id"));
	}

	public void shareSingle(String title, String content, String url,
			String image) {
		shareContent.setTitle(title);
		shareContent.setContent(content);
		shareContent.setLinkUrl(url);
		try {
			// If the image string resolves to a local file that exists, its bitmap is attached.
			// Otherwise the string itself is passed as a URI.
			Schema.Uri img = Schema.parse(image);
			if (img != null && img.getFile() != null && img.getFile().exists()) {
				shareContent.setImageData(img.getBitmap());
			} else {
				shareContent.setImageUri(Uri.parse(image));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Shares to the BATCHSHARE media type. The listener callbacks are empty, so the result is
		// not reported back.
		socialShare.share(shareContent,
				FrontiaAuthorization.MediaType.BATCHSHARE.toString(),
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
