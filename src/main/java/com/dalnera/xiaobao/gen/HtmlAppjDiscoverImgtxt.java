package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

/**
 * Four-tab discover layout with the underline on the last tab.
 */
public class HtmlAppjDiscoverImgtxt{

/**
 * The hint row "readtag_likeing" starts hidden (display "none") on this page only. Its text
 * invites following artists instead of choosing a tag.
 */
public static Element generate() throws Exception{
return new Div()
.append(new Div().append(new A().append(new Div().append(new Span().setText("艺术家").setColor(0xff333333).setSize(14)).setHeight(40).setHoverBackgroundColor(0xffcccccc).setWidth(0.25f).setAlign(5, 2)).setClose("self").setHref("page://com.dalnera.artist.appj.discover.TagArtist"))
.append(new A().append(new Div().append(new Span().setText("作品").setColor(0xff333333).setSize(14)).setHeight(40).setHoverBackgroundColor(0xffcccccc).setWidth(0.25f).setAlign(5, 2)).setClose("self").setHref("page://com.dalnera.artist.appj.discover.TagOpus"))
.append(new A().append(new Div().append(new Span().setText("微展览").setColor(0xff333333).setSize(14)).setHeight(40).setHoverBackgroundColor(0xffcccccc).setWidth(0.25f).setAlign(5, 2)).setClose("self").setHref("page://com.dalnera.artist.appj.discover.TagExhibition"))
.append(new A().append(new Div().append(new Span().setText("众乐").setColor(0xff333333).setSize(14)).append(new Div().setBackgroundColor(0xff9ac600).setHeight(2).setWidth(1.0f).setLeft(0).setBottom(0)).setHeight(40).setHoverBackgroundColor(0xffcccccc).setWidth(0.25f).setAlign(5, 2)).setClose("self").setHref("page://com.dalnera.artist.appj.discover.TagImgtxt")).setBackgroundColor(0xffffffff).setBorderColor(0xffcccccc).setBorderWidth(0,0,1,0).setHeight(40).setWidth(1.0f))
.append(new Div()
.append(new Div()
.append(new Div().append(new Span().setText("去艺术家那里关注一下吧，有什么新发现").setColor(0xff005dc7).setSize(12)).setBackgroundColor(0xffeeeeee).setHeight(30).setHoverBackgroundColor(0xffcccccc).setWidth(1.0f).setId("readtag_likeing").setDisplay("none").setAlign(5, 2))
.append(new Div().setPaddingBottom(40).setId("discoverdata")).setHeight(1.0f).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body")).setHeight(-3));
}
}
