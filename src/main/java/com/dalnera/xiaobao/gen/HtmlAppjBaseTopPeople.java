/*
 * Builds a two-row header on each call. The first row is a 40-high bar with a back image, an empty
 * title span and a right action box; the second is a 45-high search row with a text input and a
 * search button. Both images in the bar carry a normal source and a hover source. The action box
 * holds a refresh image and a 保存 label box that starts with display none, so the label stays
 * hidden unless its display is changed after generate returns.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopPeople {
	public static Element generate() throws Exception{
		// The row heights of 40 and 45 add up to 85, which is below the outer height of 90. Inside
		// the search box, the input cell takes 0.85 of the width and the button cell 0.15,
		// together 1.0.
		return new Div().append(
							new Div().append(
								new Div().append(
									new Image().setHeight(20).setHoverSrc("res://nav_hover.png?a=x").setSrc("res://backhome.png?a=sb")
								).setBackgroundColor(0).setHeight(40).setWidth(30).setId("top_leftid").setAlign(5, 2)
							).append(
								new Div().append(
									new Span().setColor(-13421773).setSize(16).setId("top_middleid")
								).setHeight(40).setWidth((float)(3.0/4.0)).setAlign(4, 2)
							).append(
								new Div().append(
									new Image().setHeight(20).setHoverSrc("res://refresh_hover.png").setSrc("res://refresh.png?t=x").setId("top_rightid")
								).append(
									new Div().append(
										new Span().setText("保存").setColor(-1).setSize(12).setId("op_actionname")
									).setBackgroundColor(-16753209).setPadding(0,5).setRadius(2).setWidth(-2).setId("op_actionnamediv").setDisplay("none")
								).setHeight(40).setWidth(-2).setValign(2).setRight(10).setId("op_action").setAttribute("hover:background", "#eeeeee")
							).setBackgroundImage("res://bj.jpg").setBackgroundRepeat(true,false).setBackgroundSize(100,40).setBorderColor(-1).setBorderWidth(0, 0, 1, 0).setHeight(40).setWidth((float)(1.0))
						).append(
							new Div().append(
								new Div().append(
									new Div().append(
										new Input().setColor(-13421773).setDefaultText("搜索众乐").setType("text").setWidth((float)(1.0)).setId("search_key")
									).setHeight(30).setWidth((float)(0.85))
								).append(
									new Div().append(
										new Image().setHeight(20).setSrc("res://find.png").setWidth(20).setAlign(5, 2)
									).setBorderColor(-2236963).setBorderWidth(0, 0, 0, 1).setHeight(30).setWidth((float)(0.15)).setId("search_go").setAlign(5, 2)
								).setBorderColor(-2236963).setBorderWidth(1).setHeight(30).setMargin(5, 5, 0, 5).setWidth((float)(1.0))
							).setBackgroundColor(-1).setBorderColor(-3223858).setBorderWidth(0, 0, 0, 1).setHeight(45).setWidth((float)(1.0))
						).setBorderColor(-1974048).setBorderWidth(0, 0, 1, 0).setHeight(90).setWidth((float)(1.0));
	}
}
