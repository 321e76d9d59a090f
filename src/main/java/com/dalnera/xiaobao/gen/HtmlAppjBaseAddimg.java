/*
 * Builds a full-size tile menu on each call. It has a close control "addimg_cencel", a 30x30 image
 * placed at top 5 and right 8, and one tile "people_imgtxttype_5" labelled 微展览 (micro exhibition).
 * Two rows of two tiles follow. Every tile stacks a 65x65 image over a rounded label box with a
 * dark background, inside a column 65 wide and 100 high. The tiles are written as repeated inline
 * chains with no shared helper, so a style change has to be made in each copy.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseAddimg{
	/**
	 * The method is static, and the declared Exception passes straight to the caller.
	 */
	public static Element generate() throws Exception {
			// Blocks come out in append order. Each block is 100 high with a top margin, so they
			// stack as 60+100, then 30+100, then 30+100, which is 420 in all. The two halves of
			// 0.5f in each row fill a width of 1.0f. Ids run in screen order 5, then 2 and 3 (作品
			// works, 照片 photos), then 4 and 1 (观展 viewing, 创作经历 creative history), so the number
			// in an id does not give a tile's position. Each label box sets margin with four
			// values and padding with two.
			return new Div()
				.append(new Div()
					.append(new Image().setHeight(30).setSrc("res://cacel.png").setWidth(30))
					.setHeight(30)
					.setWidth(30)
					.setTop(5)
					.setRight(8)
					.setId("addimg_cencel")
				)
				
				.append(new Div()
					.append(new Div()
						.append(new Image().setHeight(65).setSrc("res://tee.png").setWidth(65))
						.setHeight(65)
						.setWidth(65)
					)
					.append(new Div()
						.append(new Div()
						.append(new Span()
							.setText("微展览")
							.setColor(-1)
							.setSize(12)
						)
						.setBackgroundColor(0xcc000000)
						.setPadding(0,10)
						.setRadius(3)
						.setWidth(-2)
						)
						.setMargin(5,0,0,0)
						.setWidth(1.0f)
						.setAlign(5,2)
					)
					.setHeight(100)
					.setWidth(1.0f)
					.setMarginTop(60)
					.setId("people_imgtxttype_5")
					.setAlign(5,2)
				)
				
				.append(new Div()
					.append(new Div()
						.append(new Div()
							.append(new Div().append(new Image().setHeight(65).setSrc("res://tbb.png").setWidth(65)).setHeight(65).setWidth(65))
							.append(new Div().append(new Div().append(new Span().setText("作品").setColor(-1).setSize(12)).setBackgroundColor(0xcc000000).setPadding(0,10).setRadius(3).setWidth(-2)).setMargin(5,0,0,0).setWidth(1.0f).setAlign(5,2))
							.setHeight(100)
							.setWidth(65)
							.setAlign(5,2)
						)
						.setHeight(100).setWidth(0.5f).setId("people_imgtxttype_2").setAlign(5,2)
					)
					.append(new Div()
						.append(new Div()
							.append(new Div().append(new Image().setHeight(65).setSrc("res://tcc.png").setWidth(65)).setHeight(65).setWidth(65))
							.append(new Div().append(new Div().append(new Span().setText("照片").setColor(-1).setSize(12)).setBackgroundColor(0xcc000000).setPadding(0,10).setRadius(3).setWidth(-2)).setMargin(5,0,0,0).setWidth(1.0f).setAlign(5,2))
							.setHeight(100)
							.setWidth(65)
							.setAlign(5,2)
						)
						.setHeight(100)
						.setWidth(0.5f)
						.setId("people_imgtxttype_3")
						.setAlign(5,2)
					)
					.setHeight(100)
					.setWidth(1.0f)
					.setMarginTop(30)
				)
				
				.append(new Div()
					.append(new Div()
						.append(new Div()
							.append(new Div().append(new Image().setHeight(65).setSrc("res://tdd.png").setWidth(65)).setHeight(65).setWidth(65))
							.append(new Div().append(new Div().append(new Span().setText("观展").setColor(-1).setSize(12)).setBackgroundColor(0xcc000000).setPadding(0,10).setRadius(3).setWidth(-2)).setMargin(5,0,0,0).setWidth(1.0f).setAlign(5,2))
							.setHeight(100)
							.setWidth(65)
							.setAlign(5,2)
						)
						.setHeight(100)
						.setWidth(0.5f)
						.setId("people_imgtxttype_4")
						.setAlign(5,2)
					)
					.append(new Div()
						.append(new Div()
							.append(new Div().append(new Image().setHeight(65).setSrc("res://taa.png").setWidth(65)).setHeight(65).setWidth(65))
							.append(new Div().append(new Div().append(new Span().setText("创作经历").setColor(-1).setSize(12)).setBackgroundColor(0xcc000000).setPadding(0,10).setRadius(3).setWidth(-2)).setMargin(5,0,0,0).setWidth(1.0f).setAlign(5,2))
							.setHeight(100)
							.setWidth(65)
							.setAlign(5,2)
						)
						.setHeight(100)
						.setWidth(0.5f)
						.setId("people_imgtxttype_1")
						.setAlign(5,2)
					)
					.setHeight(100)
					.setWidth(1.0f)
					.setMarginTop(30)
				)
				.setHeight(1.0f)
				.setWidth(1.0f)
				.setTop(0)
				.setLeft(0)
				.setId("people_addimgtxtall");
	}
}
