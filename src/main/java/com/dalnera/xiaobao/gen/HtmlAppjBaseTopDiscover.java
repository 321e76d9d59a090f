/*
 * Builds a 41-high search bar as a new element tree: a white box with a grey border on a
 * 0xff005dc7 backing, holding a text input with a default hint next to a search icon cell.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;

/**
 * Holds no state; generate() is its only member.
 */
public class HtmlAppjBaseTopDiscover  {
    /**
     * Returns a new root Div on each call; callers must handle the declared Exception.
     */
    public static Element generate() throws Exception {
        // The input cell (0.85f) and the icon cell (0.15f) together fill the box's 1.0f. The icon
        // cell's one 1-wide border side divides it from the input. The ids search_key and
        // search_go name the input and the icon cell.
        return new Div()
            .append(new Div()
                .append(new Div()
                    .append(new Input()
                        .setColor(0xff333333)
                        .setDefaultText("搜索展览、艺术家、标签、众乐")
                        .setType("text")
                        .setWidth(1.0f)
                        .setId("search_key")
                    )
                    .setHeight(25)
                    .setWidth(0.85f)
                    .setValign(2)
                )
                .append(new Div()
                    .append(new Image()
                        .setHeight(17)
                        .setSrc("res://find.png")
                        .setWidth(17)
                        .setAlign(5,2)
                    )
                    .setBorderColor(0xffdddddd)
                    .setBorderWidth(0,0,0,1)
                    .setHeight(25)
                    .setWidth(0.15f)
                    .setId("search_go")
                    .setAlign(5,2)
                )
                .setBackgroundColor(0xffffffff)
                .setBorderColor(0xffdddddd)
                .setBorderWidth(1)
                .setHeight(25)
                .setMargin(2,5)
                .setWidth(1.0f)
            )
            .setBackgroundColor(0xff005dc7)
            .setBorderColor(0xffcecece)
            .setBorderWidth(0,0,0,1)
            .setHeight(41)
            .setWidth(1.0f)
            .setAlign(5,2);
    }
}
