/*
 * Builds a new 44-high header on every call, with the title fixed to the text 我. The boxes on each
 * side of the title are empty and hold no image.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopNavme {
	public static Element generate() throws Exception{
		// The outer box is 45 high, one more than the 44-high bar. The left spacer takes 0.12 of
		// the width next to the 0.75 title box, and the right box is an int 30 wide.
		return new Div().append(
							new Div().append(
								new Div().setBackgroundColor(0).setHeight(44).setWidth((float)(0.12)).setValign(2)
							).append(
								new Div().append(
									new Span().setText("我").setColor(-13421773).setSize(16).setId("top_middleid")
								).setHeight(44).setWidth((float)(3.0/4.0)).setLeft(-100001).setAlign(4, 2)
							).append(
								new Div().setHeight(44).setWidth(30).setValign(2).setRight(5).setId("op_action").setAttribute("hover:background", "#eeeeee")
							).setBackgroundImage("res://bj.jpg").setBackgroundRepeat(true,false).setBackgroundSize(100,44).setBorderColor(-1).setBorderWidth(0, 0, 1, 0).setHeight(44).setWidth((float)(1.0))
						).setBorderColor(-1974048).setBorderWidth(0, 0, 1, 0).setHeight(45).setWidth((float)(1.0));
	}
}
