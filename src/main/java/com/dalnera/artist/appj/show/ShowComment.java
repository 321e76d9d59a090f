/*
 * Shows a viewpoint with its description, its VS counts and two reply lists, one per side. onLoad
 * requests the viewpoint under load_comment. Its completion builds the body and footer snippets,
 * renders the note as HTML, wires the side tabs and VS buttons, and loads the side-1 replies.
 * Reply lists come back as page_load_commentrelay_<type>_<page> and are paged through PageAction
 * and ArtJsonTool under dirname. Tapping the coloured bar opens ShowCommentAction with request
 * code 9901, and its result is posted through CommentAction.
 */
package com.dalnera.artist.appj.show;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.CommentAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjShowShowcomment;
import com.dalnera.xiaobao.gen.SnippetAppjBaseFooterComment;
import com.dalnera.xiaobao.gen.SnippetAppjShowCommentComment;
import com.dalnera.xiaobao.gen.SnippetAppjShowCommentComment1;
import com.dalnera.xiaobao.gen.SnippetAppjShowCommentComment2;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 观点
 */
public class ShowComment extends TopPage {
	int id = 0;
	int p = 1;
	String title = "";
	// 存放字典目录的名字
	private String dirname = "show_comment";

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowShowcomment.generate();
	}

	@Override
	protected Element createNavigator() throws Exception {
		// The navigator is an empty container, 30 high, that the footer snippet is built into once
		// load_comment completes.
		return new Div().setHeight(30).setId("footer_comment");
	}

	@Override
	public void onLoad() throws Exception {
		title = Tool.clearTrim(getString("title"));
		id = Tool.getNum(Tool.clearTrim(getString("id")));
		setTop(title, false);
		super.onLoad();
		new ArtJsonRequestor(true, null, "load_comment", Tool.domainurl
				+ "appi/show/comment.jsp?op_type=0&op_id=" + id).go();
		// The indicator is cleared by both the complete and error branches for load_comment.
		onShowLoading();
	}

	/**
	 * Binds guide_<type> so that a tap calls onVS with the page's id and that side; called for
	 * sides 1 and 2.
	 */
	public void onGuideClick(final int type) {
		Element.getById("guide_" + type).onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage page, Element element) {
						CommentAction commentaction = new CommentAction(page);
						commentaction.onVS(id, type);
					}

				}));
	}

	public void onClick(final int type) {
		Div navdiv = ((Div) Element.getById("opcomment_" + type));
		navdiv.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

			@Override
			public void showMethod(ArtPage page, Element element) {
				// Hides both colour markers and shows the chosen one, skipping any marker not on
				// the page.
				for (int i = 1; i <= 2; i++) {
					if (Element.getById("opcommentcolor_" + i) != null) {
						((Div) Element.getById("opcommentcolor_" + i)).vanish();
						if (i == type) {
							((Div) Element.getById("opcommentcolor_" + i))
									.show();
						}
					}
				}
				// Removes the comment_replay_tem child before the other side's replies are loaded.
				if (Element.getById("comment_replay_tem") != null)
					Element.getById("comment_replay").removeChild(
							Element.getById("comment_replay_tem"));
				loadCommentRelay(page, type, false);
			}

		}));
	}

	public void loadCommentRelay(Page page, final int type, boolean isrefresh) {
		// Only sides 1 and 2 send requests; any other value does nothing.
		if (type == 1 || type == 2) {
			// Page 1 is requested directly, e.g. side 2 with refresh gives the mission
			// page_load_commentrelay_2_1_refresh; PageAction then gets the base mission name and a
			// URL without op_p.
			new ArtJsonRequestor(true, dirname,
					"page_load_commentrelay_" + type + "_1"
							+ (isrefresh ? "_refresh" : ""), Tool.domainurl
							+ "appi/show/comment.jsp?op_rownum=30&op_type="
							+ type + "&op_id=" + id + "&op_p=1").go();
			new PageAction(dirname).reloadPageNew(
					"page_load_commentrelay_" + type, "body", Tool.domainurl
							+ "appi/show/comment.jsp?op_rownum=30&op_type="
							+ type + "&op_id=" + id);
		}
	}

	@Override
	public void onResult(int requestCode, Bundle bundle) {
		// 9901 matches the request made from the coloured bar; the bundle carries the id, side and
		// note that ShowCommentAction stored.
		if (requestCode == 9901) {
			CommentAction commentaction = new CommentAction(this);
			commentaction.onComment(bundle.getInt("op_id"),
					bundle.getInt("op_type"), bundle.getString("op_note"));
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Action failures show the message; load failures only clear the indicator.
		if (mission.startsWith("xaction_comment_")) {
			tip(ex.getMessage());
		} else if (mission.startsWith("xaction_vs_")) {
			tip(ex.getMessage());
		} else if (mission.equals("load_comment")) {
			hideLoading();
		} else if (mission.startsWith("page_load_commentrelay_")) {
			hideLoading();
		}

	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("load_comment")) {
			hideLoading();
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			UIFactory.build(new SnippetAppjShowCommentComment(), list,
					Element.getById("comment"));
			UIFactory.build(new SnippetAppjBaseFooterComment(), list,
					Element.getById("footer_comment"));
			Browser bro = (Browser) Element.getById("bro_content");
			if (bro != null) {
				// The note of the first entry in data is wrapped in a styled div and rendered.
				JSONObject obj = (JSONObject) list.get(0);
				bro.setWidth(-3);
				bro.setHtml("<div style=\"font-size:14px;color:#666666;line-height:20px;\">"+obj.getString("note")+"</div>");
			}

			CommentAction action = new CommentAction(this);
			action.onActionCommentAll();

			// Bound after the snippets are built, so that the opcomment_ and guide_ elements can
			// be looked up.
			onClick(1);
			onClick(2);
			onGuideClick(1);
			onGuideClick(2);
			// the replies need the footer built above (comment_replay_color)
			loadCommentRelay(this, 1, false);
		} else if (mission.startsWith("page_load_commentrelay_")) {
			hideLoading();
			// The side is the first number in the mission name, e.g.
			// page_load_commentrelay_2_1_refresh gives 2; it picks the row snippet and the bar
			// colour.
			int type = Tool.getNum(mission.replaceAll(
					"^page_load_commentrelay_(\\d+)_(\\d+)(_refresh)?$", "$1"));
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			if (type == 1) {
				UITool.buildHtml(this, new SnippetAppjShowCommentComment1(),
						list, "comment_replay", mission.endsWith("_refresh"));
			} else {
				UITool.buildHtml(this, new SnippetAppjShowCommentComment2(),
						list, "comment_replay", mission.endsWith("_refresh"));
			}
			/* 用于设置评论背景颜色 */
			if (type == 1) {
				((Div) Element.getById("comment_replay_color"))
						.setBackgroundColor(0xfff7a598);
			} else {
				((Div) Element.getById("comment_replay_color"))
						.setBackgroundColor(0xff5d91c5);
			}
			/* 跳转评论页 */
			Element.getById("comment_replay_color").onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

						@Override
						public void showMethod(ArtPage page, Element element) {
							// The id and type come back from ShowCommentAction as op_id and
							// op_type in onResult.
							Bundle bundle = new Bundle();
							bundle.putInt("id", id);
							bundle.putInt("type", type);
							PageManager.getInstance().request(
									ShowCommentAction.class, 9901, bundle);
						}

					}));
			ArtJsonTool.requestData(dirname, mission, Tool.domainurl
					+ "appi/show/comment.jsp?op_rownum=30&op_type=" + type
					+ "&op_id=" + id);

		} else if (mission.startsWith("xaction_comment_")) {
			tip("评论成功");
			/* 更新当前页评论数 */
			Tool.getNum(mission.replaceAll(
					"^xaction_comment_(\\d+)_(\\d+)$", "$1"));
			// The side is the second number of the mission name, e.g. xaction_comment_7_2 gives
			// side 2; that side's reply total is updated and its list reloaded with refresh.
			int type = Tool.getNum(mission.replaceAll(
					"^xaction_comment_(\\d+)_(\\d+)$", "$2"));
			if (Element.getById("relaytot_" + type) != null) {
				final int tot = ((JSONObject) data).getInt("data");
				((Span) Element.getById("relaytot_" + type)).setText("" + tot);
			}
			loadCommentRelay(this, type, true);
		} else if (mission.startsWith("xaction_vs_")) {
			// VS missions use the same layout; the returned total replaces that side's guidetxt
			// counter.
			int type = Tool.getNum(mission.replaceAll(
					"^xaction_vs_(\\d+)_(\\d+)$", "$2"));
			final int tot = ((JSONObject) data).getInt("data");
			((Span) Element.getById("guidetxt_" + type)).setText("" + tot);
		}
	}

}
