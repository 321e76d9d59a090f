/*
 * Builds a tag section from a JSONObject item: a "{$tag}" header Div, then foreach with an inner
 * Snippet over the item's "data" value, cast to Div. It matches the artist variant except for the
 * link, so layout changes usually belong in both. A non-JSONObject item gives ClassCastException,
 * and a missing "data" key gives JSONException.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Shape;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListTagsDiscoverOpus extends Snippet {
    @Override
    public Element copy(int index, Object item) throws Exception {
        JSONObject json = (JSONObject) item;
        return (Div) foreach(new Div().append(new Div().append(new Span().setText(format(index, item, "{$tag}")).setSize(16)).setMargin(10, 0, 0, 10)), new Snippet() {
            // Its parameters shadow the outer ones; the link opens FindTagsDetail and carries both
            // "{$id}" and "{$title}" rather than a single key.
            @Override
            public Element copy(int index, Object item) throws Exception {
                return new A().append(new Div().append(new Div().append(new Shape().setColor(-2171170).setType(format(index, item, "circle")).setWidth(76).setHeight(76)).append(new Image().setHeight(70).setRadius(35).setSrc(format(index, item, "{$img}")).setWidth(70).setTop(-100002).setLeft(-100001)).setAlign(5, 2)).append(new Div().append(new Span().setText(format(index, item, "{$title}")).setColor(-16777216).setSize(12)).setAlign(5, 2)).setMargin(10, 0, 0, 0).setWidth(0.25f).setAlign(5, 2)).setHref(format(index, item, "page://com.dalnera.artist.appj.list.FindTagsDetail?id={$id}&title={$title}"));
            }
        }, json.get("data"));
    }
}
