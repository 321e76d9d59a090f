/*
 * Returns a new tree each call: a scrollable Div with id body wrapping a single empty child with
 * id imgtxt.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjShowShowimgtxt {
    public static Element generate() throws Exception {
        return new Div()
			.append(new Div()
				.setId("imgtxt")
			)
			.setBackgroundColor(0xFFDFDFDF)
			.setOverScroll(100)
			.setScrollable(true)
			.setWidth(1f)

			.setId("body")
        ;
    }
}
