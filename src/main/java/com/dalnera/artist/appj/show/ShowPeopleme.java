package com.dalnera.artist.appj.show;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.shown.PeopleSHow;
import com.dalnera.xiaobao.page.PageManager;

/**
 * 我的微主页: where Setting and the edit pages send the user after login. It opens the logged-in
 * user's own homepage (PeopleSHow with the user's id) in its place.
 */
public class ShowPeopleme extends TopPage {

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
		// This page only forwards. The id and title are the logged-in user's uid and name.
		PageManager.getInstance().redirect(PeopleSHow.class, parameter("id", uid + "", "title", artuser.getName()), true);
	}
}
