/*
 * Builds a 41-high header on each call: a 40-high bar showing only the fixed title 发现.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopmiddle {
	public static Element generate() throws Exception{
		// The outer box is one unit taller than the 40-high bar and draws its own border of width
		// 1 on one side.
		return new Div().append(
							new Div().append(
								new Div().append(
									new Span().setText("发现").setColor(-13421773).setSize(16)
								).setHeight((float)(1.0)).setWidth((float)(1.0)).setAlign(5, 2)
							).setBackgroundImage("res://bj.jpg").setBackgroundRepeat(true,false).setBackgroundSize(100,40).setBorderColor(-1).setBorderWidth(0, 0, 1, 0).setHeight(40).setWidth((float)(1.0))
						).setBorderColor(-1974048).setBorderWidth(0, 0, 1, 0).setHeight(41).setWidth((float)(1.0));
	}
}
