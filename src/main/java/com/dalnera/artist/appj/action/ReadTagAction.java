/*
 * Shows and toggles a subscription to a tag, based on a key and a type. onRequestReadTag fetches
 * the current state. onComplete then sets the button label and binds the button to opTagop, whose
 * reply updates the label again. Both requests pass the same key, type and page.uid, so the two
 * endpoints refer to the same subscription.
 */
package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class ReadTagAction extends CommAction implements MissionListener {

	private ArtPage page = null;
	private String key = null;
	/**
	 * Sent as op_type in both requests.
	 */
	int type = 0;

	public ReadTagAction(ArtPage page, String key, int type) {
		super(page);
		this.page = page;
		this.key = key;
		this.type = type;
	}

	/**
	 * The reply arrives in onComplete under the mission name action_readtag.
	 */
	public void onRequestReadTag() {
		// 加载远程的数据
		new ArtJsonRequestor(false, null, "action_readtag", Tool.domainurl
				+ "appi/nav/mykeytag.jsp?op_key=" + Tool.encodeKey(key)
				+ "&op_uid=" + page.uid + "&op_type=" + type).go();
	}

	public void opTagop() {
		new ArtJsonRequestor(false, null, "action_tag_op_key", Tool.domainurl
				+ "appi/action2/op_tag.jsp?op_type=" + type + "&op_uid="
				+ page.uid + "&op_tag=" + Tool.encodeKey(key)).go();
	}

	@Override
	public void onComplete(String mission, Object data) throws Exception {
		// The base handler runs first, before any mission-specific handling.
		super.onComplete(mission, data);

		if (mission.equals("action_readtag")) { // 检查订阅状态
			// The reply's data is an integer count. Any value above 0 counts as subscribed.
			int tot = ((JSONObject) data).getInt("data");
			if (tot > 0) { // 已订阅，显示取消订阅
				Element.getById("top_rightid").vanish();
				Element.getById("op_actionnamediv").show();
				((Span) Element.getById("op_actionname")).setText("取消订阅");
			} else {
				Element.getById("top_rightid").vanish();
				Element.getById("op_actionnamediv").show();
				((Span) Element.getById("op_actionname")).setText("订阅");
			}

			// The touch handler is bound only after the state is known. Each action_readtag reply
			// binds it again.
			Element.getById("op_action").onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element element) {
							opTagop(); // 提交信息
						}
					}));

		} else if (mission.equals("action_tag_op_key")) { // 订阅或取消订阅的结果
			// The toggle reply nests the state as data.has. A value of 1 shows the unsubscribe
			// label, and any other value shows the subscribe label.
			int has = ((JSONObject) data).getJSONObject("data").getInt("has");
			if (has == 1) {
				((Span) Element.getById("op_actionname")).setText("取消订阅");
			} else {
				((Span) Element.getById("op_actionname")).setText("订阅");
			}
		}
	}

	@Override
	public void onError(String mission, Exception ex) throws Exception {
		super.onError(mission, ex);
		if (mission.equals("action_tag_op_key")) {
			page.tip("订阅失败");
		}

	}

}
