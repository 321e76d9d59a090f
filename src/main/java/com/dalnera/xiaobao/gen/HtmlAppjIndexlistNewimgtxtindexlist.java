/*
 * Returns a scrollable full-size root with over-scroll 100, holding one grey container,
 * imgtxtdata, with 40 bottom padding. Here the id body is set on the root itself.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjIndexlistNewimgtxtindexlist {
	public static Element generate() throws Exception {
		return new Div()
				.append(new Div().setBackgroundColor(0xffeeeeee)
						.setPaddingBottom(40)
						.setId("imgtxtdata"))
				.setHeight(1.0f)
				.setOverScroll(100)
				.setScrollable(true)
				.setWidth(1.0f)
				.setId("body");
	}
}
