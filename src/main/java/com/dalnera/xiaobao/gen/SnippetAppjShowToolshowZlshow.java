/*
 * Builds an exhibition card for one JSON record followed by a row of five action cells. The card
 * holds a 200-high slideshow filled by foreach from the record's zpdata, a title Span placed with
 * setLeft(2) and setBottom(2), four detail lines, an intro label, a Browser with id "content", and
 * two Spans with display "none" carrying bio and title. The action row has a link to a HotList
 * page, a link to a Pl page, and three plain Divs with share, praise and like icons. Most ids
 * embed {$id}; "content" and the attr_tag value "0" are fixed strings. The returned Div sets no
 * background or margin of its own; the white background and the margins belong to its first child,
 * so the action row lies outside that white block.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Slideshow;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Stateless; copy builds a new tree on every call.
 */
public class SnippetAppjShowToolshowZlshow extends Snippet
{
    /**
     * dataItem must be a JSONObject with a zpdata key. Otherwise the cast throws
     * ClassCastException or JSONObject.get throws JSONException, and either escapes through throws
     * Exception before any tree is returned.
     */
    @Override
    public Element copy(int index, Object dataItem) throws Exception
    {
        // Read directly only for zpdata; all other values go through format.
        JSONObject _jd = (JSONObject) dataItem;
        // The action cell widths are 0.4 for the hot cell plus four cells of 0.15, giving 0.4 +
        // 0.6 = 1.0 of the row. The first cell sets all four border sides to 1, and the other four
        // set the last side to 0. The share cell holds a 20x20 icon whose attr_img attribute
        // carries the simg value, plus a 40x40 Image with display "none" and id attr_img_{$id}
        // loading simg with "?type=attr_img_zlshow". The hot Span shows {$hot} before a fixed
        // suffix and has id act_hot_{$id}. The row itself has id acttypeallg_{$id}.
        return new Div()
                .append(new Div()
                        .append(new Div().setWidth(1.0f)
                                .append(new Div()
                                        .append(((Slideshow) foreach(new Slideshow(), new Snippet() {
                                            // Inside this anonymous Snippet, index and dataItem
                                            // are its own parameters, so {$bimg} is read from each
                                            // zpdata entry rather than from the exhibition record.
                                            @Override
                                            public Element copy(int index, Object dataItem) throws Exception {
                                                // Each zpdata entry becomes one Image with
                                                // "?t=zlshowimg" appended to its bimg value.
                                                return new Image().setSrc(format(index, dataItem, "{$bimg}?t=zlshowimg"));
                                            }
                                        }, _jd.get("zpdata"))).setWidth(1.0f).setHeight(200))
                                        .append(new Span().setText(format(index, dataItem, "{$title}")).setColor(0xffffffff).setSize(16)
                                                .setWidth(1.0f).setBackgroundColor(0x8f000000).setAlign(5, 2).setLeft(2).setBottom(2))
                                        .setWidth(1.0f).setAlign(5, 2))
                                .setMargin(5, 0, 5, 0))
                        .append(new Div()
                                .append(new Span().setText(format(index, dataItem, "展览时间:{$zltime}")).setColor(0xff4c4c4c).setSize(
                                        12).setWidth(1.0f))
                                .append(new Span().setText(format(index, dataItem, "展览城市:{$city}")).setColor(0xff4c4c4c).
                                        setSize(12)
                                        .setWidth(1.0f))
                                .append(new Span().setText(format(index, dataItem, "展览地点:{$zlgname}")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(1.0f))
                                .append(new Span().setText(format(index, dataItem, "主办单位:{$unitname}")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(1.0f))
                                .append(new Span().setText(format(index, dataItem, "展览介绍:")).setColor(0xff4c4c4c).setSize(12)
                                        .setWidth(1.0f))
                                .append(new Browser().setId(format(index, dataItem, "content")))
                                .append(new Span().setText(format(index, dataItem, "{$bio}"))
                                        .setDisplay(format(index, dataItem, "none")).setId(
                                                format(index, dataItem, "share_content_{$id}")))
                                .append(new Span().setText(format(index, dataItem, "{$title}"))
                                        .setDisplay(format(index, dataItem, "none")).setId(
                                                format(index, dataItem, "share_title_{$id}")))
                                .setMargin(5).setWidth(1.0f))
                        .setMargin(5, 5, 5, 5).setWidth(1.0f).setBackgroundColor(0xffffffff).setPaddingBottom(5))
                .append(new Div()
                        .append(new A().setHref(format(index, dataItem, "page://com.dalnera.artist.appj.zlaction.HotList?id={$id}")).append(
                                new Div().setHoverBackgroundColor(0xffeeeeee).setAlign(5, 2)
                                        .setBorderWidth(1, 1, 1, 1).setBorderColor(0xffcccccc).setBackgroundColor(
                                                0xffdfdfdf)
                                        .setHeight(30).setWidth(0.4f)
                                        .append(new Span().setText(format(index, dataItem, "{$hot}热度")).setSize(12)
                                                .setId(format(index, dataItem, "act_hot_{$id}")).setColor(0xff333333)
                                                .setHeight(20).setMarginTop(1).setAlign(5, 2))))
                        .append(new A().setHref(format(index, dataItem, "page://com.dalnera.artist.appj.zlaction.Pl?id={$id}")).append(
                                new Div().setHoverBackgroundColor(0xffeeeeee).setAlign(5, 2)
                                        .setBorderWidth(1, 1, 1, 0).setBorderColor(0xffcccccc).setBackgroundColor(
                                                0xffdfdfdf)
                                        .setHeight(30).setWidth(0.15f)
                                        .setId(format(index, dataItem, "act_pl_{$id}"))
                                        .append(new Image().setHeight(20).setWidth(20).setId(
                                                format(index, dataItem, "actimg_pl_{$id}")).setSrc(
                                                format(index, dataItem, "res://b_1.png")).setAlign(5, 2)
                                                .setMarginTop(5))))
                        .append(new Div().setHoverBackgroundColor(0xffeeeeee).setBorderWidth(1, 1, 1, 0).setBorderColor(
                                0xffcccccc)
                                .setBackgroundColor(0xffdfdfdf).setHeight(30).setAlign(5, 2).setWidth(0.15f)
                                .setId(format(index, dataItem, "act_share_{$id}"))
                                .append(new Image().setHeight(20).setWidth(20).setId(
                                        format(index, dataItem, "actimg_share_{$id}")).setSrc(
                                        format(index, dataItem, "res://b_2.png")).setAlign(5, 2)
                                        .setAttribute("attr_img", format(index, dataItem, "{$simg}")).setMarginTop(5))
                                .append(
                                        new Image().setHeight(40).setWidth(40).setDisplay(
                                                format(index, dataItem, "none")).setId(
                                                format(index, dataItem, "attr_img_{$id}")).setSrc(
                                                format(index, dataItem, "{$simg}?type=attr_img_zlshow"))))
                        .append(new Div().setHoverBackgroundColor(0xffeeeeee).setBorderWidth(1, 1, 1, 0).setBorderColor(
                                0xffcccccc)
                                .setBackgroundColor(0xffdfdfdf).setHeight(30).setAlign(5, 2).setWidth(0.15f)
                                .setId(format(index, dataItem, "act_parise_{$id}"))
                                .append(new Image().setHeight(20).setWidth(20).setId(
                                        format(index, dataItem, "actimg_parise_{$id}")).setSrc(
                                        format(index, dataItem, "res://b_3.png")).setAlign(5, 2).setMarginTop(5)))
                        .append(new Div()
                                .setHoverBackgroundColor(0xffeeeeee).setBorderWidth(1, 1, 1, 0).setBorderColor(
                                0xffcccccc)
                                .setBackgroundColor(0xffdfdfdf).setHeight(30).setAlign(5, 2).setWidth(0.15f)
                                .setId(format(index, dataItem, "act_like_{$id}"))
                                .append(new Image().setHeight(20).setWidth(20).setId(
                                        format(index, dataItem, "actimg_like_{$id}")).setSrc(
                                        format(index, dataItem, "res://b_4.png")).setAlign(5, 2).setMarginTop(5)))
                        .setId(format(index, dataItem, "acttypeallg_{$id}")).setWidth(1.0f).setAlign(5, 2)
                        .setAttribute("attr_tag", format(index, dataItem, "0"))
                        .setMarginTop(10));
    }
}
