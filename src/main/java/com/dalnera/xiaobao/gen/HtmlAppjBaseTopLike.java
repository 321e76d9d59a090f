/*
 * Builds a 41-high top bar as a new element tree, with a back icon, an empty title span and a
 * right-hand icon on a repeated background image. It matches HtmlAppjBaseTopExhibitionPeople
 * except that the right-hand icon is likezp_red.png instead of righthome.png.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds no state; generate() is its only member.
 */
public class HtmlAppjBaseTopLike  {
    /**
     * Returns a new root Div on each call; callers must handle the declared Exception.
     */
    public static Element generate() throws Exception {
        // Keeps the ids top_leftid, top_middleid, top_rightid and op_action from the other top
        // bars, so the matching parts have the same names in each bar. The title span has no text
        // set. The height of 41 is the inner bar's 40 plus the outer Div's single 1-wide border
        // side.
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
                        .setSrc("res://likezp_red.png?t=1")
                        .setId("top_rightid")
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
