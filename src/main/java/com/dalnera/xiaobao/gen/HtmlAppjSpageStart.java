/*
 * Builds the start screen: a full-size div with a solid background colour, holding one image,
 * start.png, set to its full width and height.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

public class HtmlAppjSpageStart {
	public static Element generate() throws Exception {
		return new Div().append(new Image().setHeight(1.0f).setSrc("res://start.png").setWidth(1.0f)).setBackgroundColor(0xFFFF3333).setHeight(1.0f).setWidth(1.0f).setAlign(5, 2);
	}
}
