/*
 * Returns a scrollable, full-width grey container whose only child is an empty div with id zlshow.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjShowToolshowZlindex {
	public static Element generate() throws Exception {
		return new Div().append(new Div().setId("zlshow")).setBackgroundColor(0xFFDCDCDC).setScrollable(true).setWidth(1.0f);
	}
}
