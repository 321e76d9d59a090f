/*
 * Builds a 70-high header on each call. It starts with a 40-high bar holding a back image, an
 * empty title span and a right action box whose image and label both start with display none.
 * Below it is a 30-high strip with a search prompt, id navsearchbase: only an icon and the text 搜索
 * in a rounded box, with no input field.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopSubindex {
	public static Element generate() throws Exception{
		// The bar height of 40 and the strip height of 30 add up to the outer 70. The prompt box
		// is 23 high inside the 30-high strip and takes 0.9 of its width.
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
						).append(
							new Div().append(
								new Div().append(
									new Div().append(
										new Image().setHeight(13).setSrc("res://aimg2.png")
									).append(
										new Span().setText("搜索").setColor(-6710887).setSize(12).setMarginLeft(5)
									).setBackgroundColor(-1).setHeight(23).setRadius(3).setWidth((float)(0.9)).setAlign(5, 2)
								).setId("navsearchbase").setAlign(5, 2)
							).setBackgroundColor(-2236963).setHeight(30).setWidth((float)(1.0)).setAlign(5, 2)
						).setHeight(70).setWidth((float)(1.0)).setAlign(5, 2);
	}
}
