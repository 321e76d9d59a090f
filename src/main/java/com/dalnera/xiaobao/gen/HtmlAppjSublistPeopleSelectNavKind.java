/*
 * Builds a hidden drop-down list of 14 artist-kind rows and returns it as one UI element tree.
 * generate() creates a fresh tree on each call from chained Div and Span setters, and each setter
 * returns its element, so the calls nest into a single expression. The rows sit in an inner Div
 * that is fixed at height 310 and made scrollable. The outer Div is placed at top 31 and right 0
 * with width 0.3f, and it starts with display "none", so it stays unseen until that display value
 * is changed.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds no state. Every row shares the same colours, font size 14, left margin 10, border setting
 * (0, 0, 1, 0) and height 30; rows differ only in label text and id.
 */
public class HtmlAppjSublistPeopleSelectNavKind {
	/**
	 * Returns the outer Div, whose id is "sel_nav_kind". The rows carry ids idkind_1 to idkind_14
	 * in the same order as their labels, so adding or reordering a row means keeping each label
	 * and its number in step.
	 */
	public static Element generate() throws Exception {
		// Fourteen rows of height 30 need 420 units, more than the 310 given to their container,
		// so the last rows can only be reached by scrolling. The top offset of 31 is one more than
		// the 30-high tab bar built by HtmlAppjSublistPeoplelist.
		return new Div()
				.append(new Div()
						.append(new Div()
								.append(new Span().setText("职业画家").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_1"))
						.append(new Div()
								.append(new Span().setText("自由画家").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_2"))
						.append(new Div().append(new Span().setText("书协会员").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_3"))
						.append(new Div().append(new Span().setText("美协会员").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_4"))
						.append(new Div().append(new Span().setText("油画大师").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_5"))
						.append(new Div().append(new Span().setText("美术大师").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_6"))
						.append(new Div().append(new Span().setText("书法名家").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_7"))
						.append(new Div().append(new Span().setText("油画名家").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_8"))
						.append(new Div().append(new Span().setText("国画名家").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_9"))
						.append(new Div().append(new Span().setText("艺术家").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_10"))
						.append(new Div().append(new Span().setText("国画家").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_11"))
						.append(new Div().append(new Span().setText("书法家").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_12"))
						.append(new Div().append(new Span().setText("油画家").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_13"))
						.append(new Div().append(new Span().setText("工艺美术家").setColor(0xFFFE6249).setMarginLeft(10).setSize(14))
								.setBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFAAAAAA).setBorderWidth(0, 0, 1, 0).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setValign(2)
								.setId("idkind_14"))
						.setHeight(310).setScrollable(true)).setWidth(0.3f).setTop(31).setRight(0).setId("sel_nav_kind").setDisplay("none");
	}
}
