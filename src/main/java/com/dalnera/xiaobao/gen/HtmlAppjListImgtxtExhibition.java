/*
 * Builds the widget tree for an exhibition form. The root is a full-size, scrollable Div that
 * holds a form column followed by a hidden section. The column stacks a cover-image tile, a title
 * input, a description textarea, a tag row and a save button, with an Hr between each pair. In the
 * tag row only the value_tags span starts visible; title_tags and the wrapper of the op_tags input
 * start with display none. The trailing section, showaddpous_exhibition, starts hidden and holds
 * an upload-work header, a sample picture tile and the empty exhibition_opusing container.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Element;

/**
 * Carries no fields, so it keeps no state between calls.
 */
public class HtmlAppjListImgtxtExhibition {
	/**
	 * Declares Exception, so anything thrown while elements are built or configured reaches the
	 * caller; nothing here catches it. Each call creates every element anew.
	 */
	public static Element generate()throws Exception
	{
		// Which element a setter configures follows the parentheses, not the indentation. The
		// setMargin(5, 5, 0, 5) and setWidth(1.0f) just after the save block land on the form
		// column, and the closing setBackgroundColor, setHeight(1.0f), setScrollable(true) and
		// setWidth(1.0f) land on the outermost Div. The id add_saveexhibition sits on the save
		// button's container, not on the Span with the text. The cover caption is pinned with
		// setLeft(0) and setBottom(0) next to the op_images image inside the add_img tile.
		Element eret = new com.dalnera.xiaobao.ui.Div()
		.append(
		new com.dalnera.xiaobao.ui.Div()
			// 添加封面图片
			.append(
						new com.dalnera.xiaobao.ui.Div()
						.append(
							new com.dalnera.xiaobao.ui.Image()
								.setSrc("res://tj4.png")
								.setWidth(1.0f)
								.setId("op_images")
						)
						.append(
								new com.dalnera.xiaobao.ui.Span()
								.setText("添加封面图片")
								.setBackgroundColor(0xa0c2c1c1)
								.setColor(0xffffffff)
								.setSize(16)
								.setPadding(3, 5)
								.setLeft(0)
								.setBottom(0)
								)
						.setHeight(80)
						.setWidth(1.0f)
						.setId("add_img")
						.setAlign(5, 2)
			)
			.append(	new com.dalnera.xiaobao.ui.Hr().setColor(0xffcccccc))
			// 添加标题
			.append(
					new com.dalnera.xiaobao.ui.Div()
					.append(
					new com.dalnera.xiaobao.ui.Input()
							.setColor(0xff000000)
							.setDefaultText("添加标题")
							.setTextSize(14)
							.setWidth(1.0f)
							.setId("op_title")
					)	
					.setBackgroundColor(0xfffafafa)
					.setHeight(30)
					.setWidth(1.0f)
					.setValign(2)
			)
			// 添加分割线
			.append(
					new com.dalnera.xiaobao.ui.Hr()
					.setColor(0xffcccccc))
			
			// 添加描述
			.append(
					new com.dalnera.xiaobao.ui.Div()
					.append(
							new com.dalnera.xiaobao.ui.Textarea()
							 .setColor(0xff000000)
							 .setDefaultText("添加描述")
							 .setTextSize(14)
							 .setId("op_note")
							)
					
					.setBackgroundColor(0xfffafafa)
					.setHeight(60)
					.setWidth(1.0f)
					.setValign(2))
			// 分割线
			.append(
					new com.dalnera.xiaobao.ui.Hr()
					.setColor(0xffcccccc)
			)
			
			// 添加标签
			//父元素
			.append(
				new com.dalnera.xiaobao.ui.Div()
					.append(
							// 添加标签的标题，默认不显示
							new com.dalnera.xiaobao.ui.Span()
							.setText("添加标签")
							.setColor(0xff999999)
							.setSize(14)
							.setId("title_tags")
							.setDisplay("none")
							)
					.append(
							// 预览的标签里，直接显示点编辑的时候隐藏
							new com.dalnera.xiaobao.ui.Span()
							.setText("添加标签")
							.setColor(0xff999999)
							.setSize(14)
							.setId("value_tags")
							)
					
					.append(
					new com.dalnera.xiaobao.ui.Div().append
							
					(// 默认隐藏状态，点编辑后显示状态
							new com.dalnera.xiaobao.ui.Input().setId("op_tags")
					)
					.setDisplay("none")
					)

					.setBackgroundColor(0xfffafafa)
					.setHeight(30)
					.setWidth(1.0f)
					.setValign(2)
					.setId("edit_tags")
			)
			// 中间的分割线
			.append(	new com.dalnera.xiaobao.ui.Hr().setColor(0xffcccccc))
			
			.append(
					new com.dalnera.xiaobao.ui.Div()
					// 保存按钮
					.append(
							new com.dalnera.xiaobao.ui.Div()
							.append(
									new com.dalnera.xiaobao.ui.Span()
									.setText("保存")
									.setColor(0xffffffff)
									.setSize(16)
									.setWidth(-2)
									)
							.setBackgroundColor(0xfffe6249)
							.setRadius(3)
							.setWidth(1.0f)
							.setAlign(5, 2)
							)
					.setHeight(30)
					.setMargin(5, 5, 5, 5)				
					.setWidth(1.0f)
					.setValign(2)
					.setId("add_saveexhibition")
					)
					.setMargin(5, 5, 0, 5)	
					.setWidth(1.0f)
			)
			
			// this is a add opus
			.append(
					new com.dalnera.xiaobao.ui.Div()
					.append(				
							new com.dalnera.xiaobao.ui.Div()
							.append(
							  new com.dalnera.xiaobao.ui.Div()
							  .append(new com.dalnera.xiaobao.ui.Span()
							    .setText("上传作品")
							    .setColor(0xffffffff)
							    .setSize(16))
							  .setBackgroundColor(0xff8f8e8e)
							  .setHeight(30)
							  .setRadius(0, 5)
							  .setWidth(0.3f)
							  .setAlign(5, 2))
							  	.setBackgroundColor(0xffffffff)
								.setBorderColor(0xff8f8e8e)
								.setBorderWidth(5, 0, 0, 0) 
								.setMargin(0, 0, 5, 0)
								.setWidth(1.0f)
								)
					.append(
							new com.dalnera.xiaobao.ui.Div()
							.append(new com.dalnera.xiaobao.ui.Image().setSrc("res://bji1.jpg").setWidth(1.0f))
						.setMargin(5)
						.setWidth(1.0f)
						.setId("showopusadd")
						)
					
					.append(
							new com.dalnera.xiaobao.ui.Div()
							.append(// 选到的作品图片列表的容器
									new com.dalnera.xiaobao.ui.Div()
									.setId("exhibition_opusing"))
							.setId("body"))
				// 样式
				.setBackgroundColor(0xffffffff) 
				.setBorderColor(0xffcccccc) 
				.setBorderWidth(1) 
				.setMargin(5, 5, 0, 5)
				.setWidth(1.0f)
				.setId("showaddpous_exhibition")
				.setDisplay("none") 
				)
		
		.setBackgroundColor(0xffffffff) 			
		.setHeight(1.0f)
		.setScrollable(true)			
		.setWidth(1.0f);
		
		// Returns the outermost Div, whose only two children are the form column and the hidden
		// section.
		return eret;
	}
}
