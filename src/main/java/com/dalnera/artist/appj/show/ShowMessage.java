/*
 * Shows one message: onLoad reads the title and id, then requests the message under "load_msg".
 * complete builds the snippet rows into the "showmsg" div that createBody creates. If a
 * bro_content browser exists, complete also writes the first entry's note into it. error only
 * hides the loading indicator.
 */
package com.dalnera.artist.appj.show;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.xiaobao.gen.SnippetAppjShowShowmsg;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowMessage extends TopPage {
	
	int id = 0;
	
	String title = "";
	
	@Override
	public Element createBody() throws Exception {
		return new Div()
		.append(
				new Div()
				.setId("showmsg")
				)
		.setBackgroundColor(0xffdfdfdf)
		.setHeight(1.0F)
		.setScrollable(true)
		.setWidth(1.0F)
		.setId("body");
	}

	@Override
	public void onLoad() throws Exception {
		
		title = Tool.clearTrim(getString("title"));
		id = Tool.getNum(Tool.clearTrim(getString("id")));
		
		setTop(title,false);
		super.onLoad();
		
		new ArtJsonRequestor(false, null, "load_msg", Tool.domainurl+"appi/show/message.jsp?op_id="+id).go();
		this.onShowLoading();
	}
	
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		
		if("load_msg".equals(mission)) {
			this.hideLoading();
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			UIFactory.build(new SnippetAppjShowShowmsg(), list, Element.getById("showmsg"));
			
			Browser bro = (Browser) Element.getById("bro_content");
			if(bro!=null) {
				// Only the first entry's note is shown; an empty list makes org.json's get(0)
				// throw.
				JSONObject obj = (JSONObject) list.get(0);
				bro.setWidth(-3);
				bro.setHtml("<div style=\"font-size:14px;color:#666666;line-height:20px;\">"+obj.getString("note") +"</div>");				
			}
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		
		if("load_msg".equals(mission)) {
			this.hideLoading();
		}
	}
	
}
