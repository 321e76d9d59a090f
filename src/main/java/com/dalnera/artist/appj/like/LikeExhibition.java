/*
 * Lets a user pick exhibition tags to subscribe to from a paged list of hot exhibition tags.
 * onLoad requests page 1; each reply renders into loadlikedata, binds the picks through travceAll
 * and rebinds the ophottags button to fetch the next page, wrapping to page 1 after the last.
 * Tapping a tag toggles its highlight and sends a subscription request with op_type 3, and the
 * first tap reveals a next button that leads to the LikePeople page.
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
import com.dalnera.xiaobao.gen.HtmlAppjLikeLikeExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjLikeLikeTxtele;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class LikeExhibition extends TopPage{
	/**
	 * Page size sent as op_rownum and used to count pages from tot.
	 */
	int rownum = 30;
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjLikeLikeExhibition.generate();
	}
	
	@Override
	protected void onLoad() throws Exception {
		setTop("订阅微展览标签", false);
		super.onLoad();

		Div left = (Div) Element.getById("top_leftid");
		if(left != null){
			left.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(ArtPage page, Element element) {
					
				}
			}));
		}
		left.vanish();
		// Only page 1 is requested here; later pages come from the ophottags button bound in
		// complete.
		new ArtJsonRequestor(false, null, "load_likeexhibition_refresh", Tool.domainurl + "appi/nav/discover_hot_tag_exhibition.jsp?op_rownum=" + rownum + "&op_p=1").go();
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
						if (div.getBackgroundColor() == 0xFFFFFFFF) {
							div.setBackgroundColor(0x809AC600);
						}
						else {
							div.setBackgroundColor(0xFFFFFFFF);
						}
						String title = Tool.clearTrim(((Span)Element.getById("txt" + element.getId())).getText());
						opTagop(title);
						
						// The next button is bound only on the first pick, while its wrapper is
						// still gone; it leads on to LikePeople.
						if (Element.getById("op_actionnamediv").getVisibility() == View.GONE) {
							Element.getById("op_actionnamediv").show();
							((Span)Element.getById("op_actionname")).setText("下一步");
							Element.getById("op_action").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(ArtPage page, Element element) {
									PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.like.LikePeople"), true);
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
		if(mission.equals("load_likeexhibition_refresh")) {
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			final int tot = obj.getInt("tot");
			final int currentp = obj.getInt("currentp");
			// Ceiling of tot / rownum, e.g. tot 45 gives (30 + 44) / 30 = 2 pages.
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
						// Next page with wrap-around: with 2 pages, currentp 1 asks for page 2 and
						// currentp 2 asks for page 1.
						if (currentp >= totpage) {
							nowp =  1;
						}
						else {
							nowp = currentp + 1;
						}
						new ArtJsonRequestor(false, null, "load_likeexhibition_refresh", Tool.domainurl + "appi/nav/discover_hot_tag_exhibition.jsp?op_rownum=" + rownum + "&op_p=" + nowp).go();
					}
				}));
			}
		}
	}
	
	@Override
	public int exitTransition() {
		return 0; 
	}
	
	public void opTagop(String title) {
		// Skips empty labels; op_type 3 is the same value the tag page uses for exhibition tags.
		if (title.length() > 0) {
			new ArtJsonRequestor(false, null, "action_tag_op", Tool.domainurl + "appi/action2/op_tag.jsp?op_type=3&op_uid=" + uid + "&op_tag=" + Tool.encodeKey(title)).go();
		}
	}
}
