/*
 * Root discovery page with a footer, handing FooterPage three parts: a title from the shared
 * topmiddle.html asset, a body from disnav.html and a navigator from generated
 * HtmlAppjBaseFooterDiscover; onLoad adds nothing.
 */
package com.dalnera.artist.appj.navdiscover;

import com.dalnera.artist.appj.base.FooterPage;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseFooterDiscover;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;

public class NavDiscover extends FooterPage {
	
	@Override
	public Element createTitle() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/base/topmiddle.html"));
	}
	@Override
	public Element createBody() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/navdiscover/disnav.html"));
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
	}

	@Override
	public Element createNavigator() throws Exception {
		return HtmlAppjBaseFooterDiscover.generate();
	}
	
}
