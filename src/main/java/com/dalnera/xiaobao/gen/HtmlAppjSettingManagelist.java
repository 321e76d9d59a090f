/*
 * Builds a new scrollable menu screen of six rows stacked in one white block. Each row has a hover
 * background, an icon and label on the left, and the small smdj.png image on the right. The method
 * keeps no state and returns fresh nodes on each call. No row, label or image is given an id; only
 * the outer Div carries id body, so nothing in this tree lets a particular row be found by id.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSettingManagelist {

	public static Element generate() throws Exception {

		// Every row repeats one shape: a left Div of height 40 and width .9f holding a 25 by 25
		// icon and a size 16 label with margin-left 5. Next to it is a right Div of height 30 with
		// the 15 by 15 smdj.png image. The first and third rows share the icon smwdgw.png and the
		// second and fourth share smwdss.png, while the fifth uses smwdjb.png and the sixth
		// smwdmj.png. Rows one to five set border width 0, 0, 1, 0 in color 0xffc1c2c7. The sixth
		// row sets no border and relies on the enclosing block's matching border. A row added
		// after it would therefore need that border pair moved onto the current last row to look
		// the same. The outer Div has height 1f, scrolling on and background 0xffdedede, which
		// shows around the block's margin of 10, 0, 0, 0.
		return new Div().append(
				new Div().append(
						new Div().append(
								new Div().append(
										new Image().setHeight(25).setSrc(
												"res://smwdgw.png").setWidth(
												25)).append(
										new Span().setText("个人信息").setColor(
												0xff333333).setSize(16)
												.setMarginLeft(5)).setHeight(
										40).setWidth(.9f).setValign(2)
										.setLeft(5)).append(
										new Div().append(
												new Image().setHeight(15).setSrc(
														"res://smdj.png").setWidth(
														15)).setHeight(30).setWidth(
												-2).setTop(5).setRight(
												10).setAlign(5, 2)).setBackgroundColor(
										0xffffffff).setBorderColor(0xffc1c2c7)
										.setBorderWidth(0, 0, 1, 0)
										.setHeight(40).setHoverBackgroundColor(
												0xffeeeeee).setWidth(1f))
								.append(
										new Div().append(
												new Div().append(
														new Image().setHeight(25).setSrc(
																"res://smwdss.png").setWidth(
																25)).append(
														new Span().setText("我的微展览").setColor(
																0xff333333).setSize(16).setMarginLeft(
																5)).setHeight(40).setWidth(
														.9f).setValign(2).setLeft(
														5)).append(
												new Div().append(
														new Image().setHeight(15).setSrc(
																"res://smdj.png").setWidth(
																15)).setHeight(30).setWidth(
														-2).setTop(5).setRight(
														10).setAlign(5, 2)).setBackgroundColor(
												0xffffffff).setBorderColor(0xffc1c2c7)
												.setBorderWidth(0, 0, 1, 0)
												.setHeight(40)
												.setHoverBackgroundColor(
														0xffeeeeee).setWidth(1f))
								.append(
										new Div().append(
												new Div().append(
														new Image().setHeight(25).setSrc(
																"res://smwdgw.png").setWidth(
																25)).append(
														new Span().setText("我的作品").setColor(
																0xff333333).setSize(16).setMarginLeft(
																5)).setHeight(40).setWidth(
														.9f).setValign(2).setLeft(
														5)).append(
												new Div().append(
														new Image().setHeight(15).setSrc(
																"res://smdj.png").setWidth(
																15)).setHeight(30).setWidth(
														-2).setTop(5).setRight(
														10).setAlign(5, 2)).setBackgroundColor(
												0xffffffff).setBorderColor(0xffc1c2c7)
												.setBorderWidth(0, 0, 1, 0)
												.setHeight(40)
												.setHoverBackgroundColor(
														0xffeeeeee).setWidth(1f))
								.append(
										new Div().append(
												new Div().append(
														new Image().setHeight(25).setSrc(
																"res://smwdss.png").setWidth(
																25)).append(
														new Span().setText("我的观展").setColor(
																0xff333333).setSize(16).setMarginLeft(
																5)).setHeight(40).setWidth(
														.9f).setValign(2).setLeft(
														5)).append(
												new Div().append(
														new Image().setHeight(15).setSrc(
																"res://smdj.png").setWidth(
																15)).setHeight(30).setWidth(
														-2).setTop(5).setRight(
														10).setAlign(5, 2)).setBackgroundColor(
												0xffffffff).setBorderColor(0xffc1c2c7)
												.setBorderWidth(0, 0, 1, 0)
												.setHeight(40)
												.setHoverBackgroundColor(
														0xffeeeeee).setWidth(1f))
								.append(
										new Div().append(
												new Div().append(
														new Image().setHeight(25).setSrc(
																"res://smwdjb.png").setWidth(
																25)).append(
														new Span().setText("我的照片").setColor(
																0xff333333).setSize(16).setMarginLeft(
																5)).setHeight(40).setWidth(
														.9f).setValign(2).setLeft(
														5)).append(
												new Div().append(
														new Image().setHeight(15).setSrc(
																"res://smdj.png").setWidth(
																15)).setHeight(30).setWidth(
														-2).setTop(5).setRight(
														10).setAlign(5, 2)).setBackgroundColor(
												0xffffffff).setBorderColor(0xffc1c2c7)
												.setBorderWidth(0, 0, 1, 0)
												.setHeight(40)
												.setHoverBackgroundColor(
														0xffeeeeee).setWidth(1f))
								.append(
										new Div().append(
												new Div().append(
														new Image().setHeight(25).setSrc(
																"res://smwdmj.png").setWidth(
																25)).append(
														new Span().setText("我的创作经历").setColor(
																0xff333333).setSize(16).setMarginLeft(
																5)).setHeight(40).setWidth(
														.9f).setValign(2).setLeft(
														5)).append(
												new Div().append(
														new Image().setHeight(15).setSrc(
																"res://smdj.png").setWidth(
																15)).setHeight(30).setWidth(
														-2).setTop(5).setRight(
														10).setAlign(5, 2)).setBackgroundColor(
												0xffffffff).setHeight(40)
												.setHoverBackgroundColor(
														0xffeeeeee).setWidth(1f))
								.setBackgroundColor(0xffffffff).setBorderColor(
										0xffc1c2c7).setBorderWidth(0, 0,
										1, 0).setMargin(10, 0, 0, 0)
								.setWidth(1f))
				.setBackgroundColor(0xffdedede).setHeight(1f).setScrollable(true).setWidth(1f).setId("body");
	}

}
