/*
 * Builds a fixed UI tree: a full-size outer Div wrapping a rounded, margined inner Div that holds
 * a Textarea and a small Span.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

public class HtmlAppjShowPeoplePeopleEditBioOp {

	/**
	 * Each call constructs a new, independent element tree.
	 */
	public static Element generate() throws Exception{
		// The Span's starting text "0/800" mirrors the Textarea's 800-character maximum, so the
		// two must change together.
		return (
			new Div()
					.append(
						new Div()
								.append(
									new Textarea()
											.setMaxLength(800)
											.setWidth(1.0f)
											.setAttribute("text-color", "#000000")
											.setId("text")
											.setHeight(1.0f)
								)
								.append(
									new Span()
											.setText("0/800")
											.setColor(-6710887)
											.setSize(12)
											.setRight(10)
											.setBottom(0)
								)
								.setBackgroundColor(-1)
								.setHeight(600)
								.setMargin(5)
								.setRadius(5)
								.setWidth(1.0f)
					)
					.setBackgroundColor(-2105377)
					.setHeight(1.0f)
					.setWidth(1.0f)
		);
	}

}
