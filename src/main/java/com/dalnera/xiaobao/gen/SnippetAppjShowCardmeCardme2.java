/*
 * Builds the same people-list row as SnippetAppjShowCardmeCardme1, an A link to ShowCard around an
 * avatar and three text lines followed by an Hr. The one difference is that the row Div also gets
 * the id card_people_op2_{$uid}, so code can find a person's row by uid.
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

/**
 * Snippet subclass with copy as its only member and no fields; each call builds a new link-plus-Hr
 * Div.
 */
public class SnippetAppjShowCardmeCardme2 extends Snippet {
    /**
     * The id is formatted from {$uid}, the same value placed in the href's id parameter. Two rows
     * for the same uid on one screen therefore share an id string. Every other call, size and
     * colour matches SnippetAppjShowCardmeCardme1, so layout changes need to be made in both.
     */
    @Override
    public Element copy(final int i, final Object json) throws Exception {
        JSONObject data = (JSONObject) json;
        return new Div().append(
                new A().append(
                        new Div().append(
                                new Div().append(
                                        new Image().setHeight(40)
                                                .setSrc(format(i, json, "{$simg}?type=40"))
                                                .setWidth(40)
                                                .setMargin(5)
                                ).setHeight(50).setWidth(50)
                        ).append(
                                new Div().append(
                                        new Div().append(
                                                new Span().setText(format(i, json, "{$title}"))
                                                        .setColor(-13421773)
                                                        .setSize(12)
                                                        .setMarginLeft(5)
                                        )
                                ).append(
                                        new Div().append(
                                                new Span().setText(format(i, json, "{$honour}"))
                                                        .setColor(-6710887)
                                                        .setSize(12)
                                                        .setMarginLeft(5)
                                        )
                                ).append(
                                        new Div().append(
                                                new Span().setText(format(i, json, "{$note}"))
                                                        .setColor(-6710887)
                                                        .setSize(12)
                                                        .setMarginLeft(5)
                                        )
                                ).setHeight(50).setWidth(-3).setValign(2)
                        ).setBackgroundColor(-1)
                                .setHeight(50)
                                .setHoverBackgroundColor(-1118482)
                                .setWidth(1f)
                                .setValign(2)
                                .setId(format(i, json, "card_people_op2_{$uid}"))
                ).setHref(format(i, json, "page://com.dalnera.artist.appj.show.ShowCard?id={$uid}&title={$title}"))
        ).append(
                new Hr().setColor(-3355444).setWidth(1f)
        );
    }
}
