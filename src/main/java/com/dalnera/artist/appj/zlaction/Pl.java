/*
 * Comment list page for the item given by the id parameter. It loads comments the same way as the
 * heat list, under mission prefix page_load_pl and dirname "zllistpl". It turns the header's
 * action area into a 我要评论 button that opens PlAction with the same id. When a load returns an
 * empty data array, it also redirects to PlAction.
 */
package com.dalnera.artist.appj.zlaction;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjZlactionPl;
import com.dalnera.xiaobao.gen.SnippetAppjZlactionPlPl;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class Pl extends TopPage{

	private String dirname = "zllistpl";
	int id = 0;
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjZlactionPl.generate();
	}
	
	@Override
	public void onLoad() throws Exception{
		
		setTop("评论",false);	
		super.onLoad();
		// Hides the default right-hand top element and shows the action slot in its place.
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span) Element.getById("op_actionname")).setText("我要评论");
		
		this.id = Tool.getNum(this.getString("id"));
		// First page is requested with op_p=1; later pages come through the reloadPageNew and
		// requestData URL, which has no op_p.
		new ArtJsonRequestor(true, dirname, "page_load_pl", Tool.domainurl + "appi/list/pl_zllist.jsp?op_id=" + id + "&op_p=1").go();
	    new PageAction(dirname).reloadPageNew("page_load_pl","body",Tool.domainurl + "appi/list/pl_zllist.jsp?op_id=" + id);
	    
	    Element.getById("op_action").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			
			@Override
			public void showMethod(ArtPage page, Element element) {
				Bundle extra = new Bundle();
				// The id travels as a string in the Bundle because PlAction reads it back with
				// getString and Tool.getNum.
				extra.putString("id", Pl.this.id + "");
				PageManager.getInstance().redirect(PlAction.class, extra, true);
				
			}
		}));
	    
	    onShowLoading();
	}
	
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.startsWith("page_load_pl")){
			hideLoading();

			JSONArray list = ((JSONObject) data).getJSONArray("data");
			// A response with no comments sends the user to the add-comment page for the same id.
			if(list == null || list.length() == 0){
				//没有评论
				Bundle extra = new Bundle();
				extra.putString("id", id + "");
				PageManager.getInstance().redirect(PlAction.class, extra, true);
			}
			// Appends to pllist, or rebuilds it when the mission ends in _refresh.
			UITool.buildHtml(this, new SnippetAppjZlactionPlPl(), list, "pllist", mission.endsWith("_refresh"));

			ArtJsonTool.requestData(dirname, mission, Tool.domainurl + "appi/list/pl_zllist.jsp?op_id=" + id);
		}
		
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if(mission.startsWith("page_load_pl")){
			hideLoading();
		}
	}
}
