/*
 * Builds one row of a people list: an A link to ShowCard with {$uid} and {$title} in its href,
 * around a 50-high row holding a 40 by 40 {$simg} avatar in a 50 by 50 box and three stacked
 * 12-size lines for {$title}, {$honour} and {$note}. An Hr follows the link as a separator. The
 * row sets no ids.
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
 * Snippet subclass with copy as its only member and no fields; each call returns a new two-child
 * Div (link, then Hr).
 */
public class SnippetAppjShowCardmeCardme1 extends Snippet {
    /**
     * The avatar box is 50 wide (40 plus margin 5 on each side), and it and the text column both
     * use height 50, matching the row's height. The first text line uses a different colour from
     * the honour and note lines.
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
                ).setHref(format(i, json, "page://com.dalnera.artist.appj.show.ShowCard?id={$uid}&title={$title}"))
        ).append(
                new Hr().setColor(-3355444)
                        .setWidth(1f)
        );
    }
}
