/*
 * A search page with one text box that searches artist, opus and exhibition entries together. Each
 * change of the text stores the trimmed text in key. It also swaps the no-key panel for the
 * results panel, rebinds the three category tabs and sends three JSON requests. The mission names
 * of those requests route each reply to complete or error. complete renders a reply into its
 * section, makes each rendered row open the full list for that row's sextitle, and hides that
 * section's loading indicator, while error only hides the indicator. Pressing search or enter
 * jumps straight to the artist list, and the cancel button clears the box and the rendered rows.
 */
package com.dalnera.artist.appj.list;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.event.ChangeEvent;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.event.KeyEvent;
import com.dalnera.xiaobao.gen.SnippetAppjListSearchallSearchArtistDetail;
import com.dalnera.xiaobao.gen.SnippetAppjListSearchallSearchExhibitionDetail;
import com.dalnera.xiaobao.gen.SnippetAppjListSearchallSearchOpusDetail;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchAll extends TopPage {
	/**
	 * Sent as op_rownum on each of the three search requests, so with the default every request
	 * URL ends in op_rownum=5.
	 */
	int rownum = 5;
	/**
	 * Latest trimmed search text, written by the key and change handlers. The tab handlers read it
	 * when touched, not when bound, so a tab tapped after more typing uses the newer text.
	 */
	String key = "";

	@Override
	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/top_index_search.html"));
	}

	@Override
	public Element createBody() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/list/searchall.html"));
	}

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
		((Input)Element.getById("key")).setSearchType();
		// Only the key-up side acts; down returns false for every key.
		Element.getById("key").onKeyPress(new KeyEvent() {
			@Override
			public void up(Page page, Element e, int keyCode) {
				// 84: search key, 66: enter key
				if (keyCode==84||keyCode==66) {
					// The text is read again from the input rather than taken from key, so a press
					// before any change event still sees what is typed.
					key = Tool.clearTrim(((Input)e).getText());
					// Blank or whitespace-only input becomes empty after clearTrim, so the page
					// shows a tip and stays put instead of redirecting.
					if (key.length()<=0) {
						tip("请输入内容");
					}else {
						PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.ArtistList?key="+key));
					}
				}
			}
			@Override
			public boolean down(Page page, Element e, int keyCode) {
				return false;
			}
		});
		
		((Input)Element.getById("key")).onChange(new ChangeEvent() {
			@Override
			public void on(Page page, Element e) {
				key = Tool.clearTrim(((Input)e).getText());
				// This runs on every change. Each non-empty change rebinds the three tab handlers
				// and sends three new requests, so several replies can be in flight and each one
				// rebuilds its section when it arrives.
				if (key.length()>0) {
					Element.getById("nokeyalling").vanish();
					Element.getById("keyalling").show();
					Element.getById("mainnavartist").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element e) {
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.ArtistList?key="+key));
						}
					}));
					Element.getById("mainnavopus").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element e) {
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.OpusList?key="+key));
						}
					}));
					Element.getById("mainnavexhibition").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element e) {
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.ExhibitionList?key="+key));
						}
					}));
					//获取开始数据
				    ArtJsonRequestor requestor_artist = new ArtJsonRequestor(false, null,"search_artist_refresh", Tool.domainurl+"appi/tag2/tagslist.jsp?op_type=1&op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum);
				    requestor_artist.go();
				    ArtJsonRequestor requestor_opus = new ArtJsonRequestor(false, null,"search_opus_refresh", Tool.domainurl+"appi/tag2/tagslist.jsp?op_type=2&op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum);
				    requestor_opus.go();
				    ArtJsonRequestor requestor_exhibition = new ArtJsonRequestor(false, null,"search_exhibition_refresh", Tool.domainurl+"appi/tag2/tagslist.jsp?op_type=3&op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum);
				    requestor_exhibition.go();
				    // Loading indicators are per section, and each is hidden by the matching
				    // branch in complete or in error.
				    showLoadingNew("search_artist");
				    showLoadingNew("search_opus");
				    showLoadingNew("search_exhibition");
				}else {
					// With empty text the results panel is hidden and any rendered "_tem" child is
					// removed. getById gives null when a section has nothing rendered, hence the
					// checks.
					Element.getById("keyalling").vanish();
					Element.getById("nokeyalling").show();
					if (Element.getById("search_artist_tem")!=null) {
						Element.getById("search_artist").removeChild(Element.getById("search_artist_tem"));
					}
					if (Element.getById("search_opus_tem")!=null) {
						Element.getById("search_opus").removeChild(Element.getById("search_opus_tem"));
					}
					if (Element.getById("search_exhibition_tem")!=null) {
						Element.getById("search_exhibition").removeChild(Element.getById("search_exhibition_tem"));
					}
				}
			}
		});
		
		Element.getById("cancelkey").onClick(new ClickEvent() {
			@Override
			public void on(Page page, Element e) {
				((Input)Element.getById("key")).setText("");
				if (Element.getById("search_artist_tem")!=null) {
					Element.getById("search_artist").removeChild(Element.getById("search_artist_tem"));
				}
				if (Element.getById("search_opus_tem")!=null) {
					Element.getById("search_opus").removeChild(Element.getById("search_opus_tem"));
				}
				if (Element.getById("search_exhibition_tem")!=null) {
					Element.getById("search_exhibition").removeChild(Element.getById("search_exhibition_tem"));
				}
			}
		});
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// Missions are matched by prefix. All three names this page sends end in "_refresh", so
		// the last buildHtml argument is true in each branch.
		if (mission.startsWith("search_artist_refresh")) {
			// The reply is expected to be an object whose "data" object holds a "data" array of
			// rows.
			JSONArray list = ((JSONObject)data).getJSONObject("data").getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjListSearchallSearchArtistDetail(), list, "search_artist", mission.endsWith("_refresh"));
			// After rendering, every element whose id is navartistlist_ plus digits (e.g.
			// navartistlist_0) gets a touch handler. It reads that row's sextitle attribute at
			// touch time and opens the artist list with it as key.
			traverse("^navartistlist_\\d+$", new Executable() {
				
				@Override
				public void modify(Element e) {
					e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element e) {
							String sextitle = Tool.clearTrim(e.getAttribute("sextitle"));
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.ArtistList?key="+sextitle));
						}
					}));
				}
			});
			hideLoadingNew("search_artist");
		}else if (mission.startsWith("search_opus_refresh")) {
			JSONArray list = ((JSONObject)data).getJSONObject("data").getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjListSearchallSearchOpusDetail(), list, "search_opus", mission.endsWith("_refresh"));
			// Same wiring as the artist branch, for navopuslist_ ids, opening the opus list.
			traverse("^navopuslist_\\d+$", new Executable() {
				
				@Override
				public void modify(Element e) {
					e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element e) {
							String sextitle = Tool.clearTrim(e.getAttribute("sextitle"));
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.OpusList?key="+sextitle));
						}
					}));
				}
			});
			hideLoadingNew("search_opus");
		}else if (mission.startsWith("search_exhibition_refresh")) {
			JSONArray list = ((JSONObject)data).getJSONObject("data").getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjListSearchallSearchExhibitionDetail(), list, "search_exhibition", mission.endsWith("_refresh"));
			// Same wiring for navexhibitionlist_ ids, opening the exhibition list.
			traverse("^navexhibitionlist_\\d+$", new Executable() {
				
				@Override
				public void modify(Element e) {
					e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element e) {
							String sextitle = Tool.clearTrim(e.getAttribute("sextitle"));
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.ExhibitionList?key="+sextitle));
						}
					}));
				}
			});
			hideLoadingNew("search_exhibition");
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		// Only the matching section's loading indicator is hidden; the section keeps whatever it
		// showed before.
		super.error(mission, ex);
		if (mission.startsWith("search_artist_refresh")) {
			hideLoadingNew("search_artist");
		}else if (mission.startsWith("search_opus_refresh")) {
			hideLoadingNew("search_opus");
		}else if (mission.startsWith("search_exhibition_refresh")) {
			hideLoadingNew("search_exhibition");
		}
	}

	@Override
	public int enterTransition() {
		// Both transitions are overridden to return 0 for this page.
		return 0;
	}

	@Override
	public int exitTransition() {
		return 0;
	}
	
	
}
