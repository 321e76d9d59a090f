/*
 * Lists artists in pages of 16 from likepeople.jsp and lets the user pick any number of them. Each
 * reply is rendered into load_likepeople, and every likepeople_N row then gets a tap handler that
 * toggles its color and passes N to ListUserTagAction.opLikeCollection. The first tap reveals a
 * next button that stores yibao-dingyue-systag as taged in Configuration and redirects to
 * NewArtistIndexList, while ophottags requests the following page, wrapping to page 1.
 */
package com.dalnera.artist.appj.like;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListUserTagAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjLikeLikePeople;
import com.dalnera.xiaobao.gen.SnippetAppjLikeLikePeopleEle;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class LikePeople extends TopPage {
	/**
	 * Page size sent as op_rownum and used to count pages.
	 */
	int rownum = 16;
	boolean isnext = false;
	int tot = 0;

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjLikeLikePeople.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		setTop("关注感兴趣的艺术家", false);
		super.onLoad();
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

		// Only page 1 is requested here; later pages come from the ophottags handler set in
		// complete.
		new ArtJsonRequestor(false, null, "load_likepeople_refresh",
				Tool.domainurl + "appi/nav/likepeople.jsp?op_rownum=" + rownum
						+ "&op_p=1").go();

		showLoadingNew("load_likepeople");

	}

	@Override
	public void complete(String mission, Object data) throws Exception {

		super.complete(mission, data);

		if (mission.equals("load_likepeople_refresh")) {
			JSONObject obj1 = ((JSONObject) data).getJSONObject("data");
			final int tot = obj1.getInt("tot");
			final int currentp = obj1.getInt("currentp");
			// Ceiling division: tot 40 with 16 rows gives (40 + 15) / 16 = 3 pages.
			final int totpage = (tot + rownum - 1) / rownum;
			JSONArray list = obj1.getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjLikeLikePeopleEle(), list, "load_likepeople");
			hideLoadingNew("load_likepeople");

			// Runs after buildHtml so the new rows exist; the row number comes from the id, for
			// example 7 for likepeople_7.
			traverse("^likepeople_\\d+$", new Executable() {

				@Override
				public void modify(Element element) {
					element.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {

								@Override
								public void showMethod(ArtPage page,
										Element element) {
									Div div = (Div) element;
									if (div.getBackgroundColor() == 0xffffffff) {
										div.setBackgroundColor(0x809AC600);
									} else {
										div.setBackgroundColor(0xffffffff);
									}

									// opLikeCollection is called on every tap, whether the tap
									// selects or clears the row.
									ListUserTagAction friend = new ListUserTagAction(
											page);
									int id = Tool.getNum(element.getId()
											.substring("likepeople_".length()));
									friend.opLikeCollection(id);
									// Wired only while op_actionnamediv reports visibility 8, so
									// the first tap sets up the button and later taps skip it.
									if (Element.getById("op_actionnamediv")
											.getVisibility() == 8) {
										Element.getById("op_actionnamediv")
												.show();
										((Span) Element.getById("op_actionname"))
												.setText("下一步");
										Element.getById("op_action").onTouch(
												MyTouchEvent
														.highlight(new MyTouchEvent.EventHandler() {

															@Override
															public void showMethod(
																	ArtPage page,
																	Element element) {
																Configuration.getInstance().put("yibao-dingyue-systag", "taged");
																PageManager
																		.getInstance()
																		.redirect(
																				Schema.parse("page://com.dalnera.artist.appj.indexlist.NewArtistIndexList"),true);
															}

														}));
									}

								}
							}));
				}
			});
			if (Element.getById("ophottags") != null) {

				Element.getById("ophottags").onTouch(
						MyTouchEvent
								.highlight(new MyTouchEvent.EventHandler() {

									@Override
									public void showMethod(ArtPage page,
											Element element) {
										// currentp and totpage are captured from the reply that
										// attached this handler; at the last page, for example
										// currentp 3 of 3, page 1 is requested instead.
										int nowp = currentp + 1;
										if (currentp >= totpage) {
											nowp = 1;
										}
										new ArtJsonRequestor(
												false,
												null,
												"load_likepeople_refresh",
												Tool.domainurl
														+ "appi/nav/likepeople.jsp?op_rownum="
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

		// Clears the spinner on failure so it does not stay over an empty list.
		if (mission.equals("load_likepeople_refresh")) {
			hideLoadingNew("load_likepeople");
		}

	}

	@Override
	public int exitTransition() {
		return 0;
	}

}
