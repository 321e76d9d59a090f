/*
 * Builds a notification card as a new element tree: an icon on the left and, beside it, a title
 * row holding a time stamp above a line of note text, all in white type on a grey backing.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds no state; generate() is its only member.
 */
public class HtmlAppjBaseNotification  {
    /**
     * Returns the root Div; callers must handle the declared Exception.
     */
    public static Element generate() throws Exception {
        // The card row splits into 0.15f for the 40-high icon and 0.85f for the text column, which
        // sum to the row's 1.0f. In the title row, only the time span gets offsets, setTop(0) and
        // setRight(5), so it is placed differently from the title beside it. Each part that shows
        // content has its own id: notif_icon, notif_title, notif_time and notif_note. Only the
        // third border value is 1, so the card has a single 0xffdddddd edge.
        return new Div()
            .append(new Div()
                .append(new Div()
                    .append(new Image()
                        .setHeight(40)
                        .setSrc("res://appicon.png?t=notif")
                        .setId("notif_icon")
                    )
                    .setHeight(50)
                    .setWidth(0.15f)
                    .setAlign(5,2)
                )
                .append(new Div()
                    .append(new Div()
                        .append(new Span()
                            .setText("标题标题标题标题标题标题")
                            .setColor(0xffffffff)
                            .setSize(14)
                            .setId("notif_title")
                        )
                        .append(new Span()
                            .setText("2014 05 06")
                            .setColor(0xffffffff)
                            .setSize(14)
                            .setTop(0)
                            .setRight(5)
                            .setId("notif_time")
                        )
                        .setWidth(1.0f)
                    )
                    .append(new Div()
                        .append(new Span()
                            .setText("\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9")
                            .setColor(0xffffffff)
                            .setSize(12)
                            .setWidth(1.0f)
                            .setId("notif_note")
                        )
                        .setMargin(1,0,2,0)
                        .setWidth(1.0f)
                    )
                    .setHeight(50)
                    .setWidth(0.85f)
                    .setMarginLeft(5)
                    .setAlign(5,2)
                )
                .setBorderColor(0xffdddddd)
                .setBorderWidth(0,0,1,0)
                .setHeight(50)
                .setMargin(5,5,0,5)
                .setWidth(1.0f)
                .setAlign(5,2)
            )
            .setBackgroundColor(0xffdfdfdf)
            .setWidth(1.0f);
    }
}
