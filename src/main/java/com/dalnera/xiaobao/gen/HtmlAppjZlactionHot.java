/*
 * Builds a new full-size scrollable Div with id "body" and over-scroll 100, holding one empty
 * child Div with id "hotlist".
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjZlactionHot {

  /**
   * generate.
   *
   * @return a {@link com.dalnera.xiaobao.ui.Element} object.
   * @throws Exception
   *           if any.
   */
  public static Element generate() throws Exception {
    return 
    new Div()
      .append(
        new Div()
          .setId("hotlist")
      )
      .setHeight(1.0F)
      .setOverScroll(100)
      .setScrollable(true)
      .setWidth(1.0F)
      .setId("body");
  }

}
