/*
 * Builds one card row: a 90×90 {$simg} image in a 110×110 box beside a text column. The column
 * holds the bold title with a small {$layerimg} badge, then lines for teacher ("师从", studied
 * under), honour ("头衔", title) and school ("院校"), then three counters. The whole block sits in one
 * link to the ShowCard page keyed by {$id} and {$title}, followed by a rule. Every string,
 * including fixed labels and image paths, goes through format with the row index k and the data.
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

public class SnippetAppjSublistCardCard extends Snippet {

    @Override
    public Element copy(int k, Object data) throws Exception {
        // Throws ClassCastException unless data is a JSONObject.
        JSONObject j = (JSONObject) data;
        // Each counter pairs a lidd.png dot and a label (分享 share, 收藏 favourite, 咨询 enquiry) with
        // a value span from {$shareviewtot}, {$ybviewtot} or {$kftot}. The value spans get ids
        // choice_zero_1_{$id} through choice_zero_3_{$id}, and their wrappers get
        // divchoice_zero_n_{$id}, so every counter id carries both the card id and the counter's
        // position. The second and third wrappers add margin-left 10 to space them from the one
        // before; the first has none. The outer row is sublist_card_{$id} with height 111, and the
        // text column is held at height 100.
        return new Div().append(
                new A().append(
                        new Div()
                                .append(
                                        new Div().append(new Image().setHeight(90).setSrc(format(k, data, "{$simg}?t=cardimg99")).setWidth(90)).setHeight(110).setWidth(110).setAlign(5, 2)
                                )
                                .append(
                                        new Div()
                                                .append(new Div().append(new Span().setText(format(k, data, "{$title}")).setBold(true).setColor(0xff000000).setSize(16).setWidth(-2)).append(new Image().setHeight(10).setSrc(format(k, data, "{$layerimg}?t=111")).setWidth(10).setMargin(5, 0, 0, 2)).setWidth(1f).setMarginTop(1))
                                                .append(new Div().append(new Span().setText(format(k, data, "师从:{$teacher}")).setColor(0xff929191).setSize(12)).setWidth(1f).setMarginTop(1))
                                                .append(new Div().append(new Span().setText(format(k, data, "头衔:{$honour}")).setColor(0xff929191).setSize(12)).setWidth(1f).setMarginTop(1))
                                                .append(new Div().append(new Span().setText(format(k, data, "院校:{$school}")).setColor(0xff929191).setSize(12)).setWidth(1f).setMarginTop(1))
                                                .append(new Div()
                                                        .append(new Div().append(new Image().setHeight(5).setSrc(format(k, data, "res://lidd.png")).setWidth(5).setMarginTop(2))
                                                                .append(new Span().setText(format(k, data, "分享：")).setColor(0xff999999).setSize(12).setMarginLeft(3))
                                                                .append(new Span().setText(format(k, data, "{$shareviewtot}")).setColor(0xff999999).setSize(12).setId(format(k, data, "choice_zero_1_{$id}"))).setWidth(-2).setId(format(k, data, "divchoice_zero_1_{$id}")))
                                                        .append(new Div().append(new Image().setHeight(5).setSrc(format(k, data, "res://lidd.png")).setWidth(5).setMarginTop(2))
                                                                .append(new Span().setText(format(k, data, "收藏：")).setColor(0xff999999).setSize(12).setMarginLeft(3))
                                                                .append(new Span().setText(format(k, data, "{$ybviewtot}")).setColor(0xff999999).setSize(12).setId(format(k, data, "choice_zero_2_{$id}"))).setWidth(-2).setMarginLeft(10).setId(format(k, data, "divchoice_zero_2_{$id}")))
                                                        .append(new Div().append(new Image().setHeight(5).setSrc(format(k, data, "res://lidd.png")).setWidth(5).setMarginTop(2))
                                                                .append(new Span().setText(format(k, data, "咨询：")).setColor(0xff999999).setSize(12).setMarginLeft(3))
                                                                .append(new Span().setText(format(k, data, "{$kftot}")).setColor(0xff999999).setSize(12).setId(format(k, data, "choice_zero_3_{$id}"))).setWidth(-2).setMarginLeft(10).setId(format(k, data, "divchoice_zero_3_{$id}"))
                                                        ).setWidth(1f).setMarginTop(1)
                                                ).setHeight(100).setWidth(-3).setValign(2)
                                ).setHoverBackgroundColor(0xffeeeeee).setWidth(1f)
                ).setHref(format(k, data, "page://com.dalnera.artist.appj.show.ShowCard?id={$id}&title={$title}"))
        ).append(new Hr().setColor(0xffcccccc)).setHeight(111).setWidth(1f).setValign(2).setId(format(k, data, "sublist_card_{$id}"));
    }

}
