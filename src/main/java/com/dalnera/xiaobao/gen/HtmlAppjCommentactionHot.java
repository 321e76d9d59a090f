/*
 * Returns a new full-size scrollable Div with id body and over-scroll 100, holding an empty
 * hotlist container.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjCommentactionHot{

public static Element generate() throws Exception{
return new Div()
.append(new Div().setId("hotlist"))
.setHeight(1.0f).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body");
}
}
