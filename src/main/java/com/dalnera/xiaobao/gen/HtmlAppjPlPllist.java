/*
 * Builds a full-size scrollable Div with id body that holds one Div, pldata, which starts with no
 * children.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjPlPllist
{
    public static Element generate() throws java.lang.Exception {
        return new Div().append(new Div().setId("pldata")).setHeight(1.0f).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body");
    }
}
