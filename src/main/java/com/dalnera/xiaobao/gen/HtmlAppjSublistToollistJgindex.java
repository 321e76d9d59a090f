/*
 * Builds a scrolling body Div with id body and hover background -1118482. It holds a card with a
 * 25-high heading row and an empty Div whose only handle is the id jgdata.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistToollistJgindex
{
	public static Element generate() throws Exception
	{
		return new Div().append(new Div().append(new Div().append(new Span()
		        .setText(
		        "\u5168\u90e8\u753b\u5eca").setColor(-11776948).setSize(14).setMargin(0,5)).setBorderColor(
		        -171703).setBorderWidth(0,0,1,0).setHeight(25).setWidth(1.0F)).append(new Div().setId("jgdata"))
		        .setBackgroundColor(-1).setMargin(5).setRadius(5).setWidth(1.0F)).setBackgroundColor(-2302756)
		        .setHoverBackgroundColor(-1118482).setOverScroll(100).setScrollable(true).setWidth(1.0F).setId(
		        "body");
	}
}
