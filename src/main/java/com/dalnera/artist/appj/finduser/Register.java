/*
 * Page for registering a new user. It builds the shared top bar and the register body from bundled
 * HTML assets, and sets the top title before the base page's own load step runs.
 */
package com.dalnera.artist.appj.finduser;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;

public class Register extends TopPage {

	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/topntxt.html"));
	}

	public Element createBody() throws Exception {
		return UIFactory.build(Schema
				.parse("assets://appj/login/register.html"));
	}

	protected void onLoad() throws Exception {
		this.setTop("注册博宝用户", false);
		super.onLoad();

	}
}
