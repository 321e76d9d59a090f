/*
 * Builds a people list screen: a 30-high row of four equal tabs above a scrollable list area,
 * whose inner Div with id "people" starts empty. The four tab widths of 0.25f add up to the 1f
 * width of their row. Each tab holds a label and a 2-high strip placed at left 0 and bottom 0.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistPeoplelist {
	public static Element generate() throws Exception {
		// The tabs are found by the ids nav_1 to nav_4, and only the first three set a border. The
		// list container uses height -3. Its scrolling child "body" allows an overscroll of 100,
		// and the "people" Div keeps a bottom padding of 10 under the list.
		return new Div()
				.append(new Div()
						.append(new Div().append(new Span().setText("最新").setSize(16).setColor(0xFF999999)).append(
								new Div().setHeight(2).setWidth(1f).setBackgroundColor(0xFFEEEEEE).setLeft(0).setBottom(0))
								.setAlign(5, 2).setBorderColor(0xFF999999).setBorderWidth(0, 1, 0, 0).setWidth(0.25f).setHoverBackgroundColor(0xFFFAB7AD).setHeight(30).setId("nav_1"))
						.append(new Div().append(new Span().setText("达人").setSize(16).setColor(0xFF999999)).append(
								new Div().setHeight(2).setWidth(1f).setBackgroundColor(0xFFEEEEEE).setLeft(0).setBottom(0))
								.setAlign(5, 2).setBorderColor(0xFF999999).setBorderWidth(0, 1, 0, 0).setWidth(0.25f).setHoverBackgroundColor(0xFFFAB7AD).setHeight(30).setId("nav_2"))
						.append(new Div().append(new Span().setText("名家").setSize(16).setColor(0xFF999999)).append(
								new Div().setHeight(2).setWidth(1f).setBackgroundColor(0xFFEEEEEE).setLeft(0).setBottom(0))
								.setAlign(5, 2).setBorderColor(0xFF999999).setBorderWidth(0, 1, 0, 0).setWidth(0.25f).setHoverBackgroundColor(0xFFFAB7AD).setHeight(30).setId("nav_3"))
						.append(new Div().append(new Span().setText("附近").setSize(16).setColor(0xFF999999)).append(
								new Div().setHeight(2).setWidth(1f).setBackgroundColor(0xFFEEEEEE).setLeft(0).setBottom(0))
								.setAlign(5, 2).setWidth(0.25f).setHoverBackgroundColor(0xFFFAB7AD).setHeight(30).setId("nav_4"))
						.setAlign(5, 2).setBackgroundColor(0xFFEEEEEE).setHeight(30).setWidth(1f)
				).append(new Div().append(new Div().append(new Div().setWidth(1f).setBackgroundColor(0xFFFFFFFF).setId("people").setPaddingBottom(10)).setHeight(1f).setId("body")
						.setOverScroll(100).setScrollable(true)).setHeight(-3)).setHeight(1f).setWidth(1f).setId("people_navAllright")
						.setBackgroundColor(0xFFDCDCDC);
	}
}
