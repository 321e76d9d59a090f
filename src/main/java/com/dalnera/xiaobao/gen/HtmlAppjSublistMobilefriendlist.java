/*
 * Builds a scrollable full-width container with id body that holds one empty div with id
 * mobilefriend.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjSublistMobilefriendlist {
	public static Element generate() throws Exception {
		return new Div().append(new Div().setId("mobilefriend")).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body");
	}
}
