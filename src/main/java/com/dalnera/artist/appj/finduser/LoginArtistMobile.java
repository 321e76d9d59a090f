/*
 * Final step of binding an artist. On load it reads the key, mobile, uid and artistid page
 * parameters into fields, trimming each one and turning uid and artistid into numbers. It then
 * wires the confirm button to show a success tip and move to the artist index list.
 */
package com.dalnera.artist.appj.finduser;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

public class LoginArtistMobile extends TopPage {

	String key = "";
	String mobile = "";
	int uid = 0;
	int artistid = 0;

	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/topntxt.html"));
	}

	public Element createBody() throws Exception {
		return UIFactory.build(Schema
				.parse("assets://appj/login/login_artist_mobile.html"));
	}

	protected void onLoad() throws Exception {
		this.setTop("绑定艺术家", false);
		this.key = Tool.clearTrim(this.getString("key"));
		this.mobile = Tool.clearTrim(this.getString("mobile"));
		this.uid = Tool.getNum(Tool.clearTrim(this.getString("uid")));
		this.artistid = Tool.getNum(Tool.clearTrim(this.getString("artistid")));
		super.onLoad();
		// This lookup depends on the body HTML defining an element with id okname.
		Element.getById("okname").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

			@Override
			public void showMethod(ArtPage apage, Element el) {
				tip("绑定成功");
				PageManager
				.getInstance()
				.redirect(
						Schema.parse("page://com.dalnera.artist.appj.indexlist.NewArtistIndexList"),
						true);
			}

		}));
	}
}
