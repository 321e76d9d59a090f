/*
 * Builds an artwork entry form on a full-size, scrollable white Div. Its children stack an image
 * row (imgs_appenddiv followed by the add_img tile), the op_note textarea, the text inputs
 * op_title, op_year, op_size and op_caizhi, two pick rows for category and tags, and a sharing
 * block. Each field row sits in its own Div with border colour 0xffdddddd, border width 1 and
 * margin 5. The sharing block pairs a bordered row holding the wx_agree checkbox with the
 * wxixin_showall example box, which starts hidden.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Element;

/**
 * Has no fields, so the class keeps nothing between calls to generate. Its ids op_note, op_title
 * and op_tags are the same ones used by the other forms here.
 */
public class HtmlAppjListImgtxtOpus {
	/**
	 * Declares Exception so anything thrown while building elements reaches the caller; the method
	 * catches nothing and returns a newly built tree each time. The image row places the empty
	 * imgs_appenddiv Div before the 75-by-75 add_img tile holding a 70-by-70 picture, the same
	 * arrangement as in the Happy form.
	 */
	public static Element generate()throws Exception
	{
		// The category row (edit_kindtags) and the tag row (edit_tags) repeat one pattern, with
		// suffix kindtags or tags. Each has a title_ span with display none, a value_ span shown
		// with the hint text, and an op_ input whose wrapper Div starts with display none, so both
		// rows start by showing only their value_ span. These two rows are the only ones here that
		// set setHoverBackgroundColor(0xffcccccc). The checkbox wx_agree has value 1 and a size of
		// 18 by 18, and its label reads "also share to WeChat Moments".
		Element eret = new com.dalnera.xiaobao.ui.Div() 
		.append(new com.dalnera.xiaobao.ui.Div()
		         .append(new com.dalnera.xiaobao.ui.Div()
		        		  .setWidth(-2)
			  				  .setId("imgs_appenddiv"))
		    .append(
				   new com.dalnera.xiaobao.ui.Div()     // 选择照片
					.append(
						new com.dalnera.xiaobao.ui.Image()
						.setHeight(70).setSrc("res://za1.png").setWidth(70).setId("add_img")
				  	)
	 				.setHeight(75)
				    .setWidth(75)
					.setAlign(5,
							  2))
			.setBorderColor(0xffdddddd)
			.setBorderWidth(1)
			.setMargin(5)
			.setWidth(1.0f)
			 )
		         
		        .append(new com.dalnera.xiaobao.ui.Div()
		         .append(
		        	new com.dalnera.xiaobao.ui.Textarea()
		        	.setColor(0xff000000)
		        	.setDefaultText("作品描述")
		        	.setTextSize(16)
		        	.setWidth(1.0f)
		        	.setPadding(0, 0, 0, 4)
		        	.setId("op_note")
		        	.setHeight(1.0f))
		        .setBorderColor(0xffdddddd)
		        .setBorderWidth(1)
		        .setHeight(100)
		        .setMargin(5)
		        .setWidth(1.0f))
    	
    		    .append(
			         new com.dalnera.xiaobao.ui.Div()
			          .append(
					       new com.dalnera.xiaobao.ui.Input()	
						   .setColor(0xff000000)
						   .setDefaultText("添加标题")
						   .setTextSize(16).setWidth(1.0f)
						   .setPadding(0,0,0,4)
						.setId("op_title"))
					  .setBorderColor(0xffdddddd)
					  .setBorderWidth(1)
					  .setHeight(30)
					  .setMargin(5)
					  .setWidth(1.0f)
					  .setAlign(5, 2)
					)
				 .append(
					   new com.dalnera.xiaobao.ui.Div()
					    .append(
					       new com.dalnera.xiaobao.ui.Input()	
						  .setColor(0xff000000)
						  .setDefaultText("作品年代")
						  .setTextSize(16).setWidth(1.0f)
						  .setPadding(0,0,0,4)
						 .setId("op_year"))
					 	 .setBorderColor(0xffdddddd)
					 	 .setBorderWidth(1)
					 	 .setHeight(30)
					 	 .setMargin(5)
					 	 .setWidth(1.0f)
					 	 .setAlign(5, 2)
					 	 )
					
					 .append(
					 	 new com.dalnera.xiaobao.ui.Div()
					 	 .append(
					 	 	new com.dalnera.xiaobao.ui.Input()	
					 	 	.setColor(0xff000000)
					 	 	.setDefaultText("作品尺寸")
					 	 	.setTextSize(16).setWidth(1.0f)
					 	 	.setPadding(0,0,0,4)
					 	 	.setId("op_size"))
					 	 .setBorderColor(0xffdddddd)
					 	 .setBorderWidth(1)
					 	 .setHeight(30)
					 	 .setMargin(5)
					 	 .setWidth(1.0f)
					 	 .setAlign(5, 2)
					 )
					
					 .append(
					        new com.dalnera.xiaobao.ui.Div()
					         .append(
					               new com.dalnera.xiaobao.ui.Input()	
						           .setColor(0xff000000)
						           .setDefaultText("作品体裁")
						           .setTextSize(16)
						           .setWidth(1.0f)
						           .setPadding(0,0,0,4)
					             .setId("op_caizhi"))
						     .setBorderColor(0xffdddddd)
						     .setBorderWidth(1)
						     .setHeight(30)
						     .setMargin(5)
						     .setWidth(1.0f)
						     .setAlign(5, 2))
					
					.append(
    		                new com.dalnera.xiaobao.ui.Div()
	
			              .append(
					               new com.dalnera.xiaobao.ui.Span().setText("选择作品类别").setColor(0xff000000)
							         .setSize(16)
							          .setId("title_kindtags")
							         .setDisplay("none"))
					           
					          .append(
					               new com.dalnera.xiaobao.ui.Span().setText("选择作品类别")
							           .setColor(0xff000000)
							           .setSize(16)
							           .setPadding(0,0,0,4)
							           .setId("value_kindtags"))
					          // this is add tags
					          .append(
						               new com.dalnera.xiaobao.ui.Div().append(
									    // 默认隐藏状态，点编辑后显示状态
									        new com.dalnera.xiaobao.ui.Input().setId("op_kindtags")
							               )
					                    .setDisplay("none")
							         )

							           .setBorderColor(0xffdddddd)
				                       .setBorderWidth(1)
							           .setHeight(30)
							           .setHoverBackgroundColor(0xffcccccc)
				                       .setMargin(5)
							           .setWidth(1.0f)
						            .setId("edit_kindtags")
						            .setAlign(4, 2)
		           )
				
		                  .append(
		                                 new com.dalnera.xiaobao.ui.Div()
								        .append(
								               	new com.dalnera.xiaobao.ui.Span().setText("添加标签")
								               	.setColor(0xff000000)
								               	.setSize(16)
								               	.setId("title_tags").setDisplay("none")
								               	)
										          // 预览的标签里，直接显示点编辑的时候隐藏
		                                 .append(
								         new com.dalnera.xiaobao.ui.Span().setText("添加标签")
								         .setColor(0xff000000)
								         .setSize(16)
								         .setPadding(0,0,0,4)
								         .setId("value_tags"))
		                                 // this is add tags
									     .append(
		                                      new com.dalnera.xiaobao.ui.Div().append(
									                  // 默认隐藏状态，点编辑后显示状态
		                                                new com.dalnera.xiaobao.ui.Input().setId("op_tags")
										      )
		                                          .setDisplay("none")
										  )
									           .setBorderColor(0xffdddddd)
									           .setBorderWidth(1)
									           .setHeight(30)
									           .setHoverBackgroundColor(0xffcccccc)
									           .setMargin(5)
									           .setWidth(1.0f)
								            .setId("edit_tags").setAlign(4, 2)
		                   )
		              
		          .append(
		                  new com.dalnera.xiaobao.ui.Div()
			           //首先 第一个大框框 是否同意发送到朋友圈      
			           .append(
				                new com.dalnera.xiaobao.ui.Div()
				              //第一部分是 否同意 checkbox 
						       .append(new com.dalnera.xiaobao.ui.Div().append(new com.dalnera.xiaobao.ui.Checkbox().setHeight(18).setValue("1").setWidth(18).setId("wx_agree"))
								          .append(new com.dalnera.xiaobao.ui.Span().setText("是否同时分享到微信朋友圈").setSize(16)).setMarginLeft(5))
					                    .setBorderColor(0xffdddddd)
					                    .setBorderWidth(1) 
				             .setHeight(30)
				             .setMargin(5)
					         .setWidth(1.0f)
					         .setAlign(4, 2))
					        //第二个大框框 是朋友圈组图示例
					  .append(new com.dalnera.xiaobao.ui.Div().append(new com.dalnera.xiaobao.ui.Div().append(new com.dalnera.xiaobao.ui.Hr().setColor(0xffdedede).setWidth(80))
								        .append(new com.dalnera.xiaobao.ui.Span().setText("朋友圈组图示例").setSize(16).setMargin(0, 5, 0, 5))
								     .append(new com.dalnera.xiaobao.ui.Hr().setColor(0xffdedede).setWidth(80))
								       .setHeight(30)
								        .setMargin(5)
								          .setHalign(5))
								          .append(new com.dalnera.xiaobao.ui.Div()
								        .append(new com.dalnera.xiaobao.ui.Image()
								       .setSrc("res://imgtxtshare.jpg?a=b")
								       .setWidth(300))
								       .setMargin(2, 5, 5, 5).setAlign(5, 2))
								       .setBackgroundColor(0xffeeeeee)
								       .setBorderColor(0xffdddddd)
								       .setBorderWidth(1).setMargin(5)
								       .setWidth(1.0f)
								       .setId("wxixin_showall")
								       .setDisplay("none")))

        .setBackgroundColor(0xffffffff)
        .setHeight(1.0f)
        .setScrollable(true)
        .setWidth(1.0f);
		
		// Returns the outermost Div. The setBackgroundColor, setHeight(1.0f), setScrollable(true)
		// and setWidth(1.0f) just above apply to it, since they follow the parenthesis that closes
		// the sharing block. The wxixin_showall id and the sample-picture layout match those in
		// the Happy form.
		return eret;
	}
}
