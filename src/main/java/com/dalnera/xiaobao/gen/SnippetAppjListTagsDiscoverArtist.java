/*
 * Builds one tag section: a header Div whose Span text comes from the "{$tag}" template, passed to
 * foreach with an inner Snippet and this item's "data" value, and the result is cast to Div. The
 * item must be an org.json JSONObject or the cast throws ClassCastException, and get throws
 * JSONException when "data" is missing.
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

public class SnippetAppjListTagsDiscoverArtist extends Snippet {
    @Override
    public Element copy(int index, Object item) throws Exception {
        JSONObject json = (JSONObject) item;
        return (Div) foreach(new Div().append(new Div().append(new Span().setText(format(index, item, "{$tag}")).setSize(16)).setMargin(10, 0, 0, 10)), new Snippet() {
            // Its index and item shadow the outer ones, so these templates are formatted against
            // what foreach passes in, not the tag object; the link opens ArtistList with key taken
            // from the "{$title}" template.
            @Override
            public Element copy(int index, Object item) throws Exception {
                return new A().append(new Div().append(new Div().append(new Shape().setColor(-2171170).setType(format(index, item, "circle")).setWidth(76).setHeight(76)).append(new Image().setHeight(70).setRadius(35).setSrc(format(index, item, "{$img}")).setWidth(70).setTop(-100002).setLeft(-100001)).setAlign(5, 2)).append(new Div().append(new Span().setText(format(index, item, "{$title}")).setColor(-16777216).setSize(12)).setAlign(5, 2)).setMargin(10, 0, 0, 0).setWidth(0.25f).setAlign(5, 2)).setHref(format(index, item, "page://com.dalnera.artist.appj.sublistn.ArtistList?key={$title}"));
            }
        }, json.get("data"));
    }
}
