/*
 * Builds a new feedback form. A white band of height 120 holds an image preview with a count label
 * beside a text input for the message, followed by an optional-email label and a bordered email
 * input. The method returns fresh nodes on each call.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSettingFeedback {

	public static Element generate() throws Exception {

		// The count label img_tot starts with fixed text showing a total of zero, and op_img shows
		// the bundled feedback.jpg; neither value is changed here. The preview column takes width
		// .3f and the message column .7f, filling the band's 1f. The inputs op_note and op_email
		// show hint text only through setDefaultText.
		return new Div().append(
				new Div().append(
						new Div().append(
								new Image().setSrc("res://feedback.jpg").setWidth(1f).setId("op_img")).append(
										new Span().setText("共0张")
												.setBackgroundColor(0x7f8e8d8d)
												.setColor(0xffffffff)
												.setSize(16).setRight(5).setId("img_tot").setBottom(0)
												)
								.setWidth(.3f).setTop(10).setLeft(5).setId("op_imgall")).append(
						new Div()
								.append(
										new Input()
												.setColor(0xff000000)
												.setDefaultText("请描述问题，吐槽，或对产品的建议")
												.setType("text").setWidth(1f).setId("op_note")
												)
								.setWidth(.7f)

								.setTop(10).setRight(5).setMarginLeft(5))
						.setBackgroundColor(0xffffffff)
						.setBorderColor(0xffcccccc).setBorderWidth(0, 0,
								1, 0).setHeight(120).setWidth(1f)).append(
				new Div().append(
						new Span().setText("你的邮箱").setColor(
								0xff333333).setSize(14)).append(
						new Span().setText("（可选）").setColor(
								0xffdddddd).setSize(14))
						.setMargin(10, 5, 5, 5).setWidth(1f)).append(
				new Div()
						.append(
								new Input()
										.setColor(0xff000000)
										.setDefaultText("以便我们跟您联系")
										.setType("text").setWidth(1f).setId("op_email")
										)
						.setBackgroundColor(0xffffffff)
						.setBorderColor(0xffcccccc).setBorderWidth(1).setMargin(
								0, 5).setRadius(5).setWidth(1f))
				.setBackgroundColor(0xffdfdfdf).setWidth(1f);
	}

}
