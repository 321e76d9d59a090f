/*
 * Lists works (作品) from opuslist.jsp, filtered by key and the numeric hpt parameter, 20 rows per
 * request. onLoad stores the parameters, sets the title, sends the first request as load_opusdata
 * and creates the PageAction. complete reads tot and the row array from data.data and renders the
 * rows into opusdata. It then runs two ListShowNoZeroAction passes and gives both ArtJsonTool and
 * the PageAction the same query, with a page count derived from tot. Missions prefixed notip_time_
 * carry a tip id whose loading state complete and error close.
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
import com.dalnera.xiaobao.gen.HtmlAppjSublistnOpusList;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnOpusListDetail;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @param op_key		传过来的关键字
 * @param hpt			传递下来的hpt值
**/
public class OpusList extends TopPage {
	/**
	 * Parsed from the hpt parameter with Tool.getNum and sent as op_hpt.
	 */
	int hpt = 0;
	String key = "";
	/**
	 * Smaller than the 30 rows the other lists use. The page count in complete divides by this
	 * value.
	 */
	int rownum = 20;
	/**
	 * Set in onLoad and used in complete, so a load_opusdata completion must come after onLoad.
	 */
	PageAction pa = null;
	private String dirname = "";

	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopSearchbase.generate();
	}

	public Element createBody() throws Exception {
		return HtmlAppjSublistnOpusList.generate();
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
			// With no sexkey, the title is the keyword, or 作品 when none is given.
			this.setTop(key.length() <= 0 ? "作品" : key, false);
		}
		super.onLoad();
		// As in ArtistList, no op_p is sent on this first request.
		new ArtJsonRequestor(true, dirname, "load_opusdata",
				Tool.domainurl + "appi/list1/opuslist.jsp?op_key="
						+ Tool.encodeKey(key) + "&op_hpt=" + hpt
						+ "&op_rownum=" + rownum).go();
		pa = new PageAction(dirname);
		showLoadingNew("opusdata");
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("load_opusdata")) {
			JSONObject obj = ((JSONObject)data).getJSONObject("data");
			
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
	
			JSONArray list = obj.getJSONArray("data");
			// Requests the read tag only when rows came back and a keyword was given. The third
			// argument is 2 here and 1 in ArtistList.
			if (list != null && list.length() > 0) 
			{
				if (key.length() > 0)
				{
					 new ReadTagAction(this,key,2).onRequestReadTag();	
				}
			}
			// The last argument is true only for _refresh missions.
			UITool.buildHtml(this, new SnippetAppjSublistnOpusListDetail(), list,
					"opusdata",mission.endsWith("_refresh"));
			// Both ListShowNoZeroAction passes run after the rows are rendered, so they act on the
			// new content.
			ListShowNoZeroAction.opChoiceZero(this);
			
			ListShowNoZeroAction.opBlackNoInfo(this);
			hideLoadingNew("opusdata");
			// Ceiling of tot / 20: tot 45 gives (20+44)/20 = 3, and tot 40 gives 59/20 = 2.
			int totpage = (rownum + tot - 1) / rownum;
			ArtJsonTool.requestData(dirname, mission, Tool.domainurl
					+ "appi/list1/opuslist.jsp?op_key="
					+ Tool.encodeKey(key) + "&op_hpt=" + hpt
					+ "&op_rownum=" + rownum);	
			pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/list1/opuslist.jsp?op_key="
					+ Tool.encodeKey(key) + "&op_hpt=" + hpt + "&op_rownum="
					+ rownum,"opusdata",totpage);
		}
		else if (mission.startsWith("notip_time_"))
		{
			// The tip id is the rest of the mission name, so notip_time_opusdata gives opusdata.
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);		
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Same prefixes as complete, so a failed load still hides its indicator.
		if (mission.startsWith("load_opusdata")) {
			hideLoadingNew("opusdata");
		}
		else if (mission.startsWith("notip_time_"))
		{
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);		
		}
	}
}
