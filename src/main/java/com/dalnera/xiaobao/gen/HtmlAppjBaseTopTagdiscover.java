/*
 * Builds a 40-high tag header on each call, with an empty title span on the left and an action
 * area, id op_action, on the right. The action area holds a 订阅 button and a 取消订阅 button. Only the
 * first is shown at start, because the second is created with display none.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopTagdiscover {
	public static Element generate() throws Exception{
		// The left and right parts take 0.77 and 0.23 of the width, together 1.0.
		return new Div().append(
							new Div().append(
								new Div().append(
									new Span().setColor(-13421773).setSize(16).setMarginLeft(5).setId("top_middleid")
								).setHeight(40).setWidth((float)(0.85)).setValign(2)
							).setHeight(40).setWidth((float)(0.77)).setValign(2)
						).append(
							new Div().append(
								new Div().append(
									new Div().append(
										new Image().setHeight(10).setSrc("res://jjjjjj.png").setWidth(10)
									).append(
										new Span().setText("订阅").setColor(-1).setSize(12).setMarginLeft(3)
									).setBackgroundColor(-16741376).setPadding(0,5).setRadius(2).setWidth(-2)
								).append(
									new Div().append(
										new Span().setText("取消订阅").setColor(-1).setSize(12).setMarginLeft(3)
									).setBackgroundColor(-8947849).setPadding(0,5).setRadius(2).setWidth(-2).setDisplay("none")
								).setHeight(40).setHoverBackgroundColor(-3355444).setWidth((float)(1.0)).setAlign(5, 2)
							).setHeight(40).setWidth((float)(0.23)).setId("op_action").setAlign(5, 2)
						).setBackgroundColor(-394759).setBorderColor(-3355444).setBorderWidth(0, 0, 1, 0).setHeight(40).setWidth((float)(1.0));
	}
}
