/*
 * Builds a new scrollable white box with margin values 0, 5, 0, 5, holding one empty box with id
 * "tagsdetail".
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjListTagsdetail {

    public static Element generate() throws Exception {

        return new Div()
                .setScrollable(true)
                .setMargin(0 ,5,0, 5)
                .setBackgroundColor(0xffffffff)
                .append( new Div()

                        .setId("tagsdetail")
                )
                ;
    }
}
