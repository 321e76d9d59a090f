/*
 * Builds a 40-high bar with two half-width cells, collect and share, each an 18x18 icon above an
 * 11-size label; it has no ids, links or hover values.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseFooterShare {

	public static Element generate() throws Exception {
		// Only the collect label uses color 0xffffa800, and share keeps grey 0xff999999. Each call
		// creates a new tree.
		return new Div().append(new Div().append(new Image().setHeight(18)
				.setSrc("res://wfsch.png")
				.setWidth(18)).append(new Div().append(new Span().setText("收藏")
				.setColor(0xffffa800)
				.setSize(11)
				.setWidth(-2)).setWidth(1.0F)
				.setHalign(5)).setHeight(40)
				.setWidth(0.5F)
				.setAlign(5, 2))
				.append(new Div().append(new Image().setHeight(18)
				.setSrc("res://wffx.png")
				.setWidth(18)).append(new Div().append(new Span().setText("分享")
				.setColor(0xff999999)
				.setSize(11)
				.setWidth(-2)).setWidth(1.0F)
				.setHalign(5)).setHeight(40)
				.setWidth(0.5F)
				.setAlign(5, 2)).setBackgroundColor(0xffeeeeee)
				.setBorderColor(0xffcccccc)
				.setBorderWidth(1, 0, 0, 0)
				.setHeight(40)
				.setWidth(1.0F)
				.setAlign(5, 2);
	}
}
