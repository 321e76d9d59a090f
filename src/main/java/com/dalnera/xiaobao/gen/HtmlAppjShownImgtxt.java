/*
 * Builds the image-and-text detail page as one scrollable grey column in three parts. First comes
 * an empty content div, imgtxtdata. Next is a white strip between two rules, with a small icon
 * beside an empty viewuserdata div. Last is a white comment section that stacks a plmore header
 * row, an empty pldata list and a pl_send compose row; plmore and pl_send both change background
 * on hover.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjShownImgtxt {
	public static Element generate() throws Exception {
		// In pl_send, the avatar cell (0.1) and the rounded "say what you think" placeholder box
		// (0.9) fill the row exactly. The opus page builds this same comment block with the same
		// ids.
		return new Div().append(new Div().setId("imgtxtdata"))
		.append(new Div().append(new Hr().setColor(0xFFCCCCCC)).append(new Div().append(new Image().setHeight(15).setSrc("res://wzscsel.png?t=h15")).setHeight(40).setWidth(30).setAlign(5,2)).append(new Div().setHeight(40).setWidth(-3).setValign(2).setId("viewuserdata")).append(new Hr().setColor(0xFFCCCCCC)).setBackgroundColor(0xFFFFFFFF).setMargin(5, 0, 0, 0).setWidth(1.0f))
		.append(new Div().append(new Div().append(new Image().setHeight(15).setSrc("res://ic_comment.png").setMarginLeft(5)).append(new Span().setText("评论").setColor(0xFF333333).setSize(14).setMarginLeft(5)).append(new Span().setText("更多>").setColor(0xFF333333).setSize(12).setTop(3).setRight(5)).setHeight(20).setHoverBackgroundColor(0xFFCCCCCC).setWidth(1.0f).setValign(2).setId("plmore")).append(new Div().setId("pldata")).append(new Div().append(new Div().append(new Div().append(new Span().setText("发表评论").setColor(0xFF333333).setSize(14)).setWidth(1.0f)).append(new Div().append(new Div().append(new Image().setHeight(25).setSrc("res://plt.png")).setHeight(30).setWidth(0.1f).setValign(2)).append(new Div().append(new Span().setText("说说你的看法").setColor(0xFF333333).setSize(12).setMarginLeft(5)).setBackgroundColor(0xFFFFFFFF).setBorderColor(0xFFCCCCCC).setBorderWidth(1).setHeight(25).setRadius(5).setWidth(0.9f).setValign(2)).setHeight(30).setWidth(1.0f).setValign(2).setMarginTop(5)).setHoverBackgroundColor(0xFFCCCCCC).setMargin(5,10,5,10).setWidth(1.0f).setId("pl_send")).append(new Hr().setColor(0xFFDEDEDE)).setHeight(-2).setWidth(1.0f)).setBackgroundColor(0xFFFFFFFF).setMargin(5, 0, 0, 0).setWidth(1.0f).setPaddingBottom(5)).setBackgroundColor(0xFFEEEEEE).setHeight(1.0f).setScrollable(true).setWidth(1.0f).setPaddingBottom(5);
	}
}
