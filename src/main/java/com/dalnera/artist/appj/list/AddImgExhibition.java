package com.dalnera.artist.appj.list;

import android.os.Bundle;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.gen.HtmlAppjBaseAddimgTest;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class AddImgExhibition extends ArtPage {

	@Override
	protected Element createBody() throws Exception {
		return new Div().setId("body");
	}

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
		// A uid above zero means a user is already known. Otherwise the login user is fetched, and
		// any exception leaves uid unchanged, which sends control into the redirect branch below.
		if (this.uid <= 0) {
				try {
					this.artuser = UserTool.getLoginUser();
					this.uid = artuser.getUserId();
				} catch (Exception e) {
				}
		}
		String namespace = this.getClass().getSimpleName().toLowerCase();
		String requeststr = "page://com.dalnera.artist.appj.list.AddImgExhibition";
		if (this.uid <= 0) {
			tip("请先登陆或注册账号");
			try {				
				Bundle bundle = new Bundle();
				bundle.putString("page-before-login", requeststr);
				PageManager.getInstance().redirect(
						Class.forName(Configuration.getInstance().getProperty(
								"user_login_page")), bundle, true);
				return;
			} catch (ClassNotFoundException e2) {
			}
		}
		Element.getById("body").append(HtmlAppjBaseAddimgTest.generate());
		 
	}
	
	
	
	
}
