/*
 * Builds a single 40-high header bar on each call, with a back image slot, an empty title span and
 * a right action box. Both items in the action box, the image top_rightid and the label box
 * op_actionnamediv, start with display none, and the label span op_actionname has no text. The
 * right side therefore shows nothing unless their display and text are set after generate returns.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopSearchbase {
	public static Element generate() throws Exception{
		// Unlike the bordered headers, this outer box adds no border and has the same height as
		// the bar, 40.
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
									new Image().setHeight(20).setSrc("res://righthome.png?t=x").setId("top_rightid").setDisplay("none")
								).append(
									new Div().append(
										new Span().setColor(-1).setSize(12).setId("op_actionname")
									).setBackgroundColor(-16753209).setPadding(0,5).setRadius(2).setWidth(-2).setId("op_actionnamediv").setDisplay("none")
								).setHeight(40).setWidth(-2).setValign(2).setRight(13).setId("op_action").setAttribute("hover:background", "#eeeeee")
							).setBackgroundImage("res://bj.jpg").setBackgroundRepeat(true,false).setBackgroundSize(100,40).setBorderColor(-1).setBorderWidth(0, 0, 1, 0).setHeight(40).setWidth((float)(1.0))
						).setHeight(40).setWidth((float)(1.0)).setAlign(5, 2);
	}
}
