/*
 * Shows who reacted to one image-text post, taking the post id from the page's "id" parameter.
 * onLoad starts a cached request for the first page and sets up PageAction on the same cache
 * folder and base URL. complete handles any mission that starts with "page_load_hot": it fills
 * "hotlist" from the answer's data array, then passes the same folder, mission and base URL to
 * ArtJsonTool.requestData. error only hides the loading view.
 */
package com.dalnera.artist.appj.imgtxtaction;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjImgtxtactionHot;
import com.dalnera.xiaobao.gen.SnippetAppjImgtxtactionHotHot;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图文热度: who praised, liked or shared the image-text post whose id is passed in the page
 * string id.
 */
public class HotList extends TopPage{

	/**
	 * Set in onLoad before any request is built, so every URL here carries the post id.
	 */
	int id = 0;
	/**
	 * Cache folder that ArtJsonRequestor, PageAction and ArtJsonTool are all given, so they share
	 * the cached answers.
	 */
	private String dirname = "imgtxthot";
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjImgtxtactionHot.generate();
	}
	
	@Override
	public void onLoad() throws Exception{
		
		setTop("热度",false);		
		super.onLoad();
		
		this.id = Tool.getNum(this.getString("id"));
		// With useCache a cached answer for this exact URL is used instead of the network; a
		// fetched good answer is written back under dirname.
		new ArtJsonRequestor(true, dirname, "page_load_hot", Tool.domainurl + "appi/list/hot_imgtxtlist.jsp?op_id=" + id + "&op_p=1").go();
	    // Given the mission name and the URL without op_p.
	    new PageAction(dirname).reloadPageNew("page_load_hot","body",Tool.domainurl + "appi/list/hot_imgtxtlist.jsp?op_id=" + id);
	    
	    onShowLoading();
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		// The base page handles the reply first; the branch below only adds this list's work.
		super.complete(mission, data);
		if(mission.startsWith("page_load_hot")){
			hideLoading();

			// data is the JSONObject that ArtJsonRequestor.handle returned; getJSONArray throws if
			// "data" is absent, and the exception leaves complete.
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			// The last argument is true only for missions whose name ends in "_refresh".
			UITool.buildHtml(this, new SnippetAppjImgtxtactionHotHot(), list, "hotlist", mission.endsWith("_refresh"));

			ArtJsonTool.requestData(dirname, mission, Tool.domainurl + "appi/list/hot_imgtxtlist.jsp?op_id=" + id);
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if(mission.startsWith("page_load_hot")){
			hideLoading();
		}
	}
}
