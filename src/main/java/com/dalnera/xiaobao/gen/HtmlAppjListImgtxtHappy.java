/*
 * Builds a post form on a full-size, scrollable Div with four children. The first is a white card
 * with the op_note textarea, an image row, a separating Hr and the op_title input. The second is a
 * tag row, the third a hidden divshowweixinfriend row with a Moments icon and label, and the
 * fourth a hidden wxixin_showall box showing a sample image-set picture under a rule-text-rule
 * header. Both hidden parts start with display none.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Element;

/**
 * Has no fields; generate is its only member.
 */
public class HtmlAppjListImgtxtHappy {
	/**
	 * Declares Exception so failures from element construction pass to the caller; each call
	 * builds a new tree.
	 */
	public static Element generate()throws Exception
	{
		// In the image row, the empty imgs_appenddiv Div is appended before the 75-by-75 add_img
		// tile, which holds a 70-by-70 picture. In the tag row, the label Div takes setWidth(0.2f)
		// and the op_tags input Div takes setWidth(0.8f); 0.2 + 0.8 makes up the 1.0f the row
		// itself takes. The ids op_note, op_title and op_tags are the same ones the other forms
		// here use. The wxixin_showall id sits on the outer wrapper, not on the 0xffeeeeee box
		// inside it.
		Element eret = new com.dalnera.xiaobao.ui.Div()
		.append(
		new com.dalnera.xiaobao.ui.Div()
			// 添加描述
			.append(
					new com.dalnera.xiaobao.ui.Div()
					.append(
					new com.dalnera.xiaobao.ui.Textarea()
					 .setColor(0xff000000)
					 .setDefaultText("描述")
					 .setTextSize(16)	 
					 .setWidth(1.0f)
					 .setPadding(0, 0, 0, 4)
					 .setId("op_note")
					 .setHeight(1.0f)
					)
			 .setHeight(60)
			 .setMargin(5)
			 .setWidth(1.0f)
			)
			 		
			
			 .append(
			 	new com.dalnera.xiaobao.ui.Div()
			 	.append(
			 			new com.dalnera.xiaobao.ui.Div()
			 			.setWidth(-2)
			 			.setId("imgs_appenddiv")
			 		)
			 	.append(
			 		new com.dalnera.xiaobao.ui.Div()     // 添加图片
						.append(
							new com.dalnera.xiaobao.ui.Image()
							.setHeight(70)
							.setSrc("res://za1.png")
							.setWidth(70)
							.setId("add_img")
					  	)
			 				.setHeight(75)
						    .setWidth(75)
							.setAlign(5, 2)
					)
					.setMargin(5)
					.setWidth(1.0f)
			 	)
			 	.append(
					new com.dalnera.xiaobao.ui.Hr()
					.setColor(0xFFDDDDDD)
					.setMargin(0, 5, 0, 5)
					)
			 	    // 分割线下面的标题
					.append(
								new com.dalnera.xiaobao.ui.Div()
								.append(
										new com.dalnera.xiaobao.ui.Input()	
										.setColor(0xff000000)
										.setDefaultText("标题")
										.setTextSize(16)
										.setWidth(1.0f)
										.setPadding(4,4,4,4)
										.setId("op_title"))
								.setHeight(30)
								.setMargin(5)
								.setWidth(1.0f)
								.setAlign(5, 2)
							)			

						.setBackgroundColor(0xffffffff)
						)
				
		
		
		.append(
				new com.dalnera.xiaobao.ui.Div()
				.append(
						new com.dalnera.xiaobao.ui.Div()
						.append(
						new com.dalnera.xiaobao.ui.Div()	
						.append(new com.dalnera.xiaobao.ui.Image().setHeight(15).setSrc("res://wfpl.png").setMarginLeft(5))
						.append(new com.dalnera.xiaobao.ui.Span().setText("标签").setColor(0xff000000).setSize(16).setMarginLeft(4))
						.setHeight(30).setWidth(0.2f).setValign(2)
						)
						
						.append(
						  new com.dalnera.xiaobao.ui.Div()
						  .append(
							new com.dalnera.xiaobao.ui.Input()	
							.setColor(0xff000000)
							.setTextSize(16)
							.setWidth(1.0f)
							.setPadding(4,4,4,4)
							.setId("op_tags"))
						  .setHeight(30).setWidth(0.8f).setValign(2)
						  )	
						.setHeight(30)
						.setMargin(5)
						.setWidth(1.0f)
						.setAlign(5, 2)
						)
				.setBackgroundColor(0xffffffff)
				.setMargin(10,0,10,0))
		
				
			.append(
				new com.dalnera.xiaobao.ui.Div()
				.append(
								 new com.dalnera.xiaobao.ui.Div()
								 .append(new com.dalnera.xiaobao.ui.Image()
										 .setHeight(20)
										 .setSrc("res://wxfriend.png")
										 .setWidth(20)
										 .setId("imgshowweixinfriend"))
								.append(new com.dalnera.xiaobao.ui.Span()
										 .setText("朋友圈")
										 .setColor(0xff333333)
										 .setSize(14)
										 .setMarginLeft(5))
										 .setHeight(25)
										 .setWidth(1.0f)
										 .setId("showweixinfriend")
										 .setAlign(4, 2)		
				
								 )
													
								 .setMargin(0, 5, 5, 5)
								 .setWidth(1.0f)
								 .setId("divshowweixinfriend")
								 .setDisplay("none")
								 )
								 
                       
				.append(
						 new com.dalnera.xiaobao.ui.Div()
						 .append(
						 new com.dalnera.xiaobao.ui.Div()
								 .append(new com.dalnera.xiaobao.ui.Div().append(new com.dalnera.xiaobao.ui.Hr().setColor(0xffdedede).setWidth(80))
											.append(new com.dalnera.xiaobao.ui.Span().setText("朋友圈组图示例").setSize(16).setMargin(0, 5, 0, 5))
											.append(new com.dalnera.xiaobao.ui.Hr().setColor(0xffdedede).setWidth(80))
											.setHeight(30)
											.setMargin(5)
											.setHalign(5))
								.append(new com.dalnera.xiaobao.ui.Div().append(new com.dalnera.xiaobao.ui.Image().setSrc("res://imgtxtshare.jpg?a=b").setWidth(300))
											.setMargin(2, 5, 5, 5)
									        .setAlign(5, 2))
										    .setBackgroundColor(0xffeeeeee)
								            .setBorderColor(0xffdddddd)
								            .setBorderWidth(1)
								            .setMargin(5)
							                .setWidth(1.0f))
							  .setId("wxixin_showall")
							  .setDisplay("none")
							 )													
						
		.setBackgroundColor(0xffdddddd)			
		.setHeight(1.0f)
		.setScrollable(true)			
		.setWidth(1.0f);
		
		// Returns the outermost Div; its children are, in order, the form card, the tag row,
		// divshowweixinfriend and wxixin_showall.
		return eret;
	}
}
