/*
 * Lists the exhibitions under one tag, named by the "title" page parameter, fetching rownum rows
 * per page. onLoad sends the first request. complete renders the rows into "exhibitiondata" and
 * passes the page count to a PageAction on the same cache directory. Missions are matched by
 * prefix, so refresh or paging variants of the load mission share the handlers. Failures only hide
 * the loading indicator.
 */
package com.dalnera.artist.appj.shown;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.action.ReadTagAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjShownTagExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjShownTagExhibitionDetail;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagExhibitionShow extends TopPage {
	PageAction pa = null;
	int rownum = 10;
	String title = "";
	private String dirname = "show_show_tagexhibition";

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShownTagExhibition.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		title = Tool.clearTrim(getString("title"));
		this.setTop(title, false);

		super.onLoad();

		// The encoded title becomes op_key; the first page uses the same base URL that is later
		// given to the PageAction.
		new ArtJsonRequestor(true, dirname, "load_exhibitiondata",
				Tool.domainurl + "appi/tag2/exhibition/taglist.jsp?op_key="
						+ Tool.encodeKey(title) + "&op_rownum=" + rownum).go();

		showLoadingNew("exhibitiondata");
		pa = new PageAction(dirname);
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("load_exhibitiondata")) {
			JSONObject rsbodyo = (JSONObject) data;
			JSONObject obj = rsbodyo.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");
			
			// Type 3 is passed when marking this tag as read, and only when rows came back for a
			// non-empty title.
			if (list != null && list.length() > 0
					&& title.length() > 0) {
				new ReadTagAction(this, title, 3).onRequestReadTag();
			}

			UITool.buildHtml(this, new SnippetAppjShownTagExhibitionDetail(), 
					list, "exhibitiondata", mission.endsWith("_refresh"));
			hideLoadingNew("exhibitiondata");
			// Rounds up: tot = 11 with rownum = 10 gives 20 / 10 = 2 pages.
			int totpage = (rownum + tot - 1) / rownum;
			pa.reloadPageNewB(
					mission,
					"body",
					Tool.domainurl + "appi/tag2/exhibition/taglist.jsp?op_key="
							+ Tool.encodeKey(title) + "&op_rownum=" + rownum,
					"exhibitiondata", totpage);
		} else if (mission.startsWith("notip_time_")) {
			// Strips the prefix to get the element id that gets the no-data display.
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.startsWith("load_exhibitiondata")) {
			hideLoadingNew("exhibitiondata");
		} else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}
}
