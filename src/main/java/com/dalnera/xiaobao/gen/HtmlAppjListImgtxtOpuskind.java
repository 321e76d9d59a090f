/*
 * Builds a category browser on a full-size Div. Its top part is a 40-high tab bar with three link
 * tabs and a bottom border; its second part holds a scrollable body Div with the empty
 * loadkinddata container. Each tab wraps its label in an A link with setClose("self") and an href
 * whose query ends in id=1, id=2 or id=3. Each tab also holds a 1-high underline Div, navtag_1,
 * navtag_2 or navtag_3, that starts with display none.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjListImgtxtOpuskind  {
	/**
	 * Declares Exception and builds a new tree on every call; the class holds no state.
	 */
	public static Element generate()throws Exception 
	{
		// The tab number ties each tab's parts together: for example, the second tab, labelled
		// 中国油画, links with id=2 and carries underline navtag_2. Each tab is setWidth(0.33f), so
		// the three take 0.99 of the bar. All three hrefs carry name=kindtags, the same suffix as
		// the op_kindtags and value_kindtags fields in the artwork form. Scrolling is set only on
		// the body Div, not on the outer Div or the tab bar. The second part takes setHeight(-3),
		// while the body inside it takes setHeight(1.0f).
		Element eret = new com.dalnera.xiaobao.ui.Div()  
		.append(
		new com.dalnera.xiaobao.ui.Div()//main common
			.append(	// navigator
				new com.dalnera.xiaobao.ui.Div()				
			 .append(new com.dalnera.xiaobao.ui.A()
				 .append(new com.dalnera.xiaobao.ui.Div()
				 .append(new com.dalnera.xiaobao.ui.Span().setText("中国画").setColor(0xff333333).setSize(12))  // 如果要改  就是这个setText 
				    .setHeight(40)
				    .setHoverBackgroundColor(0xffcccccc)
                    .setWidth(1.0f)
                    .setAlign(5, 2))                                                     
				    .setClose("self")
					.setHref("page://com.dalnera.artist.appj.list.tags.OpusTags?title=类别&value=&name=kindtags&id=1"))       
				       .append(new com.dalnera.xiaobao.ui.Div()                                                           
				        .setBackgroundColor(0xff005dc7)
				        .setHeight(1)
				        .setWidth(1.0f)
				        .setLeft(0)
				        .setId("navtag_1")
				        .setDisplay("none") // 先把选中什么色给隐藏了
				        .setBottom(0)) 
				 .setHeight(40)
				 .setWidth(0.33f)
				 .setAlign(5, 2))
			 
			 .append(new com.dalnera.xiaobao.ui.Div()
				 .append(new com.dalnera.xiaobao.ui.A()
				 .append(new com.dalnera.xiaobao.ui.Div()
				 .append(new com.dalnera.xiaobao.ui.Span().setText("中国油画").setColor(0xff333333).setSize(12))
				 .setHeight(40)
				 .setHoverBackgroundColor(0xffcccccc)
				 .setWidth(1.0f)
				 .setAlign(5, 2))
				 .setClose("self")
				 .setHref("page://com.dalnera.artist.appj.list.tags.OpusTags?title=类别&value=&name=kindtags&id=2"))
				 .append(new com.dalnera.xiaobao.ui.Div()
					      .setBackgroundColor(0xff005dc7)
                      	  .setHeight(1)
                      	  .setWidth(1.0f)
                      	  .setLeft(0)
                      	  .setId("navtag_2")
                          .setDisplay("none")
                          .setBottom(0))
                .setHeight(40)
                .setWidth(0.33f)
                .setAlign(5, 2))
               
			.append(new com.dalnera.xiaobao.ui.Div()
			    .append(new com.dalnera.xiaobao.ui.A()
		        .append(new com.dalnera.xiaobao.ui.Div()
		        .append(new com.dalnera.xiaobao.ui.Span().setText("书法作品").setColor(0xff333333).setSize(12))
		        .setHeight(40)
		        .setHoverBackgroundColor(0xffcccccc)
		        .setWidth(1.0f)
		        .setAlign(5, 2))
		        .setClose("self")
		        .setHref("page://com.dalnera.artist.appj.list.tags.OpusTags?title=类别&value=&name=kindtags&id=3"))
		        .append(new com.dalnera.xiaobao.ui.Div()
		                .setBackgroundColor(0xff005dc7)
		                .setHeight(1)
		                .setWidth(1.0f)
		                .setLeft(0)
		                .setId("navtag_3") 
		                .setDisplay("none")
		                .setBottom(0))
		 		    .setHeight(40)
		 	        .setWidth(0.33f)
	 			    .setAlign(5, 2))
				   
				   
	 	    .setBorderColor(0xffcccccc) 
	 	    .setBorderWidth(0, 0, 1, 0)
				   
	 	    .setHeight(40)
			.setWidth(1.0f) 
	 	    .setHalign(5))

     	.append(new com.dalnera.xiaobao.ui.Div()// 第二部分
         .append(new com.dalnera.xiaobao.ui.Div()//main div
			.append(
				new com.dalnera.xiaobao.ui.Div().setId("loadkinddata")
				)
				.setHeight(1.0f)  // 高度
				.setScrollable(true)
				.setWidth(1.0f)
				.setId("body"))
				// 高度设置
				.setHeight(-3))
			
				 
			.setHeight(1.0f)
			.setWidth(1.0f);
		
		// Returns the outermost Div, whose two children are the tab bar and the part holding body.
		return eret;
	}

}
