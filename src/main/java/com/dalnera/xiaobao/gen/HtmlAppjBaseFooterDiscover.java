package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Declares no fields. Its single static method builds and returns the whole bar.
 */
public class HtmlAppjBaseFooterDiscover {

    /**
     * Takes no arguments, so the selected look of the discover tab cannot be switched per call. It
     * is fixed in the tree built below. Exceptions from the setters propagate to the caller.
     */
    public static Element generate() throws Exception {
        // Each icon has a top margin of 2 and is followed by a Div holding its label Span of size
        // 12. Each tab is 50 high at 0.25f, four shares making the row's 1f. Home, discover and me
        // each carry a 10 by 10 message badge in a Div at top 3 and right 20; publish has none.
        // The image and badge ids match those in the icon-only footer builder, so both bars expose
        // the same handles. This row's border color, 0xffe1e0e0, differs from that builder's
        // 0xffcccccc.
        Element column = new Div()
                .append(new A()
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(28)
                                        .setSrc("res://a_index.png")
                                        .setWidth(28)
                                        .setMarginTop(2)
                                        .setId("a_index_img"))
                                .append(new Div()
                                        .append(new Image()
                                                .setHeight(10)
                                                .setSrc("res://message.png")
                                                .setWidth(10))
                                        .setHeight(10)
                                        .setWidth(10)
                                        .setTop(3)
                                        .setRight(20)
                                        .setId("a_index_mes"))
                                .append(new Div()
                                        .append(new Span()
                                                .setText("首页")
                                                .setColor(0xff999999)
                                                .setSize(12))
                                        .setAlign(5, 2))
                                .setHeight(50)
                                .setWidth(0.25f)
                                .setAlign(5, 2))
                        .setClose("self")
                        .setHref("page://com.dalnera.artist.appj.list.Index?showmess=1"))
                .append(new Div()
                        .append(new Image()
                                .setHeight(28)
                                .setSrc("res://a_tagartist_sel.png")
                                .setWidth(28)
                                .setMarginTop(2)
                                .setId("a_tagartist_img"))
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(10)
                                        .setSrc("res://message.png")
                                        .setWidth(10))
                                .setHeight(10)
                                .setWidth(10)
                                .setTop(3)
                                .setRight(20)
                                .setId("a_tagartist_mes"))
                        .append(new Div()
                                .append(new Span()
                                        .setText("发现")
                                        .setColor(0xff005dc7)
                                        .setSize(12))
                                .setAlign(5, 2))
                        .setHeight(50)
                        .setWidth(0.25f)
                        .setAlign(5, 2))
                .append(new Div()
                        .append(new Image()
                                .setHeight(28)
                                .setHoverSrc("res://a_imgtxt_sel.png")
                                .setSrc("res://a_imgtxt.png")
                                .setWidth(28)
                                .setMarginTop(2)
                                .setId("a_imgtxt_img"))
                        .append(new Div()
                                .append(new Span()
                                        .setText("发布")
                                        .setColor(0xff999999)
                                        .setHoverColor(0xff005dc7)
                                        .setSize(12))
                                .setAlign(5, 2))
                        .setHeight(50)
                        .setWidth(0.25f)
                        .setId("add_imgtxtexception")
                        .setAlign(5, 2))
                .append(new A()
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(28)
                                        .setSrc("res://a_showmenav.png")
                                        .setWidth(28)
                                        .setMarginTop(2)
                                        .setId("a_showmenav_img"))
                                .append(new Div()
                                        .append(new Image()
                                                .setHeight(10)
                                                .setSrc("res://message.png")
                                                .setWidth(10))
                                        .setHeight(10)
                                        .setWidth(10)
                                        .setTop(3)
                                        .setRight(20)
                                        .setId("a_showmenav_mes"))
                                .append(new Div()
                                        .append(new Span()
                                                .setText("我的")
                                                .setColor(0xff999999)
                                                .setSize(12))
                                        .setAlign(5, 2))
                                .setHeight(50)
                                .setWidth(0.25f).setAlign(5, 2))
                        .setClose("self")
                        .setHref("page://com.dalnera.artist.appj.list.ShowMeNav"))
                .setBackgroundColor(0xffeeeeee)
                .setBorderColor(0xffe1e0e0)
                .setBorderWidth(1, 0, 0, 0)
                .setHeight(50).setWidth(1f);

        // Returns the row Div directly. No wrapper and no display value are added, so the bar is
        // not hidden by this code.
        return column;
    }
}
