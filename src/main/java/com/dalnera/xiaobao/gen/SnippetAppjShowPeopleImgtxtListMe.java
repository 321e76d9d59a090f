/*
 * Builds one card for an image-text post: an author header linking to the PeopleSHow page for
 * {$uid} and {$author}, a 300-high cover image linking to the Gallery page with {$bimgurl} and a
 * {$tot} label over its corner, the title and note, a row of tag chips, and an action bar with
 * hot, pl, share, edit and delete boxes. copy hands its row number and post data to the inherited
 * format for each template, and the tag chips come from a nested Snippet run over the post's
 * "tags" value. The root card's id is action_exhibition_delete_{$id}, and the delete box ids embed
 * the same {$id}.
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
 * Snippet subclass with no fields; copy's output depends only on its arguments and on format.
 */
public class SnippetAppjShowPeopleImgtxtListMe extends Snippet {

    /**
     * Returns a new white card per call. The action bar splits 0.4 for the hot count and 0.15 for
     * each of four icons, so 0.4 + 4 × 0.15 = 1.0; a new button needs the others narrowed. Hot, pl
     * and edit are wrapped in A elements with hrefs to HotList, Pl and ImgtxtEdit for {$id}; the
     * share and delete boxes have no href, only their act_ and actimg_ ids. The bar has id
     * acttypeallg_{$id} and attr_tag set to "0".
     */
    @Override
    public Element copy(int no, Object data) throws Exception {
        // The cast throws ClassCastException for data that is not a JSONObject, and
        // jsonObject.get("tags") below throws JSONException when the key is absent, so a post
        // without tags makes copy fail.
        final JSONObject   jsonObject   = (JSONObject) data;
        // The header holds only the author link, so the top margin of 5 sits on the header Div
        // itself. In the share box the icon stores {$bimg} in its attr_img attribute, and a hidden
        // 40×40 image of {$bimg}, id attr_img_{$id}, is built with display "none" and a src query
        // of type attr_img_imgtxtlistme.
        return new Div().append(new Div().append(new A().append(new Div().append(new Image().setHeight(35).setSrc(format(no, data, "{$head}?t=imgtxthead")).setWidth(35)).append(new Span().setText(format(no, data, "{$author}")).setColor(0xff000000).setSize(14).setMargin(5, 0, 0, 10)).append(new Image().setHeight(15).setSrc(format(no, data, "{$layerimg}")).setWidth(15).setMargin(5, 0, 0, 5)).setHeight(40).setHoverBackgroundColor(0xffeeeeee).setWidth((float) 1.0).setValign(2).setMarginLeft(5)).setHref(format(no, data, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$author}"))).setHeight(40).setHoverBackgroundColor(0xffeeeeee).setWidth((float) 1.0).setMarginTop(5))
                .append(new Div().append(new A().append(new Div().append(new Image().setHeight(300).setSrc(format(no, data, "{$bimg}?t=imgtxtbg")).setWidth((float) 1.0))).setHref(format(no, data, "page://com.dalnera.xiaobao.page.Gallery?datasrc={$bimgurl}"))).append(new Span().setText(format(no, data, "{$tot}")).setBackgroundColor(0xa0000000).setColor(0xffffffff).setSize(16).setRight(0).setPadding(3, 5).setBottom(0)).setMargin(5, 0, 0, 0).setWidth((float) 1.0))
                .append(new Div().append(new Span().setText(format(no, data, "{$title}")).setSize(16).setPadding(5, 0, 0, 10).setId(format(no, data, "share_title_{$id}"))).setMargin(5, 0).setWidth((float) 1.0))
                .append(new Div().append(new Span().setText(format(no, data, "{$note}")).setSize(14).setWidth((float) 1.0).setPadding(5, 0, 0, 10).setId(format(no, data, "share_content_{$id}"))).setMargin(5, 0).setWidth((float) 1.0))
                .append(foreach(new Div().append(new Image().setHeight(15).setSrc(format(no, data, "res://w3a2.png")).setWidth(15).setMargin(0, 5, 0, 5)), new Snippet() {
                    // The anonymous Snippet is the per-tag template given to foreach with a header
                    // Div holding the w3a2 icon. Its no and data parameters shadow the outer ones,
                    // so {$title} inside it is resolved against what foreach passes for each tag,
                    // not against the post's title.
                    @Override
                    public Element copy(int no, Object data) throws Exception {
                        // Each tag chip is a Div with radius 1 around a size-16 span in colour
                        // 0xFFCCCCCC with margin 2.
                        return new Div().append(new Span().setText(format(no, data, "{$title}")).setColor(0xFFCCCCCC).setSize(16).setMargin(2)).setRadius(1).setWidth(-2);
                    }
                }, jsonObject.get("tags")).setMargin(5, 0, 10, 0).setWidth((float) 1.0))
                .append(new Div().append(
                        new A().append(
                                new Div().append(
                                        new Span().setText(format(no, data, "{$hot}热度")).setColor(0xff333333).setHeight(20)
                                                .setSize(16).setMarginTop(1).setId(format(no, data, "act_hot_{$id}")).setAlign(5, 2)
                                ).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 1)
                                        .setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth((float) 0.4)
                                        .setAlign(5, 2)
                        ).setHref(format(no, data, "page://com.dalnera.artist.appj.imgtxtaction.HotList?id={$id}"))
                ).append(
                        new A().append(
                                new Div().append(
                                        new Image().setHeight(20).setSrc(format(no, data, "res://b_1.png")).setWidth(20).setMarginTop(5).setId(format(no, data, "actimg_pl_{$id}")).setAlign(5, 2)
                                ).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth((float) 0.15).setId(format(no, data, "act_pl_{$id}")).setAlign(5, 2)
                        ).setHref(format(no, data, "page://com.dalnera.artist.appj.imgtxtaction.Pl?id={$id}"))
                ).append(
                        new Div().append(
                                new Image().setHeight(20).setSrc(format(no, data, "res://b_2.png")).setWidth(20).setMarginTop(5).setId(format(no, data, "actimg_share_{$id}")).setAttribute("attr_img", format(no, data, "{$bimg}")).setAlign(5, 2)
                        ).append(
                                new Image().setHeight(40).setSrc(format(no, data, "{$bimg}?type=attr_img_imgtxtlistme")).setWidth(40).setId(format(no, data, "attr_img_{$id}")).setDisplay(format(no, data, "none"))
                        ).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth((float) 0.15).setId(format(no, data, "act_share_{$id}")).setAlign(5, 2)
                ).append(
                        new A().append(
                                new Div().append(
                                        new Image().setHeight(20).setSrc(format(no, data, "res://b_6.png")).setWidth(20).setMarginTop(5).setId(format(no, data, "actimg_edit_{$id}"))
                                                .setAlign(5, 2)
                                ).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0)
                                        .setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth((float) 0.15)
                                        .setId(format(no, data, "act_edit_{$id}")).setAlign(5, 2)
                        ).setHref(format(no, data, "page://com.dalnera.artist.appj.list.ImgtxtEdit?id={$id}"))
                ).append(
                        new Div().append(
                                new Image().setHeight(20).setSrc(format(no, data, "res://b_5.png")).setWidth(20).setMarginTop(5).setId(format(no, data, "actimg_delete_{$id}"))
                                        .setAlign(5, 2)
                        ).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0)
                                .setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth((float) 0.15)
                                .setId(format(no, data, "act_delete_{$id}")).setAlign(5, 2)
                ).setWidth((float) 1.0).setId(format(no, data, "acttypeallg_{$id}")).setAttribute("attr_tag", format(no, data, "0")).setAlign(5, 2)
        ).setBackgroundColor(0xffffffff).setMargin(5, 0, 0, 0).setWidth((float) 1.0).setId(format(no, data, "action_exhibition_delete_{$id}"));

    }

}
