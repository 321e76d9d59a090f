/*
 * Lets a logged-in user browse tags of one type, taken from the type and title page parameters, in
 * two panes, and subscribe to them. Requests run in a fixed order. onLoad fetches the user's own
 * tags as data_mytag, and only that result fills mytagset and then requests the category list:
 * datadetail_artist, _opus or _exhibition for types 1, 2 and 3. The category list fills the left
 * pane, and its first entry fills the right pane. Tapping a left entry re-renders the right pane;
 * tapping a tag row calls op_tag.jsp, whose reply flips that row's marks and mytagset.
 */
package com.dalnera.artist.appj.discover;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopTagdiscover;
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

public class TagSearch extends TopPage{

	/**
	 * Parsed from the type parameter; only 1, 2 and 3 lead to a category request after data_mytag.
	 */
	int type = 0;
	String title = "";

	private String dirname = "list_tagsearch";
	/**
	 * Index of the highlighted left entry; reset to 0 whenever the category list renders.
	 */
	int sel = 0;
	/**
	 * Cleared titles of the user's subscribed tags; assigned from data_mytag before any category
	 * list is requested, then updated by action_tag_op_ replies.
	 */
	Set mytagset = null;
	/**
	 * Right-pane snippet: always the text snippet for type 3, otherwise the image snippet except
	 * for the last left entry.
	 */
	Snippet snippettagright = null;
	public Element createTitle() throws Exception{
		return HtmlAppjBaseTopTagdiscover.generate();
	}

	public Element createBody() throws Exception{
		return HtmlAppjDiscoverTagop.generate();
	}

	public void onLoad() throws Exception {
		type = Tool.getNum(super.getString("type"));
		title = Tool.clearTrim(super.getString("title"));
		super.setTop(title, false);
		super.onLoad();
		// Gives each type its own directory, e.g. type 2 yields list_tagsearch_2.
		dirname += "_" + type;
		if (uid <= 0) {
			super.tip("请先登陆或注册账号");
			PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")), super.parameter("page-before-login", "page://com.dalnera.artist.appj.discover.TagSearch?type="+type+"&title="+title), true);
		} else {
			Element.getById("op_action").vanish();
			ArtJsonRequestor dt = new ArtJsonRequestor(true, dirname, "data_mytag",Tool.domainurl+"appi/nav/mytag.jsp?op_uid="+uid+"&op_type="+type);
			dt.go();

		}
	}

	public void complete(final String mission, Object result)throws Exception {
		super.complete(mission, result);
		if(mission.startsWith("datadetail_")){
			final JSONArray list = ((JSONObject)result).getJSONArray("data");
			UIFactory.build(new SnippetAppjDiscoverTagLeft(),list, Element.getById("left_data"));
			super.hideLoadingNew("left_data");
			// Index of the last left entry, e.g. 4 entries give 3; the tap handler compares
			// against it.
			int len = list.length()-1;

			((Div)Element.getById("left_0")).setBackgroundColor(0xFFFE6249);
			((Span)Element.getById("leftspan_0")).setColor(0xFFFFFFFF);
			// The first entry starts selected, matching the highlight set just above.
			sel = 0;
			JSONArray temlist = list.getJSONObject(0).getJSONArray("data");

			if(type == 3) snippettagright = new SnippetAppjDiscoverTagShowtxt();
			else snippettagright = new SnippetAppjDiscoverTagShowimg();
			UITool.buildHtml(this, snippettagright, temlist, "show_data");

			// For each allread_<id> row, reads the title from read_<id>. It shows tagreaded_<id>
			// if the title is in mytagset and tagreading_<id> otherwise, then binds a tap that
			// sends opTagop for that row.
			this.traverse("^allread_\\d+$", new Executable() {
				public void modify(final Element element) {
					final String id = element.getId().substring("allread_".length());
					final String title = Tool.clearTrim(((Span)Element.getById("read_"+id)).getText());
					if(mytagset.contains(title)){
						Element.getById("tagreading_"+id).vanish();
						Element.getById("tagreaded_"+id).show();
					}else{
						Element.getById("tagreading_"+id).show();
						Element.getById("tagreaded_"+id).vanish();
					}
					element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
						public void showMethod(ArtPage flow, Element e) {
							opTagop(title,id,type);
						}
					}));
				}
			});
			super.hideLoadingNew("show_data");
			if(mytagset == null) mytagset = new HashSet();
			// Each left_<i> tap rebuilds the right pane from list entry i and moves the highlight
			// from sel to i.
			this.traverse("^left_\\d+$", new Executable() {
				public void modify(final Element element) {
					element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
						public void showMethod(ArtPage flow, Element e) {
							showLoadingNew("show_data");
							int i = Tool.getNum(element.getId().substring("left_".length()));
							// For types below 3, the last entry switches to the text snippet: with
							// 4 entries, left_3 gets text and left_0 to left_2 get images.
							if(type < 3){
								if(i == len) snippettagright = new SnippetAppjDiscoverTagShowtxt();
								else snippettagright = new SnippetAppjDiscoverTagShowimg();
							}

							((Div)element).setBackgroundColor(0xFFFE6249);
							((Span)Element.getById("leftspan_"+i)).setColor(0xFFFFFFFF);
							// Exceptions while rebuilding are swallowed, so the spinner is still
							// hidden and the selection still moves.
							try {
								JSONArray temlist = list.getJSONObject(i).getJSONArray("data");
								UITool.buildHtml(flow, snippettagright, temlist, "show_data");
								traverse("^allread_\\d+$", new Executable() {
									public void modify(final Element element) {
										final String id = element.getId().substring("allread_".length());
										final String title = Tool.clearTrim(((Span)Element.getById("read_"+id)).getText());

										if(mytagset.contains(title)){
											Element.getById("tagreading_"+id).vanish();
											Element.getById("tagreaded_"+id).show();
										}else{
											Element.getById("tagreading_"+id).show();
											Element.getById("tagreaded_"+id).vanish();
										}
										element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
											public void showMethod(ArtPage flow, Element e) {
												opTagop(title,id,type);
											}
										}));
									}
								});
							} catch (Exception e1) {}
							hideLoadingNew("show_data");
							((Div)Element.getById("left_"+sel)).setBackgroundColor(0xFFFFFFFF);
							((Span)Element.getById("leftspan_"+sel)).setColor(0xFF333333);
							// The previous entry has just been restored to the default colours, so
							// sel can now point at the new one.
							sel = i;
						}
					}));
				}
			});

		} else if(mission.equals("data_mytag")) {
			// mytagset must be assigned before the category request below, because rendering that
			// list reads it.
			mytagset = this.getSetData(((JSONObject) result).getJSONArray("data"));
			if(type==1){
 				ArtJsonRequestor dt = new ArtJsonRequestor(true, dirname, "datadetail_artist",Tool.domainurl+"appi/nav/artist.jsp");
 				dt.go();
			}else if(type==2){
				ArtJsonRequestor dt = new ArtJsonRequestor(true, dirname, "datadetail_opus",Tool.domainurl+"appi/nav/opus.jsp");
 				dt.go();
			}else if(type==3){
				ArtJsonRequestor dt = new ArtJsonRequestor(true, dirname, "datadetail_exhibition",Tool.domainurl+"appi/nav/exhibition.jsp");
 				dt.go();
			}
			// Both panes show spinners until the datadetail_ result or its error hides them.
			super.showLoadingNew("left_data");
			super.showLoadingNew("show_data");
			// Clears cached data stored under this page's type-specific directory.
			CacheTool.clearCacheByDir(dirname);
		} else if (mission.startsWith("action_tag_op_")) {
			// A has value of 1 puts the row in the same state as a title found in mytagset at
			// render time; any other value shows tagreading and drops the title.
			int has = ((JSONObject) result).getJSONObject("data").getInt("has");
			// The row id rides in the mission name, e.g. action_tag_op_7 gives 7.
			String id = mission.substring("action_tag_op_".length());
			String titlete = Tool.clearTrim(((Span)Element.getById("read_"+id)).getText());
			if (has == 1) {
				Element.getById("tagreading_"+id).vanish();
				Element.getById("tagreaded_"+id).show();
				mytagset.add(titlete);
			}else {
				Element.getById("tagreading_"+id).show();
				Element.getById("tagreaded_"+id).vanish();
				mytagset.remove(titlete);
			}
		}
	}

	/**
	 * The title is passed through Tool.encodeKey before going into the query. The id travels only
	 * in the mission name, so complete can find the row again; no directory is given for this
	 * request.
	 */
	public void opTagop(String title,String id,int type) {
		ArtJsonRequestor tt = new ArtJsonRequestor(false, null, "action_tag_op_" + id, Tool.domainurl+"appi/action2/op_tag.jsp?op_type=" +type
				+ "&op_uid=" + uid + "&op_tag="+Tool.encodeKey(title));
		tt.go();
	}


	/**
	 * Builds a set of cleared tag values from each object's tag field. Null or empty input gives
	 * an empty set, and an exception stops the loop, keeping the tags read so far.
	 */
	public Set getSetData(JSONArray data){
		Set temset = new HashSet();
		try {
			if(data != null && data.length()>0){
				int size = data.length();
				for(int i = 0 ; i< size;i++){
					temset.add(Tool.clearTrim(data.getJSONObject(i).get("tag")));
				}
			}
		} catch (Exception e) { }
		return temset;
	}

	public void error(String mission ,  Exception e) throws Exception {
		super.error(mission, e);
		// Covers all three datadetail_ missions, so both pane spinners are hidden on any category
		// failure.
		if(mission.startsWith("datadetail_")) {
			super.hideLoadingNew("left_data");
			super.hideLoadingNew("show_data");
		} else if (mission.startsWith("action_tag_op_")) {
			// Shows a subscription-failed tip; the row's marks and mytagset stay as they were.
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
