/*
 * Shows the signed-in user's service list. onLoad sets the title, starts a "load_me" JSON request
 * for the current uid and shows a loading indicator, which complete or error hides once that
 * mission's reply or failure arrives. On success, the type of the first record picks the snippet
 * that renders the list into the "body" element. For type 1, each service row then gets an ok or
 * error marker and a touch handler that opens a price page in Explorer when the user lacks that
 * service.
 */
package com.dalnera.artist.appj.setting;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.SnippetAppjListShowmenav;
import com.dalnera.xiaobao.gen.SnippetAppjListShowmenavCang;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.Explorer;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class Servicelist extends TopPage {

	@Override
	public Element createBody() throws Exception {
		return UIFactory.build(Schema
				.parse("assets://appj/setting/service.html"));
	}

	@Override
	public void onLoad() throws Exception {
		setTop("我的服务", false);
		super.onLoad();
		// The request is asynchronous and its result returns through complete or error under the
		// mission name "load_me". That is why the indicator started on the next line is hidden
		// there and not here.
		new ArtJsonRequestor(false, null, "load_me", Tool.domainurl
				+ "appi/show/me.jsp?op_id=" + uid).go();
		onShowLoading();
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("load_me")) {
			// Only the first record decides the layout and the flags; an empty "data" array makes
			// getJSONObject(0) throw a JSONException that propagates out of complete.
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			final JSONObject obj = list.getJSONObject(0);
				// Type 1 renders with SnippetAppjListShowmenav and wires per-service markers; any
				// other type renders with SnippetAppjListShowmenavCang and attaches no handlers.
				if(obj.getInt("type")==1){
					UIFactory.build(new SnippetAppjListShowmenav(), list,
						Element.getById("body"));
					// Rows are matched by id: for "op_king", substring(3) drops the "op_" prefix
					// to give "king", and that row's markers are looked up as "okop_king" and
					// "errop_king". Matching ids that name none of the four services are left
					// untouched.
					traverse("^op_[a-z]+$", new Executable() {
						@Override
						public void modify(Element e) {
							String q = e.getId().substring(3);
							try {
								// Each branch reads one integer flag from the first record; a
								// value above zero shows the ok marker and hides the error marker,
								// and zero or below does the reverse.
								if ("guanwang".equals(q)) {
									// 驗證官網
									final int guanwang = obj
											.getInt("has_guanwang");
									if (guanwang > 0) {
										Element.getById("okop" + "_" + q).show();
										Element.getById("errop" + "_" + q)
												.vanish();
									} else {
										PageManager.getInstance().redirect(
												Explorer.class,
												Servicelist
														.parameter(
																"url",
																"http://gallery.example/apphtml/price_guanwang.jsp"),
												false);
										Element.getById("errop" + "_" + q)
												.show();
										Element.getById("okop" + "_" + q)
												.vanish();
									}
									// The flag is final and captured, so a touch uses the value
									// read when the list was built; with the service present a
									// touch only highlights, otherwise it opens the matching price
									// page.
									e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
										@Override
										public void showMethod(ArtPage page,
												Element e) {
											if (guanwang <= 0) {
												PageManager
														.getInstance()
														.redirect(
																Explorer.class,
																Servicelist
																		.parameter(
																				"url",
																				"http://gallery.example/apphtml/price_guanwang.jsp"),
																false);
											}
										}
									}));

								} else if ("opus".equals(q)) {
									// 驗證opus作品
									final int opus = obj.getInt("has_opus");
									if (opus > 0) {
										Element.getById("okop" + "_" + q).show();
										Element.getById("errop" + "_" + q)
												.vanish();
									} else {
										Element.getById("errop" + "_" + q)
												.show();
										Element.getById("okop" + "_" + q)
												.vanish();
									}
									e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
										@Override
										public void showMethod(ArtPage page,
												Element e) {
											if (opus <= 0) {
												PageManager
														.getInstance()
														.redirect(
																Explorer.class,
																Servicelist
																		.parameter(
																				"url",
																				"http://gallery.example/apphtml/price_opus.jsp"),
																false);
											}
										}
									}));

								} else if ("king".equals(q)) {
									// 驗證大神
									final int king = obj.getInt("king");
									if (king > 0) {
										Element.getById("okop" + "_" + q).show();
										Element.getById("errop" + "_" + q)
												.vanish();
									} else {
										Element.getById("errop" + "_" + q)
												.show();
										Element.getById("okop" + "_" + q)
												.vanish();
									}
									e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
										@Override
										public void showMethod(ArtPage page,
												Element e) {
											if (king <= 0) {
												PageManager
														.getInstance()
														.redirect(
																Explorer.class,
																Servicelist
																		.parameter(
																				"url",
																				"http://gallery.example/apphtml/price_king.jsp"),
																false);
											}
										}
									}));
								} else if ("famous".equals(q)) {
									// 驗證名人堂
									final int famous = obj.getInt("famous");
									if (famous > 0) {
										Element.getById("okop" + "_" + q).show();
										Element.getById("errop" + "_" + q)
												.vanish();
									} else {
										Element.getById("errop" + "_" + q)
												.show();
										Element.getById("okop" + "_" + q)
												.vanish();

									}
									e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
										@Override
										public void showMethod(ArtPage page,
												Element e) {
											if (famous <= 0) {
												PageManager
														.getInstance()
														.redirect(
																Explorer.class,
																Servicelist
																		.parameter(
																				"url",
																				"http://gallery.example/apphtml/price_famous.jsp"),
																false);
											}
										}
									}));

								}

							} catch (Exception ex) {
							}
						}
					});

				}else{
					UIFactory.build(new SnippetAppjListShowmenavCang(), list,
							Element.getById("body"));
				}
				// Runs for both type branches, after every row is rendered and wired.
				hideLoading();
		
		}

	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Only the "load_me" failure hides the indicator, pairing with the one request started in
		// onLoad.
		if (mission.equals("load_me")) {
			hideLoading();
		}
	}

}
