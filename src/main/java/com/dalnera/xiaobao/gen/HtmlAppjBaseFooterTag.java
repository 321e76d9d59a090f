/*
 * Builds a 40-high bar of three unlinked cells: publish, subscribe and share. The labels are grey
 * 0xff999999 on a 0xffeeeeee background, and the bar has no ids or hover values.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseFooterTag {

	public static Element generate() throws Exception {
		// Each cell is 0.33F wide and stacks an 18x18 icon over an 11-size label. The root's
		// border width is 1 on only the first of its four sides. A new tree is built per call.
		return new Div().append(new Div().append(new Image().setHeight(18)
				.setSrc("res://wfsc.png")
				.setWidth(18)).append(new Div().append(new Span().setText("发布")
				.setColor(0xff999999)
				.setSize(11)
				.setWidth(-2)).setWidth(1.0F)
				.setHalign(5)).setHeight(40)
				.setWidth(0.33F)
				.setAlign(5, 2))
				.append(new Div().append(new Image().setHeight(18)
				.setSrc("res://wfpl.png")
				.setWidth(18)).append(new Div().append(new Span().setText("订阅")
				.setColor(0xff999999)
				.setSize(11)
				.setWidth(-2)).setWidth(1.0F)
				.setHalign(5)).setHeight(40)
				.setWidth(0.33F)
				.setAlign(5, 2))
				.append(new Div().append(new Image().setHeight(18)
				.setSrc("res://wffx.png")
				.setWidth(18)).append(new Div().append(new Span().setText("分享")
				.setColor(0xff999999)
				.setSize(11)
				.setWidth(-2)).setWidth(1.0F)
				.setHalign(5)).setHeight(40)
				.setWidth(0.33F)
				.setAlign(5, 2)).setBackgroundColor(0xffeeeeee)
				.setBorderColor(0xffcccccc)
				.setBorderWidth(1, 0, 0, 0)
				.setHeight(40)
				.setWidth(1.0F)
				.setAlign(5, 2);
	}
}
