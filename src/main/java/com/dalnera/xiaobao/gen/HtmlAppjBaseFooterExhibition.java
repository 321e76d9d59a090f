/*
 * Builds a four-cell bottom action bar: collect (收藏), like (喜欢), comment (评论) and share (分享). Each
 * cell is an 18 by 18 Image followed by a label Div. The method returns the row Div with no
 * positioning wrapper around it. Ids follow one pattern per action: footer_ plus the suffix for
 * the cell, imgfooter_ for the image and txtfooter_ for the label. The like action uses the suffix
 * likezpall. Unlike the desk bars, no display value is set, so this bar is not hidden by this
 * code.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * 底部操作菜单-收藏/喜欢/评论/分享 生成类
 */
public class HtmlAppjBaseFooterExhibition {

    /**
     * Holds no state. Each call constructs a new tree of nodes and hands it to the caller. Any
     * exception from the setters propagates through the throws clause.
     */
    public static Element generate() throws Exception {
        // The tree is one level shallower than the desk bars. The cells are appended straight to
        // the returned row, which carries the white background, border, height 40, width 1f and
        // alignment itself. The border passes its nonzero value first, (1, 0, 0, 0), where the
        // desk bars pass (0, 0, 1, 0). The collect cell sets no hover image or hover label color;
        // the other three set both. Four cells at 0.25f add up to the 1f of the row.
        Element column = new Div()
                .append(new Div()
                        .append(new Image()
                                .setHeight(18)
                                .setSrc("res://footer_sc.png")
                                .setWidth(18)
                                .setId("imgfooter_collection"))
                        .append(new Div()
                                .append(new Span()
                                        .setText("收藏")
                                        .setColor(0xff1a1a1a)
                                        .setSize(11)
                                        .setWidth(-2)
                                        .setId("txtfooter_collection"))
                                .setWidth(1.0f)
                                .setHalign(5))
                        .setHeight(40)
                        .setWidth(0.25f)
                        .setId("footer_collection")
                        .setAlign(5, 2))
                .append(new Div()
                        .append(new Image()
                                .setHeight(18)
                                .setHoverSrc("res://parisezz_sel.png")
                                .setSrc("res://parisezz.png")
                                .setWidth(18)
                                .setId("imgfooter_likezpall"))
                        .append(new Div()
                                .append(new Span()
                                        .setText("喜欢")
                                        .setColor(0xff1a1a1a)
                                        .setHoverColor(0xff005dc7)
                                        .setSize(11)
                                        .setWidth(-2)
                                        .setId("txtfooter_likezpall"))
                                .setWidth(1.0f)
                                .setHalign(5))
                        .setHeight(40)
                        .setWidth(0.25f)
                        .setId("footer_likezpall")
                        .setAlign(5, 2))
                .append(new Div()
                        .append(new Image()
                                .setHeight(18)
                                .setHoverSrc("res://footer_pl_sel.png")
                                .setSrc("res://footer_pl.png")
                                .setWidth(18)
                                .setId("imgfooter_pl"))
                        .append(new Div()
                                .append(new Span()
                                        .setText("评论")
                                        .setColor(0xff1a1a1a)
                                        .setHoverColor(0xff005dc7)
                                        .setSize(11)
                                        .setWidth(-2)
                                        .setId("txtfooter_pl"))
                                .setWidth(1.0f)
                                .setHalign(5))
                        .setHeight(40)
                        .setWidth(0.25f)
                        .setId("footer_pl")
                        .setAlign(5, 2))
                .append(new Div()
                        .append(new Image()
                                .setHeight(18)
                                .setHoverSrc("res://footer_share_sel.png")
                                .setSrc("res://footer_share.png")
                                .setWidth(18)
                                .setId("imgfooter_share"))
                        .append(new Div()
                                .append(new Span()
                                        .setText("分享")
                                        .setColor(0xff1a1a1a)
                                        .setHoverColor(0xff005dc7)
                                        .setSize(11)
                                        .setWidth(-2)
                                        .setId("txtfooter_share"))
                                .setWidth(1.0f)
                                .setHalign(5))
                        .setHeight(40)
                        .setWidth(0.25f)
                        .setId("footer_share")
                        .setAlign(5, 2))
                .setBackgroundColor(0xffffffff)
                .setBorderColor(0xffcccccc)
                .setBorderWidth(1, 0, 0, 0)
                .setHeight(40).setWidth(1f).setAlign(5, 2);

        // Returns the row holding the four cells, as the result of the last setter in the chain.
        return column;
    }
}
