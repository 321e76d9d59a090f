package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Keeps no fields; each copy call constructs a new element tree.
 */
public class SnippetAppjShowCardmeCardmeFriendsub extends Snippet {
    /**
     * Returns the A element itself, so the whole entry is the link.
     */
    @Override
    public Element copy(int pos, Object datum) throws Exception {
        // The cast throws ClassCastException for a non-JSONObject datum; a null datum passes it.
        JSONObject item = (JSONObject)datum;
        // Nesting runs from the outside in: link, then a row bordered on its bottom edge only,
        // then an inner row with an 80-wide image cell beside a text column. The text column has a
        // title line and a second line. That second line splits its width 0.75f and 0.25f between
        // the honour/note stack and the badge, which adds up to the full 1.0f. The time span's Div
        // is placed with setRight(5) so it sits at the end of the title line. The href is set on
        // the A after its content is appended. Its template places {$uid} and {$title} in the
        // query string of the address.
        return
                new A().append(
                        new Div().append(
                                new Div().append(
                                        new Div().append(
                                                new Div().append(
                                                        new Image().setHeight(55).setSrc(format(pos, datum, "{$simg}")).setWidth(55)).setWidth(80).setAlign(5, 2)
                                        ).append(
                                                new Div().append(
                                                        new Div().append(
                                                                new Span().setText(format(pos, datum, "{$title}")).setBold(true).setColor(0xff333333).setSize(14)
                                                        ).append(
                                                                new Div().append(
                                                                        new Span().setText(format(pos, datum, "{$time}")).setColor(0xff999999).setSize(12).setPadding(0, 5))
                                                                .setWidth(-2).setRight(5).setMarginTop(3)
                                                        ).setWidth(1.0f).setMarginRight(5)
                                                ).append(
                                                        new Div().append(
                                                                new Div().append(
                                                                        new Div().append(
                                                                                new Span().setText(format(pos, datum, "{$honour}")).setColor(0xff999999).setSize(12))
                                                                ).append(
                                                                        new Div().append(
                                                                                new Span().setText(format(pos, datum, "{$note}")).setColor(0xff999999).setSize(12))
                                                                ).setWidth(0.75f).setValign(2)
                                                        ).append(
                                                                new Div().append(
                                                                        new Div().append(
                                                                                new Span().setText(format(pos, datum, "{$colltitle}")).setColor(0xffffffff).setSize(12).setPadding(0, 5))
                                                                        .setBackgroundColor(0xffcccccc).setRadius(3).setWidth(-2)
                                                                ).setWidth(0.25f).setMarginTop(5).setAlign(5, 2)
                                                        ).setWidth(1.0f).setValign(2)
                                                ).setWidth(-3)
                                        ).setPadding(5, 0).setWidth(1.0f)
                                ).setWidth(1.0f).setValign(2)
                        )
                        .setBorderColor(0xff999999)
                        .setBorderWidth(0, 0, 1, 0)
                        .setHoverBackgroundColor(0xffeeeeee)
                        .setWidth(1.0f)
                ).setHref(format(pos, datum, "page://com.dalnera.artist.appj.show.ShowCard?id={$uid}&title={$title}"));
    }
}
