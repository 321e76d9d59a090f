package com.dalnera.artist.appj.sublistn;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjSublistnImgtxtList;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnImgtxtListDetail;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the 众乐 image-and-text list from imgtxtlist.jsp. There are no filter parameters, only rows
 * per page. onLoad requests page 1 under the mission load_imgtxtdata and creates the PageAction.
 * complete renders data.data.data into imgtxtdata and gives the PageAction the unpaged query with
 * a page count derived from tot. Missions starting with notip_time_ name a tip id, whose loading
 * state complete and error close.
 */
public class ImgtxtList extends TopPage {
	int rownum = 30;
	/**
	 * Assigned in onLoad and used by complete, so onLoad must run first.
	 */
	PageAction pa = null;
	private String dirname = "list_imgtxt";

	public Element createBody() throws Exception {
		return HtmlAppjSublistnImgtxtList.generate();
	}
	
	@Override
	protected void onLoad() throws Exception {
		this.setTop("众乐",false);
		super.onLoad();
		// Explicitly asks for page 1 via op_p=1.
		new ArtJsonRequestor(false,dirname, "load_imgtxtdata",
				Tool.domainurl + "appi/list1/imgtxtlist.jsp?op_rownum="
						+ rownum + "&op_p=1").go();
		pa = new PageAction(dirname);
		showLoadingNew("imgtxtdata");
	}
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("load_imgtxtdata")) {
			// The response nests its payload: data holds tot and a further data array of rows.
			JSONObject obj = ((JSONObject)data).getJSONObject("data");
			
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
	
			JSONArray list = obj.getJSONArray("data");
			// The refresh flag is true only for missions ending in _refresh.
			UITool.buildHtml(this, new SnippetAppjSublistnImgtxtListDetail(), list, "imgtxtdata",mission.endsWith("_refresh"));
			hideLoadingNew("imgtxtdata");
			// Ceiling division: tot 31 with rownum 30 gives (30+30)/30 = 2 pages.
			int totpage = (rownum + tot - 1) / rownum;
			// Unlike the artist and opus lists, this page does not call ArtJsonTool.requestData;
			// only the PageAction gets the query.
			pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/list1/imgtxtlist.jsp?op_rownum="
			+ rownum,"imgtxtdata",totpage);
		}
		else if (mission.startsWith("notip_time_"))
		{
			// Strips the prefix to get the tip id, so notip_time_imgtxtdata gives imgtxtdata.
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);		
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Must match the check in complete so the spinner is cleared for the same missions.
		if (mission.startsWith("load_imgtxtdata")) {
			hideLoadingNew("imgtxtdata");
		}
		else if (mission.startsWith("notip_time_"))
		{
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);		
		}
	}
}
