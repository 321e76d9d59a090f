/*
 * Builds a scrolling body Div with id body, the same as the jgdata page but with no hover
 * background. Its card pairs a 25-high heading with an empty Div whose id is zldata.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistToollistZlindex
{
	public static Element generate() throws Exception
	{
		return new Div().append(new Div().append(new Div().append(new Span()
		        .setText(
		        "\u5168\u90e8\u5c55\u54c1").setColor(-11776948).setSize(14).setMargin(0,5)).setBorderColor(
		        -171703).setBorderWidth(0,0,1,0).setHeight(25).setWidth(1.0F)).append(new Div().setId("zldata"))
		        .setBackgroundColor(-1).setMargin(5).setRadius(5).setWidth(1.0F)).setBackgroundColor(-2302756)
		        .setOverScroll(100).setScrollable(true).setWidth(1.0F).setId("body");
	}
}
