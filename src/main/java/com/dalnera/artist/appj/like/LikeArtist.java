/*
 * Lets a user pick artist tags to subscribe to, from one of two sources chosen by the stable
 * parameter. With stable equal to tag it pages through hot artist tags, with a button that fetches
 * the next page; otherwise it loads one artist list for that stable value. Both replies render
 * into loadlikedata, and travceAll then makes each like_ item toggle its highlight and send a
 * subscription request. The first pick reveals a next button that leads to the LikeOpus page.
 */
package com.dalnera.artist.appj.like;

import android.view.View;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjLikeLikeArtist;
import com.dalnera.xiaobao.gen.SnippetAppjLikeLikeImgele;
import com.dalnera.xiaobao.gen.SnippetAppjLikeLikeTxtele;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class LikeArtist extends TopPage{
	/**
	 * Comes from the page parameter and defaults to artwork when empty; it selects both the
	 * visible navlike_ tab and which request onLoad sends.
	 */
	String stable = "";
	/**
	 * Page size for the hot tag requests and for the page count worked out from tot.
	 */
	int rownum = 30;
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjLikeLikeArtist.generate();
	}
	
	@Override
	protected void onLoad() throws Exception {
		setTop("订阅艺术家标签", false);
		stable = Tool.clearTrim(getString("stable"));
		super.onLoad();
		if (stable.length() <= 0) {
			stable = "artwork";
		}
		// Only the navlike_ element whose suffix equals stable stays visible, e.g. navlike_tag
		// when stable is tag.
		traverse("^navlike_\\w+$", new Executable() {
			@Override
			public void modify(Element element) {
				String sub = element.getId().substring("navlike_".length());
				if(stable.equals(sub)) {
					element.show();
				}
				else {
					element.vanish();
				}
			}
		});
		
		Div left = (Div) Element.getById("top_leftid");
		if(left != null){
			left.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(ArtPage page, Element element) {
					
				}
			}));
		}
		left.vanish();
		
		// The ophottags refresh button is shown only in the paged tag mode, where the
		// load_hotartist_refresh reply binds its handler.
		if ("tag".equals(stable)) {
			new ArtJsonRequestor(false, null, "load_hotartist_refresh", Tool.domainurl + "appi/nav/discover_hot_tag_artist.jsp?op_rownum=" + rownum + "&op_p=1").go();
			Element.getById("ophottags").show();
		}
		else {
			Element.getById("ophottags").vanish();
			new ArtJsonRequestor(false, null, "data_artist_right", Tool.domainurl + "appi/nav/nartist.jsp?op_pos=1&op_stable=" + stable).go();
		}
		showLoadingNew("loadlikedata");
	}
	
	/**
	 * Run after each render so the like_ items from the latest reply get touch handlers.
	 */
	public void travceAll(){
		traverse("^like_\\d+$", new Executable() {
			@Override
			public void modify(Element element) {
				element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element element) {
						Div div = (Div)element;
						// White means not picked; a tap flips between white and the translucent
						// green pick color, and the same op_tag request is sent either way.
						if (div.getBackgroundColor() == 0xFFFFFFFF) {
							div.setBackgroundColor(0x809AC600);
						}
						else {
							div.setBackgroundColor(0xFFFFFFFF);
						}
						// The label sits in the element whose id is txt plus the item id, e.g.
						// txtlike_3 for like_3.
						String title = Tool.clearTrim(((Span)Element.getById("txt" + element.getId())).getText());
						opTagop(title);
						
						// The action bar starts gone; the first pick shows it as next and binds
						// it, while later picks find it visible and skip this.
						if (Element.getById("op_actionnamediv").getVisibility() == View.GONE) {
							Element.getById("op_actionnamediv").show();
							((Span)Element.getById("op_actionname")).setText("下一步");
							Element.getById("op_action").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(ArtPage page, Element element) {
									PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.like.LikeOpus"), true);
								}
							}));
						}
					}
				}));
			}
		});
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("data_artist_right")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjLikeLikeImgele(), list, "loadlikedata");
			hideLoadingNew("loadlikedata");
			travceAll();
		}
		else if(mission.equals("load_hotartist_refresh")) {
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			final int tot = obj.getInt("tot");
			final int currentp = obj.getInt("currentp");
			// Ceiling division: tot 61 with rownum 30 gives (30 + 60) / 30 = 3 pages, and tot 0
			// gives 0 pages.
			final int totpage = (rownum + tot - 1)/rownum;
			JSONArray list = obj.getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjLikeLikeTxtele(), list, "loadlikedata");
			hideLoadingNew("loadlikedata");
			travceAll();
			if (Element.getById("ophottags") != null) {
				Element.getById("ophottags").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element element) {
						int nowp = 1;
						// Wraps to the first page after the last: with 3 pages, currentp 2 asks
						// for page 3 and currentp 3 asks for page 1. Each reply rebinds this
						// handler with its own currentp and totpage.
						if (currentp >= totpage) {
							nowp =  1;
						}
						else {
							nowp = currentp + 1;
						}
						new ArtJsonRequestor(false, null, "load_hotartist_refresh", Tool.domainurl + "appi/nav/discover_hot_tag_artist.jsp?op_rownum=" + rownum + "&op_p=" + nowp).go();
					}
				}));
			}
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.equals("data_artist_right")) {
			hideLoadingNew("loadlikedata");
		}
		else if(mission.equals("load_hotartist_refresh")) {
			hideLoadingNew("loadlikedata");
		}
	}
	
	@Override
	public int exitTransition() {
		return 0; 
	}
	
	public void opTagop(String title) {
		// Empty labels send nothing; op_type is 1 for these artist tags.
		if (title.length() > 0) {
			new ArtJsonRequestor(false, null, "action_tag_op", Tool.domainurl + "appi/action2/op_tag.jsp?op_type=1&op_uid=" + uid + "&op_tag=" + Tool.encodeKey(title)).go();
		}
	}
}
