/*
 * Builds a three-button bottom bar for a business-card page: collect card (收藏名片), consult (我要咨询)
 * and my card (我的名片). Each button is three Divs deep. The outer cell is 40 high, with a white
 * background, a hover background and an id. A middle Div spans the whole cell. An inner pill 30
 * high at 0.96f width holds a 15 by 15 Image and a Span with left margin 5. Only the first pill
 * sets its own background color, radius 3 and white text. Only its label has an id, collectname,
 * so it is the one label reachable directly by id.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * 底部操作菜单-名片 生成类
 */
public class HtmlAppjBaseFooterCard {

    /**
     * Stateless. Each call constructs new nodes and returns them without keeping a reference.
     * Exceptions from the setters pass straight through the throws clause.
     */
    public static Element generate() throws Exception {
        // The bar is 41 high while every cell is 40. That leaves 1 for the top border set by
        // setBorderWidth(1, 0, 0, 0): 40 + 1 = 41. If the border width changes, the bar height has
        // to change with it. The three 0.33f cells total 0.99f of the width. The hover background
        // is set on the outer cells, whose ids are card_collection, card_kf and card_me. The image
        // sources carry a ?t= query suffix, so changing that suffix changes the resource string
        // being requested.
        Element column = new Div()
                .append(new Div()
                        .append(new Div()
                                .append(new Div()
                                        .append(new Image()
                                                .setHeight(15)
                                                .setSrc("res://cscmp.png?t=1")
                                                .setWidth(15))
                                        .append(new Span()
                                                .setText("收藏名片")
                                                .setColor(0xffffffff)
                                                .setSize(14)
                                                .setMarginLeft(5)
                                                .setId("collectname"))
                                        .setBackgroundColor(0xffffa800)
                                        .setHeight(30)
                                        .setRadius(3)
                                        .setWidth(0.96f)
                                        .setAlign(5, 2))
                                .setHeight(40)
                                .setWidth(1f).setAlign(5, 2))
                        .setBackgroundColor(0xffffffff)
                        .setHeight(40)
                        .setHoverBackgroundColor(0xffeeeeee)
                        .setWidth(0.33f)
                        .setId("card_collection")
                        .setAlign(5, 2))
                .append(new Div()
                        .append(new Div()
                                .append(new Div()
                                        .append(new Image()
                                                .setHeight(15)
                                                .setSrc("res://ckf.png?t=1")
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
                                                .setSrc("res://cwdsy.png?t=2")
                                                .setWidth(15))
                                        .append(new Span()
                                                .setText("我的名片")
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
                        .setId("card_me")
                        .setAlign(5, 2))
                .setBorderColor(0xff666666)
                .setBorderWidth(1, 0, 0, 0)
                .setHeight(41).setWidth(1f).setAlign(5, 2);
        // Returns the bar Div. Its three cells are its only direct children.
        return column;
    }
}
