/*
 * Runs a search screen that turns a keyword into several JSON list requests and renders each reply
 * into its own container. The keyword comes from the page's "key" parameter on load, or from the
 * search_key input when search_go is tapped. doShowSearch loads a mixed preview of users,
 * exhibitions, tags and image-text items, while each tab tap calls navSearch to load one full
 * category at page p. Requests are matched to their results by mission name, which complete() and
 * error() test by prefix, so a new request type needs a matching branch in both. The key field and
 * the istip flag are shared between the touch handlers and the reply handlers.
 */
package com.dalnera.artist.appj.list;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ImgTxtAllAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopDiscover;
import com.dalnera.xiaobao.gen.HtmlAppjListSearch;
import com.dalnera.xiaobao.gen.SnippetAppjListSearchExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjListSearchImgtxtList;
import com.dalnera.xiaobao.gen.SnippetAppjListSearchPeople;
import com.dalnera.xiaobao.gen.SnippetAppjListSearchSearchExhibitionList;
import com.dalnera.xiaobao.gen.SnippetAppjListSearchSearchTagList;
import com.dalnera.xiaobao.gen.SnippetAppjListSearchSearchUserList;
import com.dalnera.xiaobao.gen.SnippetAppjListSearchTag;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class Search extends TopPage {

	/**
	 * Trimmed keyword of the latest search; tab handlers read it when tapped, so it must be
	 * updated before any tab search.
	 */
	String key = "";
	/**
	 * Directory name passed to every list requestor and PageAction; the one-off tag history
	 * request passes null instead.
	 */
	private String dirname = "indexsearch";

	/**
	 * While true, an empty reply shows a tip; it is cleared once a search is issued from onLoad or
	 * search_go, so later empty replies stay silent.
	 */
	boolean istip = true;

	@Override
	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopDiscover.generate();
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjListSearch.generate();
	}

	@Override
	public void onLoad() throws Exception {
		// An empty key after trimming skips the initial search and only binds the handlers below.
		key = Tool.clearTrim(getString("key"));
		super.onLoad();
		if (key.length() > 0) {
			// When "me" is "1", the keyword and the trimmed "img" parameter are posted to the tag
			// history endpoint under mission tagaction_tag, whose reply both handlers ignore; img
			// and key are encoded but uid and temuid go into the URL as they are.
			if ("1".equals(getString("me"))) {
				String img = Tool.clearTrim(getString("img"));
				new ArtJsonRequestor(false, null, "tagaction_tag", Tool.domainurl + "appi/action/op_taghistory.jsp?op_uid="
						+ uid + "&op_temuid=" + temuid + "&op_img=" + Tool.encodeKey(img) + "&op_title=" + Tool.encodeKey(key))
						.go();
			}
			// Copies the keyword into the input so a later search_go tap searches the same text
			// unless the user edits it.
			Input inkey = (Input) Element.getById("search_key");
			inkey.setText(key);
			doShowSearch(Search.this, key, 1);
			istip = false;
		}
		Element.getById("search_go").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

			@Override
			public void showMethod(ArtPage page, Element element) {
				// Reads the input text into key before searching, because tab bindings read this
				// field rather than the input.
				Search.this.key = ((Input) Element.getById("search_key")).getText();
				Search.this.key = Tool.clearTrim(Search.this.key);
				doShowSearch(page, Search.this.key, 1);
				istip = false;
			}
		}));

		// Each tab binding uses the key of the latest search when tapped, not text typed into
		// search_key but not yet searched. Rownum per tab: 10 for exhibitions, 21 for users and tags, 10 for
		// image-text. Tab 0 ignores rownum.
		onClickNavSearch("search_0", 1, 0, 0);
		onClickNavSearch("search_1", 1, 1, 10);
		onClickNavSearch("search_2", 1, 2, 21);
		onClickNavSearch("search_3", 1, 3, 21);
		onClickNavSearch("search_4", 1, 4, 10);
		onClickNavSearch("right_1", 1, 1, 10);
		onClickNavSearch("right_2", 1, 2, 21);
		onClickNavSearch("right_3", 1, 3, 21);
	}

	/**
	 * Binds one tab element; p, type and rownum are captured when the binding is made, not when
	 * the tab is tapped.
	 */
	public void onClickNavSearch(String id, final int p, final int type, final int rownum) {
		Element.getById(id).onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			@Override
			public void showMethod(ArtPage page, Element element) {
				// Hides the four preview sections (show_ok_1..4) and the three full lists
				// (searchlist_ok_1..3); complete() shows only those whose reply has rows.
				for (int i = 1; i <= 4; i++) {
					{// show_ok_
						Div tem = ((Div) Element.getById("show_ok_" + i));
						tem.vanish();
					}
					if (i <= 3) {// searchlist_ok_
						Div tem = ((Div) Element.getById("searchlist_ok_" + i));
						tem.vanish();
					}
				}
				// Resets icons and labels img_0..img_4 and span_0..span_4, then highlights the one
				// whose index equals type; a type outside 0..4 leaves all five unhighlighted.
				for (int i = 0; i <= 4; i++) {
					Image img = (Image) Element.getById("img_" + i);
					Span span = (Span) Element.getById("span_" + i);
					img.setSrc("res://fax1.png");
					span.setColor(0xFF000000);
					if (type == i) {
						span.setColor(0xFFFD6149);
						img.setSrc("res://fa1.png");
					}
				}
				navSearch(page, Search.this.key, p, type, rownum);
			}
		}));
	}

	/**
	 * Chooses the load by type: 0 runs the mixed preview, 1 to 3 load exhibitions, users and tags
	 * into searchlist_ok_1..3, and 4 loads image-text items; any other type does nothing.
	 */
	public void navSearch(Page page, String key, int p, int type, int rownum) {
		if (type == 0) {
			doShowSearch(page, key, p);
		} else if (type == 1) {
			// Removes the previous placeholder child, if present, before requesting. For example,
			// search_1 requests exhibitionlist.jsp with op_rownum=10, the encoded key and op_p=1.
			if (Element.getById("searchlist_ok_1_tem") != null)
				Element.getById("searchlist_ok_1").removeChild(Element.getById("searchlist_ok_1_tem"));
			new ArtJsonRequestor(true, dirname, "load_exhibitionlist", Tool.domainurl
					+ "appi/list/exhibitionlist.jsp?op_rownum=" + rownum + "&op_key=" + Tool.encodeKey(key) + "&op_p=" + p).go();
			// Registers the same list URL without op_p under the same mission for the "body"
			// reload.
			new PageAction(dirname).reloadPageNew("load_exhibitionlist", "body", Tool.domainurl
					+ "appi/list/exhibitionlist.jsp?op_rownum=" + rownum + "&op_key=" + Tool.encodeKey(key));
			onShowLoading();
		} else if (type == 2) {
			if (Element.getById("searchlist_ok_2_tem") != null)
				Element.getById("searchlist_ok_2").removeChild(Element.getById("searchlist_ok_2_tem"));
			new ArtJsonRequestor(true, dirname, "load_userlist", Tool.domainurl + "appi/list/userlist.jsp?op_rownum=" + rownum
					+ "&op_key=" + Tool.encodeKey(key) + "&op_p=" + p).go();
			new PageAction(dirname).reloadPageNew("load_userlist", "body", Tool.domainurl
					+ "appi/list/userlist.jsp?op_rownum=" + rownum + "&op_key=" + Tool.encodeKey(key));
			onShowLoading();
		} else if (type == 3) {
			if (Element.getById("searchlist_ok_3_tem") != null)
				Element.getById("searchlist_ok_3").removeChild(Element.getById("searchlist_ok_3_tem"));
			new ArtJsonRequestor(true, dirname, "load_taglist", Tool.domainurl + "appi/list/taglist.jsp?op_rownum=" + rownum
					+ "&op_key=" + Tool.encodeKey(key) + "&op_p=" + p).go();
			new PageAction(dirname).reloadPageNew("load_taglist", "body", Tool.domainurl
					+ "appi/list/taglist.jsp?op_rownum=" + rownum + "&op_key=" + Tool.encodeKey(key));
			onShowLoading();
		} else if (type == 4) {
			doShowPlay(page, key, p, rownum, false);
		}
	}

	/**
	 * Resets the same containers and tab styles as a tab tap, but always highlights tab 0 and
	 * requests all four preview categories together.
	 */
	public void doShowSearch(Page page, final String key, final int p) {
		for (int i = 1; i <= 4; i++) {
			{// show_ok_
				Div tem = ((Div) Element.getById("show_ok_" + i));
				tem.vanish();
			}
			if (i <= 3) {// searchlist_ok_
				Div tem = ((Div) Element.getById("searchlist_ok_" + i));
				tem.vanish();
			}
		}
		for (int i = 0; i <= 4; i++) {
			Image img = (Image) Element.getById("img_" + i);
			Span span = (Span) Element.getById("span_" + i);
			img.setSrc("res://fax1.png");
			span.setColor(0xFF000000);
			if (i == 0) {
				span.setColor(0xFFFD6149);
				img.setSrc("res://fa1.png");
			}
		}
		// Clears the placeholder child of each preview container, if present, before the new
		// replies are rendered into it.
		if (Element.getById("search_people_tem") != null)
			Element.getById("search_people").removeChild(Element.getById("search_people_tem"));
		if (Element.getById("search_exhibition_tem") != null)
			Element.getById("search_exhibition").removeChild(Element.getById("search_exhibition_tem"));
		if (Element.getById("search_tag_tem") != null)
			Element.getById("search_tag").removeChild(Element.getById("search_tag_tem"));
		// Preview sizes: four users, one exhibition and two tags, none with op_p, plus image-text
		// items below.
		new ArtJsonRequestor(true, dirname, "load_singleuser", Tool.domainurl + "appi/list/userlist.jsp?op_rownum=4"
				+ "&op_key=" + Tool.encodeKey(key)).go();
		new ArtJsonRequestor(true, dirname, "load_singleexhibition", Tool.domainurl + "appi/list/exhibitionlist.jsp?op_rownum=1"
				+ "&op_key=" + Tool.encodeKey(key)).go();
		new ArtJsonRequestor(true, dirname, "load_singletag", Tool.domainurl + "appi/list/taglist.jsp?op_rownum=2"
				+ "&op_key=" + Tool.encodeKey(key)).go();
		// The preview loads 20 image-text items, while the image-text tab loads 10.
		doShowPlay(page, key, p, 20, false);
		onShowLoading();
	}

	public void doShowPlay(Page page, final String key, final int p, int rownum, boolean showwait) {
		// search_imgtxt_tem
		if (Element.getById("search_imgtxt_tem") != null)
			Element.getById("search_imgtxt").removeChild(Element.getById("search_imgtxt_tem"));

		// The request mission is load_imgtxt_1, which complete() and error() match by the
		// "load_imgtxt_" prefix.
		new ArtJsonRequestor(true, dirname, "load_imgtxt_1", Tool.domainurl + "appi/list/imgtxtlist.jsp?op_rownum=" + rownum
				+ "&op_hasuser=1" + "&op_key=" + Tool.encodeKey(key) + "&op_p=" + p).go();
		new PageAction(dirname).reloadPageNew("load_imgtxt", "body", Tool.domainurl + "appi/list/imgtxtlist.jsp?op_rownum="
				+ rownum + "&op_hasuser=1" + "&op_key=" + Tool.encodeKey(key));
		onShowLoading();
	}

	/**
	 * Each branch hides the loading indicator, reads the "data" array and, when it has rows, shows
	 * its container and builds one snippet per row. A mission ending in "_refresh" passes true to
	 * buildHtml.
	 */
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("load_singleuser")) {
			this.hideLoading();
			// The cast assumes the requestor delivers a JSONObject for these missions.
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			if (list != null && list.length() > 0) {
				Div tem = ((Div) Element.getById("show_ok_" + 2));
				tem.show();
				UITool.buildHtml(this, new SnippetAppjListSearchPeople(), list, "search_people", mission.endsWith("_refresh"));
			} else {
				// With no rows the container stays hidden from the reset done before the request;
				// the tip appears only while istip is true.
				if (istip)
					tip("没有数据了");
			}
		} else if (mission.startsWith("load_singleexhibition")) {
			this.hideLoading();
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			if (list != null && list.length() > 0) {
				Div tem = ((Div) Element.getById("show_ok_" + 1));
				tem.show();
				UITool.buildHtml(this, new SnippetAppjListSearchExhibition(), list, "search_exhibition",
						mission.endsWith("_refresh"));
			} else {
				if (istip)
					tip("没有数据了");
			}
		} else if (mission.startsWith("load_singletag")) {
			this.hideLoading();
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			if (list != null && list.length() > 0) {
				Div tem = ((Div) Element.getById("show_ok_" + 3));
				tem.show();
				UITool.buildHtml(this, new SnippetAppjListSearchTag(), list, "search_tag", mission.endsWith("_refresh"));
			} else {
				if (istip)
					tip("没有数据了");
			}
		} else if (mission.startsWith("load_imgtxt_")) {
			this.hideLoading();
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			if (list != null && list.length() > 0) {
				Div tem = ((Div) Element.getById("show_ok_" + 4));
				tem.show();
				UITool.buildHtml(this, new SnippetAppjListSearchImgtxtList(), list, "search_imgtxt", mission.endsWith("_refresh"));
				// After the rows are built, the image-text actions are bound and showFriendAll
				// receives the same list.
				ImgTxtAllAction action = new ImgTxtAllAction(this);
				action.onActionImgTxtAll();
				action.showFriendAll(list);
			} else {
				if (istip)
					tip("没有数据了");
			}
		} else if (mission.startsWith("load_exhibitionlist")) {
			this.hideLoading();
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			if (list != null && list.length() > 0) {
				Div tem = ((Div) Element.getById("searchlist_ok_" + 1));
				tem.show();
				UITool.buildHtml(this, new SnippetAppjListSearchSearchExhibitionList(), list, "searchlist_ok_1",
						mission.endsWith("_refresh"));
			} else {
				if (istip)
					tip("没有数据了");
			}
		} else if (mission.startsWith("load_userlist")) {
			this.hideLoading();
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			if (list != null && list.length() > 0) {
				Div tem = ((Div) Element.getById("searchlist_ok_" + 2));
				tem.show();
				UITool.buildHtml(this, new SnippetAppjListSearchSearchUserList(), list, "searchlist_ok_2",
						mission.endsWith("_refresh"));
			} else {
				if (istip)
					tip("没有数据了");
			}
		} else if (mission.startsWith("load_taglist")) {
			this.hideLoading();
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			if (list != null && list.length() > 0) {
				Div tem = ((Div) Element.getById("searchlist_ok_" + 3));
				tem.show();
				UITool.buildHtml(this, new SnippetAppjListSearchSearchTagList(), list, "searchlist_ok_3",
						mission.endsWith("_refresh"));
			} else {
				if (istip)
					tip("没有数据了");
			}
		} else if (mission.equals("tagaction_tag")) {
		}
	}

	/**
	 * Hides the loading indicator for each failed list mission, so an error does not leave the
	 * spinner showing; tagaction_tag failures do nothing here.
	 */
	public void error(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("load_singleuser")) {
			this.hideLoading();
		} else if (mission.startsWith("load_singleexhibition")) {
			this.hideLoading();
		} else if (mission.startsWith("load_singletag")) {
			this.hideLoading();
		} else if (mission.startsWith("load_imgtxt_")) {
			this.hideLoading();
		} else if (mission.startsWith("load_exhibitionlist")) {
			this.hideLoading();
		} else if (mission.startsWith("load_userlist")) {
			this.hideLoading();
		} else if (mission.startsWith("load_taglist")) {
			this.hideLoading();
		} else if (mission.equals("tagaction_tag")) {
		}
	}
}
