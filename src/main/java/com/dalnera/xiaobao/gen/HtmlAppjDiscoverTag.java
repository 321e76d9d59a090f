/*
 * Builds a two-column layout. A 0.25f left column holds left_data, and a 0.75f right column holds
 * a hint header with a scrollable show_data container below it. The 46-unit header wraps the
 * 45-unit hint row. The hint Span has its own id, txtreadtag_likeing, besides the row id
 * readtag_likeing.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjDiscoverTag{

public static Element generate() throws Exception{
return new Div()
.append(new Div().append(new Div().setId("left_data")).setBackgroundColor(0xffffffff).setBorderColor(0xffcccccc).setBorderWidth(0,1,0,0).setHeight(1.0f).setWidth(0.25f))
.append(new Div().append(new Div().append(new Div().append(new Span().setText("选择[艺术家]标签，让你的艺宝与众不同").setColor(0xff005dc7).setSize(12).setId("txtreadtag_likeing")).setHeight(45).setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f).setMarginLeft(5).setId("readtag_likeing").setAlign(5, 2)).setBorderColor(0xffcccccc).setBorderWidth(0,0,1,0).setHeight(46).setMargin(0,10,0,15).setWidth(1.0f))
.append(new Div().append(new Div().append(new Div().setId("show_data")).setHeight(1.0f).setScrollable(true).setWidth(1.0f).setPaddingBottom(60)).setHeight(-3).setWidth(1.0f)).setHeight(1.0f).setWidth(0.75f))
.setWidth(1.0f);
}
}
