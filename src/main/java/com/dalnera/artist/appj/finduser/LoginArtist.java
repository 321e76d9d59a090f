/*
 * Page for binding an artist account. It builds the shared top bar and a login body from bundled
 * HTML assets, and sets the top title before the base page's own load step runs.
 */
package com.dalnera.artist.appj.finduser;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;

public class LoginArtist extends TopPage {

	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/topntxt.html"));
	}

	public Element createBody() throws Exception {
		return UIFactory.build(Schema
				.parse("assets://appj/login/login_artist.html"));
	}

	protected void onLoad() throws Exception {
		this.setTop("绑定博宝艺术家", false);
		super.onLoad();

	}
}
