package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopTagmediscover {
	public static Element generate() throws Exception{
		// The 0.77 and 0.23 widths add up to 1.0. The button Div is the only child of the A
		// element, which sets nothing but its href.
		return new Div().append(
							new Div().append(
								new Div().append(
									new Span().setColor(-13421773).setSize(16).setMarginLeft(5).setId("top_middleid")
								).setHeight(40).setWidth((float)(0.85)).setValign(2)
							).setHeight(40).setWidth((float)(0.77)).setValign(2)
						).append(
							new Div().append(
								new A().append(
									new Div().append(
										new Span().setText("我的订阅").setColor(-1).setSize(12).setMarginLeft(3)
									).setBackgroundColor(-16741376).setPadding(0,5).setRadius(2).setWidth(-2)
								).setHref("page://com.dalnera.artist.appj.discover.Tagtag")
							).setHeight(40).setWidth((float)(0.23)).setId("op_action").setAlign(5, 2)
						).setBackgroundColor(-394759).setBorderColor(-3355444).setBorderWidth(0, 0, 1, 0).setHeight(40).setWidth((float)(1.0));
	}
}
