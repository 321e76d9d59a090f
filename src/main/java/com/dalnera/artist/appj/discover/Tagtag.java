/*
 * Shows the logged-in user's subscriptions in two panes. One mytaglist.jsp request,
 * datadetail_all, returns categories for the left pane, each carrying a data array for the right
 * pane. Left index i is treated as tag type i+1 (artist, works, exhibition), which picks the
 * right-pane snippet, the hint text and the TagOp link behind readtag_likeing. Tapping a tag row
 * calls op_tag.jsp with that type, and the has flag in the reply updates the row's marks and
 * mytagset.
 */
package com.dalnera.artist.appj.discover;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopn;
import com.dalnera.xiaobao.gen.HtmlAppjDiscoverTag;
import com.dalnera.xiaobao.gen.SnippetAppjDiscoverTagLeft;
import com.dalnera.xiaobao.gen.SnippetAppjDiscoverTagShowtxtedArtist;
import com.dalnera.xiaobao.gen.SnippetAppjDiscoverTagShowtxtedExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjDiscoverTagShowtxtedOpus;
import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tagtag extends TopPage{
	private String dirname = "list_discovertagtag";
	/**
	 * Starts empty and is changed only by action_tag_op_ replies.
	 */
	Set mytagset = new HashSet();
	int sel = 0;
	/**
	 * Defaults to the artist snippet, matching type 1 for the initially selected left_0.
	 */
	Snippet snippetshowright = new SnippetAppjDiscoverTagShowtxtedArtist();
	public Element createTitle() throws Exception{
		return HtmlAppjBaseTopn.generate();
	}

	public Element createBody() throws Exception{
		return HtmlAppjDiscoverTag.generate();
	}


	protected void onLoad() throws Exception {
		super.setTop("我的订阅", false);
		super.onLoad();

		if (uid <= 0) {
			super.tip("请先登陆或注册账号");
			PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")), super.parameter("page-before-login", "page://com.dalnera.artist.appj.discover.Tagtag"), true);
		} else {
			// Hides op_action before the data arrives.
			Element.getById("op_action").vanish();
			//datadetail_all
			ArtJsonRequestor dt = new ArtJsonRequestor(true, dirname, "datadetail_all",Tool.domainurl+"appi/nav/mytaglist.jsp?op_uid="+uid);
			dt.go();
			super.showLoadingNew("left_data");
			super.showLoadingNew("show_data");

			// The initial hint matches left_0, which is type 1.
			this.showReadTag("艺术家");

		}
	}

	/**
	 * Writes the hint into txtreadtag_likeing with the category title in brackets.
	 */
	public void showReadTag(String title){
		Span span = (Span)Element.getById("txtreadtag_likeing");
		span.setText("选择["+title+"]标签，让你的艺宝与众不同");
	}

	/**
	 * Rebinds the readtag_likeing tap to open TagOp with the given type and title; it is called
	 * again on each left tap so the link follows the selection.
	 */
	public void goToReadTag(String id,final int type , final String title){
		Element e = Element.getById(id);
		e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
			public void showMethod(ArtPage flow, Element e) {
				PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.discover.TagOp?type="+type+"&title="+title));
			}}));
	}

	public void complete(final String mission, Object result)throws Exception {
		super.complete(mission, result);
		if(mission.equals("datadetail_all")){
			final JSONArray list = ((JSONObject)result).getJSONArray("data");
			UIFactory.build(new SnippetAppjDiscoverTagLeft(),list, Element.getById("left_data"));
			super.hideLoadingNew("left_data");
			int i1 = list.length()-1;

			((Div)Element.getById("left_0")).setBackgroundColor(0xFFFE6249);
			((Span)Element.getById("leftspan_0")).setColor(0xFFFFFFFF);
			sel = 0;
			JSONArray temlist = list.getJSONObject(0).getJSONArray("data");
			UITool.buildHtml(this, snippetshowright, temlist, "show_data");
			// The first entry is type 1, so the link opens the artist TagOp.
			this.goToReadTag("readtag_likeing",1,"艺术家");
			this.traverse("^allread_\\d+$", new Executable() {
				public void modify(final Element element) {
					final String id = element.getId().substring("allread_".length());
					final String title = Tool.clearTrim(((Span)Element.getById("read_"+id)).getText());
					// Here a title found in mytagset shows tagreading_<id>, and any other title
					// shows tagreaded_<id>.
					if(mytagset.contains(title)){
						Element.getById("tagreading_"+id).show();
						Element.getById("tagreaded_"+id).vanish();

					}else{
						Element.getById("tagreading_"+id).vanish();
						Element.getById("tagreaded_"+id).show();
					}
					element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
						public void showMethod(ArtPage flow, Element e) {
							// Type 1 is fixed because the first-rendered rows belong to left_0.
							opTagop(title,id,1);
						}
					}));
				}
			});

			super.hideLoadingNew("show_data");

			// Each left_<i> tap switches the snippet, hint and link for type i+1, rebuilds the
			// right pane, then moves the highlight from sel to i.
			this.traverse("^left_\\d+$", new Executable() {
				public void modify(final Element element) {
					element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
						public void showMethod(ArtPage flow, Element e) {
							showLoadingNew("show_data");
							int i = Tool.getNum(element.getId().substring("left_".length()));
							// left_0 gives 1 and left_2 gives 3; for i of 3 or more no branch
							// matches, and the previous snippet and hint are kept.
							int ntype = i+1;

							((Div)element).setBackgroundColor(0xFFFE6249);
							((Span)Element.getById("leftspan_"+i)).setColor(0xFFFFFFFF);
							// Exceptions while rebuilding are swallowed, so the spinner is still
							// hidden and the selection still moves.
							try {
								JSONArray temlist = list.getJSONObject(i).getJSONArray("data");
								if(ntype == 1){
									snippetshowright = new SnippetAppjDiscoverTagShowtxtedArtist();
									showReadTag("艺术家");
									goToReadTag("readtag_likeing",ntype,"艺术家");
								}else if(ntype == 2){
									snippetshowright = new SnippetAppjDiscoverTagShowtxtedOpus();
									showReadTag("作品");
									goToReadTag("readtag_likeing",ntype,"作品");
								}else if(ntype == 3){
									snippetshowright = new SnippetAppjDiscoverTagShowtxtedExhibition();
									showReadTag("微展览");
									goToReadTag("readtag_likeing",ntype,"微展览");
								}
								UITool.buildHtml(flow, snippetshowright, temlist, "show_data");

								traverse("^allread_\\d+$", new Executable() {
									public void modify(final Element element) {
										final String id = element.getId().substring("allread_".length());
										final String title = Tool.clearTrim(((Span)Element.getById("read_"+id)).getText());
										if(mytagset.contains(title)){
											Element.getById("tagreading_"+id).show();
											Element.getById("tagreaded_"+id).vanish();
										}else{
											Element.getById("tagreading_"+id).vanish();
											Element.getById("tagreaded_"+id).show();
										}
										element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
											public void showMethod(ArtPage flow, Element e) {
												// Rows rendered after a left tap send that entry's
												// type, not the fixed 1 used at first render.
												opTagop(title,id,ntype);
											}
										}));
									}
								});
							} catch (Exception e1) {}
							hideLoadingNew("show_data");
							((Div)Element.getById("left_"+sel)).setBackgroundColor(0xFFFFFFFF);
							((Span)Element.getById("leftspan_"+sel)).setColor(0xFF333333);
							// The old entry was just reset to the default colours, so sel can
							// move.
							sel = i;
						}
					}));
				}
			});

		} else if (mission.startsWith("action_tag_op_")) {
			// has 1 shows tagreaded_<id> and removes the title from mytagset; any other value
			// shows tagreading_<id> and adds it.
			int has = ((JSONObject) result).getJSONObject("data").getInt("has");
			// The row id is the mission suffix, e.g. action_tag_op_7 gives 7.
			String id = mission.substring("action_tag_op_".length());
			String titlete = Tool.clearTrim(((Span)Element.getById("read_"+id)).getText());
			if (has == 1) {
				Element.getById("tagreading_"+id).vanish();
				Element.getById("tagreaded_"+id).show();
				mytagset.remove(titlete);
			}else {
				Element.getById("tagreading_"+id).show();
				Element.getById("tagreaded_"+id).vanish();
				mytagset.add(titlete);
			}
		}
	}

	/**
	 * The title is encoded with Tool.encodeKey for the query, and the id rides only in the mission
	 * name; no directory is given for this request.
	 */
	public void opTagop(String title, String id, int type) {
		ArtJsonRequestor tt = new ArtJsonRequestor(false, null, "action_tag_op_"
				+ id, Tool.domainurl + "appi/action2/op_tag.jsp?op_type=" + type
				+ "&op_uid=" + uid + "&op_tag="+Tool.encodeKey(title));
		tt.go();
	}

	public void error(String mission ,  Exception e) throws Exception {
		super.error(mission, e);
		// datadetail_all is the only datadetail_ mission started here; both pane spinners are
		// hidden on its failure.
		if(mission.startsWith("datadetail_")){
			super.hideLoadingNew("left_data");
			super.hideLoadingNew("show_data");
		} else if (mission.startsWith("action_tag_op_")) {
			// Shows a subscription-failed tip, leaving the row's marks and mytagset unchanged.
			super.tip("订阅失败");
		}
	}

	public int exitTransition() {
		return 0;
	}

	public int enterTransition() {
		return 0;
	}

}
