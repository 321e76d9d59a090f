/*
 * Builds a 41-high header on each call: a 40-high bar with the fixed title 众乐 and a 20-by-20 image
 * box on the right with id addimgtxtall, followed by an Hr line.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopbaseTopNewimgtxt {
	public static Element generate() throws Exception{
		// Besides its tiled background image, this bar also sets a border of width 1 on a single
		// side.
		return new Div().append(
							new Div().append(
								new Div().append(
									new Span().setText("众乐").setColor(-13421773).setSize(16)
								).setHeight((float)(1.0)).setWidth((float)(1.0)).setAlign(5, 2)
							).append(
								new Div().append(
									new Image().setHeight(20).setSrc("res://xjxjxjx.png?t=20").setWidth(20)
								).setHeight(40).setWidth(-2).setValign(2).setRight(10).setId("addimgtxtall")
							).setBackgroundImage("res://bj.jpg").setBackgroundRepeat(true,false).setBackgroundSize(100,40).setBorderColor(-1).setBorderWidth(0, 0, 1, 0).setHeight(40).setWidth((float)(1.0))
						).append(
							new Hr().setColor(-3355444)
						).setHeight(41).setWidth((float)(1.0));
	}
}
