package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

/**
 * Exhibition list shell: "exhibition_list" inside a full-height scrollable "body" with overscroll
 * 100.
 */
public class HtmlAppjSublistExhibitionlist {
	public static Element generate() throws Exception {
		return new Div().append(new Div().setId("exhibition_list")).setHeight(1.0f).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body");
	}
}
