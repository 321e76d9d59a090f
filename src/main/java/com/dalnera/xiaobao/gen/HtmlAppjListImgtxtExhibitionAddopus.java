/*
 * Builds a two-band tree on a Div with background 0xffeeeeee: a white band with the op_imagesopus
 * picture in the showopusadd tile, and a white band holding the op_opus_title input.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjListImgtxtExhibitionAddopus {
	public static Element generate()throws Exception
	{
		// Only a background colour is set on the outer Div. Unlike the other generate methods
		// here, which all give it setWidth(1.0f), it gets no size.
		Element eret = new com.dalnera.xiaobao.ui.Div()
		.append(
		new com.dalnera.xiaobao.ui.Div()
			// 作品图片
			.append(
				new com.dalnera.xiaobao.ui.Div()
				.append(
							new com.dalnera.xiaobao.ui.Image()
								.setHeight(70)
								.setSrc("res://tj5.png")
								.setId("op_imagesopus")
						
						)
				.setHeight(80)
				.setMargin(0,5)
				.setWidth(1.0f)
				.setId("showopusadd")
				.setAlign(5, 2)
				).setBackgroundColor(0xffffffff)			
			.setWidth(1.0f)
		)
		
		.append(
				new com.dalnera.xiaobao.ui.Div()
				.append(
						new com.dalnera.xiaobao.ui.Div()
						.append(
						new com.dalnera.xiaobao.ui.Input()
							.setColor(0xff000000)
							.setDefaultText("添加标题")
							.setTextSize(14)
							.setWidth(1.0f)
							.setId("op_opus_title")
						)
						.setBackgroundColor(0xffffffff)
						.setHeight(30)
						.setWidth(1.0f)
						.setValign(2)
						)
				.setBackgroundColor(0xffffffff)
				.setMargin(5,0)
				.setWidth(1.0f)
				)
		
		
		
		.setBackgroundColor(0xffeeeeee);
	
		
		
		return eret;
	}
}
