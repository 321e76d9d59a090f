/*
 * Builds a scrolling body Div with id body holding one empty child, reachable only by the id
 * pmdata.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjSublistToollistPmindex
{
	public static Element generate() throws Exception
	{
		return new Div().append(new Div().setId("pmdata")).setBackgroundColor(-2105377).setOverScroll(
		        100).setScrollable(true).setWidth(1.0F).setId("body");
	}
}
