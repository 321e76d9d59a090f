/*
 * Shows the about page with the installed version name, read from the package manager, in its
 * title span.
 */
package com.dalnera.artist.appj.setting;

import android.content.pm.PackageInfo;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.xiaobao.gen.HtmlAppjSettingAbout;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class About extends TopPage {

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjSettingAbout.generate();
	}

	@Override
	public void onLoad() throws Exception {
		this.setTop("关于艺宝",false);
		super.onLoad();
		String vername = "";
		// If the package lookup throws, the stack trace is printed and a fixed default version
		// string is shown instead.
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo("com.dalnera.artist", 0);
			vername = pinfo.versionName;
		} catch (Exception ex) {
			ex.printStackTrace();
			vername = "1.0.0";
		}
		((Span)Element.getById("about_title")).setText("艺宝("+vername+")");
	}

}
