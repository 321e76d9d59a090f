/*
 * Builds the bottom action bar for image-and-text content with collect, comment, share and moments
 * (朋友圈) cells, and returns the row. It equals the exhibition footer with the like cell removed and
 * a moments cell appended last. It is also the footer counterpart of the hidden desk
 * image-and-text bar, with the same four actions and image resources. Its ids use the prefixes
 * footer_, imgfooter_ and txtfooter_ instead of desk_, and it has no hiding wrapper.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * 底部操作菜单-图文 生成类
 */
public class HtmlAppjBaseFooterImgtxt {

    /**
     * Stateless. Every call creates new nodes, and a caller that changes the returned tree affects
     * no later result. Exceptions from the setters reach the caller.
     */
    public static Element generate() throws Exception {
        // Each of the four cells passes 0.25f; that is 4 × 0.25 = 1.0, matching the row's 1f. Each
        // icon is 18 by 18. Each label Div takes width 1.0f, and its Span passes -2 as its width.
        // Only the collect cell lacks a hover image and a hover label color. The row's top-first
        // border (1, 0, 0, 0) and its 40 height match the exhibition footer. Styling edits made
        // there usually need repeating here to keep the two bars alike.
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
                .append(new Div()
                        .append(new Image()
                                .setHeight(18)
                                .setHoverSrc("res://footer_friend_sel.png")
                                .setSrc("res://footer_friend.png")
                                .setWidth(18)
                                .setId("imgfooter_friend"))
                        .append(new Div()
                                .append(new Span()
                                        .setText("朋友圈")
                                        .setColor(0xff1a1a1a)
                                        .setHoverColor(0xff005dc7)
                                        .setSize(11)
                                        .setWidth(-2)
                                        .setId("txtfooter_friend"))
                                .setWidth(1.0f)
                                .setHalign(5))
                        .setHeight(40)
                        .setWidth(0.25f)
                        .setId("footer_friend")
                        .setAlign(5, 2))
                .setBackgroundColor(0xffffffff)
                .setBorderColor(0xffcccccc)
                .setBorderWidth(1, 0, 0, 0)
                .setHeight(40).setWidth(1f).setAlign(5, 2);

        // Returns the row Div. Its four cells are its direct children in the order appended above.
        return column;
    }
}
