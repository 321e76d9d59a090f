/*
 * Returns a scrollable body (id body, overscroll 100) holding only an empty card div, with no
 * background colour set.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjSublistCardlist {
	public static Element generate() throws Exception {
		return new Div().append(new Div().setId("card")).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body");
	}
}
