/*
 * Builds the UI tree for a comment entry form from chained fluent setters. It has two parts: a
 * white rounded box holding a text area with a placeholder prompt and a 200-character limit, and
 * below it a white row of seven emoticon images. Nothing is kept between calls, so each call
 * builds a fresh tree and returns its full-width root.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

public class HtmlAppjExhibitionactionPlAddpl {
	/**
	 * Each setter returns its own element, so children and attributes are added inline. The text
	 * area gets the id op_note. The small span anchored at right 0 and bottom 0 just holds the
	 * literal text 200, the same number passed to setMaxLength, and is not read from the area.
	 */
	public static Element generate() throws Exception {
		// Every emoticon cell uses one pattern: a 33 by 33 div around a 30 by 30 image, with ids
		// qq_1 to qq_7 in order and an attr_tag holding a bracketed tag. The image files do not
		// follow id order, so qq_1 shows emot_7.png.
		return new Div()
				.append(new Div()
						.append(new Div()
								.append(new Textarea().setDefaultText("说点什么")
										.setMaxLength(200)
										.setWidth(1.0f)
										.setAttribute("text-color", "#000000")
										.setId("op_note").setHeight(1.0f))
								.setHeight(150)
								.setWidth(1.0f))
						.append(new Div()
								.append(new Span().setText("200")
										.setColor(0xff000000)
										.setSize(12)).setWidth(0.1f)
								.setRight(0)
								.setBottom(0)).setBackgroundColor(0xffffffff)
						.setHeight(150)
						.setMargin(5)
						.setRadius(5)
						.setWidth(1.0f))
				.append(new Div()
						.append(new Div()
								.append(new Image().setHeight(30).setSrc("res://emot_7.png").setWidth(30).setId("qq_1").setAttribute("attr_tag", "[微笑]"))
								.setHeight(33)
								.setWidth(33)
								.setAlign(5, 2))
						.append(new Div()
								.append(new Image().setHeight(30).setSrc("res://emot_3.png").setWidth(30).setId("qq_2").setAttribute("attr_tag", "[叶舌]"))
								.setHeight(33)
								.setWidth(33)
								.setAlign(5, 2))
						.append(new Div()
								.append(new Image().setHeight(30).setSrc("res://emot_8.png").setWidth(30).setId("qq_3").setAttribute("attr_tag", "[流汗]"))
								.setHeight(33)
								.setWidth(33)
								.setAlign(5, 2))
						.append(new Div()
								.append(new Image().setHeight(30).setSrc("res://emot_2.png").setWidth(30).setId("qq_4").setAttribute("attr_tag", "[大笑]"))
								.setHeight(33)
								.setWidth(33)
								.setAlign(5, 2))
						.append(new Div()
								.append(new Image().setHeight(30).setSrc("res://emot_9.png").setWidth(30).setId("qq_5").setAttribute("attr_tag", "[大哭]"))
								.setHeight(33)
								.setWidth(33)
								.setAlign(5, 2))
						.append(new Div()
								.append(new Image().setHeight(30).setSrc("res://emot_6.png").setWidth(30).setId("qq_6").setAttribute("attr_tag", "[愤怒]"))
								.setHeight(33)
								.setWidth(33)
								.setAlign(5, 2))
						.append(new Div()
								.append(new Image().setHeight(30).setSrc("res://emot_4.png").setWidth(30).setId("qq_7").setAttribute("attr_tag", "[惊讶]"))
								.setHeight(33)
								.setWidth(33)
								.setAlign(5, 2))
						.setBackgroundColor(0xffffffff)
						.setMargin(5)
						.setPadding(5)
						.setRadius(5)
						.setAttribute("wicth", "100%")
						.setId("qq_comment_pl_all"))
				.setWidth(1.0f);
	}
}
