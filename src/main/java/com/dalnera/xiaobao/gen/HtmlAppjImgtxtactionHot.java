/*
 * Returns a full-size scrollable root with id body and over-scroll 100, wrapping a single empty
 * container with id hotlist.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjImgtxtactionHot {
	public static Element generate() throws Exception {
		return new Div()
				.append(new Div()
						.setId("hotlist"))
				.setHeight(1.0f)
				.setOverScroll(100)
				.setScrollable(true)
				.setWidth(1.0f)
				.setId("body");
	}
}
