/*
 * Builds on each call a new scrollable Div with id body holding one empty Div with id imgtxtdata,
 * and returns that root.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjSublistnImgtxtList {
	static public Element generate() throws Exception {
		Element _r = //
		new Div()//
				.append(//
				new Div().setId("imgtxtdata")
				)//
				.setBackgroundColor(0xffeeeeee)//
				.setHeight(1.0F)//
				.setOverScroll(100)//
				.setScrollable(true)//
				.setWidth(1.0F)//
				.setPaddingBottom(5)//
				.setId("body");//
		return _r;
	}
}
