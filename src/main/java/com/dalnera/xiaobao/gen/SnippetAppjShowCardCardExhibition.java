package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Snippet subclass with copy as its only member and no fields, so each call returns a new tree
 * that depends only on i and json.
 */
public class SnippetAppjShowCardCardExhibition extends Snippet {
    /**
     * Every id template ends in _{$id}, such as share_title_{$id}, act_hot_{$id} and
     * acttypeallg_{$id}. Two cards on one screen get distinct ids only if their records carry
     * distinct id values. The share cell's icon receives attr_img set to the formatted {$bimg}.
     * Its hidden sibling attr_img_{$id} loads {$bimg} with the query type=attr_img_cardex and is
     * set to display "none", so it takes no visible part in the card.
     */
    @Override
    public Element copy(final int i, final Object json) throws Exception {
        JSONObject data = (JSONObject) json;
        // The action-bar cell widths add up to the bar's 1f: 0.4 for the hot cell plus 4 × 0.15
        // for the others. Only the first cell passes 1 as its fourth border value, and the rest
        // pass 0. This bar uses the same id templates and attributes as
        // SnippetAppjShowCardCardImgtxt. It differs only in the exhibitionaction page package, hot
        // text size 12 instead of 16, the attr_img_cardex query and the bar's marginTop 10, so
        // shared changes need to be made in both.
        return new Div().append(
                new A().append(
                        new Div().append(
                                new Image().setHeight(300)
                                        .setSrc(format(i, json, "{$bimg}?t=showcex"))
                                        .setWidth(1f)
                                        .setMargin(5, 5)
                        ).append(
                                new Div().append(
                                        new Span().setText(format(i, json, "{$title}"))
                                                .setBold(true)
                                                .setColor(-16777216)
                                                .setSize(16)
                                                .setId(format(i, json, "share_title_{$id}"))
                                ).append(
                                        new Span().setText(format(i, json, "{$subnote}"))
                                                .setColor(-11184811)
                                                .setSize(12)
                                                .setWidth(1f)
                                                .setMarginTop(5)
                                                .setId(format(i, json, "share_content_{$id}"))
                                ).setMargin(5, 5, 0, 5)
                                        .setWidth(1f)
                        )
                ).setHref(format(i, json, "page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}"))
        ).append(
                new Div().append(
                        new A().append(
                                new Div().append(
                                        new Span().setText(format(i, json, "{$hot}热度"))
                                                .setColor(-13421773)
                                                .setHeight(20)
                                                .setSize(12)
                                                .setMarginTop(1)
                                                .setId(format(i, json, "act_hot_{$id}"))
                                                .setAlign(5, 2)
                                ).setBackgroundColor(-2105377)
                                        .setBorderColor(-3355444)
                                        .setBorderWidth(1,1,1,1)
                                        .setHeight(30)
                                        .setHoverBackgroundColor(-1118482)
                                        .setWidth(.4f)
                                        .setAlign(5, 2)
                        ).setHref(format(i, json, "page://com.dalnera.artist.appj.exhibitionaction.HotList?id={$id}"))
                ).append(
                        new A().append(
                                new Div().append(
                                        new Image().setHeight(20)
                                                .setSrc(format(i, json, "res://b_1.png"))
                                                .setWidth(20)
                                                .setMarginTop(5)
                                                .setId(format(i, json, "actimg_pl_{$id}"))
                                                .setAlign(5, 2)
                                ).setBackgroundColor(-2105377)
                                        .setBorderColor(-3355444)
                                        .setBorderWidth(1,1,1,0)
                                        .setHeight(30)
                                        .setHoverBackgroundColor(-1118482)
                                        .setWidth(.15f)
                                        .setId(format(i, json, "act_pl_{$id}"))
                                        .setAlign(5, 2)
                        ).setHref(format(i, json, "page://com.dalnera.artist.appj.exhibitionaction.Pl?id={$id}"))
                ).append(
                        new Div().append(
                                new Image().setHeight(20)
                                        .setSrc(format(i, json, "res://b_2.png"))
                                        .setWidth(20)
                                        .setMarginTop(5)
                                        .setId(format(i, json, "actimg_share_{$id}"))
                                        .setAttribute("attr_img", format(i, json, "{$bimg}"))
                                        .setAlign(5, 2)
                        ).append(
                                new Image().setHeight(40)
                                        .setSrc(format(i, json, "{$bimg}?type=attr_img_cardex"))
                                        .setWidth(40)
                                        .setId(format(i, json, "attr_img_{$id}"))
                                        .setDisplay(format(i, json, "none"))
                        ).setBackgroundColor(-2105377)
                                .setBorderColor(-3355444)
                                .setBorderWidth(1,1,1,0)
                                .setHeight(30)
                                .setHoverBackgroundColor(-1118482)
                                .setWidth(.15f)
                                .setId(format(i, json, "act_share_{$id}"))
                                .setAlign(5, 2)
                ).append(
                        new Div().append(
                                new Image().setHeight(20)
                                        .setSrc(format(i, json, "res://b_3.png"))
                                        .setWidth(20)
                                        .setMarginTop(5)
                                        .setId(format(i, json, "actimg_parise_{$id}"))
                                        .setAlign(5, 2)
                        ).setBackgroundColor(-2105377)
                                .setBorderColor(-3355444)
                                .setBorderWidth(1,1,1,0)
                                .setHeight(30)
                                .setHoverBackgroundColor(-1118482)
                                .setWidth(.15f)
                                .setId(format(i, json, "act_parise_{$id}"))
                                .setAlign(5, 2)
                ).append(
                        new Div().append(
                                new Image().setHeight(20)
                                        .setSrc(format(i, json, "res://b_4.png"))
                                        .setWidth(20)
                                        .setMarginTop(5)
                                        .setId(format(i, json, "actimg_like_{$id}"))
                                        .setAlign(5, 2)
                        ).setBackgroundColor(-2105377)
                                .setBorderColor(-3355444)
                                .setBorderWidth(1,1,1,0)
                                .setHeight(30)
                                .setHoverBackgroundColor(-1118482)
                                .setWidth(.15f)
                                .setId(format(i, json, "act_like_{$id}"))
                                .setAlign(5, 2)
                ).setWidth(1f)
                        .setMarginTop(10)
                        .setId(format(i, json, "acttypeallg_{$id}"))
                        .setAttribute("attr_tag", format(i, json, "0"))
                        .setAlign(5, 2)
        ).setBackgroundColor(-1)
                .setMargin(5, 5, 5, 5)
                .setWidth(1f)
                .setPaddingBottom(5);
    }
}
