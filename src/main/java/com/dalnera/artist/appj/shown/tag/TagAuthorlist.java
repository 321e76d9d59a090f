/*
 * Shows the authors tied to one tag, named by the "title" parameter, as a paged list. onLoad sends
 * the first request for rownum rows and shows a loading mark on the "authoropusdata" area, then
 * builds the PageAction that complete later uses. complete renders each page of results into that
 * area, hides the mark and hands the page count and the list URL to that PageAction. Missions that
 * start with "notip_time_" carry a tip id after the prefix and clear that tip's loading state, on
 * success and on error alike.
 */
package com.dalnera.artist.appj.shown.tag;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListUserTagAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 标签 作者s
 */
public class TagAuthorlist extends TopPage {

	PageAction pa = null;
	int rownum = 10;
	
	String title = "";
	private String dirname = "showntagauthor";
	@Override
	public Element createBody() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/shown/tag_authorlist.html"));
	}

	@Override
	protected void onLoad() throws Exception {
		title = Tool.clearTrim(getString("title"));		
		setTop(title,false);
		super.onLoad();
		
       // The query built here matches the one passed to reloadPageNewB in complete, so a change to
       // the key, op_type or rownum belongs in both places.
       new ArtJsonRequestor(false,dirname, "load_authoropusdata", Tool.domainurl + "appi/tag2/opus/taglistauthor.jsp?op_key=" + Tool.encodeKey(title) + "&op_type=1&op_rownum=" + rownum).go();		
       showLoadingNew("authoropusdata");
       pa = new PageAction(dirname);
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.startsWith("load_authoropusdata")){
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			int tot = obj.getInt("tot");
			int currentp = obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");
			// A mission ending in "_refresh" passes true as buildHtml's refresh flag; any other
			// load_authoropusdata mission passes false.
			UITool.buildHtml(this, "assets://appj/shown/tag_authorlist_detail.html", list, "authoropusdata", mission.endsWith("_refresh"));

			new ListUserTagAction(this).opArtistNotice();
			
			hideLoadingNew("authoropusdata");
	     	// Ceiling division: tot 25 with rownum 10 gives (10+25-1)/10 = 3 pages, and tot 0
	     	// gives 0 pages.
	     	int totpage = (rownum + tot - 1) / rownum;
			pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/tag2/opus/taglistauthor.jsp?op_key="+Tool.encodeKey(title)+"&op_type=1&op_rownum="+rownum, "authoropusdata",totpage);
		}else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if(mission.startsWith("load_authoropusdata")){
			hideLoadingNew("authoropusdata");
		}else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}  
	}
}
