/*
 * Builds an image-and-text form on a white, scrollable Div. It holds a bordered row with the
 * add_img picture tile next to the op_note textarea, then an op_title input, then an op_tags input
 * whose hint asks for tags split by ';'.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjListImgtxtImgtxt {
	/**
	 * Each call builds a new tree; Exception is declared for anything thrown while elements are
	 * set up.
	 */
	public static Element generate()throws Exception
	{
		// The add_img tile takes setWidth(0.35f) and the textarea Div takes setWidth(0.65f), and
		// 0.35 + 0.65 = 1.0 of the row. In the tile, the op_totimg span is pinned with setRight(0)
		// and setBottom(0), and its text starts at 共0张 (0 images in total). Unlike the forms built
		// by the Exhibition, Happy, Opus and Opuskind classes, the outer Div here sets no height,
		// only background, width and scrolling.
		Element eret = new com.dalnera.xiaobao.ui.Div()
		.append(
		new com.dalnera.xiaobao.ui.Div()
			// 添加图片
			.append(
				new com.dalnera.xiaobao.ui.Div()
				.append(
								new com.dalnera.xiaobao.ui.Div()
								.append(
											new com.dalnera.xiaobao.ui.Image()
												.setSrc("res://za1.png")
												.setWidth(70)
												.setId("op_images")
									  	)
										.append(
												new com.dalnera.xiaobao.ui.Span()
												.setText("共0张")
												.setBackgroundColor(0x7f8e8d8d)
												.setColor(0xffffffff)
												.setSize(16)
												.setRight(0)
												.setPadding(3, 5)
												.setId("op_totimg")
												
												.setBottom(0)
												)							
										)
										
				.setHeight(70)
				.setMargin(15, 0, 0, 10)
				.setWidth(0.35f)
				.setId("add_img")
				)
				.append(
						new com.dalnera.xiaobao.ui.Div()
						.append(
								new com.dalnera.xiaobao.ui.Textarea()
								.setColor(0xff000000)
								.setDefaultText("这一刻的想法")
								.setTextSize(16)
								.setId("op_note")
								)
						.setBackgroundColor(0xffdddddd)
						.setHeight(70)
						.setMargin(15, 10, 0 ,10)
						.setWidth(0.65f)
						)
					.setBorderColor(0xffdddddd)
					.setBorderWidth(1)
					.setHeight(100)
					.setMargin(5)
					.setWidth(1.0f)
			)
			// 添加标题
			.append(
				new com.dalnera.xiaobao.ui.Div()
				.append(
					new com.dalnera.xiaobao.ui.Input()	
						.setColor(0xff000000)
						.setDefaultText("添加标题")
						.setTextSize(16)
						.setWidth(1.0f)
						.setId("op_title")
				)
				.setBackgroundColor(0xffdddddd)
				.setHeight(30)
				.setMargin(5,5,0,5)
				.setWidth(1.0f)
				.setValign(2)
				)
			// 添加标签
			.append(
				new com.dalnera.xiaobao.ui.Div()
				.append(
						new com.dalnera.xiaobao.ui.Input()	
						.setColor(0xff000000)
						.setDefaultText("添加标签 以;分割")
						.setTextSize(16)
						.setWidth(1.0f)
						.setId("op_tags")
					)
					.setBackgroundColor(0xffdddddd)
					.setHeight(30)
					.setMargin(5,5,5,5)
					.setWidth(1.0f)
					.setValign(2)
				)
				
		.setBackgroundColor(0xffffffff)			
		.setScrollable(true)			
		.setWidth(1.0f);
		
		// Returns the outermost Div, with the three rows as its children.
		return eret;
	}
}
