/*
 * Builds a fixed element tree for one text entry: a full-size outer Div holds a rounded, padded
 * Div that wraps one Input with id "text" and an empty starting value.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;

public class HtmlAppjShowPeoplePeopleEditOp  {

   public static Element generate() throws Exception {
      // Each setter returns its own element, so the whole nesting is one chained expression, and
      // each call returns a new tree.
      return new Div()
         .append(new Div()
            .append(new Div()
               .append(new Input()
                  .setColor(-6710887)
                  .setHeight(40)
                  .setText("")
                  .setTextSize(14)
                  .setType("text")
                  .setWidth(1.0f)
                  .setId("text"))
               .setHeight(30))
            .setBackgroundColor(-1)
            .setHeight(40)
            .setMargin(5)
            .setRadius(5)
            .setWidth(1.0f))
         .setBackgroundColor(-2105377)
         .setHeight(1.0f)
         .setWidth(1.0f);
   }
}
