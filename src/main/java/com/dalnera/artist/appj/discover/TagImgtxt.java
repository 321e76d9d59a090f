/*
 * Shows the image-and-text discover list (op_type 4) for a logged-in user in pages of five rows,
 * using the same request, render and paging flow as the other discover tabs. When a batch comes
 * back with no rows, it reveals readtag_likeing, whose touch redirects to the TagArtist page
 * rather than to TagOp. Errors only clear the loader.
 */
package com.dalnera.artist.appj.discover;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopTagmediscover;
import com.dalnera.xiaobao.gen.HtmlAppjDiscoverImgtxt;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnImgtxtListDetail;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagImgtxt extends TopPage {
	/**
	 * Sent as op_rownum in both the first request and the paging URL, and divides tot into pages.
	 */
	int rownum = 5;
	PageAction pa = null;
	private String dirname = "list_discoverimgtxt";

	@Override
	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopTagmediscover.generate();
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjDiscoverImgtxt.generate();
	}

	@Override
	public void onLoad() throws Exception {
		setTop("众乐", true);
		super.onLoad();
		if (uid <= 0) {
			tip("请先登陆或注册账号");
			PageManager.getInstance().redirect(
					Class.forName(Configuration.getInstance().getProperty(
							"user_login_page")),
					parameter("page-before-login",
							"page://com.dalnera.artist.appj.discover.TagImgtxt"),
					true);
		} else {
			new ArtJsonRequestor(true, dirname, "load_discoverdata",
					Tool.domainurl + "appi/nav/mydiscover.jsp?op_type=4&op_uid=" + uid
							+ "&op_rownum=" + rownum).go();
			this.showLoadingNew("discoverdata");
			pa = new PageAction(dirname);
		}
	}

	/**
	 * Attaches a highlighted touch that redirects to the TagArtist page with no query parameters.
	 */
	public void goToReadTag(String id) {
		Element.getById(id).onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					public void showMethod(ArtPage page, Element element) {
						PageManager
								.getInstance()
								.redirect(
										Schema
												.parse("page://com.dalnera.artist.appj.discover.TagArtist"));
					};
				}));
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("load_discoverdata")) {
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			int tot = obj.getInt("tot");
			JSONArray list = obj.getJSONArray("data");
			// The fallback is triggered for any batch that arrives empty; buildHtml still runs
			// afterwards with that empty list.
			if (list == null || list.length() == 0) {
				Element.getById("readtag_likeing").show();
				goToReadTag("readtag_likeing");
			}
			UITool.buildHtml(this, (new SnippetAppjSublistnImgtxtListDetail()),
					list, "discoverdata", mission.endsWith("_refresh"));
			this.hideLoadingNew("discoverdata");
			// An empty result gives (5 + 0 - 1) / 5 = 0 pages; 11 rows give 15 / 5 = 3.
			int totpage = (rownum + tot - 1) / rownum;
			pa.reloadPageNewB(
					mission,
					"body",
					Tool.domainurl
							+ "appi/nav/mydiscover.jsp?op_type=4&op_uid=" + uid
							+ "&op_rownum=" + rownum, "discoverdata", totpage);
		} else if (mission.startsWith("notip_time_")) {
			// The text after the prefix is the id of the loading area to clear.
			String tipid = mission.substring("notip_time_".length());
			this.hideLoadingNewNoData(tipid);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.startsWith("load_discoverdata")) {
			// Only the loader is cleared; the fallback entry stays as it was.
			this.hideLoadingNew("discoverdata");
		} else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			this.hideLoadingNewNoData(tipid);
		}
	}

	@Override
	public int exitTransition() {
		return 0;
	}

	@Override
	public int enterTransition() {
		return 0;
	}
}
