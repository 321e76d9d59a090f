/*
 * Builds a full-size, scrollable grey body Div with over-scroll 100, holding two childless Divs,
 * loadnav above loaddata.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjMeCelllist
{
    public static Element generate() throws Exception
    {
        return new Div()
           .append(new Div().setId("loadnav"))
           .append(new Div().setId("loaddata"))
           .setBackgroundColor(0xFFEEEEEE)
           .setHeight(1.0F)
           .setOverScroll(100)
           .setScrollable(true)
           .setWidth(1.0F)
           .setId("body");
    }
}
