/*
 * Builds the business-card index page from three mission-tagged JSON requests started in onLoad: a
 * slideshow, a pageable hot-tag block and a card list. complete routes each response by its
 * mission name into its container and hides that section's loading indicator. error only hides
 * indicators. Tapping a tag opens the card list filtered by that tag's text. The refresh button
 * pages through tags using the totals from the last tag response.
 */
package com.dalnera.artist.appj.list.index;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjListindexIndexCard;
import com.dalnera.xiaobao.gen.SnippetAppjListindexCardCard;
import com.dalnera.xiaobao.gen.SnippetAppjListindexSlide;
import com.dalnera.xiaobao.gen.SnippetAppjListindexTagTag;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexCard extends TopPage {
	/**
	 * Rows per tag page. It appears in each tag request and in the page-count formula.
	 */
	int rownum=6;
	/**
	 * Directory name given only to the three first-load requests. Tag refreshes pass false and
	 * null in its place.
	 */
	private String dirname="subindexcard";
	@Override
	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/top_subindex.html"));
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjListindexIndexCard.generate();
	}
	@Override
	protected void onLoad() throws Exception {
		setTop("名片", false);
		super.onLoad();
		(new ArtJsonRequestor(true, dirname, "load_slide", Tool.domainurl+"appi/subindex/indexcard.jsp?op_type=1")).go();
		(new ArtJsonRequestor(true, dirname, "load_hotcard_refresh", Tool.domainurl+"appi/nav/discover_hot_tag_card.jsp?op_rownum="+rownum+"&op_p=1")).go();//第一次请求首页刷新
		(new ArtJsonRequestor(true, dirname, "load_card", Tool.domainurl+"appi/subindex/indexcard.jsp?op_type=3")).go();
	
		// The tag and card sections show a loading state until their missions finish or fail.
		showLoadingNew("index_tag");
		showLoadingNew("index_card");
		
		// Search opens the search history page with type=5. Each index page sends its own type
		// value.
		Element.getById("navsearchbase").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
			
			@Override
			public void showMethod(ArtPage page, Element element) {
			PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.SearchHistory?type=5"));
				
			}
			
		}));
	}
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("load_slide")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			// If data is null or has no entries, the slideshow's parent element vanishes instead
			// of being built.
			if (list != null && list.length()>0) {
				UIFactory.build(new SnippetAppjListindexSlide(),list,Element.getById("index_slideshow"));
			}else{
				Element.getById("index_slideshow").getParentNode().vanish();}
		} else if (mission.equals("load_hotcard_refresh")) {
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			final int tot = obj.getInt("tot");
			final int currentp = obj.getInt("currentp");
			// Rounds up: tot=7 with rownum 6 gives 12/6 = 2 pages, and tot=6 gives 11/6 = 1.
			final int totpage = (rownum + tot - 1) / rownum;
		JSONArray list=obj.getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjListindexTagTag(), list,"index_tag");
			hideLoadingNew("index_tag");
			// Every element whose id matches singletag_ followed by digits gets a tap handler.
			this.traverse("^singletag_\\d+$", new Executable() {
			
			@Override
			public void modify(Element element) {
				((Element) element).onTouch(MyTouchEvent
						.highlight(new MyTouchEvent.EventHandler() {
							
							@Override
							public void showMethod(ArtPage page, Element element) {
								// Cuts the singletag_ prefix from the tapped id, so singletag_4
								// reads the span key_4.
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
														.parse("page://com.dalnera.artist.appj.sublist.Cardist?key="
																+ key));
							}
						}));
		
			}});
		if(Element.getById("ophottags")!=null){	
			Element.getById("ophottags").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){

				@Override
				public void showMethod(ArtPage page, Element element) {
					int nowp;
					// The next page is currentp+1, or 1 once currentp reaches totpage. With tot=0,
					// totpage is 0 and every tap requests page 1.
					if(currentp>=totpage)
					{
						nowp=1;
					}
					else
					{
						nowp=currentp+1;
					}
				
				(new ArtJsonRequestor(false, null, "load_hotcard_refresh", Tool.domainurl+"appi/nav/discover_hot_tag_card.jsp?op_rownum="+rownum+"&op_p="+nowp)).go();
				
				}
				}));}
	} else if (mission.equals("load_card")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");	
			UIFactory.build(new SnippetAppjListindexCardCard(),list,Element.getById("index_card"));
			hideLoadingNew("index_card");
			
	}
}
	@Override
	public void error(String mission, Exception ex) throws Exception {
		// The tag and card indicators must be hidden here as well, or they stay visible after a
		// failed request.
		super.error(mission, ex);
		if (mission.equals("load_slide")) {
		
	} else if (mission.equals("load_hotcard_refresh")) {
		hideLoadingNew("index_tag");
		
} else if (mission.equals("load_card")) {
	hideLoadingNew("index_card");
	
}
}
}
