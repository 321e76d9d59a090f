/*
 * Builds a narrow selection panel with two rows, labelled 地区 and 类别, each pairing the same 20 by
 * 20 icon with coloured text. generate() is static and returns a new tree on each call.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistPeopleSelectNav {
	public static Element generate() throws Exception {
		// The panel is 0.25 wide, placed 31 from the top at the right edge, and starts with
		// display none, so it is hidden until something changes that. Each row has ids people_area
		// and people_kind, and its hover colour equals its normal background.
		return new Div()
				.append(new Div()
						.append(new Image().setHeight(20).setSrc("res://wzim1.png?a=b").setWidth(20).setMarginLeft(10))
						.append(new Span().setText("地区").setColor(0xfffe6249).setSize(14).setMarginLeft(5))
						.setBackgroundColor(0xffeeeeee).setBorderColor(0xffaaaaaa).setBorderWidth(0, 0, 1, 0).setHeight(30)
						.setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f).setValign(2).setId("people_area"))
				.append(new Div()
						.append(new Image().setHeight(20).setSrc("res://wzim1.png?a=b").setWidth(20).setMarginLeft(10))
						.append(new Span().setText("类别").setColor(0xfffe6249).setSize(14).setMarginLeft(5))
						.setBackgroundColor(0xffeeeeee).setBorderColor(0xffaaaaaa).setBorderWidth(0, 0, 1, 0).setHeight(30)
						.setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f).setValign(2).setId("people_kind"))
				.setWidth(0.25f).setTop(31).setRight(0).setId("right_divselectall").setDisplay("none");
	}
}
