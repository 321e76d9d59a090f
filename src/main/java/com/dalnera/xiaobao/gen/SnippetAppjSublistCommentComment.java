/*
 * Builds one comment row in two parts. The upper part is a link to the ShowComment page: a 0.35f
 * {$simg} image column beside a 0.65f column with the {$title} and {$subnote} spans, plus the
 * {$time} stamp pinned at right 0, bottom 7. The lower part is an action bar of four cells: a hot
 * counter linked to the HotList page, then share, parise and like icon cells. Every id joins a
 * prefix to {$id}, so the ids of comments with different ids never collide.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistCommentComment extends Snippet {

    @Override
    public Element copy(int k, Object data) throws Exception {
        // Throws ClassCastException unless data is a JSONObject.
        JSONObject j = (JSONObject) data;
        // The cell widths, 0.55f plus three times 0.15f, add up to the bar's 1f. The hot label
        // starts as the fixed text "0热度" (0 heat) rather than a data field, and the bar
        // acttypeallg_{$id} carries attr_tag "0". The share cell holds its b_2.png icon, which
        // records {$simg} in attr_img, and a hidden 40×40 copy of the image with id
        // attr_img_{$id}. The three icon cells pass 0 as their last border width where the hot
        // cell passes 1. The title and subnote spans carry ids share_title_{$id} and
        // share_content_{$id}.
        return new Div().append(
                new A().append(
                        new Div().append(
                                new Div()
                                        .append(
                                                new Div().append(new Image().setSrc(format(k, data, "{$simg}?t=sublistcomment")).setWidth(1f)).setHeight(85).setWidth(0.35f)
                                        )
                                        .append(
                                                new Div().append(new Span().setText(format(k, data, "{$title}")).setColor(0xff4c4c4c).setSize(14).setId(format(k, data, "share_title_{$id}")))
                                                        .append(new Span().setText(format(k, data, "{$subnote}")).setColor(0xff7b7b7b).setSize(12).setWidth(1f).setId(format(k, data, "share_content_{$id}")))
                                                        .setHeight(85).setWidth(0.65f).setMarginLeft(5)
                                        ).setHeight(85).setPadding(10, 0).setWidth(1f)
                        ).append(
                                new Div().append(new Span().setText(format(k, data, "{$time}")).setColor(0xff7b7b7b).setSize(12)).setWidth(-2).setRight(0).setBottom(7)
                        )
                ).setHref(format(k, data, "page://com.dalnera.artist.appj.show.ShowComment?id={$id}&title={$title}"))
        ).append(
                new Div().append(
                        new A().append(
                                new Div().append(new Span().setText(format(k, data, "0热度")).setColor(0xff333333).setHeight(20).setSize(12).setMarginTop(1).setId(format(k, data, "act_hot_{$id}")).setAlign(5, 2)).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 1).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.55f).setAlign(5, 2)
                        ).setHref(format(k, data, "page://com.dalnera.artist.appj.commentaction.HotList?id={$id}"))
                ).append(
                        new Div()
                                .append(new Image().setHeight(20).setSrc(format(k, data, "res://b_2.png")).setWidth(20).setMarginTop(5).setId(format(k, data, "actimg_share_{$id}")).setAttribute("attr_img", format(k, data, "{$simg}")).setAlign(5, 2))
                                .append(new Image().setHeight(40).setSrc(format(k, data, "{$simg}?type=attr_img_comment")).setWidth(40).setId(format(k, data, "attr_img_{$id}")).setDisplay(format(k, data, "none")))
                                .setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(k, data, "act_share_{$id}")).setAlign(5, 2)
                ).append(
                        new Div()
                                .append(new Image().setHeight(20).setSrc(format(k, data, "res://b_3.png")).setWidth(20).setMarginTop(5).setId(format(k, data, "actimg_parise_{$id}")).setAlign(5, 2))
                                .setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(k, data, "act_parise_{$id}")).setAlign(5, 2)
                ).append(
                        new Div()
                                .append(new Image().setHeight(20).setSrc(format(k, data, "res://b_4.png")).setWidth(20).setMarginTop(5).setId(format(k, data, "actimg_like_{$id}")).setAlign(5, 2))
                                .setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(k, data, "act_like_{$id}")).setAlign(5, 2)
                ).setWidth(1f).setMarginTop(10).setId(format(k, data, "acttypeallg_{$id}")).setAttribute("attr_tag", format(k, data, "0")).setAlign(5, 2)
        ).setBorderColor(0xffF3F3F3).setBorderWidth(0, 0, 1, 0).setMargin(5, 0).setWidth(1f);
    }

}
