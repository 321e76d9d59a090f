/*
 * Builds one post entry for a JSON record from four stacked parts and a closing rule. First, a
 * header link to PeopleSHow shows the head image, the bold author name, a 12x12 layerimg badge and
 * the time. Second, a body link to a Gallery page, with url from bimgurl, wraps the note text and
 * a grid that foreach builds from the record's imgdata, one cell per entry. Third, a type line
 * shows an icon and typename. Fourth, a 30-high bar of three cells shows the sctot, pltot and
 * sharetot counts after icons.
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
 * Stateless; each copy builds a new tree.
 */
public class SnippetAppjShownImgtxtDetail extends Snippet
{
    /**
     * dataItem must be a JSONObject with an imgdata key; otherwise the cast throws
     * ClassCastException or JSONObject.get throws JSONException for the missing key.
     */
    @Override
    public Element copy(int index, Object dataItem) throws Exception
    {
        // Used only to read imgdata; all other values come through format.
        JSONObject _jd = (JSONObject) dataItem;
        // The avatar sits in a 45-wide cell with setHalign(5), and the name column beside it takes
        // setWidth(-3). The time Span is placed with setRight(5) and setTop(3). Only the first bar
        // cell carries ids (ac_wzsc, img_ac_wzsc, txt_ac_wzsc), and these contain no {$...}
        // placeholder, so they are the same for every record. The bar is framed by two Hr rules,
        // one inside its Div and one appended after it.
        return new Div()
                .append(new Div().setHeight(35).setWidth(1.0f).setMarginTop(5).append(
                        new A().setHref(format(index, dataItem, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$author}")).append(
                                new Div().setHoverBackgroundColor(0xffeeeeee)
                                        .append(new Div().setHalign(5).setWidth(45).setHeight(35).append(
                                                new Image().setHeight(35).setWidth(35).setSrc(
                                                        format(index, dataItem, "{$head}?t=33")))).append(
                                                new Div().setWidth(-3).setHeight(35)
                                                        .append(new Span().setText(
                                                                format(index, dataItem, "{$author}")).setColor(0xff333333)
                                                                .setSize(14).setBold(true)).append(new Image().setWidth(
                                                                12).setHeight(12)
                                                                .setSrc(format(index, dataItem, "{$layerimg}?t=wh"))
                                                                .setMargin(5, 0, 0, 1)).append(new Span().setSize(12)
                                                                .setRight(5).setTop(3).setText(
                                                                        format(index, dataItem, "{$time}")).setColor(
                                                                        0xff999999))))))
                .append(new Div().setMargin(0, 5, 5, 40).setWidth(1.0f).append(
                        new A().setHref(format(index, dataItem, "page://com.dalnera.xiaobao.page.Gallery?url={$bimgurl}")).append(new Div().setHoverBackgroundColor(0xffeeeeee)
                                .append(new Span().setText(format(index, dataItem, "{$note}")).setSize(14).setWidth(1.0f)
                                        .setColor(0xff777777))
                                .append(((Div) foreach(new Div(), new Snippet() {
                                    // index and dataItem here are the anonymous Snippet's own
                                    // parameters, so {$simg} comes from each imgdata entry, not
                                    // from the post.
                                    @Override
                                    public Element copy(int index, Object dataItem) throws Exception {
                                        // Each cell is 0.33 of the grid width and holds a Div of
                                        // 0.96 of the cell, so three cells take 0.99 of a row. The
                                        // image fills that inner Div's width, and its source is
                                        // simg with "?a=1" appended.
                                        return new Div().setAlign(5, 2).setWidth(0.33f).setMarginTop(5).append(
                                                new Div().setAlign(5, 2).setWidth(0.96f)
                                                        .append(new Image().setWidth(1.0f).setSrc(
                                                                format(index, dataItem, "{$simg}?a=1"))));
                                    }
                                }, _jd.get("imgdata"))).setWidth(1.0f)))))
                .append(new Div().setMargin(5, 0, 5, 5).setWidth(1.0f).append(
                        new Image().setHeight(15).setSrc(format(index, dataItem, "res://w3a2.png"))).append(
                        new Span().setText(format(index, dataItem, "{$typename}")).setColor(0xff999999)
                                .setSize(12).setMarginLeft(3)))
                .append(new Div()
                        .append(new Hr().setColor(0xffcccccc))
                        .append(new Div().setAlign(5, 2).setWidth(0.33f).setHeight(30).append(
                                new Image().setHeight(15).setSrc(format(index, dataItem, "res://wzsc.png?t=h15"))
                                        .setId(format(index, dataItem, "img_ac_wzsc"))).append(
                                new Span().setText(format(index, dataItem, "{$sctot}")).setColor(0xff999999)
                                        .setSize(12).setMarginLeft(3).setId(format(index, dataItem, "txt_ac_wzsc"))).setId(
                                format(index, dataItem, "ac_wzsc")))
                        .append(new Div().setAlign(5, 2).setWidth(0.33f).setHeight(30)
                                .append(new Image().setHeight(15).setSrc(format(index, dataItem, "res://b_1.png"))).append(
                                        new Span().setText(format(index, dataItem, "{$pltot}")).setColor(0xff999999)
                                                .setSize(12).setMarginLeft(3)))
                        .append(new Div().setAlign(5, 2).setWidth(0.33f).setHeight(30)
                                .append(new Image().setHeight(15).setSrc(format(index, dataItem, "res://b_2.png"))).append(
                                        new Span().setText(format(index, dataItem, "{$sharetot}")).setColor(0xff999999)
                                                .setSize(12).setMarginLeft(3)))
                        .setAlign(5, 2).setWidth(1.0f).setHeight(30))
                .append(new Hr().setColor(0xffcccccc))
                .setWidth(1.0f).setBackgroundColor(0xffffffff);
    }
}
