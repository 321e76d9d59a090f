/*
 * Builds the artwork detail page as a scrollable grey column. It starts with an empty showopuszp
 * div, then has white sections for the author's other works (showopusauthorid), for works also
 * collected by people who collected this one (showopusfansid), and for comments. The comment
 * section uses the same plmore, pldata and pl_send ids and layout as the image-and-text page.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjShownOpus {
	public static Element generate() throws Exception {
		// The author_tag label starts out reading "'s works also include…" with no name before it.
		// Compared with the image-and-text page, the comments header here shows an arrow image
		// instead of a "more>" label. The compose area also ends with a border set on its
		// container instead of a separate rule.
		return new Div().append(new Div().setId("showopuszp"))
		.append(new Div().append(new Div().append(new Span().setText("的作品还有。。。").setColor(0xFF333333).setSize(14).setMarginLeft(5).setId("author_tag")).setHeight(30).setWidth(1.0f).setValign(2)).append(new Div().setId("showopusauthorid")).setBackgroundColor(0xFFFFFFFF).setMargin(5, 0, 0, 0).setWidth(1.0f))
		.append(new Div().append(new Div().append(new Span().setText("收藏过该作品的人还收藏过").setColor(0xFF333333).setSize(14).setMarginLeft(5)).setHeight(30).setWidth(1.0f).setValign(2)).append(new Div().setId("showopusfansid")).setBackgroundColor(0xFFFFFFFF).setMargin(5, 0, 0, 0).setWidth(1.0f))
		.append(new Div().append(new Div().append(new Span().setText("作品评论").setColor(0xFF333333).setSize(14).setMarginLeft(5)).append(new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10).setMarginLeft(3)).setHeight(25).setWidth(-2).setValign(2).setRight(5)).setHeight(30).setHoverBackgroundColor(0xFFCCCCCC).setWidth(1.0f).setValign(2).setId("plmore")).append(new Div().setId("pldata")).append(new Div().append(new Div().append(new Div().append(new Span().setText("发表评论").setColor(0xFF333333).setSize(14)).setWidth(1.0f)).append(new Div().append(new Div().append(new Image().setHeight(25).setSrc("res://plt.png")).setHeight(30).setWidth(0.1f).setValign(2)).append(new Div().append(new Span().setText("说说你的看法").setColor(0xFF333333).setSize(12).setMarginLeft(5)).setBackgroundColor(0xFFFFFFFF).setBorderColor(0xFFCCCCCC).setBorderWidth(1).setHeight(25).setRadius(5).setWidth(0.9f).setValign(2)).setHeight(30).setWidth(1.0f).setValign(2).setMarginTop(5)).setHoverBackgroundColor(0xFFCCCCCC).setMargin(5,10,5,10).setWidth(1.0f).setId("pl_send")).setBorderColor(0xFFDEDEDE).setBorderWidth(0,0,1,0).setHeight(-2).setWidth(1.0f)).setBackgroundColor(0xFFFFFFFF).setMargin(5, 0, 0, 0).setWidth(1.0f).setPaddingBottom(5)).setBackgroundColor(0xFFEEEEEE).setHeight(1.0f).setScrollable(true).setWidth(1.0f);
	}
}
