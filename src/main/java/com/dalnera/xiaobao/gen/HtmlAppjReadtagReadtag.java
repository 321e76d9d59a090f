/*
 * Builds a new element tree for a two-part screen: a header row of three text tabs, then a body
 * row split into a bordered list column and a scrollable pane. The single static method assembles
 * it in one expression of nested constructors and chained setters, and it keeps no state between
 * calls.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjReadtagReadtag {

	public static Element generate() throws Exception {

		// Only the first tab label uses color 0xfffe6249 and gets a height-2 bar in that same
		// color, which sets it apart from the other two labels in 0xff333333. The left_data and
		// show_data containers are given no children here. The body columns take widths .33f and
		// .66f.
		return new Div()
				.append(new Div()
						.append(new Div()
								.append(new Span().setText("艺术家")
										.setColor(0xfffe6249).setSize(16))
								.append(new Div()
										.setBackgroundColor(0xfffe6249)
										.setHeight(2).setWidth(1f)
										.setLeft(0).setBottom(0)).setBorderColor(0xffcccccc)
								.setBorderWidth(0, 1, 0, 0)
								.setHeight(30).setWidth(.33f)
								.setAlign(5, 2))
						.append(new Div().append(
								new Span().setText("作品")
										.setColor(0xff333333).setSize(16))
								.setBorderColor(0xffcccccc)
								.setBorderWidth(0, 1, 0, 0)
								.setHeight(30).setWidth(.33f)
								.setAlign(5, 2))
						.append(new Div()
								.append(new Span().setText("微展览")
										.setColor(0xff333333).setSize(16))
								.setHeight(30).setWidth(.33f)
								.setAlign(5, 2))
						.setBackgroundColor(0xffffffff)
						.setBorderColor(0xffcccccc)
						.setBorderWidth(0, 0, 1, 0).setHeight(30)
						.setWidth(1f).setAlign(5, 2))
				.append(new Div()
						.append(new Div().append(new Div().setId("left_data"))
								.setBackgroundColor(0xffffffff)
								.setBorderColor(0xffcccccc)
								.setBorderWidth(0, 1, 0, 0)
								.setHeight(1f).setWidth(.33f))
						.append(new Div()
								.append(new Div().setId("show_data"))
								.setHeight(1f).setScrollable(true)
								.setWidth(.66f).setPaddingBottom(32))
						.setHeight(-3).setWidth(1f).setAlign(5, 2))
				.setBackgroundColor(0xffeeeeee).setWidth(1f);
	}

}
