/*
 * Shows the exhibition discover list (op_type 3) for a logged-in user in pages of five rows, using
 * the same request, render and paging flow as the other discover tabs. After each batch is
 * rendered, per-item note, work and tag blocks are shown or removed according to their counts. The
 * readtag_likeing element opens TagOp with type 3. A failed load only clears the loader here.
 */
package com.dalnera.artist.appj.discover;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListShowNoZeroAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopTagmediscover;
import com.dalnera.xiaobao.gen.HtmlAppjDiscoverExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjSublistExhibitionExhibition;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagExhibition extends TopPage {
	/**
	 * Passed to both the first request and the PageAction, so both work under the same directory
	 * name.
	 */
	private String dirname = "list_discoverexhibition";
	int rownum = 5;
	PageAction pa = null;

	@Override
	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopTagmediscover.generate();
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjDiscoverExhibition.generate();
	}

	@Override
	public void onLoad() throws Exception {
		setTop("微展览", true);
		super.onLoad();
		// A zero or negative uid skips the request, so pa stays null and no load mission follows.
		if (uid <= 0) {
			tip("请先登陆或注册账号");
			PageManager.getInstance().redirect(
					Class.forName(Configuration.getInstance().getProperty(
							"user_login_page")),
					parameter("page-before-login",
							"page://com.dalnera.artist.appj.discover.TagExhibition"),
					true);
		} else {
			new ArtJsonRequestor(true, dirname, "load_discoverdata",
					Tool.domainurl
							+ "appi/nav/mydiscover.jsp?op_type=3&op_uid="
							+ uid + "&op_rownum=" + rownum).go();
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
												.parse("page://com.dalnera.artist.appj.discover.TagOp?type=3&title=微展览"));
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
			// The subscription entry gets its touch handler on every load but is not made visible
			// here.
			goToReadTag("readtag_likeing");
			UITool
					.buildHtml(
							this,
							(new SnippetAppjSublistExhibitionExhibition()),
							list, "discoverdata", mission.endsWith("_refresh"));
			// 添加备注，作品和标签排除 无内容
			ListShowNoZeroAction.opChoiceZero(this);
			// Runs after buildHtml so the new rows already exist; matching ids look like
			// wxshow_note_12, wxshow_zpaa_7 or wxshow_tags_3.
			this.traverse("^wxshow_(note|zpaa|tags)_\\d+$",
					new Executable() {
						@Override
						public void modify(Element obj) {
							// Keeps only the captured group name, so "wxshow_zpaa_7" becomes
							// "zpaa".
							String tag = obj.getId().replaceAll(
									"^wxshow_(note|zpaa|tags)_\\d+$", "$1");
							int num = Tool.getNum(obj.getAttribute("attr-tag"));
							// Each of the three groups shows its element when the count is
							// positive, so the outcome depends only on num: attr-tag "2" shows the
							// block and "0" removes it.
							if (num > 0) {
								if ("note".equals(tag)) {
									obj.show();
								} else if ("zpaa".equals(tag)) {
									obj.show();
								} else if ("tags".equals(tag)) {
									obj.show();
								}
							} else {
								obj.vanish();
							}
						}
					});

			this.hideLoadingNew("discoverdata");
			// Same ceiling division as the other tabs: tot 5 gives 1 page and tot 6 gives 2.
			int totpage = (rownum + tot - 1) / rownum;
			// The paging URL repeats the first request's op_type 3 query, so later pages come from
			// the same list.
			pa.reloadPageNewB(mission, "body", Tool.domainurl
					+ "appi/nav/mydiscover.jsp?op_type=3&op_uid=" + uid
					+ "&op_rownum=" + rownum, "discoverdata", totpage);
		} else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			this.hideLoadingNewNoData(tipid);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.startsWith("load_discoverdata")) {
			// Only the loader is cleared; no fallback content is revealed.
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
