/*
 * Shows a two-pane tag subscription screen for a logged-in user: a left list of tag groups and, on
 * the right, the tags of the selected group, each marked as subscribed or not. Loading runs as a
 * chain of requests whose replies all arrive in complete, keyed by mission name. The user's
 * current tags come first and fill mytagset, and only then is the group list fetched and rendered.
 * Tapping a tag sends a toggle request whose mission carries the row id, so the reply can flip
 * that row's marks and keep mytagset in step. Without a login the page redirects to the login page
 * instead of loading.
 */
package com.dalnera.artist.appj.indexlist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopn;
import com.dalnera.xiaobao.gen.HtmlAppjDiscoverTagop;
import com.dalnera.xiaobao.gen.SnippetAppjDiscoverTagLeft;
import com.dalnera.xiaobao.gen.SnippetAppjDiscoverTagShowimg;
import com.dalnera.xiaobao.gen.SnippetAppjDiscoverTagShowtxt;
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

public class OpNewArtistTag extends TopPage {
	/**
	 * Set to 1 in onLoad; it picks the detail endpoint, the right-hand snippet and the op_type
	 * sent with each toggle.
	 */
	int type = 1;
	String title = "";
	private String dirname = "list_discovertagop";

	@Override
	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopn.generate();
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjDiscoverTagop.generate();
	}

	@Override
	public void onLoad() throws Exception {
		type = 1;
		title = "艺术家";
		setTop("订阅-" + title, false);
		super.onLoad();
		Element.getById("op_action").vanish();
		// A non-positive uid means no logged-in user; the redirect passes this page's own address
		// as page-before-login so login can come back here with the same type and title.
		if (uid <= 0) {
			tip("请先登陆或注册账号");
			PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")),
					this.parameter("page-before-login",
							"page://com.dalnera.artist.appj.discover.TagOp?type=" + type + "&title=" + title), true);
		} else {
			// Only this request starts the load chain; the group list is requested from the
			// data_mytag reply, so mytagset is filled before any row is marked.
			new ArtJsonRequestor(true, dirname, "data_mytag", Tool.domainurl + "appi/nav/mytag.jsp?op_uid=" + uid + "&op_type=" + type).go();
		}
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// Handles any datadetail_ mission whichever type was requested; the reply's data is an
		// array of groups, each holding its own data array of tags.
		if (mission.startsWith("datadetail_")) {
			final JSONArray list = ((JSONObject) data).getJSONArray("data");
			UIFactory.build(new SnippetAppjDiscoverTagLeft(), list, Element.getById("left_data"));
			hideLoadingNew("left_data");
			
			// Index of the last group; for types below 3 that group uses the text snippet, e.g.
			// with 5 groups len is 4 and tapping left_4 switches to text.
			final int len = list.length() - 1;
			((Div)Element.getById("left_0")).setBackgroundColor(0xFFFE6249);
			((Span)Element.getById("leftspan_0")).setColor(0xFFFFFFFF);
			// sel tracks the highlighted group so a later tap can reset it; group 0 starts
			// selected, matching the highlight just set.
			sel = 0;
			JSONArray temlist = list.getJSONObject(0).getJSONArray("data");
			if (type == 3) {
				snippettagright = new SnippetAppjDiscoverTagShowtxt();
			}
			else {
				snippettagright = new SnippetAppjDiscoverTagShowimg();
			}
			UITool.buildHtml(OpNewArtistTag.this, snippettagright, temlist, "show_data");
			
			// Each allread_<id> row is matched to its tag text in read_<id>; membership in
			// mytagset decides whether tagreading_ or tagreaded_ is shown, and a tap sends a
			// toggle for that tag.
			traverse("^allread_\\d+$",  new Executable() {
				public void modify(Element element) {
					final String id = element.getId().substring("allread_".length());
					final String title = Tool.clearTrim(((Span)Element.getById("read_" + id)).getText());
					if (mytagset.contains(title)) {
						Element.getById("tagreading_" + id).vanish();
						Element.getById("tagreaded_" + id).show();
					}
					else {
						Element.getById("tagreading_" + id).show();
						Element.getById("tagreaded_" + id).vanish();
					}
					element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element element) {
							opTagop(title, id ,type);
						}
					}));
				}
			});
			hideLoadingNew("show_data");
			
			if (mytagset == null) {
				mytagset = new HashSet();
			}
			// Binds each left group so a tap rebuilds the right pane from that group's tags and
			// moves the highlight.
			traverse("^left_\\d+$",  new Executable() {
				public void modify(Element element) {
					element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, final Element element) {
							showLoadingNew("show_data");
							int i = Tool.getNum(element.getId().substring("left_".length()));
							if (type < 3) {
								if (i == len) {
									snippettagright = new SnippetAppjDiscoverTagShowtxt();
								}
								else {
									snippettagright = new SnippetAppjDiscoverTagShowimg();
								}
							}
							
							((Div)element).setBackgroundColor(0xFFFE6249);
							((Span)Element.getById("leftspan_" + i)).setColor(0xFFFFFFFF);
							// The right pane is rebuilt for the tapped group, so the marks and
							// touch handlers are set again for the new row ids.
							try {
								JSONArray temlist = list.getJSONObject(i).getJSONArray("data");
								UITool.buildHtml(page, snippettagright, temlist, "show_data");
								traverse("^allread_\\d+$",  new Executable() {
									public void modify(Element element) {
										final String id = element.getId().substring("allread_".length());
										final String title = Tool.clearTrim(((Span)Element.getById("read_" + id)).getText());
										if (mytagset.contains(title)) {
											Element.getById("tagreading_" + id).vanish();
											Element.getById("tagreaded_" + id).show();
										}
										else {
											Element.getById("tagreading_" + id).show();
											Element.getById("tagreaded_" + id).vanish();
										}
										element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
											@Override
											public void showMethod(ArtPage page, Element element) {
												opTagop(title, id ,type);
											}
										}));
									}
								});
							}
							catch(Exception e) {
							}
							hideLoadingNew("show_data");
							// Only reset the previously selected item when a different one was tapped
							if (sel != i) {
								((Div)Element.getById("left_" + sel)).setBackgroundColor(0xFFFFFFFF);
								((Span)Element.getById("leftspan_" + sel)).setColor(0xFF333333);
							}
							// Stored after the reset above, so the next tap to a different group
							// clears this group's highlight.
							sel = i;
						}
					}));
				}
			});
		}
		else if(mission.equals("data_mytag")) {
			// Tags are trimmed into a set, so lookups with the trimmed row text in the marking
			// loops match them.
			mytagset = this.getSetData(((JSONObject) data).getJSONArray("data"));
			if (type == 1) {
				new ArtJsonRequestor(true, dirname, "datadetail_artist", Tool.domainurl + "appi/nav/artist.jsp").go();
			}
			else if (type == 2) {
				new ArtJsonRequestor(true, dirname, "datadetail_opus", Tool.domainurl + "appi/nav/opus.jsp").go();
			}
			else if (type == 3) {
				new ArtJsonRequestor(true, dirname, "datadetail_exhibition", Tool.domainurl + "appi/nav/exhibition.jsp").go();
			}
			// Both panes show a loader until the datadetail reply or its error hides them.
			showLoadingNew("left_data");
			showLoadingNew("show_data");
			CacheTool.clearCacheByDir(dirname);
		}
		else if (mission.startsWith("action_tag_op_")) {
			// has is taken as the state after the toggle: 1 shows tagreaded_ and adds the tag to
			// mytagset, any other value shows tagreading_ and removes it.
			int has = ((JSONObject) data).getJSONObject("data").getInt("has");
			// The row id comes from the mission suffix built in opTagop, e.g. action_tag_op_7
			// updates read_7, tagreading_7 and tagreaded_7.
			String id = mission.substring("action_tag_op_".length());
			String titlete = Tool.clearTrim(((Span)Element.getById("read_" + id)).getText());
			if (has == 1) {
				Element.getById("tagreading_" + id).vanish();
				Element.getById("tagreaded_" + id).show();
				mytagset.add(titlete);
			}
			else {
				Element.getById("tagreading_" + id).show();
				Element.getById("tagreaded_" + id).vanish();
				mytagset.remove(titlete);
			}
		}
	}
	
	int sel = 0;
	Set mytagset = null;
	Snippet snippettagright = null;
	/**
	 * The row id is folded into the mission name so the reply handler in complete can find the
	 * row; the tag text is encoded through Tool.encodeKey before going into the URL.
	 */
	public void opTagop(String title, String id ,int type) {
		new ArtJsonRequestor(false, null, "action_tag_op_" + id, Tool.domainurl + "appi/action2/op_tag.jsp?op_type=" + type 
				+ "&op_uid=" + uid + "&op_tag=" + Tool.encodeKey(title)).go();
	}
	
	/**
	 * Collects the trimmed tag field of each object; a null or empty array gives an empty set, and
	 * an exception partway through keeps the tags read so far.
	 */
	public Set getSetData(JSONArray data){
		Set<String> set = new HashSet();
		try{
			if(data!=null && data.length()>0){
				int size = data.length();
				for (int i = 0; i < size; i++) {
					set.add(Tool.clearTrim(data.getJSONObject(i).get("tag")));
				}
			}
		}catch(Exception e){
		}
		return set;
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// A failed group load hides both loaders shown after data_mytag; a failed toggle leaves
		// the row marks as they were and shows a failure tip.
		if (mission.startsWith("datadetail_")) {
			hideLoadingNew("left_data");
			hideLoadingNew("show_data");
		}
		else if (mission.startsWith("action_tag_op_")) {
			tip("订阅失败");
		}
	}
	
	@Override
	public int enterTransition() {
		return 0; 
	}

	@Override
	public int exitTransition() {
		return 0; 
	}
}
