/*
 * Page that reads a title and an id from its arguments, titles the top bar, and requests the
 * matching rows under the mission load_pm. A generated snippet renders the reply's data array into
 * the pmshow element. Success and failure both clear the loading indicator started at the end of
 * onLoad.
 */
package com.dalnera.artist.appj.show.toolshow;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.xiaobao.gen.HtmlAppjShowToolshowPmindex;
import com.dalnera.xiaobao.gen.SnippetAppjShowToolshowPmshow;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowPm extends TopPage {
	int id = 0;
	String title = "";
	
	private String dirname = "toolshowpm";
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowToolshowPmindex.generate();
	}
	
	@Override
	public void onLoad() throws Exception {		
		title = Tool.clearTrim(this.getString("title"));
		id = Tool.getNum(Tool.clearTrim(this.getString("id")));
		
		setTop(title, false);
		
		super.onLoad();		

		new ArtJsonRequestor(true, dirname, "load_pm", Tool.domainurl+"appi/show/tool_pm.jsp?op_id="+id).go();
	
		onShowLoading();
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);

		if("load_pm".equals(mission)) {
			hideLoading();
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			// Every row of the data array goes to the snippet as it is; an empty array gets no
			// separate handling here.
			UIFactory.build(new SnippetAppjShowToolshowPmshow(), list, Element.getById("pmshow"));			
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		
		if("load_pm".equals(mission)) {
			hideLoading();
		}
	}

}
