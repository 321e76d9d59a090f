/*
 * Shows the artist discover list (op_type 1) for a logged-in user, five rows per page. onLoad
 * either sends a user without a positive uid to the configured login page, or fires the first
 * load_discoverdata request and shows the discoverdata loader. complete then renders the returned
 * rows, hides the loader and hands later pages to the PageAction built in onLoad. The
 * readtag_likeing element is wired to open TagOp with type 1, and it is made visible when the load
 * fails.
 */
package com.dalnera.artist.appj.discover;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListUserTagAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopTagmediscover;
import com.dalnera.xiaobao.gen.HtmlAppjDiscoverArtist;
import com.dalnera.xiaobao.gen.SnippetAppjShownTagAuthorlistDetail;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagArtist extends TopPage {
	/**
	 * Page size sent as op_rownum, also used to turn the total count into a page count.
	 */
	int rownum = 5;
	/**
	 * Assigned in onLoad only on the logged-in branch; complete uses it for the follow-up pages.
	 */
	PageAction pa = null;
	private String dirname = "list_discoverartist";

	@Override
	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopTagmediscover.generate();
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjDiscoverArtist.generate();
	}

	@Override
	public void onLoad() throws Exception {
		setTop("艺术家", true);
		super.onLoad();
		// uid comes from the base page; zero or negative means no logged-in user, so no request is
		// sent and pa stays null.
		if (uid <= 0) {
			tip("请先登陆或注册账号");
			PageManager.getInstance().redirect(
					Class.forName(Configuration.getInstance().getProperty(
							"user_login_page")),
					parameter("page-before-login",
							"page://com.dalnera.artist.appj.discover.TagArtist"),
					true);
		} else {
			new ArtJsonRequestor(true, dirname, "load_discoverdata",
					Tool.domainurl + "appi/nav/mydiscover.jsp?op_type=1&op_uid=" + uid
							+ "&op_rownum=" + rownum).go();
			this.showLoadingNew("discoverdata");
			pa = new PageAction(dirname);
		}
	}

	public void goToReadTag(String id) {
		Element.getById(id).onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					public void showMethod(ArtPage page, Element element) {
						PageManager
								.getInstance()
								.redirect(
										Schema
												.parse("page://com.dalnera.artist.appj.discover.TagOp?type=1&title=艺术家"));
					};
				}));
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// startsWith rather than equals, so missions carrying a suffix such as "_refresh" also
		// land here; that suffix sets the last argument of buildHtml.
		if (mission.startsWith("load_discoverdata")) {
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			int tot = obj.getInt("tot");
			JSONArray list = obj.getJSONArray("data");

			goToReadTag("readtag_likeing");
			UITool.buildHtml(this, (new SnippetAppjShownTagAuthorlistDetail()),
					list, "discoverdata", mission.endsWith("_refresh"));
			new ListUserTagAction(this).opArtistNotice();
			this.hideLoadingNew("discoverdata");
			// Ceiling division: tot 12 with rownum 5 gives 16 / 5 = 3 pages, and tot 0 gives 0.
			int totpage = (rownum + tot - 1) / rownum;
			pa.reloadPageNewB(
					mission,
					"body",
					Tool.domainurl
							+ "appi/nav/mydiscover.jsp?op_type=1&op_uid=" + uid
							+ "&op_rownum=" + rownum, "discoverdata", totpage);
		} else if (mission.startsWith("notip_time_")) {
			// The mission suffix names the loading area to clear, e.g. "notip_time_discoverdata"
			// yields "discoverdata".
			String tipid = mission.substring("notip_time_".length());
			this.hideLoadingNewNoData(tipid);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.startsWith("load_discoverdata")) {
			this.hideLoadingNew("discoverdata");
			// On a failed load the entry into tag subscription is made visible, so the page still
			// offers a way forward.
			Element.getById("readtag_likeing").show();
			goToReadTag("readtag_likeing");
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
