/*
 * Returns a scrollable grey full-size body (id body, overscroll 100) holding only an empty
 * exhibitiondata div.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjShownTagExhibition {
	public static Element generate() throws Exception {
		return new Div().append(new Div().setId("exhibitiondata")).setBackgroundColor(0xFFDCDCDC).setHeight(1.0f).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body");
	}
}
