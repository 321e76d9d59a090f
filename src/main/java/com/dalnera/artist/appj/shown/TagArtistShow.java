/*
 * Lists the artists under one tag, named by the "title" page parameter, fetching rownum rows per
 * page. onLoad sends the first request, and complete builds the rows into the "authoropusdata"
 * container. complete then hands the page count to a PageAction tied to the same cache directory
 * for further pages. Missions are matched by prefix, so variants of the load mission, such as one
 * ending in "_refresh", go through the same path.
 */
package com.dalnera.artist.appj.shown;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListUserTagAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.action.ReadTagAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjShownTagAuthorlist;
import com.dalnera.xiaobao.gen.SnippetAppjShownTagAuthorlistDetail;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagArtistShow extends TopPage {
	PageAction pa = null;
	int rownum = 10;
	String title = "";
	private String dirname = "show_tagartist";

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShownTagAuthorlist.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		title = Tool.clearTrim(getString("title"));
		this.setTop(title, false);

		super.onLoad();

		// The title is encoded with Tool.encodeKey before being put in the query string as op_key.
		new ArtJsonRequestor(true, dirname, "load_authoropusdata",
				Tool.domainurl + "appi/tag2/artist/taglist.jsp?op_key="
						+ Tool.encodeKey(title) + "&op_rownum=" + rownum).go();

		showLoadingNew("authoropusdata");
		pa = new PageAction(dirname);
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("load_authoropusdata")) {
			JSONObject rsbodyo = (JSONObject) data;
			JSONObject obj = rsbodyo.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");
			
			// Marks the tag as read with type 1, but only when the list has rows and the title is
			// not empty.
			if (list != null && list.length() > 0
					&& title.length() > 0) {
				new ReadTagAction(this, title, 1).onRequestReadTag();
			}

			// Whether the mission name ends in "_refresh" is passed to buildHtml as its last
			// argument.
			UITool.buildHtml(this, new SnippetAppjShownTagAuthorlistDetail(), 
					list, "authoropusdata", mission.endsWith("_refresh"));
			new ListUserTagAction(this).opArtistNotice();
			hideLoadingNew("authoropusdata");
			// Ceiling division: tot = 25 with rownum = 10 gives 34 / 10 = 3 pages, and tot = 0
			// gives 0.
			int totpage = (rownum + tot - 1) / rownum;
			pa.reloadPageNewB(
					mission,
					"body",
					Tool.domainurl + "appi/tag2/artist/taglist.jsp?op_key="
							+ Tool.encodeKey(title) + "&op_rownum=" + rownum,
					"authoropusdata", totpage);
		} else if (mission.startsWith("notip_time_")) {
			// The element id follows the prefix; for example "notip_time_authoropusdata" yields
			// "authoropusdata", and that element gets the no-data state.
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.startsWith("load_authoropusdata")) {
			hideLoadingNew("authoropusdata");
		} else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}
}
