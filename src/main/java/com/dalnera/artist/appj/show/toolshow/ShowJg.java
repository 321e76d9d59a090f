/*
 * Detail page that takes a title and an id from its arguments, shows the title in the top bar and
 * requests the record for that id. When the load_jg reply arrives, its data rows fill the jgshow
 * area, and the first row's bio becomes styled HTML in the content browser. A failed load only
 * clears the loading indicator.
 */
package com.dalnera.artist.appj.show.toolshow;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.xiaobao.gen.HtmlAppjShowToolshowJgindex;
import com.dalnera.xiaobao.gen.SnippetAppjShowToolshowJgshow;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowJg extends TopPage {
	int id = 0;
	String title = "";
	
	private String dirname = "toolshowjg";
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowToolshowJgindex.generate();
	}
	
	@Override
	public void onLoad() throws Exception {		
		title = Tool.clearTrim(this.getString("title"));
		id = Tool.getNum(Tool.clearTrim(this.getString("id")));
		
		setTop(title, false);
		
		super.onLoad();		

		new ArtJsonRequestor(true, dirname, "load_jg", Tool.domainurl+"appi/show/tool_jg.jsp?op_id="+id).go();
	
		onShowLoading();
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);

		if("load_jg".equals(mission)) {
			hideLoading();
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			UIFactory.build(new SnippetAppjShowToolshowJgshow(), list, Element.getById("jgshow"));
			
			// Only the first row's bio is shown, and only when the array has at least one row, so
			// an empty reply leaves the content browser unchanged.
			if(null!=list&&list.length()>0) {
				Browser bro = (Browser)Element.getById("content");
				bro.setWidth(1.0F);
				bro.setHtml("<div style=\"font-size:12px;color:#666666;line-height:20px;text-indent:30px;\">"+list.getJSONObject(0).getString("bio")+"</div>");
			}
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		
		if("load_jg".equals(mission)) {
			hideLoading();
		}
	}

}
