/*
 * Shows the exhibitions of one user, 30 per page, in "cardlist", under the title passed in
 * "title". onLoad starts a cached first-page request and creates the PageAction. complete builds
 * the rows, hides per-row parts whose count is zero, computes the page count from "tot" and hands
 * it to PageAction. Missions starting with "notip_time_" hide the no-data tip named after that
 * prefix. error only hides loading views.
 */
package com.dalnera.artist.appj.show;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListShowNoZeroAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjShowShowcardList;
import com.dalnera.xiaobao.gen.SnippetAppjSublistExhibitionExhibition;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的微展览: the exhibitions of user "id" (type 5, the only list the Me pages open), 30 per page.
 */
public class ShowCardList extends TopPage {
	int id = 0;
	/**
	 * Page size shared by the request URL and the page-count formula; change both together.
	 */
	int rownum = 30;
	PageAction pa = null;
	/**
	 * Cache folder given to ArtJsonRequestor and PageAction so they share cached answers.
	 */
	private String dirname = "showcardlist";

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowShowcardList.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		// The id is read before the title is set and the request built, since the URL needs it.
		id = Tool.getNum(getString("id"));
		setTop(getString("title"), false);
		super.onLoad();
		// useCache lets a stored answer for this exact first-page URL stand in for the network.
		new ArtJsonRequestor(true, dirname, "loaddata_exhibition", Tool.domainurl + "appi/show2/people_exhibition.jsp?op_id=" + id + "&op_fromto=1&op_rownum=" + rownum + "&op_p=1").go();
		showLoadingNew("cardlist");
		pa = new PageAction(dirname);
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("loaddata_exhibition")) {
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			int tot = obj.getInt("tot");
			JSONArray list = obj.getJSONArray("data");

			UITool.buildHtml(this, new SnippetAppjSublistExhibitionExhibition(), list, "cardlist", mission.endsWith("_refresh"));
			ListShowNoZeroAction.opChoiceZero(this);

			// Each row's note, works and tags parts show only when their attr-tag count is positive.
			this.traverse("^wxshow_(note|zpaa|tags)_\\d+$", new Executable() {
				@Override
				public void modify(Element element) {
					// The count comes from each element's attr-tag: "3" shows the part, "0" hides
					// it.
					if (Tool.getNum(element.getAttribute("attr-tag")) > 0) {
						element.show();
					} else {
						element.vanish();
					}
				}
			});

			// Hidden only after the rows are built and their parts toggled.
			hideLoadingNew("cardlist");

			// Ceiling division: tot 45 gives (30 + 45 - 1) / 30 = 2 pages; tot 0 gives 0.
			int totpage = (rownum + tot - 1) / rownum;
			pa.reloadPageNewB("loaddata_exhibition", "body", Tool.domainurl + "appi/show2/people_exhibition.jsp?op_id=" + id + "&op_fromto=1&op_rownum=" + rownum, "cardlist", totpage);
		} else if (mission.startsWith("notip_time_")) {
			// E.g. "notip_time_cardlist" gives "cardlist".
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// On failure only the loading view goes; built rows stay.
		if (mission.startsWith("loaddata_exhibition")) {
			hideLoadingNew("cardlist");
		} else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}
}
