/*
 * Builds a full-size scrollable container with background 0xffdcdcdc. Its only child is an empty
 * div with id carddata and bottom padding 5, which holds no content when returned.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjShowCardmeCardme4Nav {

    public static Element generate() throws Exception {
        return new Div().append(new Div()
                .setPaddingBottom(5)
                .setId("carddata"))
                .setBackgroundColor(0xffdcdcdc)
                .setHeight(1.0f)
                .setScrollable(true)
                .setWidth(1.0f);
    }
}
