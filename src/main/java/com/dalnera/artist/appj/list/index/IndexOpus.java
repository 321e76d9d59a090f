/*
 * Builds the artwork index page. onLoad issues three JSON requests, each named by a mission
 * string. complete dispatches each response to the slideshow, the hot-tag block or the artwork
 * list, and error clears loading indicators. The hot-tag response's tot and currentp feed a
 * refresh button that requests the following tag page, cycling back to page one after the last.
 * Tapping a tag opens the artwork list filtered by that tag.
 */
package com.dalnera.artist.appj.list.index;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjListindexIndexOpus;
import com.dalnera.xiaobao.gen.SnippetAppjListindexOpusOpus;
import com.dalnera.xiaobao.gen.SnippetAppjListindexSlide;
import com.dalnera.xiaobao.gen.SnippetAppjListindexTagTag;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexOpus extends TopPage {
	/**
	 * Tags per page. This value is shared by every tag request and by the totpage calculation.
	 */
	int rownum=6;
	/**
	 * Passed only with the initial requests. Refresh requests use false and null.
	 */
	private String dirname="subindexopus";
	@Override
	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/top_subindex.html"));
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjListindexIndexOpus.generate();
	}
	@Override
	protected void onLoad() throws Exception {
		setTop("作品", false);
		super.onLoad();
		(new ArtJsonRequestor(true, dirname, "load_slide", Tool.domainurl+"appi/subindex/indexopus.jsp?op_type=1")).go();
		(new ArtJsonRequestor(true, dirname, "load_hotopus_refresh", Tool.domainurl+"appi/nav/discover_hot_tag_opus.jsp?op_rownum="+rownum+"&op_p=1")).go();//第一次请求首页刷新
		(new ArtJsonRequestor(true, dirname, "load_opus", Tool.domainurl+"appi/subindex/indexopus.jsp?op_type=3")).go();
	
		// Indicators for the tag and artwork sections stay until the matching mission completes or
		// fails.
		showLoadingNew("index_tag");
		showLoadingNew("index_opus");
		Element.getById("navsearchbase").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
			
			@Override
			public void showMethod(ArtPage page, Element element) {
			// Opens search history with type=2. The type value differs per index page.
			PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.SearchHistory?type=2"));
				
			}
			
		}));
	}
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
			if (mission.equals("load_slide")) {
				JSONArray list = ((JSONObject) data).getJSONArray("data");
				// With no slides, the slideshow's parent element vanishes.
				if (list != null && list.length()>0) {
					UIFactory.build(new SnippetAppjListindexSlide(),list,Element.getById("index_slideshow"));
				}else{
					Element.getById("index_slideshow").getParentNode().vanish();}
			} else if (mission.equals("load_hotopus_refresh")) {
				JSONObject obj = ((JSONObject) data).getJSONObject("data");
				final int tot = obj.getInt("tot");
				final int currentp = obj.getInt("currentp");
				// Rounds tot up to whole pages of rownum: tot=20 gives 25/6 = 4, and tot=0 gives
				// 0.
				final int totpage = (rownum + tot - 1) / rownum;
			JSONArray list=obj.getJSONArray("data");
				UITool.buildHtml(this, new SnippetAppjListindexTagTag(), list,"index_tag");
				hideLoadingNew("index_tag");
				// The regex selects each rendered tag id of the form singletag_ plus digits.
				this.traverse("^singletag_\\d+$", new Executable() {
				
				@Override
				public void modify(Element element) {
					((Element) element).onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								
								@Override
								public void showMethod(ArtPage page, Element element) {
									// singletag_N maps to span key_N. Its text, trimmed, becomes
									// the key parameter of the artwork list page.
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
															.parse("page://com.dalnera.artist.appj.sublistn.OpusList?key="
																	+ key));
								}
							}));
					}
				});
			
				// Attached after each tag response, so the handler reads the currentp and totpage
				// captured from the most recent page.
				if(Element.getById("ophottags")!=null){
					Element.getById("ophottags").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){

						@Override
						public void showMethod(ArtPage page, Element element) {
							int nowp;
							// Page after currentp, or 1 when currentp is at or past totpage. With
							// totpage 4, currentp 4 wraps to page 1.
							if(currentp>=totpage)
							{
								nowp=1;
							}
							else
							{
								nowp=currentp+1;
							}
						(new ArtJsonRequestor(false, null, "load_hotopus_refresh", Tool.domainurl+"appi/nav/discover_hot_tag_opus.jsp?op_rownum="+rownum+"&op_p="+nowp)).go();
						}
						
					}));		}
			} else if (mission.equals("load_opus")) {
				JSONArray list = ((JSONObject) data).getJSONArray("data");
				UIFactory.build(new SnippetAppjListindexOpusOpus(),list,Element.getById("index_opus"));
				hideLoadingNew("index_opus");
				
	}
}
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Slide failures need no handling because no indicator was shown for them. The tag and
		// artwork failures must hide their indicators.
		if (mission.equals("load_slide")) {
			
	} else if (mission.equals("load_hotopus_refresh")) {
			hideLoadingNew("index_tag");
			
	} else if (mission.equals("load_opus")) {
			hideLoadingNew("index_opus");
			
	}
	}
}
