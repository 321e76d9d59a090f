/*
 * Discovery page for mall authors: UIFactory builds its body from the bundled disauthor.html
 * asset, and onLoad titles the top bar 经济人 before delegating to TopPage.
 */
package com.dalnera.artist.appj.navdiscover;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;

/**
 * 全站发现  商城作者
 */
public class NavDisMallAuthor extends TopPage{

	@Override
	public Element createBody() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/navdiscover/disauthor.html"));
	}

	@Override
	public void onLoad() throws Exception {
		setTop("经济人",false);
		super.onLoad();
	}
}
