/*
 * Builds a page of tags to subscribe to, filled from one of two server lists chosen by the id, did
 * and html parameters read in onLoad. Tab id 99 requests a paged hot list whose ophottags button
 * steps through pages. Any other id requests the tags of group did. complete renders each reply
 * into loadlikedata, then travceAll gives every like_N row a tap handler that toggles its color,
 * sends the tag through opTagop, reveals a button leading to LikeExhibition and, for rows marked
 * attr-send 1, reopens this page on group N.
 */
package com.dalnera.artist.appj.like;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjLikeLikeOpus;
import com.dalnera.xiaobao.gen.SnippetAppjLikeLikeOpusimgele;
import com.dalnera.xiaobao.gen.SnippetAppjLikeLikeTxtele;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class LikeOpus extends TopPage {
	/**
	 * Picks which navlike_ tab stays visible and, at 99, the hot list; it is also carried into the
	 * reopened page when a row is tapped.
	 */
	int id = 0;
	int did = 0;
	/**
	 * 1 renders the group list with the text snippet and any other value with the image snippet;
	 * the hot list always uses text.
	 */
	int html = 0;
	int rownum = 30;

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjLikeLikeOpus.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		setTop("订阅作品标签", false);

		did = Tool.getNum(getString("did"));
		id = Tool.getNum(getString("id"));
		html = Tool.getNum(getString("html"));

		super.onLoad();
		// With no id given, the page falls back to tab 1 and group 1, before the tab loop runs.
		if (id == 0) {
			id = 1;
			did = 1;
		}
		// Shows only the tab whose id suffix equals id, for example navlike_99 in hot mode, and
		// hides every other navlike_ element.
		traverse("^navlike_\\w+$", new Executable() {

			@Override
			public void modify(Element element) {
				int sub = Tool.getNum(element.getId().substring(
						"navlike_".length()));
				if (sub == id) {
					element.show();
				} else {
					element.vanish();

				}

			}
		});
		Div left = (Div) Element.getById("top_leftid");
		if (left != null) {

			left.onTouch(MyTouchEvent
					.highlight(new MyTouchEvent.EventHandler() {

						@Override
						public void showMethod(ArtPage page, Element element) {

						}
					}));
		}
		left.vanish();
		if (id == 99) {// 热门
			new ArtJsonRequestor(
					false,
					null,
					"load_hotopus_refresh",
					Tool.domainurl
							+ "appi/nav/discover_hot_tag_opus.jsp?op_rownum="
							+ rownum + "&op_p=1").go();
			Element.getById("ophottags").show();
		} else {
			Element.getById("ophottags").vanish();
			new ArtJsonRequestor(false, null, "data_opus_right", Tool.domainurl
					+ "appi/nav/nopus.jsp?op_pos=1&&op_did=" + did).go();
		}

		showLoadingNew("loadlikedata");

	}

	public void travceAll() {

		traverse("^like_\\d+$", new Executable() {

			@Override
			public void modify(Element element) {
				element.onTouch(MyTouchEvent
						.highlight(new MyTouchEvent.EventHandler() {

							@Override
							public void showMethod(ArtPage page, Element element) {
								Div div = (Div) element;
								// Each tap flips the row between 0xffffffff and 0x809AC600; any
								// color other than 0xffffffff is treated as selected and turns
								// back to 0xffffffff.
								if (div.getBackgroundColor() == 0xffffffff) {
									div.setBackgroundColor(0x809AC600);
								} else {
									div.setBackgroundColor(0xffffffff);
								}
								// The label is found by prefixing the row id, so row like_12 reads
								// its text from txtlike_12.
								Span tt = (Span) Element.getById("txt"
										+ element.getId());
								String title = Tool.clearTrim(tt.getText());
								opTagop(title);

								// The next button is wired only while op_actionnamediv reports
								// visibility 8, so after the first tap shows it, later taps skip
								// this block.
								if (Element.getById("op_actionnamediv")
										.getVisibility() == 8) {
									Element.getById("op_actionnamediv").show();
									((Span) Element.getById("op_actionname"))
											.setText("下一步");
									Element.getById("op_action").onTouch(
											MyTouchEvent
													.highlight(new MyTouchEvent.EventHandler() {

														@Override
														public void showMethod(
																ArtPage page,
																Element element) {
															PageManager
																	.getInstance()
																	.redirect(
																			Schema.parse("page://com.dalnera.artist.appj.like.LikeExhibition"),true);
														}

													}));
								}
								int refid = Tool.getNum(element.getId()
										.substring("like_".length()));
								int send = Tool.getNum(element
										.getAttribute("attr-send"));
								// attr-send 1 marks a row that opens a subgroup: the page is
								// reopened with the same id, did set to the row number (12 for
								// like_12) and html=1, so the subgroup is listed with the text
								// snippet.
								if (send == 1) {
									PageManager
											.getInstance()
											.redirect(
													Schema
															.parse("page://com.dalnera.artist.appj.like.LikeOpus?id="
																	+ id
																	+ "&html=1&did="
																	+ refid));

								}

							}
						}));
			}
		});
	}

	@Override
	public void complete(String mission, Object data) throws Exception {

		super.complete(mission, data);

		if (mission.equals("data_opus_right")) {

			JSONArray list = ((JSONObject) data).getJSONArray("data");
			if (html == 1) {
				com.dalnera.artist.appj.common.UITool
						.buildHtml(this, new SnippetAppjLikeLikeTxtele(),
								list, "loadlikedata");

			} else {
				com.dalnera.artist.appj.common.UITool.buildHtml(this,
						new SnippetAppjLikeLikeOpusimgele(), list,
						"loadlikedata");
			}
			hideLoadingNew("loadlikedata");
			travceAll();
		} else if (mission.equals("load_hotopus_refresh")) {
			JSONObject obj1 = ((JSONObject) data).getJSONObject("data");
			final int tot = obj1.getInt("tot");
			final int currentp = obj1.getInt("currentp");
			// Ceiling division: tot 65 with rownum 30 gives (65 + 29) / 30 = 3 pages, and tot 0
			// gives 0.
			final int totpage = (tot + rownum - 1) / rownum;
			JSONArray list = obj1.getJSONArray("data");
			com.dalnera.artist.appj.common.UITool.buildHtml(this,
					new SnippetAppjLikeLikeTxtele(), list, "loadlikedata");
			hideLoadingNew("loadlikedata");
			travceAll();
			if (Element.getById("ophottags") != null) {

				Element.getById("ophottags").onTouch(
						MyTouchEvent
								.highlight(new MyTouchEvent.EventHandler() {

									@Override
									public void showMethod(ArtPage page,
											Element element) {
										// currentp and totpage come from the reply that attached
										// this handler; with 3 pages, currentp 3 asks for page 1,
										// and with tot 0 page 1 is asked for again.
										int nowp = currentp + 1;
										if (currentp >= totpage) {
											nowp = 1;
										}
										new ArtJsonRequestor(
												false,
												null,
												"load_hotopus_refresh",
												Tool.domainurl
														+ "appi/nav/discover_hot_tag_opus.jsp?op_rownum="
														+ rownum + "&op_p="
														+ nowp).go();
									}
								}));
			}

		}

	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);

		if (mission.equals("data_opus_right")) {
			hideLoadingNew("loadlikedata");
		} else if (mission.equals("load_hotopus_refresh")) {
			hideLoadingNew("loadlikedata");
		}

	}

	public void opTagop(String title) {
		if (title.length() > 0) {
			// Nothing is sent for an empty title; op_type is fixed at 2 here, and the title goes
			// through Tool.encodeKey before entering the query.
			new ArtJsonRequestor(false, null, "action_tag_op", Tool.domainurl
					+ "appi/action2/op_tag.jsp?op_type=" + 2 + "&op_uid="
					+ uid + "&op_tag=" + Tool.encodeKey(title)).go();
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
