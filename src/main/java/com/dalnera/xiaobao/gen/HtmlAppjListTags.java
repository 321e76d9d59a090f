/*
 * Builds a new two-column element tree on every call by chaining setters and append on fresh Div
 * objects. A light-grey outer box holds a full-size row. The row's left column is an empty white
 * box with id "leftdata". Its right column scrolls and wraps an empty box with id "rightdata".
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjListTags {

    /**
     * Takes no input and keeps no state, so each call returns a tree that shares no objects with
     * earlier ones.
     */
    public static Element generate() throws Exception {

        // The column widths 0.3f and 0.7f add up to the 1f of the row that holds them, and the box
        // inside the right column gets a bottom padding of 5 below its content.
        return new Div()
                .setWidth(1f)
                .setBackgroundColor(0xffeeeeee)
                .append(
                        new Div()
                                .setWidth(1f)
                                .setHeight(1f)
                                .append(
                                        new Div()
                                                .setWidth(0.3f)
                                                .setHeight(1f)
                                                .setId("leftdata")
                                               .setBorderWidth(0, 1, 0, 0)
                                                .setBorderColor(0xffcccccc)
                                                .setBackgroundColor(0xffffffff)
                                )

                                .append(
                                        new Div()
                                                .setWidth(0.7f)
                                                .setHeight(1f)
                                                .setScrollable(true)
                                                .append(
                                                        new Div()
                                                                .setWidth(1f)
                                                                .setPaddingBottom(5)
                                                                .setId("rightdata")
                                                )

                                )

                )
                ;
    }
}
