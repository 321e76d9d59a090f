package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

/**
 * Discover page with four equal tabs (0.25 width each). The tab with the 2-pixel green underline
 * marks the current page, which here is the artist tab.
 */
public class HtmlAppjDiscoverArtist{

/**
 * Each tab opens its page with close "self". The content area uses height -3 to fill the remaining
 * space. The 40 bottom padding on "discoverdata" keeps the last items from being hidden at the
 * bottom.
 */
public static Element generate() throws Exception{
return new Div()
.append(new Div().append(new A().append(new Div().append(new Span().setText("艺术家").setColor(0xff333333).setSize(14))
.append(new Div().setBackgroundColor(0xff9ac600).setHeight(2).setWidth(1.0f).setLeft(0).setBottom(0)).setHeight(40).setHoverBackgroundColor(0xffcccccc).setWidth(0.25f).setAlign(5, 2)).setClose("self").setHref("page://com.dalnera.artist.appj.discover.TagArtist"))
.append(new A().append(new Div().append(new Span().setText("作品").setColor(0xff333333).setSize(14)).setHeight(40).setHoverBackgroundColor(0xffcccccc).setWidth(0.25f).setAlign(5, 2)).setClose("self").setHref("page://com.dalnera.artist.appj.discover.TagOpus"))
.append(new A().append(new Div().append(new Span().setText("微展览").setColor(0xff333333).setSize(14)).setHeight(40).setHoverBackgroundColor(0xffcccccc).setWidth(0.25f).setAlign(5, 2)).setClose("self").setHref("page://com.dalnera.artist.appj.discover.TagExhibition"))
.append(new A().append(new Div().append(new Span().setText("众乐").setColor(0xff333333).setSize(14)).setHeight(40).setHoverBackgroundColor(0xffcccccc).setWidth(0.25f).setAlign(5, 2)).setClose("self").setHref("page://com.dalnera.artist.appj.discover.TagImgtxt")).setBackgroundColor(0xffffffff).setBorderColor(0xffcccccc).setBorderWidth(0,0,1,0).setHeight(40).setWidth(1.0f))
.append(new Div()
.append(new Div()
.append(new Div().append(new Span().setText("选择[艺术家]标签，让你的艺宝与众不同").setColor(0xff005dc7).setSize(12)).setBackgroundColor(0xffeeeeee).setHeight(30).setHoverBackgroundColor(0xffcccccc).setWidth(1.0f).setId("readtag_likeing").setAlign(5, 2))
.append(new Div().setPaddingBottom(40).setId("discoverdata")).setHeight(1.0f).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body")).setHeight(-3))
.setHeight(1.0f);
}
}
