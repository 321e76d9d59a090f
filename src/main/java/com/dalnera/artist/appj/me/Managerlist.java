/*
 * Shows the manage-list page body under a fixed title, setting the top bar before super.onLoad as
 * CellList does.
 */
package com.dalnera.artist.appj.me;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.xiaobao.gen.HtmlAppjMeManagelist;
import com.dalnera.xiaobao.ui.Element;

public class Managerlist extends TopPage {

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjMeManagelist.generate();
	}

	public void onLoad() throws Exception {
		this.setTop("我的发布管理列表", false);
		super.onLoad();
	}
}
