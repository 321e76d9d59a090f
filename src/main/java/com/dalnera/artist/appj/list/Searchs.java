/*
 * A page with a search box that is prefilled from its "key" parameter and a search button. onLoad
 * reads the type and key parameters and writes a non-empty key into the search_key input. It then
 * binds search_go so that a touch reads the input back into key, trimmed.
 */
package com.dalnera.artist.appj.list;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopDiscover;
import com.dalnera.xiaobao.gen.HtmlAppjListSearch;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;

public class Searchs extends TopPage {
	String key = "";
	int type = 0;
	
	@Override
	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopDiscover.generate();
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjListSearch.generate();
	}

	@Override
	public void onLoad() throws Exception {
		// Both parameters are trimmed before use, and type goes through Tool.getNum.
		type = Tool.getNum(Tool.clearTrim(getString("type")));
		key = Tool.clearTrim(getString("key"));
		super.onLoad();
		// An empty key leaves the input as the layout built it.
		if (key.length()>0) {
			Input inkey = (Input)Element.getById("search_key");
			inkey.setText(key);
		}
		Element.getById("search_go").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			@Override
			public void showMethod(ArtPage page, Element e) {
				key = ((Input)Element.getById("search_key")).getText();
				key = Tool.clearTrim(key);
			}
		}));
	}

	

	public void searchAll(String key,int type) {
		
	}
}
