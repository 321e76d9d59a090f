/*
 * Builds a body Div with id body and height 1.0F, scrolling an empty Div with id artistdata.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjSublistnArtistList
{
	public static Element generate() throws Exception
	{
		return new Div().append(new Div().setId("artistdata")).setHeight(1.0F).setOverScroll(100)
		        .setScrollable(true).setWidth(1.0F).setId("body");
	}
}
