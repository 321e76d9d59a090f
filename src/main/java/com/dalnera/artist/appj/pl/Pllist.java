/*
 * Lists the comments for one item, taking id, type and title from the page arguments, and links to
 * PlAction for writing a new one. onLoad requests the first page under the dirname listpl.
 * complete renders each page response into pldata and hands the paging URL and page count to a
 * PageAction built on that dirname. The mission prefixes page_load_pl and notip_time_ route
 * results and errors to the matching loading indicator.
 */
package com.dalnera.artist.appj.pl;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjPlPllist;
import com.dalnera.xiaobao.gen.SnippetAppjPlPl;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class Pllist extends TopPage {
	PageAction pa = null;
	/**
	 * Comments per page, sent as op_rownum and used for the page-count arithmetic.
	 */
	int rownum = 30;
	int id = 0;
	int p = 1;
	int type = 0;
	String title= "";
	private String dirname = "listpl";
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjPlPllist.generate();
	}

	@Override
	public void onLoad() throws Exception {
		this.id = Tool.getNum(this.getString("id"));
		this.type = Tool.getNum(this.getString("type"));
		this.title = Tool.clearTrim(this.getString("title"));
		this.setTop(this.title+"的评论", false);
		super.onLoad();
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span)Element.getById("op_actionname")).setText("我要评论");
		// Only this first request sets op_cache=1; the paging URL passed to PageAction in complete
		// leaves it off.
		new ArtJsonRequestor(false, dirname,"page_load_pl",
				Tool.domainurl+"appi/pl/listpl.jsp?op_type="+this.type+"&op_id="+this.id+"&op_cache=1&op_fromto=1&op_rownum="+this.rownum
				).go();
		showLoadingNew("pldata");
		// Writing a comment goes through PlAction with the same three arguments.
		Element.getById("op_action").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

			@Override
			public void showMethod(ArtPage ap, Element e) {
				final Bundle b = new Bundle();
				b.putString("id", Pllist.this.id+"");
				b.putString("type", Pllist.this.type+"");
				b.putString("title", Pllist.this.title);
				PageManager.getInstance().redirect(PlAction.class,b,true);
			}
		
		}));
		// complete calls pa.reloadPageNewB, so pa has to be set before the first response is
		// handled; it is null until this line.
		this.pa = new PageAction(this.dirname);
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// Prefix match, so suffixed missions such as ones ending in _refresh also reach this
		// branch.
		if(mission.startsWith("page_load_pl")){
			final JSONObject jo = ((JSONObject)data).getJSONObject("data");
			final int tot = jo.getInt("tot");
			jo.getInt("currentp");
			final JSONArray ja = jo.getJSONArray("data");
			// With no comments the page redirects straight to PlAction with the same arguments.
			if(ja==null||ja.length()==0){
				final Bundle b = new Bundle();
				b.putString("id", this.id+"");
				b.putString("type", this.type+"");
				b.putString("title", this.title);
				PageManager.getInstance().redirect(PlAction.class,b,true);
			}
			// The last argument tells buildHtml whether this response came from a mission ending
			// in _refresh.
			UITool.buildHtml(this, new SnippetAppjPlPl(), ja, "pldata",mission.endsWith("_refresh"));
			hideLoadingNew("pldata");
			// Ceiling division: rownum 30 and tot 61 give (30+61-1)/30 = 3 pages.
			int totpage = (this.rownum+tot-1)/this.rownum;
			this.pa.reloadPageNewB(mission,"body",
					Tool.domainurl+"appi/pl/listpl.jsp?op_type="+this.type+"&op_id="+this.id+"&op_fromto=1&op_rownum="+this.rownum,
				 "pldata",totpage);
		}
		else if(mission.startsWith("notip_time_")){
			// For mission notip_time_pldata the tip id is pldata.
			final String tipid= mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if(mission.startsWith("page_load_pl")){
			hideLoadingNew("pldata");
		}
		else if(mission.startsWith("notip_time_")){
			final String tipid= mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}
	
	
}
