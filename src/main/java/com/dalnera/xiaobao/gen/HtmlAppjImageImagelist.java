/*
 * Returns a light grey, scrollable, full-width root with id body that holds one empty container,
 * albumlistop, with margin 5 and bottom padding 10.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjImageImagelist {
	public static Element generate() throws Exception {
		return new Div()
				.append(new Div().setMargin(5)
						.setWidth(1.0f)
						.setPaddingBottom(10)
						.setId("albumlistop"))
				.setBackgroundColor(0xffeeeeee)
				.setScrollable(true)
				.setWidth(1.0f)
				.setId("body");
	}
}
