/*
 * Builds the same left_data and show_data columns as the header-less tag layout. The difference is
 * an extra full-width wrapper Div that takes setHeight(-3) and the alignment, leaving the root
 * with only its width.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjDiscoverTagsearch{

public static Element generate() throws Exception{
return new Div()
.append(new Div().append(new Div().append(new Div().setId("left_data")).setBackgroundColor(0xffffffff).setBorderColor(0xffcccccc).setBorderWidth(0,1,0,0).setHeight(1.0f).setWidth(0.25f))
.append(new Div().append(new Div().setId("show_data")).setHeight(1.0f).setScrollable(true).setWidth(0.75f).setPaddingBottom(60)).setHeight(-3).setWidth(1.0f).setAlign(5, 2))
.setWidth(1.0f);
}
}
