/*
 * Builds a 41-high top bar as a new element tree. It holds a back icon on the left, a 16-size
 * title span with no text in the middle, and a right-hand action area with an icon and a text
 * button that starts hidden. All of it sits on a background image whose repeat is set to (true,
 * false).
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds no state; all the work happens in generate().
 */
public class HtmlAppjBaseTop  {
    /**
     * Each call returns a separate root Div; the caller must handle the declared Exception.
     */
    public static Element generate() throws Exception {
        // The title span has no text set, so it starts empty. Its id top_middleid, along with
        // top_leftid, top_rightid and op_action, is the same id used in
        // HtmlAppjBaseTopExhibitionPeople and HtmlAppjBaseTopLike. The op_actionnamediv button,
        // labelled 保存 on a 0xff005dc7 fill, starts with display none. The outer height of 41 is
        // the inner bar's 40 plus the outer Div's single 1-wide border side.
        return new Div()
            .append(new Div()
                .append(new Div()
                    .append(new Image()
                        .setHeight(20)
                        .setSrc("res://backhome.png?a=sb")
                    )
                    .setBackgroundColor(0x00000000)
                    .setHeight(40)
                    .setWidth(30)
                    .setId("top_leftid")
                    .setAlign(5,2)
                )
                .append(new Div()
                    .append(new Span()
                        .setColor(0xff333333)
                        .setSize(16)
                        .setId("top_middleid")
                    )
                    .setHeight(40)
                    .setWidth(0.75f)
                    .setAlign(4,2)
                )
                .append(new Div()
                    .append(new Image()
                        .setHeight(20)
                        .setSrc("res://righthome.png?t=x")
                        .setId("top_rightid")
                    )
                    .append(new Div()
                        .append(new Span()
                            .setText("保存")
                            .setColor(0xffffffff)
                            .setSize(12)
                            .setId("op_actionname")
                        )
                        .setBackgroundColor(0xff005dc7)
                        .setPadding(0, 5)
                        .setRadius(2)
                        .setWidth(-2)
                        .setId("op_actionnamediv")
                        .setDisplay("none")
                    )
                    .setHeight(40)
                    .setWidth(-2)
                    .setValign(2)
                    .setRight(13)
                    .setId("op_action")
                    .setAttribute("hover:background", "#eeeeee")
                )
                .setBackgroundImage("res://bj.jpg")
                .setBackgroundRepeat(true, false)
                .setBackgroundSize(100, 40)
                .setBorderColor(0xffffffff)
                .setBorderWidth(0,0,1,0)
                .setHeight(40)
                .setWidth(1.0f)
            )
            .setBorderColor(0xffe1e0e0)
            .setBorderWidth(0,0,1,0)
            .setHeight(41)
            .setWidth(1.0f);
    }
}
