/*
 * Tag-entry page: it fetches the tags already attached for the user in the inherited uid, renders
 * them with a generated tag-edit snippet into the empty body div, and turns the top bar's action
 * label into a save button. Pressing it reads the text input and returns the trimmed value to the
 * calling page as op_value; an empty value shows a tip and returns nothing.
 */
package com.dalnera.artist.appj.show;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.SnippetAppjListImgtxtImgtxtEditTagsOp;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowTagImgTxt extends TopPage {
	String title = "";
	
	@Override
	public Element createBody() throws Exception {
		return new Div().setId("body");
	}
	
	@Override
	protected void onLoad() throws Exception {
		setTop("标签", false);
		
		super.onLoad();

		title = Tool.clearTrim(this.getString("title"));
		
		// The reply comes back through complete under the mission name load_imgtxt_reftags.
		new ArtJsonRequestor(false, null, "load_imgtxt_reftags", Tool.domainurl + "appi/action/showimgtxttags.jsp?op_uid=" + uid).go();
		
		this.onShowLoading();
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// This uses startsWith rather than equals, so any mission name beginning with this prefix
		// is handled here.
		if(mission.startsWith("load_imgtxt_reftags")) {
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			// The snippet expects rows of objects, so the tag array is wrapped as the reftags
			// field of a single row, e.g. ["a","b"] becomes [{"reftags":["a","b"]}].
			JSONArray temlist = new JSONArray();
			JSONObject temobj = new JSONObject();
			temobj.put("reftags", list);
			temlist.put(temobj);
			
			UIFactory.build(new SnippetAppjListImgtxtImgtxtEditTagsOp(), temlist, Element.getById("body"));
			Element.getById("top_rightid").vanish();
			Element.getById("op_actionnamediv").show();
			Span span = (Span)Element.getById("op_actionname");
			span.setText("保存");
			span.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(ArtPage page, Element element) {
					// Input of only spaces trims to an empty string and is rejected like a blank
					// field.
					String text = Tool.clearTrim(((Input)Element.getById("text")).getText());
					if(text.length()<=0) {
						ShowTagImgTxt.this.tip("请填写标签");
						return;
					}
					
					Bundle bundle = new Bundle();
					bundle.putString("op_value", text);
					page.setResult(bundle);
				}
			}));
		}
	}
}
