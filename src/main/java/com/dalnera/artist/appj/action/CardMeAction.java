package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.Tool;

/**
 * 我的名片Action: card exchange and card collection.
 */
public class CardMeAction extends CommAction implements MissionListener {

	private ArtPage page = null;

	public CardMeAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	/**
	 * The reply is "action_cardme" with data {has}.
	 * @param id 对方的uid(名片id)
	 * @param type 1 申请交换名片, 2 拒绝交换, 3 同意交换, 6 收藏/取消收藏名片 (has 4 已收藏, 5 已取消)
	 */
	public void opMeAction(String id, int type) {
		// Only op_id goes through Tool.encodeKey. The reply reaches this page's listener chain as
		// "action_cardme".
		new ArtJsonRequestor(false, null, "action_cardme",
				Tool.domainurl + "appi/action2/op_card.jsp?op_uid=" + page.uid
				+ "&op_id=" + Tool.encodeKey(id)
				+ "&op_type=" + type).go();
	}
}
