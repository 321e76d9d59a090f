/*
 * Builds a scrollable tag page of two white cards on a grey background. Each card holds a 30-high
 * title row and an empty content Div: "tag_hot" under the recently viewed title and "tag" under
 * the latest title. Only the first title row has the (0, 0, 1, 0) border. The root's id "body" is
 * also the id of the scrolling Div in HtmlAppjSublistPeoplelist.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistTaglist {
	public static Element generate() throws Exception {
		return new Div()
				.append(new Div().append(new Div().append(
						new Div().append(new Span().setColor(0xFFFD6349).setSize(16).setText("我最近浏览过的标签").setMargin(5, 0, 0, 5)).setHeight(30).setWidth(100)
								.setLeft(0)).setBorderColor(0xFF000000).setBorderWidth(0, 0, 1, 0).setHeight(30).setWidth(1f)).append(new Div().setId("tag_hot"))
						.setBackgroundColor(0xFFFFFFFF).setWidth(1f).setPaddingBottom(10).setMargin(5, 5, 0, 5))
				.append(new Div().append(new Div().append(new Div().append(new Span().setColor(0xFFFD6349).setSize(16).setText("最新标签").setMargin(5, 0, 0, 5)).setHeight(30)
						.setWidth(100).setLeft(0)).setHeight(30).setWidth(1f)).append(new Div().setWidth(1f).setMargin(0, 5).setId("tag"))
						.setBackgroundColor(0xFFFFFFFF).setWidth(1f).setPaddingBottom(10).setMargin(5, 5, 0, 5)).setBackgroundColor(0xFFDFDFDF)
						.setOverScroll(100).setScrollable(true).setWidth(1f).setId("body");
	}
}
