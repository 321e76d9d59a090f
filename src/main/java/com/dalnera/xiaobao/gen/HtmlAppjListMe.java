/*
 * Builds a minimal screen: a white Div holding one black Span of size 14 with the text 我.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjListMe {
    public static Element generate() throws Exception {
        return new Div(
                new Span().setText("我").setColor(0xFF000000).setSize(14)
        ).setBackgroundColor(0xFFFFFFFF).setAlign(5, 1);
    }
}
