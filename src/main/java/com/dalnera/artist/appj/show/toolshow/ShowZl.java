/*
 * Detail page that takes a title and an id from the arguments and sends a load_zl request for that
 * id. On success it renders the rows into zlshow and shows the first row's bio as styled HTML in
 * the content browser. After these rendering steps it hands itself to a ZlAction and calls
 * onActionZlAll. A failed load only hides the loading indicator.
 */
package com.dalnera.artist.appj.show.toolshow;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ZlAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.xiaobao.gen.HtmlAppjShowToolshowZlindex;
import com.dalnera.xiaobao.gen.SnippetAppjShowToolshowZlshow;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowZl extends TopPage {
	int id = 0;
	String title = "";
	
	private String dirname = "toolshowzl";
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowToolshowZlindex.generate();
	}
	
	@Override
	public void onLoad() throws Exception {		
		title = Tool.clearTrim(this.getString("title"));
		id = Tool.getNum(Tool.clearTrim(this.getString("id")));
		
		setTop(title, false);
		
		super.onLoad();		

		new ArtJsonRequestor(true, dirname, "load_zl", Tool.domainurl+"appi/show/tool_zl.jsp?op_id="+id).go();
	
		onShowLoading();
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);

		if("load_zl".equals(mission)) {
			hideLoading();
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			UIFactory.build(new SnippetAppjShowToolshowZlshow(), list, Element.getById("zlshow"));
			
			if(null!=list&&list.length()>0) {
				Browser bro = (Browser)Element.getById("content");
				bro.setWidth(1.0F);
				bro.setHtml("<div style=\"font-size:12px;color:#666666;line-height:20px;text-indent:30px;\">"+list.getJSONObject(0).getString("bio")+"</div>");
			}
			
			// ZlAction is created with this page and runs even when the data array is empty, since
			// it sits outside the length check above.
			ZlAction action = new ZlAction(this);
			action.onActionZlAll();
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		
		if("load_zl".equals(mission)) {
			hideLoading();
		}
	}

}
