/*
 * Lists saved business cards in one of three tabs, reloading itself with a different type when a
 * tab is tapped. onLoad reads type, title and id from the page arguments, then starts a card_load
 * mission: a server request when the viewer is looking at their own list, otherwise a local task
 * that yields a zero count. complete reacts to each mission by name. card_load wires the tabs, the
 * pending-exchange banner and the search button, then fires card_datalist_<type>. That result
 * renders rows whose toggles fire requestdata_<id>, and that result fills in each card's counts
 * and a request button.
 */
package com.dalnera.artist.appj.show;

import android.util.Log;
import android.view.View;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.CardMeAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjShowCardmeCardmeNav;
import com.dalnera.xiaobao.gen.SnippetAppjShowCardmeCardme1;
import com.dalnera.xiaobao.gen.SnippetAppjShowCardmeCardme2;
import com.dalnera.xiaobao.gen.SnippetAppjShowCardmeCardme3;
import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.mission.Job;
import com.dalnera.xiaobao.mission.Task;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我收藏的名片
 */
public class ShowCardMe extends TopPage {
	/**
	 * Selects which of the three tabs and row snippets are used; a value other than 1, 2 or 3
	 * matches no tab.
	 */
	int type = 0;
	/**
	 * Owner of the card list being shown, compared with the signed-in uid to decide whether this
	 * is the viewer's own list.
	 */
	int id = 0;
	int p = 1;
	int rownum = 30;
	String title = "";

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowCardmeCardmeNav.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		type = Tool.getNum(getString("type"));
		title = Tool.clearTrim(getString("title"));
		id = Tool.getNum(getString("id"));
		setTop("我收藏的名片", false);
		super.onLoad();
		// 获取是否有人申请互相交换名片
		if (id > 0 && uid > 0 && id == uid) {
			// op_type=1 asks for the count of pending exchange requests; both branches use the
			// mission name card_load, so complete handles them alike.
			new ArtJsonRequestor(false, null, "card_load",
					Tool.domainurl
							+ "appi/show/cardme.jsp?op_id="
							+ id
							+ "&op_uid="
							+ uid
							+ "&op_type=" + 1)
					.go();
		} else {
			// For anyone else's list no request is made; the local task supplies {"data":0}, so
			// complete still runs the card_load branch and the banner stays hidden.
			new Task("card_load", new Job() {

				@Override
				public Object execute() throws Exception {
					JSONObject obj = new JSONObject();
					obj.put("data", 0);
					return obj;
				}

			}).go();
		}

	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("card_load")) {
			// Number of pending exchange requests; zero or less keeps the banner hidden.
			final int tot = ((JSONObject) data).getInt("data");
			// Each tab link id ends in its type number, e.g. type_href_2 yields type=2; tapping it
			// reopens this page with the same title and id and that type.
			traverse("^type_href_\\d+$", new Executable() {

				@Override
				public void modify(Element element) {
					element.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {

								@Override
								public void showMethod(ArtPage page,
										Element element) {
									String type = element.getId().substring(
											"type_href_".length());
									PageManager.getInstance().redirect(
											Schema.parse("page://com.dalnera.artist.appj.show.ShowCardMe?title="
													+ title
													+ "&id="
													+ id
													+ "&type="
													+ type), true);
								}

							}));

				}

			});
			// Hidden first, so the banner appears only when tot is positive.
			Element.getById("show_friend").vanish();
			if (tot > 0) {
				((Span) (Element.getById("show_friend").getChildren().get(0)))
						.setText("你有" + tot
								+ "个好友交换申请要处理");
				Element.getById("show_friend").show();
				// The banner opens the request-handling page with type 4, which ShowCardMeOp
				// passes on to its list request as op_type.
				Element.getById("show_friend").onTouch(
						MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

							@Override
							public void showMethod(ArtPage page, Element element) {
								PageManager
										.getInstance()
										.redirect(
												Schema.parse("page://com.dalnera.artist.appj.show.ShowCardMeOp?title="
														+ title
														+ "&id=" + id + "&type=4"),
												true);

							}

						}));
			}
			// Hides every tab marker and section, then shows only the pair whose number equals
			// type; e.g. type 2 leaves nav_2 and showcard_type_2 visible.
			for (int i = 1; i <= 3; i++) {
				Element.getById("nav_" + i).vanish();
				Element.getById("showcard_type_" + i).vanish();
				if (type == i) {
					Element.getById("nav_" + i).show();
					Element.getById("showcard_type_" + type).show();
				}
			}
			// Only the first tab gets a search handler.
			if (type == 1) {
				if (Element.getById("searchkey") != null) {
					Log.e("sssssssssss", "aa");
					Element.getById("searchkey").onTouch(
							MyTouchEvent
									.highlight(new MyTouchEvent.EventHandler() {

										@Override
										public void showMethod(ArtPage page,
												Element element) {
											// Empty or blank input stops with a prompt instead of
											// sending a request.
											final String key = Tool
													.clearTrim(((Input) (Element
															.getById("key")))
															.getText());
											if (key.length() <= 0) {
												tip("请输入名字");
												return;
											}
											// The _refresh suffix makes the list branch call
											// buildHtml with the refresh flag set; the key goes
											// through Tool.encodeKey before it enters the URL.
											new ArtJsonRequestor(
													false,
													null,
													"card_datalist_"
															+ type
															+ "_refresh",
													Tool.domainurl
															+ "appi/list/cardmelist.jsp?op_id="
															+ id
															+ "&op_uid="
															+ uid
															+ "&op_type=1&op_key="
															+ Tool.encodeKey(key))
													.go();
										}

									}));
				}
			}
			// Initial list load, sent after the handlers above are attached; its mission name has
			// no _refresh suffix.
			new ArtJsonRequestor(
					false,
					null,
					"card_datalist_" + type,
					Tool.domainurl + "appi/list/cardmelist.jsp?op_id=" + id
							+ "&op_type=" + type + "&op_uid=" + uid).go();
		} else if (mission.startsWith("card_datalist_")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			Snippet sni = null;
			// The row snippet is chosen by the type field.
			if (type == 1)
				sni = new SnippetAppjShowCardmeCardme1();
			else if (type == 2)
				sni = new SnippetAppjShowCardmeCardme2();
			else if (type == 3) sni = new SnippetAppjShowCardmeCardme3();

			UITool.buildHtml(this, sni, list, "carddata",
					mission.endsWith("_refresh"));

			// Inside the handler the local id shadows the field, so the request uses the row's
			// card id taken from the element id, not the page owner's id; an open panel is simply
			// closed.
			traverse("^card_people_op3_\\d+$", new Executable() {

				@Override
				public void modify(Element element) {
					element.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {

								@Override
								public void showMethod(ArtPage page,
										Element element) {
									String id = element.getId().substring(
											"card_people_op3_".length());
									Element ele = Element
											.getById("showcard_people_op3_"
													+ id);
									if (ele.getVisibility() == View.VISIBLE)
										ele.vanish();
									else {
										new ArtJsonRequestor(
												false,
												null,
												"requestdata_" + id,
												Tool.domainurl
														+ "appi/show/cardme.jsp?op_id="
														+ id
														+ "&op_uid="
														+ uid
														+ "&op_type=" + 2)
												.go();
										// The loading indicator is cleared when requestdata_<id>
										// completes or fails.
										onShowLoading();
									}
								}

							}));
				}

			});
		} else if (mission.equals("action_cardme")) {
			tip("操作成功");
		} else if (mission.startsWith("requestdata_")) {
			hideLoading();
			// The card id is recovered from the mission name, e.g. requestdata_42 gives 42, and
			// selects that row's panel and counters.
			String xid = mission.substring("requestdata_".length());
			Element ele = Element.getById("showcard_people_op3_" + xid);
			ele.show();
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			final int hot = obj.getInt("hot");
			final int fuidtot = obj.getInt("fuidtot");
			final int wangfuidtot = obj.getInt("wangfuidtot");
			final int exists = obj.getInt("exists");
			((Span) Element.getById("number0_" + xid)).setText("" + hot);
			((Span) Element.getById("number1_" + xid)).setText("" + fuidtot);
			((Span) Element.getById("number2_" + xid)).setText("" + wangfuidtot);
			// A positive exists hides the request button; otherwise the button is shown, and
			// tapping it calls opMeAction with code 1 for that card.
			if (exists > 0)
				Element.getById("requestcard_" + xid).vanish();
			else {
				Element.getById("requestcard_" + xid).show();
				Element.getById("requestcard_" + xid).onTouch(
						MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

							@Override
							public void showMethod(ArtPage page, Element element) {
								CardMeAction action = new CardMeAction(page);
								action.opMeAction(xid, 1);
							}

						}));
			}
		}

	}

	/**
	 * List-load failures get only the base handling; requestdata failures clear the indicator the
	 * row toggle showed and show the message.
	 */
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.equals("action_cardme")) {
			tip(ex.getMessage());
		} else if (mission.startsWith("card_datalist_")) {

		} else if (mission.startsWith("requestdata")) {
			hideLoading();
			tip(ex.getMessage());
		}
	}

	/**
	 * Overrides the base page's exit transition with 0.
	 */
	@Override
	public int exitTransition() {
		return 0;
	}

}
