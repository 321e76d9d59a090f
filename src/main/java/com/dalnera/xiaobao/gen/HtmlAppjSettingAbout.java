/*
 * Builds a new element tree for an about screen. Its upper block is centered and holds the app
 * icon, a title, a long description paragraph, a second image and a caption about scanning a code
 * to install. Its lower part is one rounded, bordered row with two link labels. The method returns
 * fresh nodes on every call and keeps no state.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSettingAbout {

	public static Element generate() throws Exception {

		// The title Span carries id about_title, and the bottom row carries id sz6; no other
		// element in this tree is given an id. The paragraph Span gets width 1f and the margin
		// pair 0, 5, so its long text is laid out inside the block rather than on one line. The
		// image sources keep their query suffixes, ?t=app and ?t=erma, as written. Both links in
		// the bottom row use the same href, so either label leads to the same target. Their Divs
		// are placed with left 5 and right 5 and each has width .3f. Each Div sets the same hover
		// color, 0xffeeeeee, as the row around them.
		return new Div()
				.append(new Div()
						.append(
								new Div()
										.append(
												new Image().setHeight(100)
														.setSrc(
																"res://appicon.png?t=app")
														.setWidth(100))
										.append(
												new Div()
														.append(
																new Span()
																		.setText(
																				"艺宝")
																		.setColor(
																				0xff333333)
																		.setSize(
																				16)
																		.setId(
																				"about_title"))
														.setWidth(1f)
														.setMarginTop(5)
														.setAlign(5, 2))
										.append(
												new Div()
														.append(
																new Span()
																		.setText(
																				"　　艺宝是云岚画廊的官方应用，聚合了云岚画廊的精彩内容，如艺术家的最新作品、展览、活动等。艺术家可以通过艺宝发布微展览、创作经历，与平台上活动的其他艺术家或是藏家分享与互动，建立更广泛的艺术圈。艺术收藏者也同样在这里发现优秀艺术家与作品，以丰富自己的收藏渠道。")
																		.setColor(
																				0xff333333)
																		.setSize(
																				14)
																		.setWidth(
																				1f)
																		.setMargin(
																				0,
																				5))
														.setWidth(1f)
														.setMarginTop(5)
														.setAlign(5, 2))
										.append(
												new Image()
														.setHeight(100)
														.setSrc(
																"res://erma.png?t=erma")
														.setWidth(100))
										.append(
												new Div()
														.append(
																new Span()
																		.setText(
																				"二维码扫码安装")
																		.setColor(
																				0xff333333)
																		.setSize(
																				16))
														.setWidth(1f)
														.setMarginTop(5)
														.setAlign(5, 2))
										.setMargin(5).setAlign(5, 1))
						.setWidth(1f).setAlign(5, 1))
				.append(
						new Div()
								.append(
										new A()
												.append(
														new Div()
																.append(
																		new Span()
																				.setText(
																						"版本更新")
																				.setColor(
																						0xff333333)
																				.setSize(
																						16)
																				.setTop(
																						5)
																				.setLeft(
																						0))
																.setHeight(45)
																.setHoverBackgroundColor(
																		0xffeeeeee)
																.setWidth(.3f)
																.setLeft(5))
												.setHref(
														"http://mobile.yunlan.example/download.jsp?app=yibao"))
								.append(
										new A()
												.append(
														new Div()
																.append(
																		new Span()
																				.setText(
																						"点击安装")
																				.setColor(
																						0xff333333)
																				.setSize(
																						16)
																				.setTop(
																						5)
																				.setRight(
																						0))
																.setHeight(45)
																.setHoverBackgroundColor(
																		0xffeeeeee)
																.setWidth(.3f)
																.setRight(5))
												.setHref(
														"http://mobile.yunlan.example/download.jsp?app=yibao"))
								.setBackgroundColor(0xffffffff)
								.setBorderColor(0xffaaaaaa).setBorderWidth(
										1).setHeight(45)
								.setHoverBackgroundColor(0xffeeeeee)
								.setMargin(5).setRadius(8).setWidth(1f)
								.setId("sz6").setAlign(5, 2))
				.setBackgroundColor(0xffdfdfdf).setWidth(1f);
	}

}
