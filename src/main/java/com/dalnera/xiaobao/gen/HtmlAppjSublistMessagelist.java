/*
 * Builds a fresh message screen: two side-by-side tab buttons in a white strip with a 40-high row
 * above a scrollable body. generate() is static and keeps no fields, so each call creates new
 * nodes and returns only the root. Each tab pairs a centred label with a small image whose ids
 * (span_n, img_n, nav_n) match its number.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistMessagelist {
	public static Element generate() throws Exception {
		// Both tabs are 0.5 wide. The first starts with a coloured label and the fa1 image, and
		// the second with a black label and the fax1 image. The second tab's border also ends in 0
		// where the first uses 1. In the body, message_1 and message_2 are created with display
		// none and only message_tip is visible.
		return new Div()
				.append(new Div()
						.append(new Div()
								.append(new Div().append(new Span().setText("系统消息").setColor(0xfffd6149).setSize(16).setId("span_1"))
										.setHeight(40).setWidth(1.0f).setAlign(5, 2))
								.append(new Div().append(new Image().setHeight(8).setSrc("res://fa1.png").setWidth(18).setId("img_1"))
										.setWidth(0.2f).setLeft(-100001).setBottom(0))
								.setBorderColor(0xffc6c6c6).setBorderWidth(1, 1, 1, 1).setHeight(40).setHoverBackgroundColor(0xffeeeeee)
								.setWidth(0.5f).setId("nav_1").setAlign(5, 2))
						.append(new Div()
								.append(new Div().append(new Span().setText("活动消息").setColor(0xff000000).setSize(16).setId("span_2"))
										.setHeight(40).setWidth(1.0f).setAlign(5, 2))
								.append(new Div().append(new Image().setHeight(8).setSrc("res://fax1.png").setWidth(18).setId("img_2"))
										.setWidth(0.2f).setLeft(-100001).setBottom(0))
								.setBorderColor(0xffc6c6c6).setBorderWidth(1, 1, 1, 0).setHeight(40).setHoverBackgroundColor(0xffeeeeee)
								.setWidth(0.5f).setId("nav_2").setAlign(5, 2)).setBackgroundColor(0xffffffff)
						.setHeight(40).setMargin(5, 5, 0, 5).setWidth(1.0f))
				.append(new Div().append(new Div().setId("message_1").setDisplay("none"))
						.append(new Div().setId("message_2").setDisplay("none")).append(new Div().setId("message_tip"))
						.setHeight(1.0f).setOverScroll(100).setScrollable(true).setId("body")).setBackgroundColor(0xffdfdfdf)
				.setWidth(1.0f);
	}
}
