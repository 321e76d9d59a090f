/*
 * Builds, in one chained expression, the element tree for a form that edits an image-and-text
 * work. The form has a description textarea, then a row holding an empty image container and an
 * add-image picture, then a title input. Below those come rows for year (年代), size (尺寸), genre
 * (体裁), category (类别) and tags (标签), and last two blocks, both starting with display "none": a
 * WeChat Moments (朋友圈) icon and a sample group picture (朋友圈组图示例). Data flows one way, from the
 * literal settings into newly created elements, and no state is kept or read. Several rows pair a
 * visible span or icon with an Input whose wrapper Div has display "none". The ids set here, such
 * as op_title, size_width and value_tags, are the only names the tree gives its parts.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

/**
 * Declares no fields and no constructor, so it serves only as a home for the static generate
 * method. Nothing here needs an instance, and because every element is created inside generate,
 * two calls never share elements or settings. The Chinese strings are the visible labels and
 * default texts: 描述 is description, 标题 title, 宽 width and 高 height.
 */
public class HtmlAppjListImgtxtTemeditopus {
    /**
     * Returns a new root Div on each call, built inside out. Each inner element is created and
     * configured before it is passed to its parent's append, and sibling appends run top to
     * bottom. The order of the append calls is therefore the order of the sections on screen:
     * description and images, divider, title, year row, hidden year table, divider, size, divider,
     * genre, category, divider, tags, Moments icon, then sample picture. Moving an append moves
     * that section. Exception is declared, so callers must catch or rethrow it even though the
     * body has no throw of its own.
     */
    public  static Element generate() throws Exception { 
    // Works only because every setter and append returns an element that accepts further calls,
    // which lets one return expression describe the whole tree. The last four settings (grey
    // background, full height, scrollable, full width) are chained onto the root's own append
    // chain, not onto any child. In the size row, the width and height Inputs are typed "number",
    // with a "*" Span between them and a "cm" Span after, so the row reads as width times height
    // in centimetres. The category and tag rows show their label in the value_kindtags and
    // value_tags spans, while the title_kindtags and title_tags spans start with display "none".
    return /*FrameLayout*/
				new Div()
	       		
.append(new Div().append(
new Div().append(/*EditText*/
				new Textarea().setColor(0xff000000)
				.setDefaultText("描述")
				.setTextSize(16)
				.setWidth(1.f)
				.setPadding(0, 0, 0, 4)
				.setId("op_note")
				.setHeight(1.f)
	       	)
.setHeight(60)
.setMargin(5)
.setWidth(1.f)
 
)/*divinput*/
      .append(new Div().append(
new Div().setWidth(-2)
.setId("imgs_appenddiv")
 
)/*divimg*/
.append(new Div().append(
new Image()
	        	        	.setHeight(70)
	        	            .setSrc("res://za1.png") 
	            	       .setWidth(70)
	            
	         	.setId("add_img")
	        	       
)/*postone*/
.setHeight(75)
.setWidth(75)
.setAlign(5, 2) 
 
)/*divearly*/
.setMargin(5)
.setWidth(1.f)
 
)/*early*/
      /*LinearLayoutLine*/
				.append(new Hr().setColor(0xffdddddd).setMargin(0, 5, 0, 5))
	       
      /*LinearLayout*/
				.append(new Div().append(
/*EditText*/
				new Input().setColor(0xff000000)
				.setDefaultText("标题")
				.setTextSize(16)
				.setWidth(1.f)
				.setPadding(4, 4, 4, 4)
				.setId("op_title")
	       	)
.setHeight(30)
.setMargin(5)
.setWidth(1.f)
.setAlign(5, 2) 
)/*input*/
	.setBackgroundColor(0xffffffff)
)/*editInput*/
      /*LinearLayout*/
				.append(new Div().append(
new Div().append(
new Div().append(
/*ImageView*/
				new Image()
	        	        	.setHeight(15)
	        	            .setSrc("res://wfpl.png") 
	        	       
)/*bannerimg*/
				.append(/*TextView*/
				new Span()
	        	             .setText("年代")
	        	             .setColor(0xff000000)
	        	             .setSize(16)
	        	            .setMarginLeft(7)
)/*nind*/
.setHeight(30)
.setWidth(-2)
.setValign(2) 
 
)/*leftyear*/
.append(new Div().append(
/*TextView*/
				new Span()
      				.setColor(0xff999999)
      				.setSize(16)
      				.setId("value_year")
      			    .setDisplay("none")
	       	
)/*value_year*/
.setHeight(30)
.setWidth(-2)
.setValign(2)
.setPaddingLeft(20) 
 
)/*ccenter*/
.append(new Div().append(
new Image()
				.setHeight(15)
	        	.setSrc("res://qxdy.png")
 
)/*img2*/
.setHeight(30)
.setWidth(-2)
.setValign(2)
.setRight(5)
 
)/*center*/
.append(new Div().append(
new Input().setId("op_year")
 
)/*op_year*/
.setDisplay("none")
 
)/*editdivyear*/
.setHeight(30)
.setMargin(5)
.setWidth(1.f)
.setValign(2)
.setId("baseopus_year")

)/*base*/

      /*LinearLayout*/
				.append(new Div().append(
new Div().setBackgroundColor(0xffffffff)
.setBorderColor(0xffdddddd)
.setBorderWidth(1)
.setMargin(5)
.setRadius(3)
.setWidth(1.f)
.setId("elebaseopus_year")
 
)/*table*/
.setWidth(1.f)
.setValign(2)
.setId("divbaseopus_year")
.setDisplay("none")
 
)/*yearbase*/
	      /*LinearLayoutLine*/
					.append(new Hr().setColor(0xffdddddd).setMargin(0, 5, 0, 5))
		       
	       /*尺寸*/
	      .append(new Div().append(
	      		new Div().append(
/*ImageView*/
				new Image()
	        	        	.setHeight(15)
	        	            .setSrc("res://wfpl.png") 
	        	       
)/*bannerimg*/
				.append(/*TextView*/
				new Span()
	        	             .setText("尺寸")
	        	             .setColor(0xff000000)
	        	             .setSize(16)
	        	            .setMarginLeft(7)
)/*nind*/
.setHeight(30)
.setWidth(0.2f)
.setValign(2) 
)/*left*/
	.append(new Div().append(new Input().setId("op_size")
 
)/*editinginput*/
.setDisplay("none")
 
)/*center*/
 .append(                          
 new Div()
                     .append(new Div().append(
                   
              new Input()
        	       .setColor(0xff000000)
        	       .setDefaultText("宽") 
        	       .setTextSize(12)
        	       .setType("number")
        	       .setWidth(1.f) 
        	       .setPadding(0,0,0,5)
        	       .setId("size_width")
  )/*input1*/
.setBackgroundColor(0xffffffff)
.setBorderColor(0xffdddddd)
.setBorderWidth(1)
.setHeight(25)
.setRadius(2)
.setWidth(0.3f)
.setAlign(5, 2)
 )/*rin*/
.append(
              new Div().append(
                  new Span().setText("*").setColor(0xff333333).setSize(20)
)/*span*/
.setHeight(25)
.setWidth(0.1f)
.setAlign(5, 2)

)/*middle*/

.append(
		 new Div().append(
		             		new Input()
                        	       .setColor(0xff000000)
                        	       .setDefaultText("高")
                        	       .setTextSize(12)
                        	       .setType("number")
                        	       .setWidth(1.f)
                        	       .setPadding(0, 0, 0, 5)
                        	       .setId("size_height")
		             )/*ininput*/
		.setBackgroundColor(0xffffffff)
		.setBorderColor(0xffdddddd)
		.setBorderWidth(1)
		.setHeight(25)

		.setRadius(2)

		.setWidth(0.3f)
		.setAlign(5, 2)
)/*diviheigt*/
.append(
              	new Div().append(
                  		new Span()
                                .setText("cm")
                                .setColor(0xff999999)
                                .setSize(18) 
                                .setMarginLeft(3)
                )/*sncm*/
.setHeight(25)
.setWidth(0.2f)
.setAlign(5, 2)

)/*rht*/
.setWidth(0.8f)
.setPaddingLeft(20)
.setAttribute("hegiht", "30")
.setAlign(4, 2)
)/*right*/
.setHeight(30)
.setMargin(5)
.setWidth(1.f)
.setValign(2)
.setId("baseopus_size")
 
)/*size*/
	      
	       /*体裁*/
	      		.append(new Hr().setColor(0xffdddddd).setMargin(0, 5, 0, 5))
			       
		      .append(new Div().append(
	      		new Div().append(
/*ImageView*/
				new Image()
	        	        	.setHeight(15)
	        	            .setSrc("res://wfpl.png") 
	        	       
)/*bannerimg*/
				.append(/*TextView*/
				new Span()
	        	             .setText("体裁")
	        	             .setColor(0xff000000)
	        	             .setSize(16)
	        	            .setMarginLeft(7)
)/*nind*/
.setHeight(30)
.setWidth(0.2f)
.setValign(2) 
)/*left*/
		
.append(new Div().append(/*EditText*/
				new Input() .setColor(0xff000000)
				.setTextSize(16)
				.setWidth(1.f)
				.setPadding(4, 4, 4, 4)
				.setId("op_caizhi")
	       	)/*input*/
.setHeight(30)
.setWidth(0.8f)
.setValign(2) 
)/*center*/
.setHeight(30)
.setMargin(5)
.setWidth(1.f)
.setAlign(5, 2) 

)/*caizh*/
	 .setBackgroundColor(0xffffffff)
	.setMargin(10, 0, 0, 0)             
)/*base*/
      
      /*类别*/
	      .append(new Div().append(
	      		new Div().append(
                      			new Image().setSrc("res://imgtxt_opus_op.png?t=16")
                      		.setWidth(16)
                      		 
)/*kindfuhao*/
.append(
                      			new Span().setText("类别")
                      		.setColor(0xff000000)
                      		.setSize(16)
                      		.setId("title_kindtags")
                      		.setDisplay("none")
                      )/*ntn*/
.append(
                      			new Span().setText("类别")
                      		.setColor(0xff000000)
                      		.setSize(16)
                        		  			.setPadding(4, 4, 4, 4)
		       .setMarginLeft(3)
                      		.setId("value_kindtags")
                      )/*vkt*/
.append(
new Div().append(
new Input().setId("op_kindtags")
 ) /*op*/
.setDisplay("none")
 
)/*if*/

 
                      /*edit*/
         .append(new Div().append(
                      		new Image()
            .setHeight(13)
             	        .setSrc("res://sz2.png?x=2") 
            	       .setWidth(13)
            	
         )/*edit*/
        .setHeight(30)
        
        .setWidth(-2)
        .setTop(-100002)
        .setRight(10)
        .setAlign(5, 2)
 
)/*editTags*/
             
.setHeight(30)
.setHoverBackgroundColor(0XFFCCCCCC)
.setMargin(5)
.setWidth(1.f)
.setId("edit_kindtags")
.setAlign(4, 2) 


)/*rkt*/
      		.append(new Hr().setColor(0xffdddddd).setMargin(0, 5, 0, 5))
      /*标签*/
	      .append(new Div().append(
                      			new Image().setSrc("res://imgtxt_opus_op.png?t=16")
                      		.setWidth(16)
                      		 
)/*kindfuhao*/
.append(
                      			new Span().setText("标签")
                      		.setColor(0xff000000)
                      		.setSize(16)
                      		.setId("title_tags")
                      		.setDisplay("none")
                      )/*ntn*/
.append(
                      			new Span().setText("标签")
                      		.setColor(0xff000000)
                      		.setSize(16)
                        		  			.setPadding(4, 4, 4, 4)
		       .setMarginLeft(3)
                      		.setId("value_tags")
                      )/*vkt*/
.append(
new Div().append(
new Input().setId("op_tags")
 ) /*op*/
.setDisplay("none")
 
)/*if*/

 
                      /*edit*/
         .append(new Div().append(
                      		new Image()
            .setHeight(13)
             	        .setSrc("res://sz2.png?x=2") 
            	       .setWidth(13)
            	
         )/*edit*/
        .setHeight(30)
        
        .setWidth(-2)
        .setTop(-100002)
        .setRight(10)
        .setAlign(5, 2)
 
)/*editTags*/
             
.setHeight(30)
.setHoverBackgroundColor(0XFFCCCCCC)
.setMargin(5)
.setWidth(1.f)
.setId("edit_tags")
.setAlign(4, 2) 


)/*rkt*/
.setBackgroundColor(0xffffffff)
.setMargin(10, 0, 10, 0)     
)/*tags*/
      
 	/*朋友圈*/
      .append(
      	  	new Div().append(
      	  	new Div().append(
			        		new Image().setHeight(20).setSrc("res://wxfriend.png")
			        	           	.setWidth(20)
			        	           	.setId("imgshowweixinfriend")
			        
			        )/*ivw*/
			        .setHeight(25)
			        .setHoverBackgroundColor(0xffdedede)
			        .setWidth(100)
			        .setId("showweixinfriend")
			        .setAlign(4,2)            
	        )/*tr*/
	        .setMargin(0,5,5,5)
	        .setWidth(1.f)
	        .setId("divshowweixinfriend")
	        .setDisplay("none")
      )/*weixinfriend*/

      /*朋友圈组图示例*/
      .append(new Div().append(
      		/*show*/
      		new Div().append(
		       /*title-2bottomlinerule-title*/
	       	 	new Div().append( new Hr().setColor(0xffdedede).setWidth(80) )
	       	.append(new Span().setText("朋友圈组图示例").setSize(16).setMargin(0,5,0,5))
	       	.append( new Hr().setColor(0xffdedede).setWidth(80))
              	.setHeight(30)
              	.setMargin(5)
              	.setHalign(5) 
	
	)/*title*/   
			.append(new Div().append(
				/*图*/
		    		new Image().setSrc("res://imgtxtshare.jpg?a=b")
		    			         	            	       .setWidth(300)
		    			         	            	
		    )/*img*/
			 .setMargin(2, 5, 5, 5)
		    	 .setAlign(5, 2) 
	    )/*tp*/
      		.setBackgroundColor(0xffeeeeee)
      		.setBorderColor(0xffdddddd) 
      		.setBorderWidth(1)
      		.setMargin(5)
      		.setWidth(1.f)
	        	
	    )/*sc*/
      		.setId("wxixin_showall")
      		.setDisplay("none")
      )/*pyq*/
      
		/*main*/
		.setBackgroundColor(0xffdddddd)
		.setHeight(1.f)
		.setScrollable(true)
		.setWidth(1.f)
 

       ;}
}
