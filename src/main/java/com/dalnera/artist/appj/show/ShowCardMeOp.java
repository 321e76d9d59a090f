/*
 * Shows the pending card-exchange requests for a user and lets each one be accepted or declined.
 * onLoad sets the header depending on whether id matches the signed-in uid, then requests the list
 * with the type argument under the mission card_datalist_4. complete builds the rows and attaches
 * a toggle to each. Opening a row attaches accept and decline handlers that call opMeAction with
 * codes 3 and 2 and hide the tapped button.
 */
package com.dalnera.artist.appj.show;

import android.view.View;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.CardMeAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjShowCardmeCardme4Nav;
import com.dalnera.xiaobao.gen.SnippetAppjShowCardmeCardme4;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowCardMeOp extends TopPage {
	/**
	 * Passed straight to the list request as op_type; ShowCardMe opens this page with 4.
	 */
	int type = 0;
	int id = 0;
	int p = 1;
	int rownum = 30;
	String title = "";

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowCardmeCardme4Nav.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		type = Tool.getNum(getString("type"));
		title = Tool.clearTrim(getString("title"));
		id = Tool.getNum(getString("id"));
		// The viewer's own list gets a fixed header; another user's list uses the passed title.
		if (id > 0 && uid > 0 && id == uid)
			setTop("我收藏的名片", false);
		else
			setTop(title + "收藏的名片", false);
		super.onLoad();
		new ArtJsonRequestor(false, null, "card_datalist_4", Tool.domainurl
				+ "appi/list/cardmelist.jsp?op_id=" + id + "&op_type=" + type
				+ "&op_uid=" + uid).go();
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("card_datalist_")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			UIFactory.build(new SnippetAppjShowCardmeCardme4(), list,
					Element.getById("carddata"));
			traverse("^card_people_op4_\\d+$", new Executable() {

				@Override
				public void modify(Element element) {
					element.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {

								@Override
								public void showMethod(ArtPage page,
										Element element) {
									// The local id is the row's request id taken from the element
									// id suffix, and it shadows the page field.
									final String id = element.getId()
											.substring("card_people_op4_".length());
									Element ele = Element
											.getById("showcard_people_op4_"
													+ id);
									// If both the accept and decline buttons are already gone, the
									// row has been handled, so the panel only closes.
									if (Element.getById("argeen_" + id)
											.getVisibility() == View.GONE
											&& Element
													.getById("noargeen_" + id)
													.getVisibility() == View.GONE)
										ele.vanish();
									else {
										// Otherwise the tap toggles the panel, and the two
										// handlers are attached again each time it opens.
										if (ele.getVisibility() == View.VISIBLE)
											ele.vanish();
										else {
											ele.show();
											Element.getById("argeen_" + id)
													.onTouch(
															MyTouchEvent
																	.highlight(new MyTouchEvent.EventHandler() {

																		@Override
																		public void showMethod(
																				ArtPage page,
																				Element element) {
																			CardMeAction action = new CardMeAction(
																					page);
																			action.opMeAction(
																					id,
																					3);
																			// Hiding the button after the call means that once
																			// both are hidden, the check above keeps the panel
																			// shut.
																			Element.getById(
																					"argeen_"
																							+ id)
																					.vanish();
																		}

																	}));

											Element.getById("noargeen_" + id)
													.onTouch(
															MyTouchEvent
																	.highlight(new MyTouchEvent.EventHandler() {

																		@Override
																		public void showMethod(
																				ArtPage page,
																				Element element) {
																			CardMeAction action = new CardMeAction(
																					page);
																			action.opMeAction(
																					id,
																					2);
																			Element.getById(
																					"noargeen_"
																							+ id)
																					.vanish();
																		}

																	}));

										}
									}

								}

							}));
				}

			});
		} else if (mission.equals("action_cardme")) {
			tip("操作成功");
		}
	}

	/**
	 * Errors, including action_cardme failures, get only the base page's handling here.
	 */
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
	}

}
