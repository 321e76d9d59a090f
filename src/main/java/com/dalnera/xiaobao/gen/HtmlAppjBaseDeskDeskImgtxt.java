/*
 * Builds a hidden floating action bar with four equal cells for collect (收藏), comment (评论), share
 * (分享) and moments (朋友圈), and returns its outer wrapper as one Element. The tree nests three
 * levels deep. An outer Div holds the position, id and display. A row Div holds the background,
 * border and height. Each cell Div holds an 18 by 18 Image followed by a label Div with a Span.
 * Each cell, image and label id ends in the same action suffix, as in desk_pl, imgdesk_pl and
 * txtdesk_pl, so one action's nodes can be found by one naming pattern.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * 浮动操作菜单-图文 生成类（默认隐藏）
 */
public class HtmlAppjBaseDeskDeskImgtxt {

    /**
     * Takes no input and keeps no state. Each call constructs every node with new, so two calls
     * never share nodes and each result belongs to its caller alone. The throws Exception clause
     * passes on whatever the fluent setters throw, so every caller must catch or declare it.
     */
    public static Element generate() throws Exception {
        // The append calls fix the order of the children, so moving a block changes where that
        // action sits in the row. Each cell passes 0.25f, and four of those shares add up to the
        // 1f given to the row: 4 × 0.25 = 1.0. Adding or removing a cell means recomputing every
        // share. The collection cell is the only one with no hover image on its icon and no hover
        // color on its label, so it is the one cell that does not change on hover. The ids here
        // match those of the other desk builders exactly, so only the labels and the cell count
        // tell these trees apart.
        Element column = new Div()
                .append(new Div()
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(18)
                                        .setSrc("res://footer_sc.png")
                                        .setWidth(18)
                                        .setId("imgdesk_collection"))
                                .append(new Div()
                                        .append(new Span()
                                                .setText("收藏")
                                                .setColor(0xff1a1a1a)
                                                .setSize(11)
                                                .setWidth(-2)
                                                .setId("txtdesk_collection"))
                                        .setWidth(1.0f)
                                        .setHalign(5))
                                .setHeight(40)
                                .setWidth(0.25f)
                                .setId("desk_collection")
                                .setAlign(5, 2))
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(18)
                                        .setHoverSrc("res://footer_pl_sel.png")
                                        .setSrc("res://footer_pl.png")
                                        .setWidth(18)
                                        .setId("imgdesk_pl"))
                                .append(new Div()
                                        .append(new Span()
                                                .setText("评论")
                                                .setColor(0xff1a1a1a)
                                                .setHoverColor(0xff005dc7)
                                                .setSize(11)
                                                .setWidth(-2)
                                                .setId("txtdesk_pl"))
                                        .setWidth(1.0f)
                                        .setHalign(5))
                                .setHeight(40)
                                .setWidth(0.25f)
                                .setId("desk_pl")
                                .setAlign(5, 2))
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(18)
                                        .setHoverSrc("res://footer_share_sel.png")
                                        .setSrc("res://footer_share.png")
                                        .setWidth(18)
                                        .setId("imgdesk_share"))
                                .append(new Div()
                                        .append(new Span()
                                                .setText("分享")
                                                .setColor(0xff1a1a1a)
                                                .setHoverColor(0xff005dc7)
                                                .setSize(11)
                                                .setWidth(-2)
                                                .setId("txtdesk_share"))
                                        .setWidth(1.0f)
                                        .setHalign(5))
                                .setHeight(40)
                                .setWidth(0.25f)
                                .setId("desk_share")
                                .setAlign(5, 2))
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(18)
                                        .setHoverSrc("res://footer_friend_sel.png")
                                        .setSrc("res://footer_friend.png")
                                        .setWidth(18)
                                        .setId("imgdesk_friend"))
                                .append(new Div()
                                        .append(new Span()
                                                .setText("朋友圈")
                                                .setColor(0xff1a1a1a)
                                                .setHoverColor(0xff005dc7)
                                                .setSize(11)
                                                .setWidth(-2)
                                                .setId("txtdesk_friend"))
                                        .setWidth(1.0f)
                                        .setHalign(5))
                                .setHeight(40)
                                .setWidth(0.25f)
                                .setId("desk_friend")
                                .setAlign(5, 2))
                        .setBackgroundColor(0xffffffff)
                        .setBorderColor(0xffcccccc)
                        .setBorderWidth(0, 0, 1, 0)
                        .setHeight(40)
                        .setWidth(1f)
                        .setAlign(5, 2))
                .setWidth(1f)
                .setTop(40)
                .setLeft(0)
                .setId("topdiv_desk")
                .setDisplay("none");
        // Returns the result of the setter chain on the outer Div, whose id is topdiv_desk and
        // whose display is "none". The row and its four cells are reachable only through it.
        return column;
    }
}
