/*
 * Page with no title element whose body is a fixed generated layout; loading does nothing beyond
 * the base page.
 */
package com.dalnera.artist.appj.show;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.xiaobao.gen.HtmlAppjShowCardmeCardZx;
import com.dalnera.xiaobao.ui.Element;

public class ShowCardTel extends TopPage {

	@Override
	public Element createTitle() throws Exception {
		return null;
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowCardmeCardZx.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
	}

}
