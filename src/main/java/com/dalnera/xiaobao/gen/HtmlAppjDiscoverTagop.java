/*
 * Builds a two-column layout with no header. A 0.25f column holds left_data and a scrollable 0.75f
 * column holds show_data, both placed directly under a root that carries the alignment.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjDiscoverTagop{

public static Element generate() throws Exception{
return new Div()
.append(new Div().append(new Div().setId("left_data")).setBackgroundColor(0xffffffff).setBorderColor(0xffcccccc).setBorderWidth(0,1,0,0).setHeight(1.0f).setWidth(0.25f))
.append(new Div().append(new Div().setId("show_data")).setHeight(1.0f).setScrollable(true).setWidth(0.75f).setPaddingBottom(60))
.setWidth(1.0f).setAlign(5, 2);
}
}
