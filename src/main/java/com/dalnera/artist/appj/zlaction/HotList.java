/*
 * Shows the heat list for the item whose id comes from the page's id parameter. onLoad sends the
 * first-page request and registers paging through PageAction under mission prefix page_load_hot,
 * both using dirname "zlhot". Each completion renders the data array into the hotlist element and
 * passes the mission on to ArtJsonTool.requestData with the same base URL.
 */
package com.dalnera.artist.appj.zlaction;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjZlactionHot;
import com.dalnera.xiaobao.gen.SnippetAppjZlactionHotHot;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotList extends TopPage{

	int id = 0;
	private String dirname = "zlhot";
	
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjZlactionHot.generate();
	}
	
	@Override
	public void onLoad() throws Exception{
		
		setTop("热度",false);		
		super.onLoad();
		
		// Tool.getNum turns the id parameter into the number used in every request URL.
		this.id = Tool.getNum(this.getString("id"));
		// Fetches page one explicitly with op_p=1. The URL given to reloadPageNew and requestData
		// leaves op_p out.
		new ArtJsonRequestor(true, dirname, "page_load_hot", Tool.domainurl + "appi/list/hot_zllist.jsp?op_id=" + id + "&op_p=1").go();
	    new PageAction(dirname).reloadPageNew("page_load_hot","body",Tool.domainurl + "appi/list/hot_zllist.jsp?op_id=" + id);
	    
	    onShowLoading();
	}
	
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.startsWith("page_load_hot")){
			hideLoading();

			JSONArray list = ((JSONObject) data).getJSONArray("data");
			// The last argument is true only for missions ending in _refresh, for example
			// page_load_hot_refresh, and false for plain page_load_hot.
			UITool.buildHtml(this, new SnippetAppjZlactionHotHot(), list, "hotlist", mission.endsWith("_refresh"));

			ArtJsonTool.requestData(dirname, mission, Tool.domainurl + "appi/list/hot_zllist.jsp?op_id=" + id);
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// startsWith also covers suffixed variants such as _refresh, so every failed load clears
		// the loading indicator.
		if(mission.startsWith("page_load_hot")){
			hideLoading();
		}
	}
}
