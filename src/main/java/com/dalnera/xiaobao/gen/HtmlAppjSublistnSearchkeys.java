/*
 * Builds a new scrollable Div with id body holding one empty Div with id keysdata, and returns it.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjSublistnSearchkeys {
	static public Element generate() throws Exception {
		Element _r = //
		new Div().append(//
				new Div().setId("keysdata")//
		)//
				.setOverScroll(100)//
				.setScrollable(true)//
				.setWidth(1.0F)//
				.setId("body")//
		;//
		return _r;
	}
}
