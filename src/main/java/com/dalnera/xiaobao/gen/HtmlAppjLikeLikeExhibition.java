/*
 * Builds a white scrollable screen. At the top is a grey 30-high notice bar with a one-sided
 * border, showing grey text saying subscribed content is recommended in discovery. Below it is a
 * white section with the ophottags row, whose text asks for another batch, and the empty container
 * loadlikedata.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjLikeLikeExhibition {
	public static Element generate() throws Exception {
		// The ophottags row is the only element here with a hover background, 0xffcccccc. Its
		// margin 5, 5, 0, 5 leaves one side at zero, so loadlikedata follows it directly.
		return new Div()
				.append(new Div()
						.append(new Span().setText("已订阅的相关内容会在发现中推荐哦")
								.setColor(0xff999999)
								.setSize(14)).setBackgroundColor(0xffeeeeee)
						.setBorderColor(0xffcccccc)
						.setBorderWidth(0, 0, 1, 0)
						.setHeight(30)
						.setWidth(1.0f)
						.setAlign(5, 2))
				.append(new Div()
						.append(new Div()
								.append(new Span().setText("换一批")
										.setColor(0xff9ac600)
										.setSize(14)).setHeight(30)
								.setHoverBackgroundColor(0xffcccccc)
								.setMargin(5, 5, 0, 5)
								.setWidth(1.0f)
								.setId("ophottags")
								.setAlign(5, 2))
						.append(new Div()
								.setId("loadlikedata"))
						.setBackgroundColor(0xffffffff)
						.setWidth(1.0f))
				.setBackgroundColor(0xffffffff)
				.setHeight(1.0f)
				.setScrollable(true)
				.setWidth(1.0f)
				.setPaddingBottom(10);
	}
}
