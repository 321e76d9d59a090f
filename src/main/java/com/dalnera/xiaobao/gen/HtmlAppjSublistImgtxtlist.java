/*
 * Builds a fresh element tree for an image-and-text list screen: a full-width row of four coloured
 * tabs stacked above a scrollable body. generate() is static and keeps no fields, so each call
 * creates new nodes through chained setters and returns only the root. Each tab and its centred
 * label get numbered ids (imgtxtnav_n, span_nav_n), and the white content container inside the
 * body is tagged search_imgtxt.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistImgtxtlist {
	public static Element generate() throws Exception {
		// Each tab is 0.25 wide, so the four add up to 1.0, the row's own width. The first and
		// fourth tabs share the same normal and hover colours, while the second and third each use
		// their own pair. In the lower section, the div with id body is the one set scrollable
		// with overscroll 100 and 10 bottom padding, so only that part moves while the tab row
		// stays put.
		return new Div()
				.append(new Div()
						.append(new Div()
								.append(new Div().append(new Span().setText("经历").setColor(0xffffffff).setSize(18).setId("span_nav_1"))
										.setWidth(1.0f).setAlign(5, 2))
								.setBackgroundColor(0xff4ba2e9).setHeight(40).setHoverBackgroundColor(0xff73b9ff).setWidth(0.25f)
								.setId("imgtxtnav_1").setAlign(5, 2))
						.append(new Div()
								.append(new Div().append(new Span().setText("作品").setColor(0xffffffff).setSize(18).setId("span_nav_2"))
										.setWidth(1.0f).setAlign(5, 2))
								.setBackgroundColor(0xfff2902d).setHeight(40).setHoverBackgroundColor(0xfff7bc7f).setWidth(0.25f)
								.setId("imgtxtnav_2").setAlign(5, 2))
						.append(new Div()
								.append(new Div().append(new Span().setText("照片").setColor(0xffffffff).setSize(18).setId("span_nav_3"))
										.setWidth(1.0f).setAlign(5, 2))
								.setBackgroundColor(0xfffe6249).setHeight(40).setHoverBackgroundColor(0xfffea192).setWidth(0.25f)
								.setId("imgtxtnav_3").setAlign(5, 2))
						.append(new Div()
								.append(new Div().append(new Span().setText("观展").setColor(0xffffffff).setSize(18).setId("span_nav_4"))
										.setWidth(1.0f).setAlign(5, 2))
								.setBackgroundColor(0xff4ba2e9).setHeight(40).setHoverBackgroundColor(0xff73b9ff).setWidth(0.25f)
								.setId("imgtxtnav_4").setAlign(5, 2)).setMargin(0, 5).setWidth(1.0f))
				.append(new Div()
						.append(new Div().append(
								new Div().setBackgroundColor(0xffffffff).setMargin(5, 5, 5, 5).setWidth(1.0f).setId("search_imgtxt")
										.setAlign(5, 2)).setHeight(1.0f).setOverScroll(100).setScrollable(true)
								.setPaddingBottom(10).setId("body")).setHeight(-3))
				.setBackgroundColor(0xffdfdfdf).setWidth(1.0f);
	}
}
