/*
 * Builds one linked tag chip: the label and link use the "{$title}" template, and the id uses
 * "tagsidcolor_{$id}". The link opens OpusList instead of ArtistList; otherwise it matches the
 * artist chip.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListTagsDiscoverTagopus extends Snippet {
    @Override
    public Element copy(int index, Object item) throws Exception {
        JSONObject json = (JSONObject) item;
        return new A().append(new Div().append(new Span().setText(format(index, item, "{$title}")).setColor(-1).setSize(12).setPadding(0, 10)).setBackgroundColor(-49152).setHoverBackgroundColor(-2171170).setMargin(3, 3).setRadius(3).setWidth(-2).setId(format(index, item, "tagsidcolor_{$id}"))).setHref(format(index, item, "page://com.dalnera.artist.appj.sublistn.OpusList?key={$title}"));
    }
}
