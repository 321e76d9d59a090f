/*
 * Builds a new scrollable list of four link rows inside one white block. Each row has a 25 by 25
 * icon and a label on the left, and two status images on the right. In each row the smdj.png image
 * sits in a Div with id okop_ plus a suffix. The aimg5.png image sits in a Div with id errop_ plus
 * the same suffix and starts with display none. The row itself has id op_ plus that suffix, and
 * the suffixes are guanwang, opus, king and famous. The method returns fresh nodes on each call
 * and keeps no state.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSettingService {

	public static Element generate() throws Exception {

		// Within a row, the okop_ and errop_ Divs share height 30, width -2 and top 5. Only the
		// errop_ one starts hidden, so after building, each row shows the smdj.png image and not
		// aimg5.png. Nothing here changes either display value. Each id appears once in the tree,
		// so a lookup by any of them finds a single element. Rows one to three set border width 0,
		// 0, 1, 0 in color 0xffc1c2c7. The op_famous row sets no border and takes the enclosing
		// block's matching border instead, so a row added after it needs that border pair on
		// op_famous to match. The outer Div with id body has height 1f, scrolling on and
		// background 0xffdedede.
		return new Div().append(
				new Div()
						.append(
								new Div().append(
										new Div().append(
												new Image().setHeight(25).setSrc(
														"res://smwdgw.png").setWidth(
														25)).append(
												new Span().setText("我的官网").setColor(0xff333333).setSize(16).setMarginLeft(5))
												.setHeight(40).setWidth(.9f).setValign(2).setLeft(5))
										.append(
												new Div().append(
														new Image().setHeight(15).setSrc(
																"res://smdj.png").setWidth(15))
														.setHeight(30)
														.setWidth(-2)
														.setTop(5).setRight(
																10).setId("okop_guanwang")
														.setAlign(5, 2)).append(
														new Div().append(
																new Image().setHeight(15).setSrc(
																		"res://aimg5.png")
																		.setWidth(15)).setHeight(30).setWidth(
																-2).setTop(5).setRight(10).setId("errop_guanwang").setDisplay("none").setAlign(5,
																		2))
										.setBackgroundColor(0xffffffff)
										.setBorderColor(0xffc1c2c7)
										.setBorderWidth(0, 0, 1, 0)
										.setHeight(40)
										.setHoverBackgroundColor(0xffeeeeee)
										.setWidth(1f).setId("op_guanwang"))
								.append(
										new Div()
												.append(
														new Div()
																.append(
																		new Image()
																				.setHeight(25).setSrc("res://smwdss.png").setWidth(25))
																.append(new Span().setText("我的销售平台").setColor(0xff333333).setSize(16).setMarginLeft(5)).setHeight(40).setWidth(
																		.9f).setValign(2)
																.setLeft(5))
												.append(
														new Div().append(
																new Image().setHeight(15).setSrc(
																		"res://smdj.png").setWidth(15))
																.setHeight(30)
																.setWidth(-2)
																.setTop(5)
																.setRight(10)
																.setId("okop_opus")
																.setAlign(5,
																		2))
												.append(
														new Div().append(
																new Image().setHeight(15).setSrc(
																		"res://aimg5.png").setWidth(15))
																.setHeight(30)
																.setWidth(-2)
																.setTop(5)
																.setRight(5)
																.setId("errop_opus")
																.setDisplay("none")
																.setAlign(5,
																		2))
												.setBackgroundColor(0xffffffff)
												.setBorderColor(0xffc1c2c7)
												.setBorderWidth(0, 0, 1, 0)
												.setHeight(40)
												.setHoverBackgroundColor(
														0xffeeeeee).setWidth(1f).setId("op_opus"))
								.append(
										new Div().append(
												new Div().append(
														new Image().setHeight(25).setSrc(
																"res://smwdjb.png").setWidth(25)).append(
														new Span().setText("我的金榜题名").setColor(0xff333333).setSize(16).setMarginLeft(5))
														.setHeight(40).setWidth(.9f).setValign(2).setLeft(5)).append(
														new Div().append(
																new Image().setHeight(15).setSrc(
																		"res://smdj.png").setWidth(15))
																.setHeight(30).setWidth(-2).setTop(5).setRight(10).setId("okop_king").setAlign(5,
																		2))
										.append(
												new Div().append(
														new Image().setHeight(15).setSrc("res://aimg5.png").setWidth(15))
														.setHeight(30).setWidth(-2).setTop(5).setRight(10).setId("errop_king")
														.setDisplay("none").setAlign(5, 2))
														.setBackgroundColor(
																0xffffffff).setBorderColor(
																		0xffc1c2c7).setBorderWidth(0, 0,
																				1, 0).setHeight(40)
																				.setHoverBackgroundColor(0xffeeeeee)
																				.setWidth(1f).setId("op_king"))
														.append(
																new Div().
																append(
																		new Div().append(new Image().setHeight(25).setSrc("res://smwdmj.png").setWidth(25))
																		.append(new Span().setText("我的名家网").setColor(0xff333333).setSize(16).
																				setMarginLeft(5)).setHeight(40).setWidth(.9f).setValign(2).setLeft(5))
																				.append(new Div().append(new Image().setHeight(15).
																						setSrc("res://smdj.png").setWidth(15)).setHeight(30).setWidth(-2).setTop(5)
																						.setRight(10).setId("okop_famous").setAlign(5, 2)).append(new Div()								.append(new Image().setHeight(15).setSrc("res://aimg5.png")
																								.setWidth(15)).setHeight(30).setWidth(-2).setTop(5)
																								.setRight(10).setId("errop_famous").setDisplay("none").setAlign(5,
																										2)).setBackgroundColor(0xffffffff)
																										.setHeight(40)
																										.setHoverBackgroundColor(0xffeeeeee).setWidth(1f).setId("op_famous")).
																														setBackgroundColor(0xffffffff).setBorderColor(0xffc1c2c7).setBorderWidth(0,
																																0, 1, 0).setMargin(10, 0, 0, 0).setWidth(1f))
																																		.setBackgroundColor(0xffdedede).setHeight(1f)
																																		.setScrollable(true).setWidth(1f).setId("body");
	}

}
