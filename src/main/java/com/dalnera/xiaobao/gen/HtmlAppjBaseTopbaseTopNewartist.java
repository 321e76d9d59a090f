/*
 * Builds a 41-high header on each call: a 40-high bar with the fixed title 艺术家 and an image box on
 * the right with id addartistindextag, followed by an Hr line.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopbaseTopNewartist {
	public static Element generate() throws Exception{
		// The title box uses float 1.0 for both height and width, while the bar it sits in has a
		// fixed int height of 40.
		return new Div().append(
							new Div().append(
								new Div().append(
									new Span().setText("艺术家").setColor(-13421773).setSize(16)
								).setHeight((float)(1.0)).setWidth((float)(1.0)).setAlign(5, 2)
							).append(
								new Div().append(
									new Image().setHeight(15).setSrc("res://jhjj.png?t=15").setWidth(15)
								).setHeight(40).setWidth(-2).setValign(2).setRight(10).setId("addartistindextag")
							).setBackgroundImage("res://bj.jpg").setBackgroundRepeat(true,false).setBackgroundSize(100,40).setHeight(40).setWidth((float)(1.0))
						).append(
							new Hr().setColor(-3355444)
						).setHeight(41).setWidth((float)(1.0));
	}
}
