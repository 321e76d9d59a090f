/*
 * Builds an image picker screen from two siblings. The first is a full-height scrollable area with
 * id body wrapping the empty container albumpiclistop. The second is a 60-high bar placed at left
 * 0 and bottom 0, holding the select-images strip and a confirm button.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjImageImageshow {
	public static Element generate() throws Exception {
		// The 60 bottom padding on albumpiclistop equals the bar's height. The bar's two columns
		// take 0.75f and 0.25f, which add up to the 1.0f used for full-width parts. The btn_ok
		// span sits inside the hoverable save_btn_ok cell.
		return new Div()
				.append(new Div()
						.append(new Div()
								.setWidth(1.0f)
								.setPaddingBottom(60)
								.setId("albumpiclistop"))
						.setHeight(1.0f)
						.setOverScroll(100)
						.setScrollable(true)
						.setWidth(1.0f)
						.setId("body"))
				.append(new Div()
						.append(new Div()
								.append(new Div()
										.append(new Div()
												.setHeight(80)
												.setWidth(-2)
												.setId("select-images")).setHeight(60)
										.setScrollDirection(0)
										.setWidth(240)).setHeight(60)
								.setWidth(0.75f))
						.append(new Div()
								.append(new Div()
										.append(new Span().setText("确定")
												.setColor(0xffffffff)
												.setSize(12)
												.setId("btn_ok")).setBackgroundColor(0xfffe6249)
										.setHeight(50)
										.setWidth(1.0f)
										.setAlign(5, 2)).setHeight(60)
								.setHoverBackgroundColor(0xffeeeeee)
								.setMargin(0, 5)
								.setWidth(0.25f)
								.setId("save_btn_ok")
								.setAlign(5, 2)).setBackgroundColor(0x80333333)
						.setHeight(60)
						.setWidth(1.0f)
						.setLeft(0)
						.setBottom(0)).setBackgroundColor(0xffffffff)
				.setWidth(1.0f);
	}
}
