/*
 * Builds the element tree for one person row: avatar, name with hot count, and icon lines for
 * honour and address, all wrapped in a single A whose href opens the PeopleSHow page for {$id} and
 * {$title}. copy passes its row number and data to the inherited format with each template, so
 * every text, image source, the link and the row id come from {$...} placeholders. The row has no
 * element outside that link.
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
 * Snippet subclass without fields; its output depends only on the arguments passed to copy.
 */
public class SnippetAppjShowPeopleFriend extends Snippet {
    /**
     * Returns a new 80-high row for each call; exceptions from the cast or from format propagate
     * to the caller.
     */
    @Override
    public Element copy(int no, Object data) throws Exception {
        // The cast throws ClassCastException when data is not a JSONObject; null data passes it.
        final JSONObject   jsonObject   = (JSONObject) data;
        // Inside the link the avatar column is 0.25 wide and the text column 0.75, summing to 1.0;
        // each icon line splits 0.1 for the icon and 0.9 for its text, again 1.0. The text column
        // stacks a 20-high name line, whose hot count box is pinned with setTop(0) and
        // setRight(10), above a 60-high block that is narrowed to 0.8 with margin (5, 5, 5, 0).
        Div div = new Div().append(
                new A().append(
                        new Div().append(
                                new Div().append(
                                        new Image().setHeight(70).setSrc(format(no, data, "{$simg}?t=peopleimg1")).setWidth(70)
                                ).setHeight(80).setHoverBackgroundColor(0xffeeeeee).setWidth((float) 0.25).setAlign(5, 2)
                        ).append(
                                new Div().append(
                                        new Div().append(
                                                new Span().setText(format(no, data, "{$title}")).setColor(0xfffe6249).setSize(14).setMargin(0, 0, 0, 5)
                                        ).append(
                                                new Div().append(
                                                        new Image().setHeight(15).setSrc(format(no, data, "res://drzs.png?a=peo")).setWidth(15)
                                                ).append(
                                                        new Span().setText(format(no, data, "{$hot}")).setColor(0xff808080).setSize(12).setMargin(0, 0, 0, 5)
                                                ).setWidth(-2).setTop(0).setRight(10)
                                        ).setHeight(20).setWidth((float) 1.0).setMarginTop(5)
                                ).append(
                                        new Div().append(
                                                new Div().append(
                                                        new Div().append(
                                                                new Div().append(
                                                                        new Image().setHeight(17).setSrc(format(no, data, "res://md1.png?x=1"))
                                                                ).setWidth((float) 0.1).setAlign(5, 2)
                                                        ).append(
                                                                new Div().append(
                                                                        new Span().setText(format(no, data, "{$honour}")).setColor(0xff808080).setSize(14)
                                                                                .setMargin(0, 0, 0, 5)).setWidth((float) 0.9))
                                                                .setWidth((float) 1.0)
                                                ).append(
                                                        new Div().append(
                                                                new Div().append(
                                                                        new Image().setHeight(17).setSrc(format(no, data, "res://wzim1.png?a=b"))
                                                                ).setWidth((float) 0.1).setAlign(5, 2)
                                                        ).append(
                                                                new Div().append(
                                                                        new Span().setText(format(no, data, "{$address}")).setColor(0xff808080).setSize(14).setMargin(0, 0, 0, 5))
                                                                        .setWidth((float) 0.9))
                                                                .setWidth((float) 1.0).setMarginTop(5)
                                                ).setMargin(5, 5, 5, 0).setWidth((float) 0.8)
                                        ).setHeight(60).setWidth((float) 1.0).setMarginTop(2)
                                ).setHeight(80).setWidth((float) 0.75)
                        )
                ).setHref(format(no, data, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$id}&title={$title}"))
        ).setBorderColor(0xffb1b1ad).setBorderWidth(0, 0, 1, 0).setHeight(80).setHoverBackgroundColor(0xffeeeeee).setWidth((float) 1.0).setId(format(no, data, "sublist_people_{$id}"));
        // The root row carries the border, the hover background and the id sublist_people_{$id},
        // so two rows share an id when their id values match.
        return div;


    }
}
