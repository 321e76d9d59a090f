/*
 * Builds an image-text post card for one record. An author header links to a profile page, with an
 * add-friend icon beside it. A 300-high image links to a gallery page and has a {$tot} badge set
 * at its bottom-right. Then come the title, the note, a row of tag chips and the same five-cell
 * action bar as the exhibition card. The tag chips come from the record's "tags" value handed to
 * foreach together with a leading icon Div and a per-tag Snippet. Every other string goes through
 * format with the card's own i and json.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Snippet subclass with no fields; copy is its only method and nests one anonymous Snippet for the
 * tag chips, so the card and its chips are built in a single call.
 */
public class SnippetAppjShowCardCardImgtxt extends Snippet {
    /**
     * Builds the tree in one return expression, with each string and id passed through format(i,
     * json, template). The add-friend ids addfriend_{$uid}_{$id} and addimgfriend_{$uid}_{$id}
     * combine author and post, so the same author on two posts still yields distinct ids. The
     * gallery link passes {$bimgurl}, while the image itself loads {$bimg} with t=imgtxtbg, so the
     * two fields can differ.
     */
    @Override
    public Element copy(final int i, final Object json) throws Exception {
        // The cast makes copy fail with ClassCastException when json is not a JSONObject. A null
        // json passes the cast and then fails with NullPointerException at data.get("tags").
        // Because org.json's get throws JSONException for a missing key, a record without "tags"
        // fails the whole card instead of showing an empty chip row.
        JSONObject data = (JSONObject) json;
        // The header row and the image block are laid out first so that the action bar ends the
        // card. The {$tot} span uses setRight(0) and setBottom(0) inside the image block, which
        // places it at that block's bottom-right corner. foreach's result is cast to Div so that
        // setMargin(5, 0, 10, 0) and setWidth(1f) can be chained. The action bar matches the
        // exhibition card's apart from the imgtxtaction pages, hot text size 16, the
        // type=attr_img_cardimgtxt query and the missing marginTop.
        return new Div().append(
                new Div().append(
                        new Div().append(
                                new A().append(
                                        new Div().append(
                                                new Image().setHeight(35)
                                                        .setSrc(format(i, json, "{$head}?t=imgtxthead")).setWidth(35)
                                        ).append(
                                                new Span().setText(format(i, json, "{$author}"))
                                                        .setColor(-16777216)
                                                        .setSize(14)
                                                        .setMargin(5, 0, 0, 10)
                                        ).append(
                                                new Image().setHeight(15).setSrc(format(i, json, "{$layerimg}")).setWidth(15).setMargin(5, 0, 0, 5)
                                        ).setHeight(40).setHoverBackgroundColor(-1118482).setWidth(1f).setValign(2).setMarginLeft(5)
                                ).setHref(format(i, json, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$author}"))
                        ).setHeight(40).setHoverBackgroundColor(-1118482).setWidth(1f)
                ).append(
                        new Div().append(
                                new Image().setHeight(20).setSrc(format(i, json, "res://hotfriend.png")).setWidth(20).setId(format(i, json, "addimgfriend_{$uid}_{$id}"))
                        ).setHoverBackgroundColor(-1118482).setWidth(20).setTop(5).setRight(5).setId(format(i, json, "addfriend_{$uid}_{$id}"))
                ).setHeight(40).setWidth(1f)
        ).append(
                new Div().append(
                        new A().append(
                                new Div().append(
                                        new Image().setHeight(300).setSrc(format(i, json, "{$bimg}?t=imgtxtbg")).setWidth(1f)
                                )
                        ).setHref(format(i, json, "page://com.dalnera.xiaobao.page.Gallery?datasrc={$bimgurl}"))
                ).append(
                        new Span().setText(format(i, json, "{$tot}")).setBackgroundColor(-1610612736).setColor(-1).setSize(16).setRight(0).setPadding(3, 5).setBottom(0)
                ).setMargin(5, 0, 0, 0).setWidth(1f)
        ).append(
                new Div().append(
                        new Span().setText(format(i, json, "{$title}"))
                                .setSize(16).setPadding(5, 0, 0, 10)
                                .setId(format(i, json, "share_title_{$id}"))
                ).setMargin(5, 0).setWidth(1f)
        ).append(
                new Div().append(
                        new Span().setText(format(i, json, "{$note}"))
                                .setSize(14)
                                .setWidth(1f).setPadding(5, 0, 0, 10)
                                .setId(format(i, json, "share_content_{$id}"))
                ).setMargin(5, 0).setWidth(1f)
        ).append(
                ((Div) foreach(new Div().append(
                        new Image().setHeight(15).setSrc(format(i, json, "res://w3a2.png")).setWidth(15).setMargin(0, 5, 0, 5)
                ), new Snippet() {
                    // Per-tag chip template. Its copy parameters i and json shadow the outer
                    // card's parameters, so every format call inside reads whatever index and json
                    // foreach passes in, not the card's record.
                    @Override
                    public Element copy(int i, Object json) throws Exception {
                        // {$title} here is formatted against the json that foreach supplies, so it
                        // does not repeat the card's own {$title}. Each chip is a Div with radius
                        // 1 around one Span with margin 2, and it sets no id or href.
                        return new Div().append(
                                new Span().setText(format(i, json, "{$title}"))
                                        .setColor(-3355444)
                                        .setSize(16)
                                        .setMargin(2)
                        ).setRadius(1)
                                .setWidth(-2);
                    }
                }, data.get("tags"))).setMargin(5, 0, 10, 0).setWidth(1f)
        ).append(
                new Div().append(
                        new A().append(
                                new Div().append(
                                        new Span().setText(format(i, json, "{$hot}热度"))
                                                .setColor(-13421773)
                                                .setHeight(20)
                                                .setSize(16)
                                                .setMarginTop(1)
                                                .setId(format(i, json, "act_hot_{$id}"))
                                                .setAlign(5, 2)
                                ).setBackgroundColor(-2105377)
                                        .setBorderColor(-3355444)
                                        .setBorderWidth(1,1,1,1)
                                        .setHeight(30).setHoverBackgroundColor(-1118482)
                                        .setWidth(.4f)
                                        .setAlign(5, 2)
                        ).setHref(format(i, json, "page://com.dalnera.artist.appj.imgtxtaction.HotList?id={$id}"))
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
                        ).setHref(format(i, json, "page://com.dalnera.artist.appj.imgtxtaction.Pl?id={$id}"))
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
                                new Image().setHeight(40).setSrc(format(i, json, "{$bimg}?type=attr_img_cardimgtxt"))
                                        .setWidth(40)
                                        .setId(format(i, json, "attr_img_{$id}"))
                                        .setDisplay(format(i, json, "none"))
                        ).setBackgroundColor(-2105377)
                                .setBorderColor(-3355444).setBorderWidth(1,1,1,0)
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
                        .setId(format(i, json, "acttypeallg_{$id}"))
                        .setAttribute("attr_tag", format(i, json, "0"))
                        .setAlign(5, 2)
        ).setBackgroundColor(-1)
                .setMargin(5, 0, 0, 0)
                .setWidth(1f);
    }
}
