/*
 * Builds a hidden floating action bar for a personal-info view with three cells: follow (关注),
 * comment (评论) and share (分享). It returns the outer wrapper. Its wrapper position, row height and
 * element ids match the other desk builders. As a result, the follow cell is still named
 * desk_collection, imgdesk_collection and txtdesk_collection, and it loads the same collection
 * icon resource as the collect cells elsewhere.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * 浮动操作菜单-个人信息 生成类（默认隐藏）
 */
public class HtmlAppjBaseDeskDeskPeople {

    /**
     * Stateless. Each call creates new nodes and returns a tree that shares nothing with earlier
     * results. Checked exceptions from the setters propagate to the caller.
     */
    public static Element generate() throws Exception {
        // Each of the three cells passes 0.33f, so the shares total 0.99f against the 1f given to
        // the row. The row border is not set with setBorderWidth as in the other desk builders.
        // Instead it goes through setAttribute with the name "border-width" and all four values in
        // one string. That string is not type-checked, and its spacing and order have to be edited
        // as text. As in the other desk bars, only the follow cell lacks a hover image and a hover
        // label color.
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
                                                .setText("关注")
                                                .setColor(0xff1a1a1a)
                                                .setSize(11)
                                                .setWidth(-2)
                                                .setId("txtdesk_collection"))
                                        .setWidth(1.0f)
                                        .setHalign(5))
                                .setHeight(40)
                                .setWidth(0.33f)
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
                                .setWidth(0.33f)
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
                                .setWidth(0.33f)
                                .setId("desk_share")
                                .setAlign(5, 2))
                        .setBackgroundColor(0xffffffff)
                        .setBorderColor(0xffcccccc)
                        .setAttribute("border-width" , " 0 0 1 0")
                        .setHeight(40)
                        .setWidth(1f)
                        .setAlign(5, 2))
                .setWidth(1f)
                .setTop(40)
                .setLeft(0)
                .setId("topdiv_desk")
                .setDisplay("none");
        // Returns the wrapper with id topdiv_desk. Display "none" is set on this wrapper alone;
        // the row and its cells carry no display value of their own.
        return column;
    }
}
