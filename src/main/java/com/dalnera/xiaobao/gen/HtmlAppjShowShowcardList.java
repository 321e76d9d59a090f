/*
 * Builds and returns a two-level Div tree: a scrollable outer element with id body holding one
 * empty child with id cardlist.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjShowShowcardList {
    public static Element generate() throws Exception {
        return new Div()
			.append(new Div()
				.setBackgroundColor(0xFFFFFFFF)
				.setMargin(5)
				.setWidth(1f)

				.setId("cardlist")
			)
			.setBackgroundColor(0xFFDCDCDC)
			.setOverScroll(100)
			.setScrollable(true)
			.setWidth(1f)

			.setId("body")
        ;
    }
}
