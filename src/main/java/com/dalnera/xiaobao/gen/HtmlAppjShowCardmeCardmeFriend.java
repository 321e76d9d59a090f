/*
 * Builds a view of who has seen the card. A 40-high header shows a count span (id friendtot) that
 * starts at "0" in 0xfffe6249, followed by "人访问过你的名片" (people have viewed your card). Below the
 * header is a scrollable area whose only content is an empty div with id friendlist.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjShowCardmeCardmeFriend {

    public static Element generate() throws Exception {
        // The list area repeats the carddata layout: a full-size scrollable 0xffdcdcdc container
        // around an empty div with bottom padding 5. Here that container sits inside an 0xfff7f7f7
        // holder whose height is set to -3. The count span's text is the literal "0", and nothing
        // in this method changes it.
        return new Div()
                .append(new Div()
                        .append(new Span().setText("0")
                                .setColor(0xfffe6249)
                                .setSize(18)
                                .setMarginLeft(15)
                                .setId("friendtot"))
                        .append(new Span().setText("人访问过你的名片")
                                .setColor(0xff333333)
                                .setSize(14)
                                .setMarginLeft(2))
                        .setHeight(40)
                        .setWidth(1.0f)
                        .setValign(2))
                .append(new Div()
                        .append(new Div().append(new Div()
                                .setPaddingBottom(5)
                                .setId("friendlist"))
                                .setBackgroundColor(0xffdcdcdc)
                                .setHeight(1.0f)
                                .setScrollable(true)
                                .setWidth(1.0f))
                        .setBackgroundColor(0xfff7f7f7)
                        .setHeight(-3)
                        .setWidth(1.0f))
                .setBackgroundColor(0xffeeeeee)
                .setHeight(1.0f)
                .setWidth(1.0f);
    }
}
