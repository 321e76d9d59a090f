/*
 * Builds a detail card for one JSON record, with an image slideshow on top and a text block below.
 * The inherited foreach fills the slideshow: it is handed an empty Slideshow, an anonymous Snippet
 * and the record's imgdata value, and the anonymous Snippet makes one Image per entry. The text
 * block has these parts: a title row; two price rows whose values use a colour different from
 * their labels; six single-line "label:{$key}" Spans; a two-Span address row; and three links that
 * open the same PmList page, each with a different id query key. Every string outside the
 * anonymous Snippet is resolved by format against the outer index and record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Slideshow;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Stateless Snippet; copy is its only method and each call builds a new tree.
 */
public class SnippetAppjShowToolshowPmshow extends Snippet
{
    /**
     * dataItem must be a JSONObject with an imgdata key. Otherwise the cast throws
     * ClassCastException, or org.json's JSONObject.get throws JSONException for the missing key;
     * either exception escapes through throws Exception.
     */
    @Override
    public Element copy(int index, Object dataItem) throws Exception
    {
        // _jd is read directly only for imgdata; every other field is read through format.
        JSONObject _jd = (JSONObject) dataItem;
        // The slideshow is 180 high and full width; casting foreach's result throws
        // ClassCastException if it is not a Slideshow. The three trailing links pass pmzcid, pmhid
        // or pmgsid, taken from fpmzcbblid, fpmhbblid and fpmgsbblid, plus a title parameter. Each
        // link wraps a full-width Div with a hover background and one Span.
        return new Div()
                .append(new Div()
                        .append(((Slideshow) foreach(new Slideshow(), new Snippet() {
                                    // The anonymous copy's own index and dataItem parameters
                                    // shadow the outer ones, so format here resolves {$bimg}
                                    // against each imgdata entry, not against the auction record.
                                    @Override
                                    public Element copy(int index, Object dataItem) throws Exception {
                                        // Each entry yields a bare Image whose source is its bimg
                                        // value with "?t=pmimg" appended; no size is set on it
                                        // here.
                                        return new Image().setSrc(format(index,dataItem,"{$bimg}?t=pmimg"));
                                    }
                                }, _jd.get("imgdata"))).setHeight(180).setWidth(1.0f))
                        .setMargin(5).setWidth(1.0f))
                .append(new Div()
                        .append(new Div().setBorderColor(0xffdfdfdf).setBorderWidth(0, 0, 1, 0)
                                .append(new Span().setText(format(index, dataItem, "{$fpmpname}")).setColor(0xff4c4c4c)
                                        .setSize(14)).setHeight(30).setWidth(1.0f))
                        .append(new Div()
                                .append(new Span().setText(format(index, dataItem, "起拍价:")).setColor(0xff4c4c4c)
                                        .setBold(true).setSize(12))
                                .append(new Span().setText(format(index, dataItem, "{$rmb}")).setColor(0xfffd6149)
                                        .setSize(12)).setWidth(1.0f))
                        .append(new Div()
                                .append(new Span().setText(format(index, dataItem, "成交价:")).setColor(0xff4c4c4c)
                                        .setBold(true).setSize(12))
                                .append(new Span().setText(format(index, dataItem, "{$salermb}")).setColor(0xfffd6149)
                                        .setSize(12)).setWidth(1.0f))
                        .append(new Span().setText(format(index, dataItem, "年代:{$fera}")).setColor(0xff4c4c4c).setSize(
                                12).setWidth(1.0f))
                        .append(new Span().setText(format(index, dataItem, "规格:{$fsize}")).setColor(0xff4c4c4c).setSize(
                                12).setWidth(1.0f))
                        .append(new Span().setText(format(index, dataItem, "预展时间:{$saletime}")).setColor(0xff4c4c4c)
                                .setSize(12).setWidth(1.0f))
                        .append(new Span().setText(format(index, dataItem, "作者:{$fauthor}")).setColor(0xff4c4c4c)
                                .setSize(12).setWidth(1.0f))
                        .append(new Span().setText(format(index, dataItem, "预展地点:{$fpreviewaddr}")).setColor(
                                0xff4c4c4c).setSize(12).setWidth(1.0f))
                        .append(new Span().setText(format(index, dataItem, "拍卖时间:{$fsaletime}")).setColor(0xff4c4c4c)
                                .setSize(12).setWidth(1.0f))
                        .append(new Div()
                                .append(new Span().setText(format(index, dataItem, "拍卖地点:")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(1.0f))
                                .append(new Span().setText(format(index, dataItem, "{$fsaleaddr}")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(1.0f)).setWidth(1.0f)).append(new A().setHref(format(index, dataItem, "page://com.dalnera.artist.appj.sublist.toollist.PmList?pmzcid={$fpmzcbblid}&title={$fpmzcname}"))
                                .append(new Div().setHoverBackgroundColor(0xffeeeeee).append(new Span().setText(format(index, dataItem, "拍卖会专场:{$fpmzcname}")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(1.0f)).setWidth(1.0f)))
                        .append(new A().setHref(format(index, dataItem, "page://com.dalnera.artist.appj.sublist.toollist.PmList?pmhid={$fpmhbblid}&title={$fpmgsshortname}"))
                                .append(new Div().setHoverBackgroundColor(0xffeeeeee)
                                        .append(new Span().setText(format(index, dataItem, "拍卖会:{$fpmhname}")).setColor(0xff4c4c4c).setSize(12).setWidth(1.0f)).setWidth(1.0f)))
                        .append(new A().setHref(format(index, dataItem, "page://com.dalnera.artist.appj.sublist.toollist.PmList?pmgsid={$fpmgsbblid}&title={$fpmgsshortname}"))
                                .append(new Div().setHoverBackgroundColor(0xffeeeeee)
                                        .append(new Span().setText(format(index, dataItem, "公司全称:{$fpmgsname}")).setColor(0xff4c4c4c).setSize(12).setWidth(1.0f)).setWidth(1.0f)))
                        .setMargin(5).setWidth(1.0f))
                .setMargin(5).setWidth(1.0f).setBackgroundColor(0xffffffff);
    }
}
