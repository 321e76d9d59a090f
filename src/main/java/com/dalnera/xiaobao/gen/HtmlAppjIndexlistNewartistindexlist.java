/*
 * Builds a list screen in two stacked parts. On top is a white 30-high header row, split 0.93f to
 * the navartdata slot and 0.07f to a 10 by 10 icon. Below it is a grey region wrapping the
 * scrollable body, whose empty artistdata container has 40 bottom padding.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

public class HtmlAppjIndexlistNewartistindexlist {
	public static Element generate() throws Exception {
		return new Div()
				.append(new Div()
						.append(new Div()
								.setHeight(30)
								.setWidth(0.93f)
								.setValign(2)
								.setId("navartdata"))
						.append(new Div()
								.append(new Image().setHeight(10)
										.setSrc("res://sz2.png?x=9")
										.setWidth(10)).setHeight(30)
								.setWidth(0.07f)
								.setAlign(5, 2)).setBackgroundColor(0xffffffff)
						.setHeight(30)
						.setWidth(1.0f)
						.setValign(2))
				.append(new Div()
						.append(new Div()
								.append(new Div()
										.setPaddingBottom(40)
										.setId("artistdata"))
								.setHeight(1.0f)
								.setOverScroll(100)
								.setScrollable(true)
								.setWidth(1.0f)
								.setId("body")).setBackgroundColor(0xffeeeeee)
						.setHeight(-3))
				.setWidth(1.0f);
	}
}
