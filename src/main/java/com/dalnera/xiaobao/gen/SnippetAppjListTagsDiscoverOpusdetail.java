/*
 * Builds one linked tile of fixed height 50 from the item: the Span text and the OpusList link's
 * key both come from the "{$title}" template.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListTagsDiscoverOpusdetail extends Snippet {
    @Override
    public Element copy(int index, Object item) throws Exception {
        JSONObject json = (JSONObject) item;
        // The inner Div carries the background and hover colours inside the outer Div of the same
        // height, so the hover colour covers the whole tile.
        return new A().append(new Div().append(new Div().append(new Span().setText(format(index, item, "{$title}")).setColor(-16777216).setSize(12).setWidth(0.8f).setAlign(5, 2)).setBackgroundColor(-1118482).setHeight(50).setHoverBackgroundColor(-2171170).setMargin(0, 3).setWidth(1.0f).setAlign(5, 2)).setHeight(50).setMargin(5, 0, 0, 0).setWidth(0.25f).setAlign(5, 2)).setHref(format(index, item, "page://com.dalnera.artist.appj.sublistn.OpusList?key={$title}"));
    }
}
