/*
 * Builds one exhibition card inside a single link to the ShowExhibition page. The card holds an
 * 80-high {$bimg} banner with the bold {$title} laid over its bottom edge, a rule, and a row of
 * thumbnails that foreach builds from the row's imgdata. Texts and links come from {$field}
 * templates passed to format with k and data.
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

public class SnippetAppjShownTagExhibitionDetail extends Snippet {

    @Override
    public Element copy(int k, Object data) throws Exception {
        // Throws ClassCastException if data is not a JSONObject; j.get throws JSONException if
        // imgdata is missing.
        JSONObject j = (JSONObject) data;
        // The foreach result is cast to Div so that setPadding and setWidth can be chained; any
        // other element type would throw ClassCastException.
        return new Div()
                .append(new A().append(
                        new Div().append(new Div()
                                .append(new Image().setHeight(80).setSrc(format(k, data, "{$bimg}?t=lidy")).setWidth(1f))
                                .append(new Div().append(new Span().setText(format(k, data, "{$title}")).setBold(true).setColor(0xffffffff).setSize(14))
                                        .setBackgroundColor(0x20000000).setWidth(1f).setLeft(0).setBottom(0).setAlign(5, 2))
                                .setBackgroundColor(0xff000000).setHeight(80).setMargin(5).setWidth(1f)
                        ).append(new Hr().setColor(0xffcccccc))
                                .append(((Div) foreach(new Div(), new Snippet() {
                                    // Here k and data shadow the outer parameters, so {$simg}
                                    // comes from each imgdata item, not from the exhibition row.
                                    @Override
                                    public Element copy(int k, Object data) throws Exception {
                                        return new Div().append(
                                                new Div().append(new Image().setSrc(format(k, data, "{$simg}")).setWidth(1f)).setWidth(0.9f).setAlign(5, 2)
                                        ).setWidth(0.25f).setAlign(5, 2);
                                    }
                                }, j.get("imgdata"))).setPadding(5, 0).setWidth(1f))
                        .setHoverBackgroundColor(0xffeeeeee)
                ).setHref(format(k, data, "page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}")))
                .setBackgroundColor(0xffffffff).setBorderColor(0xffcccccc).setBorderWidth(1).setMargin(5).setWidth(1f);
    }
}
