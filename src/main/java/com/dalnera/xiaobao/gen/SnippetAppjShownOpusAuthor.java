/*
 * Builds one artwork card for a JSON record. A link to an OpusShow page, carrying id, uid and
 * title, wraps a bordered white box with a 150-high image area, a bold title, and a bottom line.
 * That line holds the author Span and a Div with an icon and the liketot count. The outer Div
 * takes setWidth(0.5f), and the box takes 0.95f of that.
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
 * Stateless; copy builds a new card per call.
 */
public class SnippetAppjShownOpusAuthor extends Snippet
{
    @Override
    public Element copy(int index, Object dataItem) throws Exception
    {
        // Throws ClassCastException for non-JSONObject records; values are read only through
        // format.
        JSONObject _jd = (JSONObject) dataItem;
        // The image takes setWidth(1.0f), setHeight(1.0f) and setMargin(5) inside the 150-high
        // Div, and its source is simg with "?t=111". The like counter's Div is placed with
        // setRight(0) and setWidth(-2), while the author Span has no width set.
        return new Div()
                .append(new A()
                        .setHref(format(index, dataItem, "page://com.dalnera.artist.appj.shown.OpusShow?id={$id}&uid={$uid}&title={$title}"))
                        .append(new Div().setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).setBorderColor(0xffcccccc)
                                .setBackgroundColor(0xffffffff).setWidth(0.95f)
                                .append(new Div().setWidth(1.0f).setHeight(150)
                                        .append(new Image().setWidth(1.0f).setHeight(1.0f).setMargin(5).setSrc(
                                                format(index, dataItem, "{$simg}?t=111"))))
                                .append(new Div().setMargin(0, 5).append(
                                        new Span().setText(format(index, dataItem, "{$title}")).setSize(14).setBold(true).setColor(
                                                0xff333333)))
                                .append(new Div().setMargin(0, 5, 2, 5)
                                        .append(new Span().setSize(12).setText(format(index, dataItem, "{$author}")).setColor(
                                                0xff333333)).append(new Div().setRight(0).setWidth(-2)
                                                .append(new Image().setHeight(15).setSrc(
                                                        format(index, dataItem, "res://wfsch.png?h=15"))).append(new Span().setSize(
                                                                12).setText(format(index, dataItem, "{$liketot}")).setMarginLeft(3).setColor(
                                                                0xff333333))))))
                .setHalign(5).setWidth(0.5f).setMarginTop(5);
    }
}
