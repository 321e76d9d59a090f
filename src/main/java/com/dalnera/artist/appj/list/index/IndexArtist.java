/*
 * Builds the artist index page. onLoad starts three JSON requests, each tagged with a mission
 * name, and complete and error dispatch on that name. The responses fill the slideshow, the
 * hot-tag block and the recommended-artist list. The hot-tag response also carries paging totals,
 * which a refresh button uses to request the next page and wrap back to page one. Each rendered
 * tag opens an artist list filtered by its text.
 */
package com.dalnera.artist.appj.list.index;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjListindexIndexArtist;
import com.dalnera.xiaobao.gen.SnippetAppjListindexArtistArtist;
import com.dalnera.xiaobao.gen.SnippetAppjListindexSlide;
import com.dalnera.xiaobao.gen.SnippetAppjListindexTagTag;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexArtist extends TopPage {
	/**
	 * Page size sent as op_rownum. The same value divides the returned total into pages, so both
	 * uses must agree.
	 */
	int rownum=6;
	private String dirname="subindexartist";
	@Override
	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/top_subindex.html"));
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjListindexIndexArtist.generate();
	}
	@Override
	protected void onLoad() throws Exception {
		setTop("艺术家", false);
		super.onLoad();
		(new ArtJsonRequestor(true, dirname, "load_slide", Tool.domainurl+"appi/subindex/indexartist.jsp?op_type=1")).go();
		//请求刷新热门标签和推荐艺术家
		(new ArtJsonRequestor(true, dirname, "load_hotartist_refresh", Tool.domainurl+"appi/nav/discover_hot_tag_artist.jsp?op_rownum="+rownum+"&op_p=1")).go();//第一次请求首页刷新
		(new ArtJsonRequestor(true, dirname, "load_artist", Tool.domainurl+"appi/subindex/indexartist.jsp?op_type=3")).go();
	
		// These indicators are shown after the three requests start, and complete or error hides
		// each one under its matching mission. The slideshow gets no indicator.
		showLoadingNew("index_tag");
		showLoadingNew("index_artist");
		Element.getById("navsearchbase").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
			
			@Override
			public void showMethod(ArtPage page, Element element) {
			PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.SearchHistory?type=1"));
				
			}
			
		}));
	}
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("load_slide")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			// A missing or empty slide list removes the slideshow's parent element from the page.
			if (list != null && list.length()>0) {
				UIFactory.build(new SnippetAppjListindexSlide(),list,Element.getById("index_slideshow"));
			}else{
				Element.getById("index_slideshow").getParentNode().vanish();}
		} else if (mission.equals("load_hotartist_refresh")) {
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			final int tot = obj.getInt("tot");
			final int currentp = obj.getInt("currentp");
			// Ceiling division: tot=14 gives (6+14-1)/6 = 3 pages, tot=12 gives 17/6 = 2, and
			// tot=0 gives 0.
			final int totpage = (rownum + tot - 1)/rownum;
		JSONArray list=obj.getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjListindexTagTag(), list,"index_tag");
			hideLoadingNew("index_tag");
			// Each rendered tag has id singletag_N, paired with a span key_N. The span's trimmed
			// text is passed as key to the artist list.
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
														.parse("page://com.dalnera.artist.appj.sublistn.ArtistList?key="
																+ key));
							}
						}));
				}
		});
		// Without this button, only the first page of tags is ever requested.
		if(Element.getById("ophottags")!=null){	
			Element.getById("ophottags").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){

				@Override
				public void showMethod(ArtPage page, Element element) {
					int nowp;
					// Uses currentp and totpage from the latest response, and the last page wraps
					// to 1. With totpage 3, currentp 2 asks for page 3 and currentp 3 asks for
					// page 1.
					if(currentp>=totpage)
					{
						nowp=1;
					}
					else
					{
						nowp=currentp+1;
					}
				(new ArtJsonRequestor(false, null, "load_hotartist_refresh", Tool.domainurl+"appi/nav/discover_hot_tag_artist.jsp?op_rownum="+rownum+"&op_p="+nowp)).go();
				}
				
			}));}
	} else if (mission.equals("load_artist")) {
		JSONArray list = ((JSONObject) data).getJSONArray("data");
		UIFactory.build(new SnippetAppjListindexArtistArtist(),list,Element.getById("index_artist"));
		hideLoadingNew("index_artist");
		
}
}
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Only the indicators shown in onLoad need hiding. A failed slide request leaves the
		// slideshow as it was.
		if (mission.equals("load_slide")) {
		
	} else if (mission.equals("load_hotartist_refresh")) {
		hideLoadingNew("index_tag");
		
} else if (mission.equals("load_artist")) {
	hideLoadingNew("index_artist");
	
}
}
}
