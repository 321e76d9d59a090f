/*
 * Builds a Div tree whose outer element holds one scrollable child with id body; that child holds
 * an empty comment element followed by a bordered wrapper around an empty comment_replay element.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjShowShowcomment {
    public static Element generate() throws Exception {
        // The outermost Div is the one returned and carries no id; the body element sits one level
        // inside it.
        return new Div()
            .append(new Div()
                .append(new Div()
                    .setId("comment")
                )
                .append(new Div()
                    .append(new Div()
                        .setId("comment_replay")
                    )
                    .setBorderColor(0xFFDDDDDD)
                    .setBorderWidth(1, 1, 1, 1)
                    .setMargin(5, 5, 5, 5)
                    .setWidth(1f)
                )
                .setBackgroundColor(0xFFFFFFFF)
                .setHeight(1f)
                .setMargin(5, 5, 0, 5)
                .setOverScroll(100)
                .setScrollable(true)
                .setWidth(1f)

                .setId("body")
            )
            .setBackgroundColor(0xFFDFDFDF)
            .setHeight(-3)
            .setWidth(1f)
        ;
    }
}
