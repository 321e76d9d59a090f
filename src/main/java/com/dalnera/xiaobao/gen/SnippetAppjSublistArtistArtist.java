/*
 * Builds one artist list row from a linked avatar and an info column. The info column shows the
 * name in the accent colour, a hot count, and an honour line and an address line, each with its
 * icon. A separate add-friend button sits beside them. copy expects a JSONObject row. Texts, ids
 * and the PeopleSHow link keyed by {$id} come from {$field} templates run through format with k
 * and data.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistArtistArtist extends Snippet {


    @Override
    public Element copy(int k, Object data) throws Exception {
        // Throws ClassCastException for any data that is not a JSONObject.
        JSONObject j = (JSONObject) data;
        // The avatar column (0.25f) and the info column (0.75f) together fill the 1f row; in each
        // detail line the icon takes 0.1f and the text 0.9f. The hot count block is pinned at top
        // 0, right 10 of the name row. The add-friend button is a sibling of the linked block, not
        // inside the A, and is placed at right 20, bottom 20. Its ids addfriend_{$id}_{$id} and
        // addimgfriend_{$id}_{$id} repeat {$id} twice, and the row itself is sublist_people_{$id}.
        return new Div()
                .append(new Div().append(
                        new A().append(new Div().append(new Image().setHeight(70).setSrc(format(k, data, "{$simg}?t=peopleimg1")).setWidth(70)).setHeight(80).setHoverBackgroundColor(0xffeeeeee).setWidth(0.25f).setAlign(5, 2))
                                .setHref(format(k, data, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$id}&title={$title}"))
                )
                        .append(new Div().append(new Div().append(new Span().setText(format(k, data, "{$title}")).setColor(0xfffe6249).setSize(14).setMargin(0, 0, 0, 5))
                                .append(new Div().append(new Image().setHeight(15).setSrc(format(k, data, "res://drzs.png?a=peo")).setWidth(15)).append(new Span().setText(format(k, data, "{$hot}")).setColor(0xff808080).setSize(12).setMargin(0, 0, 0, 5)).setWidth(-2).setTop(0).setRight(10))
                                .setHeight(20).setWidth(1f).setMarginTop(5))
                                .append(new Div()
                                        .append(new Div()
                                                .append(new Div().append(new Div().append(new Image().setHeight(15).setSrc(format(k, data, "res://md1.png?x=1")))
                                                        .setWidth(0.1f).setAlign(5, 2))
                                                        .append(new Div().append(new Span().setText(format(k, data, "{$honour}")).setColor(0xff808080).setSize(14).setMargin(0, 0, 0, 5)).setWidth(0.9f)).setWidth(1f))
                                                .append(new Div().append(new Div().append(new Image().setHeight(15).setSrc(format(k, data, "res://wzim1.png?a=b")))
                                                        .setWidth(0.1f).setAlign(5, 2))
                                                        .append(new Div().append(new Span().setText(format(k, data, "{$address}")).setColor(0xff808080).setSize(14).setMargin(0, 0, 0, 5)).setWidth(0.9f)).setWidth(1f).setMarginTop(2))
                                                .setMargin(2, 5, 5, 0).setWidth(0.8f))
                                        .setHeight(60).setWidth(1f).setMarginTop(2))
                                .setHeight(80).setWidth(0.75f)
                ).setHoverBackgroundColor(0xffeeeeee)
                )
                .append(new Div().append(new Image().setHeight(20).setSrc(format(k, data, "res://hotfriend.png")).setWidth(20).setMarginTop(7).setId(format(k, data, "addimgfriend_{$id}_{$id}")).setAlign(5, 2)).setHoverBackgroundColor(0xff000000).setWidth(20).setRight(20).setId(format(k, data, "addfriend_{$id}_{$id}")).setBottom(20).setAlign(5, 2))
                .setBorderColor(0xffb1b1ad).setBorderWidth(0, 0, 1, 0).setHeight(80).setWidth(1f).setId(format(k, data, "sublist_people_{$id}"));
    }

}
