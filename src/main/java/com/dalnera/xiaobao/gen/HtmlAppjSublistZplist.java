/*
 * Builds a scrolling body Div with id body around one empty Div with id zplist, background -1 and
 * margin 5.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjSublistZplist
{
	public static Element generate() throws Exception
	{
		return new Div().append(new Div().setBackgroundColor(-1).setMargin(5).setWidth(1.0F).setId(
		        "zplist")).setBackgroundColor(-2302756).setOverScroll(100).setScrollable(true).setWidth(1.0F)
		        .setId("body");
	}
}
