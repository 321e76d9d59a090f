/*
 * Builds a new header tree on every call: a 40-high bar with a left image slot, an empty title
 * span and a right image slot. The bar is wrapped in a 41-high outer box that has its own border
 * of width 1 on one side.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopMe {
	public static Element generate() throws Exception{
		// The title span gets no text here, so top_middleid must be filled after generate returns.
		// Widths mix ints such as 30 with float casts such as 3.0/4.0, which gives 0.75f.
		return new Div().append(
							new Div().append(
								new Div().append(
									new Image().setHeight(20).setSrc("res://backhome.png?a=sb")
								).setBackgroundColor(0).setHeight(40).setWidth(30).setId("top_leftid").setAlign(5, 2)
							).append(
								new Div().append(
									new Span().setColor(-13421773).setSize(16).setId("top_middleid")
								).setHeight(40).setWidth((float)(3.0/4.0)).setAlign(4, 2)
							).append(
								new Div().append(
									new Image().setHeight(20).setSrc("res://righthome.png?t=x").setId("top_rightid")
								).setHeight(40).setWidth(-2).setValign(2).setRight(13).setId("op_action").setAttribute("hover:background", "#eeeeee")
							).setBackgroundImage("res://bj.jpg").setBackgroundRepeat(true,false).setBackgroundSize(100,40).setBorderColor(-1).setBorderWidth(0, 0, 1, 0).setHeight(40).setWidth((float)(1.0))
						).setBorderColor(-1974048).setBorderWidth(0, 0, 1, 0).setHeight(41).setWidth((float)(1.0));
	}
}
