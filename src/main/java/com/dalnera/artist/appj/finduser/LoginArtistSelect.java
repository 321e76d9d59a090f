/*
 * Searches for artists by name. Tapping the find button hides the result area, trims the typed
 * name and, if it is not empty, starts a JSON request tagged "finduser". The reply comes back
 * through complete or error, matched by that tag. Complete shows the result area again and renders
 * the returned array into it with a detail template. Error shows the exception message as a tip.
 */
package com.dalnera.artist.appj.finduser;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginArtistSelect extends TopPage {

	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/topntxt.html"));
	}

	public Element createBody() throws Exception {
		return UIFactory.build(Schema
				.parse("assets://appj/login/login_artist_select.html"));
	}

	public void onLoad() throws Exception {
		this.setTop("查找艺术家", false);
		super.onLoad();
		Element.getById("findartistbyname").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage apage, Element el) {
						// Old results are hidden before each search, so an empty name or a failed
						// request leaves nothing stale on screen.
						Element.getById("seldatanav").vanish();
						Element.getById("seldata").vanish();
						String key = Tool
								.clearTrim(((Input) Element.getById("inputkey"))
										.getText());
						if (key.length() <= 0) {
							tip("请输入您的姓名");
						} else {
							new ArtJsonRequestor(
									false,
									null,
									"finduser",
									Tool.domainurl + "appi/user/artistsel.jsp?op_key="
											+ Tool.encodeKey(key)
									).go();
						}
					}

				}));

	}

	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("finduser")) {
			// The reply object must hold a "data" array; org.json's getJSONArray throws
			// JSONException if it is missing or of another type.
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			Element.getById("seldatanav").show();
			Element.getById("seldata").show();

			UIFactory.build(Schema
					.parse("assets://appj/login/login_artist_select_detail.html"), list, Element
					.getById("seldata"));
		}
	}

	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.equals("finduser")) {
			tip(ex.getMessage());
		}
	}
}
