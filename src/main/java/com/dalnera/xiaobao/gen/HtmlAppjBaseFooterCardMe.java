/*
 * Builds the bottom bar for the user's own card page with three buttons: share card (分享名片),
 * consult (我要咨询) and my collection (我的收藏). It uses the same outer cell, middle Div and pill
 * structure, and the same 41-high bar, as the card footer. The ids sit at different depths.
 * card_share and cardmore are set on the middle Div of the first and third buttons, while card_kf
 * is on the outer cell of the second. A lookup by id therefore returns Divs at different levels of
 * the tree.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * 底部操作菜单-我的名片 生成类
 */
public class HtmlAppjBaseFooterCardMe {

    /**
     * Stateless. Every call returns new nodes, and the checked exception from the setters reaches
     * the caller.
     */
    public static Element generate() throws Exception {
        // Hover background placement also varies. On the first button it is set on the inner
        // 30-high pill, which also has its own background color. On the other two it is set on the
        // 40-high outer cell, so hover recolors a different area in each case. Unlike the card
        // footer, these image sources carry no ?t= suffix. The bar height of 41 again equals the
        // 40-high cells plus the 1 of the top border passed as (1, 0, 0, 0).
        Element column = new Div()
                .append(new Div()
                        .append(new Div()
                                .append(new Div()
                                        .append(new Image()
                                                .setHeight(15)
                                                .setSrc("res://cfx.png")
                                                .setWidth(15))
                                        .append(new Span()
                                                .setText("分享名片")
                                                .setColor(0xffffffff)
                                                .setSize(14)
                                                .setMarginLeft(5))
                                        .setBackgroundColor(0xffffa800)
                                        .setHeight(30)
                                        .setHoverBackgroundColor(0xffeeeeee)
                                        .setRadius(3)
                                        .setWidth(0.96f)
                                        .setAlign(5, 2))
                                .setHeight(40)
                                .setWidth(1f).setId("card_share").setAlign(5, 2))
                        .setBackgroundColor(0xffffffff)
                        .setHeight(40)
                        .setWidth(0.33f)
                        .setAlign(5, 2))
                .append(new Div()
                        .append(new Div()
                                .append(new Div()
                                        .append(new Image()
                                                .setHeight(15)
                                                .setSrc("res://ckf.png")
                                                .setWidth(15))
                                        .append(new Span()
                                                .setText("我要咨询")
                                                .setColor(0xff333333)
                                                .setSize(14)
                                                .setMarginLeft(5))
                                        .setHeight(30)
                                        .setWidth(0.96f)
                                        .setAlign(5, 2))
                                .setHeight(40)
                                .setWidth(1f).setAlign(5, 2))
                        .setBackgroundColor(0xffffffff)
                        .setHeight(40)
                        .setHoverBackgroundColor(0xffeeeeee)
                        .setWidth(0.33f)
                        .setId("card_kf")
                        .setAlign(5, 2))
                .append(new Div()
                        .append(new Div()
                                .append(new Div()
                                        .append(new Image()
                                                .setHeight(15)
                                                .setSrc("res://cscmph.png")
                                                .setWidth(15))
                                        .append(new Span()
                                                .setText("我的收藏")
                                                .setColor(0xff333333)
                                                .setSize(14)
                                                .setMarginLeft(5))
                                        .setHeight(30)
                                        .setWidth(0.96f)
                                        .setAlign(5, 2))
                                .setHeight(40)
                                .setWidth(1f).setId("cardmore").setAlign(5, 2))
                        .setBackgroundColor(0xffffffff)
                        .setHeight(40)
                        .setHoverBackgroundColor(0xffeeeeee)
                        .setWidth(0.33f)
                        .setAlign(5, 2))
                .setBorderColor(0xff666666)
                .setBorderWidth(1, 0, 0, 0)
                .setHeight(41).setWidth(1f).setAlign(5, 2);
        // Returns the bar Div. No display value is set, so the bar is not hidden by this code.
        return column;
    }
}
