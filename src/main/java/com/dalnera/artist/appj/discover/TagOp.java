/*
 * Lets a logged-in user subscribe to or unsubscribe from tags of the kind given by the type
 * parameter. Loading runs in two steps: data_mytag fetches the user's current tags into mytagset,
 * and only then does a datadetail_ request for that kind fetch groups of tags. The groups fill the
 * left column, and the tags of the selected group fill show_data. Each tag row is marked
 * subscribed or not from mytagset and gets a touch that sends action_tag_op_<id>; the reply flips
 * the marker and updates mytagset.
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

public class TagOp extends TopPage {
	/**
	 * Tag kind from the page parameter; it picks the detail endpoint, the row template and the
	 * op_type sent when toggling.
	 */
	int type = 0;
	String title = "";
	private String dirname = "list_discovertagop";
	/**
	 * Index of the highlighted left entry; reset to 0 on each detail load.
	 */
	int sel = 0;
	/**
	 * Trimmed titles of tags the user already has, filled from data_mytag and kept in step with
	 * each toggle reply.
	 */
	Set mytagset = null;
	/**
	 * Row template for the right column, swapped when a different left entry is touched.
	 */
	Snippet snippettagright = null;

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
		type = Tool.getNum(this.getString("type"));
		title = Tool.clearTrim(this.getString("title"));
		setTop("订阅-" + title, false);
		super.onLoad();
		Element.getById("op_action").vanish();
		if (uid <= 0) {
			tip("请先登陆或注册账号");
			// type and title go into the return URI so the page can be rebuilt with the same kind
			// and heading.
			PageManager.getInstance().redirect(
					Class.forName(Configuration.getInstance().getProperty(
							"user_login_page")),
					parameter("page-before-login",
							"page://com.dalnera.artist.appj.discover.TagOp?type="
									+ type + "&title=" + title), true);
		} else {
			// Only the user's tag list is requested here; the detail request waits for its reply,
			// so mytagset is filled before rows are marked.
			new ArtJsonRequestor(true, dirname, "data_mytag",
					Tool.domainurl + "appi/nav/mytag.jsp?op_uid=" + uid
							+ "&op_type=" + type).go();
		}
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// Each element of list is a group whose "data" array holds its tags; group 0 is
		// highlighted and shown first.
		if (mission.startsWith("datadetail_")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");

			UIFactory.build(new SnippetAppjDiscoverTagLeft(), list, Element
					.getById("left_data"));
			this.hideLoadingNew("left_data");
			// Index of the last group, captured for the left-entry touch handlers below.
			int len = list.length() - 1;
			((Div) Element.getById("left_0"))
					.setBackgroundColor(-105911);
			((Span) Element.getById("leftspan_0")).setColor(-1);
			sel = 0;
			JSONArray temlist = list.getJSONObject(0).getJSONArray("data");
			// Type 3 uses the text template for every group; the other types start with the image
			// template.
			if (type == 3) {
				snippettagright = new SnippetAppjDiscoverTagShowtxt();
			} else {
				snippettagright = new SnippetAppjDiscoverTagShowimg();
			}
			UITool.buildHtml(this, snippettagright, temlist, "show_data");
			this.traverse("^allread_\\d+$", new Executable() {
				@Override
				public void modify(Element obj) {
					// From "allread_4" this gives "4", which keys the matching read_, tagreading_
					// and tagreaded_ elements.
					final String id = obj.getId().substring("allread_".length());
					final String title = Tool.clearTrim((((Span) Element
							.getById("read_" + id)).getText()));
					// Matching is by trimmed title text, the same form that getSetData stores.
					if (mytagset.contains(title)) {
						Element.getById("tagreading_" + id).vanish();
						Element.getById("tagreaded_" + id).show();
					} else {
						Element.getById("tagreading_" + id).show();
						Element.getById("tagreaded_" + id).vanish();
					}
					obj.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								public void showMethod(ArtPage page,
										Element element) {
									opTagop(title, id, type);
								};
							}));
				}
			});
			this.hideLoadingNew("show_data");
			
			if (mytagset == null) {
				mytagset = new HashSet();
			}
			
			// Each left entry's handler rebuilds show_data with its group and rewires the tag
			// rows, because the rebuild replaces them.
			this.traverse("^left_\\d+$", new Executable() {

				@Override
				public void modify(Element obj) {
					obj.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								public void showMethod(ArtPage page,
										Element element) {
									showLoadingNew("show_data");
									int i = Tool.getNum(element.getId()
											.substring("left_".length()));
									// the last left entry is shown as text for artist and opus
									if (type < 3) {
										// With four groups len is 3, so touching left_3 uses the
										// text template and left_0 to left_2 use images; type 3
										// skips this and keeps the text template.
										if (i == len) {
											snippettagright = new SnippetAppjDiscoverTagShowtxt();
										} else {
											snippettagright = new SnippetAppjDiscoverTagShowimg();
										}
									}
									((Div) element)
											.setBackgroundColor(-105911);
									((Span) Element.getById("leftspan_" + i))
											.setColor(-1);
									// A failure while reading or rendering the group is swallowed,
									// so the loader is still hidden and the highlight still moves.
									try {
										JSONArray temlist = list
												.getJSONObject(i).getJSONArray(
														"data");
										UITool.buildHtml(page,
												snippettagright, temlist,
												"show_data");
										traverse(
												"^allread_\\d+$",
												new Executable() {

													@Override
													public void modify(
															Element obj) {
														final String id = obj
																.getId()
																.substring(
																		"allread_"
																				.length());
														final String title = Tool
																.clearTrim((((Span) Element
																		.getById("read_"
																				+ id))
																		.getText()));
														if (mytagset
																.contains(title)) {
															Element
																	.getById(
																			"tagreading_"
																					+ id)
																	.vanish();
															Element
																	.getById(
																			"tagreaded_"
																					+ id)
																	.show();
														} else {
															Element
																	.getById(
																			"tagreading_"
																					+ id)
																	.show();
															Element
																	.getById(
																			"tagreaded_"
																					+ id)
																	.vanish();
														}
														obj
																.onTouch(MyTouchEvent
																		.highlight(new MyTouchEvent.EventHandler() {
																			public void showMethod(
																					ArtPage page,
																					Element element) {
																				opTagop(
																						title,
																						id,
																						type);
																			};
																		}));
													}
												});
									} catch (Exception e) {
									}

									// The previous entry is reset to its normal colours after the
									// new one has been coloured, and then sel moves to i.
									hideLoadingNew("show_data");
									((Div) Element.getById("left_" + sel))
											.setBackgroundColor(-1);
									((Span) Element.getById("leftspan_" + sel))
											.setColor(-13421773);
									sel = i;
								};
							}));
				}
			});
		} else if (mission.equals("data_mytag")) {
			JSONArray data1 = ((JSONObject) data).getJSONArray("data");
			// Built before the detail request goes out, so the row marking in the datadetail_
			// branch can read it.
			mytagset = getSetData(data1);

			// A type other than 1, 2 or 3 sends no detail request, though both loaders below are
			// still shown.
			if (type == 1) {
				new ArtJsonRequestor(true, dirname, "datadetail_artist",
						Tool.domainurl + "appi/nav/artist.jsp").go();

			} else if (type == 2) {
				new ArtJsonRequestor(true, dirname, "datadetail_opus",
						Tool.domainurl + "appi/nav/opus.jsp").go();
			} else if (type == 3) {
				new ArtJsonRequestor(true, dirname, "datadetail_exhibition",
						Tool.domainurl + "appi/nav/exhibition.jsp").go();
			}

			this.showLoadingNew("left_data");
			this.showLoadingNew("show_data");
			// Called with the same dirname that the requests above use.
			CacheTool.clearCacheByDir(dirname);
		} else if (mission.startsWith("action_tag_op_")) {

			// has is the state after the toggle: 1 means the tag is now subscribed, anything else
			// means it is not.
			int has = ((JSONObject) data).getJSONObject("data").getInt("has");
			String id = mission.substring("action_tag_op_".length());
			// Reads the title back from the row, so the set key has the same trimmed form used
			// when the rows were marked.
			String titlete = Tool.clearTrim((((Span) Element
					.getById("read_" + id)).getText()));
			if (has == 1) {
				Element.getById("tagreading_" + id).vanish();
				Element.getById("tagreaded_" + id).show();
				mytagset.add(titlete);
			} else {
				Element.getById("tagreading_" + id).show();
				Element.getById("tagreaded_" + id).vanish();
				mytagset.remove(titlete);
			}
		}
	}

	public void opTagop(String title, String id, int type) {
		// No directory is given for this request, and the title goes through Tool.encodeKey before
		// it enters the query.
		new ArtJsonRequestor(false, null, "action_tag_op_" + id,
				Tool.domainurl + "appi/action2/op_tag.jsp?op_type=" + type
						+ "&op_uid=" + uid + "&op_tag="
						+ Tool.encodeKey(title)).go();
	}

	public Set getSetData(JSONArray data) {
		// Returns an empty set when data is null or empty; if reading an entry fails partway, the
		// tags collected so far are kept.
		Set set = new HashSet<String>();
		try {
			if (data != null && data.length() > 0) {
				int size = data.length();
				for (int i = 0; i < size; i++) {
					set.add(Tool.clearTrim(data.getJSONObject(i).get("tag")));
				}
			}
		} catch (Exception e) {

		}
		return set;
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Clears both loaders; a failed data_mytag has no branch here, so no detail request
		// follows it.
		if (mission.startsWith("datadetail_")) {
			this.hideLoadingNew("left_data");
			this.hideLoadingNew("show_data");
		} else if (mission.startsWith("action_tag_op_")) {
			// A failed toggle only shows a tip; the marker and mytagset stay unchanged.
			tip("订阅失败");
		}
	}

	@Override
	public int exitTransition() {
		return 0;
	}

	@Override
	public int enterTransition() {
		return 0;
	}

}
