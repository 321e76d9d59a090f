package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSpageStartOld {
	public static Element generate() throws Exception {
		return new Div().append(new Div().append(new Div().append(new Image().setSrc("res://appicon.png").setWidth(100)).append(new Span().setText("艺宝").setColor(0xFFFFFFFF).setSize(40).setMarginTop(20)).setWidth(100).setMarginTop(150).setHalign(5)).setWidth(1.0f).setHalign(5)).append(new Div().append(new Span().setText("copyright@2014 vendor.example").setColor(0xFFFFFFFF).setSize(14)).setWidth(1.0f).setHalign(5).setBottom(10)).setBackgroundColor(0xFF0066FF).setHeight(1.0f).setWidth(1.0f).setHalign(5);
	}
}
