/*
 * Friends-circle page of the discovery section: an empty Div body under a top bar titled 朋友圈, set
 * before the base TopPage load runs.
 */
package com.dalnera.artist.appj.navdiscover;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

/**
 * 全站发现   朋友圈
 */
public class NavDisFriend extends TopPage {

	@Override
	public Element createBody() throws Exception {
		Div div = new Div();
		return div;
	}

	@Override
	public void onLoad() throws Exception {
		setTop("朋友圈",false);
		super.onLoad();
	}
}
