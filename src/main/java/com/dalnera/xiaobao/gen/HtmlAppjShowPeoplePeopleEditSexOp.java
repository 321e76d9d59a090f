/*
 * Builds a fixed element tree for a two-row choice list, one row for "男" and one for "女". Each row
 * has a label column and a narrow column holding a 20 by 20 image. The row ids xb1 and xb2 and the
 * image ids sex_1 and sex_2 are the only handles that tell the rows and images apart. Each call
 * returns a new tree, and no state is kept between calls.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * 选择性别
 */
public class HtmlAppjShowPeoplePeopleEditSexOp  {

   /**
    * In each row the label column (0.9) and the image column (0.1) have widths that add up to the
    * row's own width of 1.0.
    */
   public static Element generate() throws Exception {
      // Both rows are built the same way with two differences. Only the first row sets a border
      // colour and a border width, so the second row draws no border of its own. The two images
      // use the same resource path with different query strings. Both images start with display
      // "none", so neither is visible when the tree is first built.
      return new Div()
         .append(new Div()
            .append(new Div()
               .append(new Div()
                  .append(new Span()
                     .setText("男")
                     .setColor(-6710887)
                     .setSize(16)
                     .setMarginLeft(10))
                  .setWidth(0.9f)
                  .setValign(2))
               .append(new Div()
                  .append(new Image()
                     .setHeight(20)
                     .setSrc("res://sex.png?a=b")
                     .setWidth(20)
                     .setMargin(0,5,0,0)
                     .setId("sex_1")
                     .setDisplay("none")) 
                  .setHeight(30)
                  .setWidth(0.1f)
                  .setValign(2))
               .setBorderColor(-2236963)
               .setBorderWidth(0,0,1,0)
               .setHeight(30)
               .setHoverBackgroundColor(-1118482)
               .setWidth(1.0f)
               .setValign(2)
               .setId("xb1"))
            .append(new Div()
               .append(new Div()
                  .append(new Span()
                     .setText("女")
                     .setColor(-6710887)
                     .setSize(16)
                     .setMarginLeft(10))
                  .setWidth(0.9f)
                  .setValign(2))
               .append(new Div()
                  .append(new Image()
                     .setHeight(20)
                     .setSrc("res://sex.png?a=c")
                     .setWidth(20)
                     .setMargin(0,5,0,0)
                     .setId("sex_2")
                     .setDisplay("none")) 
                  .setHeight(30)
                  .setWidth(0.1f)
                  .setValign(2))
               .setHeight(30)
               .setHoverBackgroundColor(-1118482)
               .setWidth(1.0f)
               .setValign(2)
               .setId("xb2"))
            .setBackgroundColor(-1)
            .setMargin(5)
            .setRadius(5)
            .setWidth(1.0f))
         .setBackgroundColor(-2105377)
         .setHeight(1.0f)
         .setWidth(1.0f);
   }
}
