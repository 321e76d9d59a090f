/*
 * Builds one linked tag chip from the item: the label and link come from the "{$title}" template,
 * and the element id comes from "tagsidcolor_{$id}". It differs from the opus chip only in linking
 * to ArtistList.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListTagsDiscoverTagartist extends Snippet {
    @Override
    public Element copy(int index, Object item) throws Exception {
        JSONObject json = (JSONObject) item;
        return new A().append(new Div().append(new Span().setText(format(index, item, "{$title}")).setColor(-1).setSize(12).setPadding(0, 10)).setBackgroundColor(-49152).setHoverBackgroundColor(-2171170).setMargin(3, 3).setRadius(3).setWidth(-2).setId(format(index, item, "tagsidcolor_{$id}"))).setHref(format(index, item, "page://com.dalnera.artist.appj.sublistn.ArtistList?key={$title}"));
    }
}
