/*
 * Builds the element tree for a note screen: a white, rounded, 130-high box holding a multi-line
 * textarea with the id "text" and a small grey counter span. As with the title screen, each call
 * creates and returns a new tree.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

public class HtmlAppjShowPeoplePeopleEditNoteOp {

    public static Element generate() throws Exception {
        Div root = (Div) new Div().setBackgroundColor(0xffdfdfdf).setWidth(1.0f).setHeight(1.0f);
        // The counter text is fixed at "0/100", and its 100 matches setMaxLength(100), so any
        // change to the limit must update both values.
        return root
            .append(new Div()//note_div
                .setBackgroundColor(0xffffffff)
                .setMargin(5)
                .setWidth(1.0f)
                .setRadius(5)
                .setHeight(130)
                .append(new Textarea()
                    .
                    setMaxLength(100).
                    setAttribute("text-color","#000000").
                    setId("text")
                    .setHeight(1.0f)
                    .setWidth(1.0f))
                .append(new Span().setText("0/100").
                        setColor(0xff999999).
                        setSize(12).
                        setBottom(0).
                        setRight(10)
                )
            )
            ;

    }

}
