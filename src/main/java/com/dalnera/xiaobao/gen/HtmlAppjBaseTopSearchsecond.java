/*
 * Builds a 40-high search bar on each call: a rounded field taking 0.9 of the width, and a 取消
 * label in the other 0.1. The field is stacked from a top cap, a middle row and a bottom cap. The
 * middle cell, id searchsecond, is an empty box with no input, so any content there has to be
 * added after generate returns.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopSearchsecond {
	public static Element generate() throws Exception{
		// The cells of the middle row take 0.07, 0.85 and 0.08, together 1.0. The clear box keeps
		// the id cancelkey, and the 取消 box uses top_leftid.
		return new Div().append(
							new Div().append(
								new Div().append(
									new Div().setBackgroundColor(-1).setBorderColor(-1).setBorderWidth(1, 1, 0, 1).setRadius(2, 0).setWidth((float)(1.0))
								).append(
									new Div().append(
										new Div().append(
											new Image().setHeight(15).setSrc("res://aimg2.png").setWidth(13)
										).setHeight(20).setWidth((float)(0.07)).setValign(2).setMarginLeft(5)
									).append(
										new Div().setHeight(20).setWidth((float)(0.85)).setValign(2).setId("searchsecond")
									).append(
										new Div().append(
											new Image().setHeight(10).setSrc("res://bqx.png?t=10").setWidth(10)
										).setHeight(20).setWidth((float)(0.08)).setValign(2).setId("cancelkey")
									).setBackgroundColor(-1).setBorderWidth(0, 1, 0, 1).setHeight(20).setWidth((float)(1.0))
								).append(
									new Div().setBackgroundColor(-1).setBorderColor(-1).setBorderWidth(0, 1, 1, 1).setRadius(0, 2).setWidth((float)(1.0))
								).setHeight(30).setMargin(0, 5, 0, 3).setWidth((float)(1.0)).setValign(2)
							).setHeight(40).setWidth((float)(0.9)).setValign(2)
						).append(
							new Div().append(
								new Span().setText("取消").setColor(-16753209).setSize(14)
							).setHeight(40).setWidth((float)(0.1)).setId("top_leftid").setAlign(5, 2)
						).setBackgroundColor(-2236963).setHeight(40).setWidth((float)(1.0)).setAlign(5, 2);
	}
}
