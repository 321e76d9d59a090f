/*
 * Builds an art-index tool screen: a header of four 40-high tabs, a search bar and four result
 * panels. The header height of 50 is the 40-high tab row plus a row of 10-high marker images
 * pinned at bottom 0 under each tab. The initial state points at the first entry everywhere. Tab
 * g1 alone uses text colour 0xFFFD6149 while the others use 0xFF000000, marker gimg1 alone shows
 * ga1.png, the hidden field op_type holds "1", and panel show_1 is the only panel not set to
 * display "none".
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hidden;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds no state, so the parts of the tree that can change are reachable only by id. These are the
 * text input seach_typeall, the hidden field op_type, the search cell seach_go, and the empty Divs
 * loading_1 to loading_4 inside the panels show_1 to show_4.
 */
public class HtmlAppjSublistToolindexIndex {
	public static Element generate() throws Exception {
		// The first three tabs set border widths (0, 2, 1, 0) and the fourth sets (0, 0, 1, 0). In
		// the search bar the input cell takes 0.85f and the search cell 0.15f, which together make
		// the bar's 1f width. The root is scrollable with height 1f.
		return new Div()
				.append(new Div()
						.append(new Div()
								.append(new Div().setId("g1").setHoverBackgroundColor(0xFFEEEEEE).setAlign(5, 2).setBorderColor(0xFFC7C6C6).setBorderWidth(0, 2, 1, 0).setHeight(40)
										.setWidth(0.25f).append(new Div().append(new Span().setColor(0xFFFD6149).setSize(16).setText("艺术指数")).setAlign(5, 2).setHeight(40).setWidth(1f)))
								.append(new Div().setId("g2").setHoverBackgroundColor(0xFFEEEEEE).setAlign(5, 2).setBorderColor(0xFFC7C6C6).setBorderWidth(0, 2, 1, 0).setHeight(40)
										.setWidth(0.25f).append(new Div().append(new Span().setColor(0xFF000000).setSize(16).setText("查拍卖")).setAlign(5, 2).setHeight(40).setWidth(1f)))
								.append(new Div().setId("g3").setHoverBackgroundColor(0xFFEEEEEE).setAlign(5, 2).setBorderColor(0xFFC7C6C6).setBorderWidth(0, 2, 1, 0).setHeight(40)
										.setWidth(0.25f).append(new Div().append(new Span().setColor(0xFF000000).setSize(16).setText("看展览")).setAlign(5, 2).setHeight(40).setWidth(1f)))
								.append(new Div().setId("g4").setHoverBackgroundColor(0xFFEEEEEE).setAlign(5, 2).setBorderColor(0xFFC7C6C6).setBorderWidth(0, 0, 1, 0).setHeight(40)
										.setWidth(0.25f).append(new Div().append(new Span().setColor(0xFF000000).setSize(16).setText("找美术馆")).setAlign(5, 2).setHeight(40).setWidth(1f)))
								.setAlign(5, 2).setBackgroundColor(0xFFFFFFFF).setHeight(40).setWidth(1f))
						.append(new Div()
								.append(new Div().append(new Image().setSrc("res://ga1.png").setId("gimg1").setHeight(10)).setAlign(5, 2).setWidth(0.25f))
								.append(new Div().append(new Image().setSrc("res://gb1.png").setId("gimg2").setHeight(10)).setAlign(5, 2).setWidth(0.25f))
								.append(new Div().append(new Image().setSrc("res://gb1.png").setId("gimg3").setHeight(10)).setAlign(5, 2).setWidth(0.25f))
								.append(new Div().append(new Image().setSrc("res://gb1.png").setId("gimg4").setHeight(10)).setAlign(5, 2).setWidth(0.25f))
								.setWidth(1f).setBottom(0))
						.setMargin(1, 5, 0, 5).setHeight(50).setWidth(1f))
				.append(new Div()
						.append(new Div()
								.append(new Div()
										.append(new Input().setType("text").setDefaultText("艺术指数查询").setColor(0xFFFD6149)
												.setTextSize(14).setId("seach_typeall").setPadding(2).setWidth(1f))
										.append(new Hidden().setValue("1").setId("op_type"))
										.setHeight(30).setWidth(0.85f).setValign(2))
								.append(new Div().setAlign(5, 2).setId("seach_go")
										.append(new Image().setSrc("res://ga2.png").setHeight(20))
										.setBorderColor(0xFFCCCCCC).setBorderWidth(0, 0, 0, 1)
										.setHeight(30).setWidth(0.15f)
								)
								.setBackgroundColor(0xFFFFFFFF)
								.setAlign(5, 2).setHeight(30).setBorderColor(0xFFCCCCCC).setBorderWidth(1).setWidth(1f)
								.setMargin(5)
						)
						.append(new Div().append(new Div().setId("loading_1")).setId("show_1").setWidth(1f).setMargin(5, 5, 0, 5))
						.append(new Div().setDisplay("none").append(new Div().setId("loading_2")).setId("show_2").setWidth(1f).setMargin(5, 5, 0, 5))
						.append(new Div().setDisplay("none").append(new Div().setId("loading_3")).setId("show_3").setWidth(1f).setMargin(5, 5, 0, 5))
						.append(new Div().setDisplay("none").append(new Div().setId("loading_4")).setId("show_4").setWidth(1f).setMargin(5, 5, 0, 5))
						.setBackgroundColor(0xFFFFFFFF).setWidth(1f).setMargin(0, 5, 5, 5).setRadius(5))
				.setHeight(1f).setBackgroundColor(0xFFDFDFDF).setScrollable(true).setWidth(1f);
	}
}
