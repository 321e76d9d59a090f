/*
 * Lists the comments of one image-text post (op_type 4), 30 per page, into "pllist". onLoad starts
 * a cached first-page request and creates the PageAction. It also turns the top-bar action into
 * "我要评论", which opens PlAction for the same id. complete builds the rows, works out the page count
 * from "tot" and hands it to PageAction. A first answer with no rows also redirects to PlAction.
 * Missions starting with "notip_time_" hide the no-data tip named after the prefix.
 */
package com.dalnera.artist.appj.imgtxtaction;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjImgtxtactionPl;
import com.dalnera.xiaobao.gen.SnippetAppjPlPl;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图文评论: comment list (pl type 4) of one image-text post, with a top-bar action that leads to
 * the add-comment page.
 */
public class Pl extends TopPage{

	private String dirname = "imgtxtlistpl";
	int id = 0;
	/**
	 * Page size used both in the request URL and in the page-count formula; both must use the same
	 * value or the page count is wrong.
	 */
	int rownum = 30;
	PageAction pa = null;
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjImgtxtactionPl.generate();
	}
	
	@Override
	public void onLoad() throws Exception{
		
		setTop("评论",false);	
		super.onLoad();
		// The default right-hand button is removed and the action slot shown in its place.
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span) Element.getById("op_actionname")).setText("我要评论");
		
		this.id = Tool.getNum(this.getString("id"));
		new ArtJsonRequestor(true, dirname, "page_load_pl", Tool.domainurl + "appi/pl/listpl.jsp?op_type=4&op_id=" + id + "&op_fromto=1&op_rownum=" + rownum + "&op_p=1").go();
		pa = new PageAction(dirname);
	    
	    Element.getById("op_action").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			
			@Override
			public void showMethod(ArtPage page, Element element) {
				Bundle extra = new Bundle();
				// Passed as a string because PlAction reads it with getString and Tool.getNum.
				extra.putString("id", Pl.this.id + "");
				PageManager.getInstance().redirect(PlAction.class, extra, true);
				
			}
		}));
	    
	    // The loading view stays in "pllist" until complete or error hides it.
	    showLoadingNew("pllist");
	}
	
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.startsWith("page_load_pl")){
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			// tot is the total comment count across all pages, not the length of this page.
			int tot = obj.getInt("tot");
			JSONArray list = obj.getJSONArray("data");
			// With no comments the user is sent straight to the add-comment page; the list is
			// still built and paging still set below.
			if(list == null || list.length() == 0){
				//没有评论
				Bundle extra = new Bundle();
				extra.putString("id", id + "");
				PageManager.getInstance().redirect(PlAction.class, extra, true);
			}
			UITool.buildHtml(this, new SnippetAppjPlPl(), list, "pllist", mission.endsWith("_refresh"));
			hideLoadingNew("pllist");

			// Ceiling division: tot 61 gives (30 + 61 - 1) / 30 = 3 pages; tot 0 gives 29 / 30 =
			// 0.
			int totpage = (rownum + tot - 1) / rownum;
			// PageAction gets the base URL without op_p, the list id and the page count.
			pa.reloadPageNewB("page_load_pl", "body", Tool.domainurl + "appi/pl/listpl.jsp?op_type=4&op_id=" + id + "&op_fromto=1&op_rownum=" + rownum, "pllist", totpage);
		}
		else if(mission.startsWith("notip_time_")){
			// The tip id is whatever follows the prefix, e.g. "notip_time_pllist" gives "pllist".
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// On failure only the loading view is removed; rows already shown stay.
		if(mission.startsWith("page_load_pl")){
			hideLoadingNew("pllist");
		}
		else if(mission.startsWith("notip_time_")){
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}
}
