/*
 * Builds the mini-exhibition index page. onLoad fires three JSON requests under the mission names
 * load_slide, load_hotexhibition_refresh and load_exhibition. complete and error compare the
 * mission string to pick the matching section. The tag response drives both the rendered tags and
 * a refresh button that steps through tag pages and wraps to the first. Each tag links to an
 * exhibition list filtered by its text.
 */
package com.dalnera.artist.appj.list.index;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjListindexIndexExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjListindexExhibitionExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjListindexSlide;
import com.dalnera.xiaobao.gen.SnippetAppjListindexTagTag;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexExhibition extends TopPage {
	/**
	 * Tag page size. It is sent as op_rownum and also used to turn the returned tot into a page
	 * count.
	 */
	int rownum=6;
	private String dirname="subindexexhibition";
	@Override
	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/top_subindex.html"));
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjListindexIndexExhibition.generate();
	}
	@Override
	protected void onLoad() throws Exception {
	// Sets the header title before the base onLoad runs, then the requests start.
	setTop("微展览", false);
		super.onLoad();
		(new ArtJsonRequestor(true, dirname, "load_slide", Tool.domainurl+"appi/subindex/indexexhibition.jsp?op_type=1")).go();
		(new ArtJsonRequestor(true, dirname, "load_hotexhibition_refresh", Tool.domainurl+"appi/nav/discover_hot_tag_exhibition.jsp?op_rownum="+rownum+"&op_p=1")).go();//第一次请求首页刷新
		(new ArtJsonRequestor(true, dirname, "load_exhibition", Tool.domainurl+"appi/subindex/indexexhibition.jsp?op_type=3")).go();
	
		// Hidden again by complete or error for the same mission. No indicator is used for the
		// slideshow.
		showLoadingNew("index_tag");
		showLoadingNew("index_exhibition");
	

		Element.getById("navsearchbase").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
			
			@Override
			public void showMethod(ArtPage page, Element element) {
			// The search bar redirects to search history with type=3.
			PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.SearchHistory?type=3"));
				
			}
			
		}));
	}
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// Mission names here must match the ones given to the requestors in onLoad exactly, or a
		// response is silently ignored.
		if (mission.equals("load_slide")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			if (list != null && list.length()>0) {
				UIFactory.build(new SnippetAppjListindexSlide(),list,Element.getById("index_slideshow"));
			}else{
				// An empty or missing slide array removes the slideshow's parent element.
				Element.getById("index_slideshow").getParentNode().vanish();}
		} else if (mission.equals("load_hotexhibition_refresh")) {
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			final int tot = obj.getInt("tot");
			final int currentp = obj.getInt("currentp");
			// Ceiling division: tot=13 gives (6+13-1)/6 = 18/6 = 3 pages.
			final int totpage = (rownum + tot - 1) / rownum;
		JSONArray list=obj.getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjListindexTagTag(), list,"index_tag");
			hideLoadingNew("index_tag");
			// Tags are rendered with ids singletag_N. The matching span key_N holds the text sent
			// as key to the exhibition list.
			this.traverse("^singletag_\\d+$", new Executable() {
			
			@Override
			public void modify(Element element) {
				((Element) element).onTouch(MyTouchEvent
						.highlight(new MyTouchEvent.EventHandler() {
							@Override
							public void showMethod(ArtPage page, Element element) {
								Span keySpan = (Span) Element
										.getById("key_"
												+ element
														.getId().substring(
																"singletag_"
																		.length()));
								String key = Tool.clearTrim(keySpan.getText());
								PageManager
										.getInstance()
										.redirect(
												Schema
														.parse("page://com.dalnera.artist.appj.sublist.ExhibitionList?key="
																+ key));
							}
						}));
				}
		});
		// The refresh handler is attached only if the page contains an ophottags element.
		if(Element.getById("ophottags")!=null){
			Element.getById("ophottags").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){

				@Override
				public void showMethod(ArtPage page, Element element) {
					int nowp;
					// On the last page this wraps to 1. For example, totpage 3 and currentp 3
					// gives page 1, while currentp 1 gives page 2.
					if(currentp>=totpage)
					{
						nowp=1;
					}
					else
					{
						nowp=currentp+1;
					}
				(new ArtJsonRequestor(false, null, "load_hotexhibition_refresh", Tool.domainurl+"appi/nav/discover_hot_tag_exhibition.jsp?op_rownum="+rownum+"&op_p="+nowp)).go();
				}
				
			}));}
	} else if (mission.equals("load_exhibition")) {
		JSONArray list = ((JSONObject) data).getJSONArray("data");
		UIFactory.build(new SnippetAppjListindexExhibitionExhibition(),list,Element.getById("index_exhibition"));
		hideLoadingNew("index_exhibition");
		
}
}
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// No action on a slide failure, since nothing was shown for it. The other branches clear
		// their loading indicators.
		if (mission.equals("load_slide")) {
		
	} else if (mission.equals("load_hotexhibition_refresh")) {
		hideLoadingNew("index_tag");
		
} else if (mission.equals("load_exhibition")) {
	hideLoadingNew("index_exhibition");
	
}
}
}
