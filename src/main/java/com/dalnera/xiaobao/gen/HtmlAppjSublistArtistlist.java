/*
 * Returns a scrollable grey body (id body, overscroll 100) holding one white, margined artistlist
 * div; unlike the tag list pages, the root sets no height.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjSublistArtistlist {
	public static Element generate() throws Exception {
		return new Div().append(new Div().setBackgroundColor(0xFFFFFFFF).setMargin(5).setWidth(1.0f).setId("artistlist")).setBackgroundColor(0xFFDCDCDC).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body");
	}
}
