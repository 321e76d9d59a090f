/*
 * Builds one author row for a tag listing: an avatar, a name and a like count ("被喜欢…次", liked …
 * times), a follow/unfollow pair, then a linked strip of thumbnails and the tag label, closed by a
 * rule. copy takes a row index k and the row data, which must be a JSONObject. Every text, id and
 * link is a {$field} template passed with k and data to the inherited format. The thumbnails come
 * from foreach, which is given a fresh Div, an inner Snippet and the row's imgdata.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShownTagAuthorlistDetail extends Snippet {

    @Override
    public Element copy(int k, Object data) throws Exception {
        // Throws ClassCastException for any other data type; j is read only for imgdata, and j.get
        // throws JSONException when that key is absent.
        JSONObject j = (JSONObject) data;
        // The avatar and the lower tile link to the same PeopleSHow page, keyed by {$uid}. The
        // follow cell noisuidme_{$uid} and the unfollow cell okisuidme_{$uid} both start with
        // display none, and nothing here shows either. Their wrapper isuidme_{$uid} carries
        // attr_vid from {$isuid}. Rows that share a uid therefore share these ids.
        return new Div()
                .append(new Div()
                        .append(new A().append(new Div().append(new Image().setHeight(40).setRadius(100).setSrc(format(k, data, "{$simg}?t=44")).setWidth(40)).setHeight(50).setWidth(50).setAlign(5, 2))
                                .setHref(format(k, data, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$title}")))
                        .append(new Div()
                                .append(new Div().append(new Span().setText(format(k, data, "{$title}")).setColor(0xff333333).setSize(16)))
                                .append(new Div().append(new Span().setText(format(k, data, "被喜欢{$viewtot}次")).setColor(0xff999999).setSize(12))).setHeight(50).setWidth(0.65f).setValign(2))
                        .append(new Div()
                                .append(new Div()
                                        .append(new Image().setHeight(15).setSrc(format(k, data, "res://hotfriend.png")))
                                        .append(new Span().setText(format(k, data, "关注")).setColor(0xff99c800).setSize(12).setMarginLeft(5)).setWidth(-2).setId(format(k, data, "noisuidme_{$uid}")).setDisplay(format(k, data, "none")))
                                .append(new Div()
                                        .append(new Div().append(new Span().setText(format(k, data, "取消关注")).setColor(0xffffffff).setSize(12).setPadding(0, 5)).setBackgroundColor(0xff999999).setRadius(3).setWidth(-2)).setWidth(-2).setId(format(k, data, "okisuidme_{$uid}")).setDisplay(format(k, data, "none"))).setWidth(-2).setTop(10).setRight(5).setId(format(k, data, "isuidme_{$uid}")).setAttribute("attr_vid", format(k, data, "{$isuid}"))).setHeight(50).setWidth(1.0f).setValign(2)
                )
                .append(new A().append(
                        new Div().append(((Div) foreach(new Div(), new Snippet() {
                            // This per-image snippet's k and data shadow the outer parameters, so
                            // {$simg} is read from each imgdata item, not from the author row.
                            @Override
                            public Element copy(int k, Object data) throws Exception {
                                return new Div().append(
                                        new Div().append(new Image().setSrc(format(k, data, "{$simg}")).setWidth(1.0f)).setWidth(0.9f).setAlign(5, 2)
                                ).setWidth(0.25f).setAlign(5, 2);

                            }
                        }, j.get("imgdata"))).setMargin(3, 0).setWidth(1.0f))
                        .append(new Div().append(new Div().append(new Span().setText(format(k, data, "{$tag}")).setColor(0xff999999).setSize(12).setPadding(0, 10)).setBackgroundColor(0xffffffff).setBorderColor(0xffcccccc).setBorderWidth(1).setRadius(2).setWidth(-2)).setMargin(2, 0, 5, 5))
                        .setHoverBackgroundColor(0xffeeeeee)
                ).setHref(format(k, data, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$title}")))
                .append(new Hr().setColor(0xffcccccc)).setBackgroundColor(0xffffffff).setMargin(5, 5, 0, 5).setWidth(1.0f);
    }

}
