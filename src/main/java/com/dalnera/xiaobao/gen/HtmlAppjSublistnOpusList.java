/*
 * Builds a new scrollable Div with id body around an empty Div with id opusdata, which has bottom
 * padding 5.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjSublistnOpusList {
	static public Element generate() throws Exception {
		Element _r = //
		new Div()//
				.append(//
				new Div().setPaddingBottom(5).setId("opusdata")
				)//
				.setHeight(1.0F)//
				.setOverScroll(100)//
				.setScrollable(true)//
				.setWidth(1.0F)//
				.setId("body")//
				;
		return _r;
	}
}
