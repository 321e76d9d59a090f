/*
 * Offers three groups of system tags, for artists, works and exhibitions, fetched from likeme.jsp
 * with op_type 1, 2 and 3 and rendered as each reply arrives. Artists and works put their first 5
 * and 10 items in image rows and the rest in text rows; exhibitions are text only. After each
 * reply travceAll wires every like_T_N row so a tap toggles its color and sends the tag with type
 * T through opTagop, which first sends a user whose uid is not positive to the login page. The
 * next button, shown at load, stores yibao-dingyue-systag as taged and redirects to
 * NewArtistIndexList.
 */
package com.dalnera.artist.appj.like;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class LikeTag extends TopPage {

	@Override
	public Element createBody() throws Exception {
		return UIFactory.build(Schema
				.parse("assets://appj/like/liketag.html"));
	}

	@Override
	protected void onLoad() throws Exception {
		setTop("订阅您感兴趣的标签", false);
		super.onLoad();

		// The next button is wired at load, without waiting for a tap, whenever op_actionnamediv
		// reports visibility 8.
		if (Element.getById("op_actionnamediv").getVisibility() == 8) {
			Element.getById("op_actionnamediv").show();
			((Span) Element.getById("op_actionname"))
					.setText("下一步");
			Element.getById("op_action").onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

						@Override
						public void showMethod(ArtPage page,
								Element element) {
							Configuration.getInstance().put("yibao-dingyue-systag", "taged");
							PageManager
									.getInstance()
									.redirect(
											Schema.parse("page://com.dalnera.artist.appj.indexlist.NewArtistIndexList"),true);
						}

					}));
		}
		new ArtJsonRequestor(false, null, "loadtag_artist", Tool.domainurl
				+ "appi/nav/likeme.jsp?op_type=1").go();
		new ArtJsonRequestor(false, null, "loadtag_opus", Tool.domainurl
				+ "appi/nav/likeme.jsp?op_type=2").go();
		new ArtJsonRequestor(false, null, "loadtag_exhibition", Tool.domainurl
				+ "appi/nav/likeme.jsp?op_type=3").go();
		// Each of the three spinners is hidden by its own mission, in complete on success or in
		// error on failure.
		showLoadingNew("loadlikeartist_img");
		showLoadingNew("loadlikeopus_img");
		showLoadingNew("loadlikeexhibition_txt");
	}

	public void travceAll() {

		traverse("^like_\\d+_\\d+$", new Executable() {

			@Override
			public void modify(Element element) {
				element.onTouch(MyTouchEvent
						.highlight(new MyTouchEvent.EventHandler() {

							@Override
							public void showMethod(ArtPage page, Element element) {
								// The type is the first number in the id: like_2_15 gives 2, which
								// becomes op_type in opTagop.
								int type = Tool.getNum(element.getId()
										.replaceAll("^like_(\\d+)_\\d+$", "$1"));
								Div div = (Div) element;
								if (div.getBackgroundColor() == 0xffffffff) {
									div.setBackgroundColor(0x809AC600);
								} else {
									div.setBackgroundColor(0xffffffff);
								}
								Span tt = (Span) Element.getById("txt"
										+ element.getId());
								String title = Tool.clearTrim(tt.getText());
								opTagop(title, type);

							}
						}));
			}
		});
	}

	public void opTagop(String title, int type) {
		try {
			// A user with uid 0 or below is sent to the login page named by the user_login_page
			// property, with page-before-login pointing back here, and no tag is sent; an
			// exception on this path is dropped and the code goes on to the check below.
			if (uid <= 0) {
				tip("请先登陆或注册账号");
				PageManager
						.getInstance()
						.redirect(
								Class.forName(Configuration.getInstance()
										.getProperty("user_login_page")),parameter("page-before-login","page://com.dalnera.artist.appj.like.LikeTag"),true);

				return;
			}
		} catch (Exception ex) {

		}
		// Only types 1 to 3 with a non-empty title reach op_tag.jsp.
		if (title.length() > 0 && type > 0 && type < 4) {
			new ArtJsonRequestor(false, null, "action_tag_op", Tool.domainurl
					+ "appi/action2/op_tag.jsp?op_type=" + type + "&op_uid="
					+ uid + "&op_tag=" + Tool.encodeKey(title)).go();
		}
	}

	@Override
	public void complete(String mission, Object data) throws Exception {

		super.complete(mission, data);

		if (mission.equals("loadtag_artist")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			JSONArray subimglist = new JSONArray();
			JSONArray subtxtlist = new JSONArray();
			int len = list.length();
			// Each item is stamped with type 1; items 0 to 4 go to the image list and the rest to
			// text, so 12 tags split 5 and 7.
			for (int i = 0; i < len; i++) {
				JSONObject obj = list.getJSONObject(i);
				obj.put("type", "1");
				if (i < 5) {
					subimglist.put(obj);
				} else {
					subtxtlist.put(obj);
				}
			}
			com.dalnera.artist.appj.common.UITool.buildHtml(this,
					"assets://appj/like/like_tagimgele.html", subimglist,
					"loadlikeartist_img");
			com.dalnera.artist.appj.common.UITool.buildHtml(this,
					"assets://appj/like/like_tagtxtele.html", subtxtlist,
					"loadlikeartist_txt");
			// Only the image container had a spinner; travceAll runs again so rows from this reply
			// are wired too.
			hideLoadingNew("loadlikeartist_img");
			travceAll();
		} else if (mission.equals("loadtag_opus")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			JSONArray subimglist = new JSONArray();
			JSONArray subtxtlist = new JSONArray();
			int len = list.length();
			for (int i = 0; i < len; i++) {
				JSONObject obj = list.getJSONObject(i);
				obj.put("type", "2");
				// Works keep 10 image rows instead of 5, so 14 tags split 10 and 4.
				if (i < 10) {
					subimglist.put(obj);
				} else {
					subtxtlist.put(obj);
				}
			}
			com.dalnera.artist.appj.common.UITool.buildHtml(this,
					"assets://appj/like/like_tagimgele.html", subimglist,
					"loadlikeopus_img");
			com.dalnera.artist.appj.common.UITool.buildHtml(this,
					"assets://appj/like/like_tagtxtele.html", subtxtlist,
					"loadlikeopus_txt");
			hideLoadingNew("loadlikeopus_img");
			travceAll();
		} else if (mission.equals("loadtag_exhibition")) {
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			JSONArray subtxtlist = new JSONArray();
			int len = list.length();
			for (int i = 0; i < len; i++) {
				JSONObject obj = list.getJSONObject(i);
				obj.put("type", "3");
				subtxtlist.put(obj);
			}
			com.dalnera.artist.appj.common.UITool.buildHtml(this,
					"assets://appj/like/like_tagtxtele.html", subtxtlist,
					"loadlikeexhibition_txt");
			hideLoadingNew("loadlikeexhibition_txt");
			travceAll();
		}

	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);

		if (mission.equals("loadtag_artist")) {
			hideLoadingNew("loadlikeartist_img");
		} else if (mission.equals("loadtag_opus")) {
			hideLoadingNew("loadlikeopus_img");
		} else if (mission.equals("loadtag_exhibition")) {
			hideLoadingNew("loadlikeexhibition_txt");
		}

	}
}
