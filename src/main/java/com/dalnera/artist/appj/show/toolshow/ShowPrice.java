/*
 * Index page for a key taken from its arguments: it labels the price_title span with the key plus
 * a fixed suffix, requests rows for that key, and renders the load_price reply into priceshow.
 * Success and error both hide the loading indicator shown after the request starts.
 */
package com.dalnera.artist.appj.show.toolshow;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.xiaobao.gen.HtmlAppjShowToolshowPriceindex;
import com.dalnera.xiaobao.gen.SnippetAppjShowToolshowPriceshow;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowPrice extends TopPage {
	String key = "";
	
	private String dirname = "toolshowprice";
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowToolshowPriceindex.generate();
	}
	
	@Override
	public void onLoad() throws Exception {
		setTop("艺术家指数", false);

		key = Tool.clearTrim(this.getString("key"));
		
		super.onLoad();
		
		((Span)Element.getById("price_title")).setText(key+"个人指数");

		// Unlike an id, the key is free text, so it goes through Tool.encodeKey before being
		// placed in the op_key query parameter.
		new ArtJsonRequestor(true, dirname, "load_price", Tool.domainurl+"appi/show/tool_price.jsp?op_key="+Tool.encodeKey(key)).go();
	
		onShowLoading();
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);

		if("load_price".equals(mission)) {
			hideLoading();
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			UIFactory.build(new SnippetAppjShowToolshowPriceshow(), list, Element.getById("priceshow"));
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		
		if("load_price".equals(mission)) {
			hideLoading();
		}
	}

}
