/*
 * Discovery points page: UIFactory builds the body from the disscore.html asset, while onLoad
 * titles the top bar 互推联盟 before handing over to TopPage.onLoad.
 */
package com.dalnera.artist.appj.navdiscover;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;

/**
 * 全站发现  积分
 */
public class NavDisShareScore extends TopPage{

	@Override
	public Element createBody() throws Exception {
		return UIFactory.build(Schema.parse("assets://appj/navdiscover/disscore.html"));
	}

	@Override
	public void onLoad() throws Exception {
		setTop("互推联盟",false);
		super.onLoad();
	}
}
