/*
 * Builds a scrollable Div with id body holding, in order, a bordered panel with people and
 * people_nav children, five navshow sections numbered 1 to 5, and a navshow_tip element.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjShowShowpeople {
    public static Element generate() throws Exception {
        // The five navshow sections share the same colour, margin and width and differ only by id;
        // each starts with display none, while the panel and navshow_tip keep their default
        // display.
        return new Div()
			.append(new Div()
				.append(new Div()
					.setId("people")
				)
				.append(new Div()
					.setId("people_nav")
				)
				.setBackgroundColor(0xFFFFFFFF)
				.setBorderColor(0xFFA2A1A1)
				.setBorderWidth(1, 1, 1, 1)
				.setMargin(5, 5, 0, 5)
				.setWidth(1f)
			)
			.append(new Div()
				.setBackgroundColor(0xFFFFFFFF)
				.setMargin(5)
				.setWidth(1f)

				.setId("navshow_1")

				.setDisplay("none")
			)
			.append(new Div()
				.setBackgroundColor(0xFFFFFFFF)
				.setMargin(5)
				.setWidth(1f)

				.setId("navshow_2")

				.setDisplay("none")
			)
			.append(new Div()
				.setBackgroundColor(0xFFFFFFFF)
				.setMargin(5)
				.setWidth(1f)

				.setId("navshow_3")

				.setDisplay("none")
			)
			.append(new Div()
				.setBackgroundColor(0xFFFFFFFF)
				.setMargin(5)
				.setWidth(1f)

				.setId("navshow_4")

				.setDisplay("none")
			)
			.append(new Div()
				.setBackgroundColor(0xFFFFFFFF)
				.setMargin(5)
				.setWidth(1f)

				.setId("navshow_5")

				.setDisplay("none")
			)
			.append(new Div()
				.setId("navshow_tip")
			)
			.setBackgroundColor(0xFFDFDFDF)
			.setOverScroll(100)
			.setScrollable(true)
			.setWidth(1f)

			.setId("body")
        ;
    }
}
