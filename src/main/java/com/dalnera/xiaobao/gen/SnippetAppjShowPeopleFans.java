/*
 * Builds the element tree for one person row: an avatar that links to the PeopleSHow page for
 * {$id} and {$title}, the name with a hot count beside it, icon lines for honour and address, and
 * a small add-friend icon outside the link. copy passes its row number and data to the inherited
 * format with each template, so every text, image source, link and id comes from {$...}
 * placeholders. Each call creates new elements, so the caller gets a separate tree for each row.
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
 * Snippet subclass with no fields, so copy's output depends only on its two arguments and on what
 * format makes of them.
 */
public class SnippetAppjShowPeopleFans extends Snippet {
    /**
     * Returns an 80-high root holding two children: the hoverable content block and the add-friend
     * box, which is placed with setRight(5) and setBottom(5). Exceptions from the cast or from
     * format propagate, since copy declares throws Exception.
     */
    @Override
    public Element copy(int no, Object data) throws Exception {
        // The cast throws ClassCastException when data is not a JSONObject; a null data passes it.
        final JSONObject   jsonObject   = (JSONObject) data;
        // The avatar column is 0.25 wide and the text column 0.75, and inside each icon line the
        // icon takes 0.1 and the text 0.9; both pairs add up to 1.0, so a new column needs the
        // others narrowed. Only the avatar sits inside the A that carries the href. The ids
        // sublist_people_, addfriend_ and addimgfriend_ all embed {$id}, so they differ only
        // between rows whose id values differ.
        Div div = new Div().append(
                new Div().append(
                        new A().append(
                                new Div().append(
                                        new Image().setHeight(70).setSrc(format(no, data, "{$simg}?t=peopleimg1")).setWidth(70)
                                ).setHeight(80).setHoverBackgroundColor(0xffeeeeee).setWidth((float) 0.25).setAlign(5, 2)
                        ).setHref(format(no, data, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$id}&title={$title}"))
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
                ).setHoverBackgroundColor(0xffeeeeee)
        ).append(
                new Div().append(
                        new Image().setHeight(20).setSrc(format(no, data, "res://hotfriend.png")).setWidth(20).setMarginTop(10).setId(format(no, data, "addimgfriend_{$id}_{$id}")).setAlign(5, 2)
                ).setHoverBackgroundColor(0xffeeeeee).setWidth(20).setRight(5).setId(format(no, data, "addfriend_{$id}_{$id}")).setBottom(5).setAlign(5, 2)
        ).setBorderColor(0xffb1b1ad).setBorderWidth(0, 0, 1, 0).setHeight(80).setWidth((float) 1.0).setId(format(no, data, "sublist_people_{$id}"));
        // The root carries the border color, height 80, full width and the row id; nothing is
        // stored on the snippet after return.
        return div;


    }
}
