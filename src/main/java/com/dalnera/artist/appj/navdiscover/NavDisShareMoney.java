/*
 * Discovery reward page: the body comes from the dismoney.html asset via UIFactory, and onLoad
 * sets the top bar title 悬赏 before the base TopPage load runs.
 */
package com.dalnera.artist.appj.navdiscover;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;

/**
 * 全站发现   悬赏
 */
public class NavDisShareMoney extends TopPage{

	@Override
	public Element createBody() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/navdiscover/dismoney.html"));
	}

	@Override
	public void onLoad() throws Exception {
		setTop("悬赏",false);
		super.onLoad();
	}
}
