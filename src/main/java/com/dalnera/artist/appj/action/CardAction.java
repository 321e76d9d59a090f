package com.dalnera.artist.appj.action;

import android.os.Bundle;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.ShareListener;

/**
 * 名片Action: edit the signed-in user's card, share a card.
 */
public class CardAction extends CommAction implements MissionListener {

	private ArtPage page = null;

	public CardAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	/**
	 * 编辑名片: hidden op_uid plus one op_&lt;field&gt;, or the file op_head; the reply is
	 * "action_card" with data {hasimg, simg}.
	 */
	public void opEditCard(Bundle bundle) {
		// The reply goes to this page's listener chain under "action_card".
		new FormSubmitAction("action_card", bundle, Tool.domainurl + "appi/action/op_card.jsp").go();
	}

	/**
	 * 名片分享: a local file behind imageUrl is shared as a Uri, anything else as the string; the
	 * server counts the share once the platform reports success.
	 */
	public void onShare(final int id, final int type, String title, String content, String linkUrl, String imageUrl) {
		ShareListener listener = new ShareListener() {

			@Override
			public void onSuccess() {
				// Id and type are part of the mission name, so shares of different cards run as
				// separate missions.
				new ArtJsonRequestor(false, null, "action_card_praiselikeshare_" + id + "_" + type,
						Tool.domainurl
						+ "appi/action/op_card_praiselikeshare.jsp?"
						+ "op_uid=" + page.uid
						+ "&op_temuid=" + page.temuid
						+ "&op_id=" + id
						+ "&op_type=" + type).go();
			}

			// Failed or cancelled shares are not counted.
			@Override
			public void onFailure(int errorCode, String errorMessage) {
			}

			@Override
			public void onCancel() {
			}
		};
		// A parse or share exception ends here; the page's error() is not called.
		try {
			Schema.Uri u = Schema.parse(imageUrl);
			// Only an existing local file is shared as a Uri. A string that maps to no file, or to
			// a missing one, is passed as given.
			if (u != null && u.getFile() != null && u.getFile().exists()) {
				page.share(title, content, linkUrl, u, listener);
			} else {
				page.share(title, content, linkUrl, imageUrl, listener);
			}
		} catch (Exception e) {
		}
	}
}
