/*
 * Builds a single-field name editor: a white panel with a text input (id "text") that starts with
 * empty text, and under it a hint span (id "tip"). The hint reads "好的名字可以让更多的人记住你" (a good name
 * lets more people remember you) and starts hidden through display "none". generate holds no state
 * and builds the tree anew on each call.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjShowCardCardEditOp {

    public static Element generate() throws Exception {
        // The input shares a 30-high box with a 10-high strip in border color 0xff0350d0. The
        // strip's first border width is 0, and it is placed with left and bottom both 0, so it
        // sits at the base of that box.
        return new Div()
                .append(new Div()
                        .append(new Div()
                                .append(new Input().setColor(0xff000000)
                                        .setText("")
                                        .setType("text")
                                        .setWidth(1.0f)
                                        .setId("text"))
                                .append(new Div()
                                        .setBorderColor(0xff0350d0)
                                        .setBorderWidth(0, 1, 1, 1)
                                        .setHeight(10)
                                        .setWidth(1.0f)
                                        .setLeft(0)
                                        .setBottom(0))
                                .setHeight(30)
                                .setMargin(5, 10)
                                .setWidth(1.0f))
                        .append(new Span().setText("好的名字可以让更多的人记住你")
                                .setColor(0xff333333)
                                .setSize(14)
                                .setWidth(1.0f)
                                .setMarginLeft(20)
                                .setId("tip")
                                .setDisplay("none"))
                        .setBackgroundColor(0xffffffff)
                        .setWidth(1.0f)
                        .setMarginTop(5))
                .setBackgroundColor(0xffffffff)
                .setWidth(1.0f);
    }
}
