/*
 * Builds a scrollable page Div with id body and over-scroll 100, holding one white container with
 * id app that is given no children here.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjSettingApp {

	public static Element generate() throws Exception {

		return new Div()
				.append(
						new Div().setBackgroundColor(0xffffffff).setMargin(5)
								.setWidth(1f).setPaddingBottom(5).setId("app"))
				.setBackgroundColor(0xffdfdfdf)
				.setOverScroll(100).setScrollable(true).setWidth(1f).setId("body");
	}

}
