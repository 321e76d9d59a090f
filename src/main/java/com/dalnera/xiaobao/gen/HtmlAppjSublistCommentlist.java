/*
 * Builds the opinions list page as a white card on a scrollable grey body (id body, overscroll
 * 100). The card starts with a "views" header row that keeps an empty 55-wide slot. Below it are a
 * "today's views" block around the empty comment_hot div and a "past views" block around the empty
 * comment_list div.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistCommentlist {
	public static Element generate() throws Exception {
		// The past-views block has a border of width 2 in a colour, while the today's-views block
		// uses a black border of width 1.
		return new Div().append(new Div().append(new Div().append(new Div().append(new Span().setText("观点").setColor(0xFF635F64).setSize(16).setMargin(5,0,0,0)).setHeight(30).setWidth(100).setLeft(0)).append(new Div().setHeight(30).setWidth(55).setRight(0)).setHeight(30).setMargin(0,5).setWidth(1.0f)).append(new Div().append(new Span().setText("今日观点").setColor(0xFFFD6349).setHeight(25).setSize(16).setWidth(1.0f).setMargin(5,0,0,0)).append(new Div().setId("comment_hot")).setBorderColor(0xFF000000).setBorderWidth(1,0,0,0).setMargin(0,5).setWidth(1.0f)).append(new Div().append(new Span().setText("往期观点").setColor(0xFF79737B).setHeight(20).setSize(16).setWidth(1.0f).setMargin(5,0,0,0)).append(new Div().setId("comment_list")).setBorderColor(0xFFFE6249).setBorderWidth(2,0,0,0).setMargin(5,5,0,5).setWidth(1.0f)).setBackgroundColor(0xFFFFFFFF).setMargin(5,5,5,5).setWidth(1.0f).setPaddingBottom(5)).setBackgroundColor(0xFFDCDCDC).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body");
	}
}
