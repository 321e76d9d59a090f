/*
 * Lists artists from artistlist.jsp, filtered by key and by the numeric hpt parameter. onLoad
 * stores the parameters, sets the title from sexkey or key, sends the first request as
 * load_artistdata and creates the PageAction used later. complete expects data.data to hold tot
 * and a data array. It renders the rows into artistdata, works out the page count from tot and
 * passes it to the PageAction. Missions starting with notip_time_ carry a tip id after the prefix,
 * which complete and error use to close that tip's loading state.
 */
package com.dalnera.artist.appj.sublistn;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListShowNoZeroAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.action.ReadTagAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopSearchbase;
import com.dalnera.xiaobao.gen.HtmlAppjSublistnArtistList;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnArtistListDetail;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 艺术家列表
 * @param hpt			传过来的hpt值
 * @param op_key		传过来的关键字
**/
public class ArtistList extends TopPage {
	/**
	 * Parsed from the hpt parameter by Tool.getNum and sent as op_hpt.
	 */
	int hpt = 0;
	String key = "";
	int rownum = 30;
	/**
	 * Created in onLoad; the load_artistdata branch of complete calls it, so it must not run
	 * before onLoad.
	 */
	PageAction pa = null;
	private String dirname = "list_artist";

	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopSearchbase.generate();
	}
	public Element createBody() throws Exception {
		return HtmlAppjSublistnArtistList.generate();
	}
	@Override
	protected void onLoad() throws Exception {
		hpt = Tool.getNum(Tool.clearTrim(getString("hpt")));
		key = Tool.clearTrim(getString("key"));
		String sexkey = Tool.clearTrim(getString("sexkey"));
		if (sexkey.length() > 0)
		{
			this.setTop(sexkey, false);	
		}
		else
		{
			// With no sexkey, the title is the keyword, or 艺术家 when the keyword is empty.
			this.setTop(key.length() <= 0 ? "艺术家" : key, false);
		}
		super.onLoad();
		// Unlike the toollist pages, this first request carries no op_p.
		new ArtJsonRequestor(true, dirname, "load_artistdata",
		Tool.domainurl + "appi/list1/artistlist.jsp?op_key="
				+ Tool.encodeKey(key) + "&op_hpt=" + hpt + "&op_rownum="
				+ rownum).go();
		pa = new PageAction(dirname);
		showLoadingNew("artistdata");
	}
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("load_artistdata")) {
			JSONObject obj = ((JSONObject)data).getJSONObject("data");
			
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
	
			JSONArray list = obj.getJSONArray("data");
			// The read-tag call is made only when rows came back and a keyword was given.
			if (list != null && list.length() > 0) 
			{
				if (key.length() > 0)
				{
					 new ReadTagAction(this,key,1).onRequestReadTag();	
				}
			}
			UITool.buildHtml(this, new SnippetAppjSublistnArtistListDetail(), list, "artistdata",mission.endsWith("_refresh"));
			ListShowNoZeroAction.opChoiceZero(this);
			hideLoadingNew("artistdata");
			// Integer ceiling of tot / rownum. For example, tot 61 with rownum 30 gives (30+60)/30
			// = 3, and tot 0 gives 0.
			int totpage = (rownum + tot - 1) / rownum;
			ArtJsonTool.requestData(dirname, mission, Tool.domainurl + "appi/list1/artistlist.jsp?op_key="
					+ Tool.encodeKey(key) + "&op_hpt=" + hpt + "&op_rownum="
					+ rownum);
			// Gets the same query plus the container name and the page count just computed.
			pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/list1/artistlist.jsp?op_key="
					+ Tool.encodeKey(key) + "&op_hpt=" + hpt + "&op_rownum="
					+ rownum,"artistdata",totpage);
			
		}
		else if (mission.startsWith("notip_time_"))
		{
			// The text after the prefix is the tip id, so notip_time_artistdata gives artistdata.
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);		
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// These are the same prefixes as in complete, so a failed load also clears its indicator.
		if (mission.startsWith("load_artistdata")) {
			hideLoadingNew("artistdata");
		}
		else if (mission.startsWith("notip_time_"))
		{
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);		
		}
	}
}
