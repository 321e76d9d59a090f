/*
 * Builds the price-index screen as a new element tree on each call. At the top is a rounded grey
 * title bar with an icon and a "personal index" label. Below it sits a panel with a five-column
 * header row (quarter, listed/sold count, turnover, sale rate, average price) and a scrollable
 * area whose list div, priceshow, is created empty.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjShowToolshowPriceindex {
	public static Element generate() throws Exception {
		// The header column widths 0.16, 0.30, 0.18, 0.16 and 0.16 add up to 0.96 of the row, so
		// resizing one column changes that total. Inside the scroll area, an empty div 5 high
		// follows priceshow.
		return new Div().append(new Div().append(new Image().setHeight(20).setSrc("res://grzs.png").setWidth(20).setMarginLeft(5)).append(new Span().setText("个人指数").setColor(0xFF3B3B3B).setSize(16).setMarginLeft(5).setId("price_title")).setBackgroundColor(0xFFCCCCCC).setHeight(30).setMargin(5, 5, 0, 5).setRadius(5, 0).setWidth(1.0f).setValign(2))
		.append(new Div().append(new Div().append(new Div().append(new Span().setText("季度").setColor(0xFF3B3B3B).setSize(12)).setWidth(0.16f).setAlign(5, 2)).append(new Div().append(new Span().setText("上拍/成交量").setColor(0xFF3B3B3B).setSize(12)).setWidth(0.30f).setAlign(5, 2)).append(new Div().append(new Span().setText("成交额").setColor(0xFF3B3B3B).setSize(12)).setWidth(0.18f).setAlign(5, 2)).append(new Div().append(new Span().setText("成交率").setColor(0xFF3B3B3B).setSize(12)).setWidth(0.16f).setAlign(5, 2)).append(new Div().append(new Span().setText("均价").setColor(0xFF3B3B3B).setSize(12)).setWidth(0.16f).setAlign(5, 2)).setBackgroundColor(0xFFEEEEEE).setHeight(30).setWidth(1.0f).setAlign(5, 2))
		.append(new Div().append(new Div().append(new Div().setId("priceshow")).append(new Div().setHeight(5)).setHeight(1.0f).setScrollable(true)).setHeight(-3)).setHeight(-3).setMargin(0,5).setWidth(1.0f)).setBackgroundColor(0xFFDCDCDC).setHeight(1.0f).setWidth(1.0f);
	}
}
