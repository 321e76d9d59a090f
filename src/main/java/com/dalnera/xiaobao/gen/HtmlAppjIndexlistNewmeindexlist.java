/*
 * Returns a grey, scrollable, full-size root with bottom padding 5. Unlike the sibling screens,
 * the id body sits on its single empty inner div.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjIndexlistNewmeindexlist {
	public static Element generate() throws Exception {
		return new Div()
				.append(new Div()
						.setId("body"))
				.setBackgroundColor(0xffeeeeee)
				.setHeight(1.0f)
				.setOverScroll(100)
				.setScrollable(true)
				.setWidth(1.0f)
				.setPaddingBottom(5);
	}
}
