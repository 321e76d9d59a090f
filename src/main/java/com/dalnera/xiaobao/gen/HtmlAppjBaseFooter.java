package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

/**
 * Has no fields and one static method, so there is no instance state to set up before calling
 * generate.
 */
public class HtmlAppjBaseFooter {

    /**
     * Each call returns a new tree. No parameter chooses which tab looks selected. That is fixed
     * here by the home icon being the only one loaded from a _sel resource.
     */
    public static Element generate() throws Exception {
        // Every tab cell is 50 high, like the bar, and takes 0.25f of its width. The four shares
        // make the 1f of the row. Icons are 40 by 40, against 28 by 28 plus a label in the
        // discover footer. The badge ids sit on the wrapping Div, not on the inner Image. A lookup
        // of a_index_mes, a_tagartist_mes or a_showmenav_mes therefore returns the wrapper that
        // holds the position, and the message Image is its child.
        Element column = new Div()
                .append(new A()
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(40)
                                        .setSrc("res://a_index_sel.png")
                                        .setWidth(40)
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
                                .setHeight(50)
                                .setWidth(0.25f)
                                .setAlign(5, 2))
                        .setClose("self")
                        .setHref("page://com.dalnera.artist.appj.list.Index?showmess=1"))
                .append(new A()
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(40)
                                        .setSrc("res://a_tagartist.png")
                                        .setWidth(40)
                                        .setId("a_tagartist_img"))
                                .append(new Div()
                                        .append(new Image()
                                                .setHeight(10)
                                                .setSrc("res://message.png")
                                                .setWidth(10))
                                        .setHeight(10).setWidth(10).setTop(3).setRight(20).setId("a_tagartist_mes"))
                                .setHeight(50)
                                .setWidth(0.25f)
                                .setAlign(5, 2))
                        .setClose("self")
                        .setHref("page://com.dalnera.artist.appj.discover.TagArtist"))
                .append(new Div()
                        .append(new Image()
                                .setHeight(40)
                                .setHoverSrc("res://a_imgtxt_sel.png")
                                .setSrc("res://a_imgtxt.png")
                                .setWidth(40)
                                .setId("a_imgtxt_img"))
                        .setHeight(50)
                        .setWidth(0.25f)
                        .setId("add_imgtxtexception")
                        .setAlign(5, 2))
                .append(new A()
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(40)
                                        .setSrc("res://a_showmenav.png")
                                        .setWidth(40)
                                        .setId("a_showmenav_img"))
                                .append(new Div()
                                        .append(new Image()
                                                .setHeight(10)
                                                .setSrc("res://message.png")
                                                .setWidth(10))
                                        .setHeight(10).setWidth(10).setTop(3).setRight(20).setId("a_showmenav_mes"))
                                .setHeight(50).setWidth(0.25f).setAlign(5, 2))
                        .setClose("self")
                        .setHref("page://com.dalnera.artist.appj.list.ShowMeNav"))
                .setBackgroundColor(0xffeeeeee)
                .setBorderColor(0xffcccccc)
                .setBorderWidth(1, 0, 0, 0)
                .setHeight(50).setWidth(1f);

        // Returns the row itself. There is no outer wrapper and no display value, so the bar is
        // not hidden by this code.
        return column;
    }
}
