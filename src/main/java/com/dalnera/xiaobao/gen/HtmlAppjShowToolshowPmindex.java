/*
 * Returns a scrollable Div with no id of its own, wrapping one empty child with id pmshow.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjShowToolshowPmindex {
    public static Element generate() throws Exception {
        return new Div()
            .append(new Div()
                .setId("pmshow")
				)
            .setBackgroundColor(0xFFDCDCDC)
			.setScrollable(true)
            .setWidth(1f)

        ;
    }
}
