/*
 * Builds one linked grid cell: the image source is the "{$simg}" template plus the query
 * "?t=indexartist1", and the bold caption comes from "{$title}". The outer Div has width 0.33f,
 * and the link opens PeopleSHow with id and title.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListindexArtistArtist extends Snippet {
    @Override
    public Element copy(int index, Object item) throws Exception {
        JSONObject json = (JSONObject) item;
        // The image sits in its own Div of height 90, so its 1.0f height refers to that box and
        // not to the caption.
        return new Div().append(new A().append(new Div().append(new Div().append(new Image().setHeight(1.0f).setSrc(format(index, item, "{$simg}?t=indexartist1")).setWidth(1.0f).setMargin(5)).setHeight(90).setWidth(1.0f)).append(new Div().append(new Span().setText(format(index, item, "{$title}")).setBold(true).setColor(-6710887).setSize(12)).setMargin(0, 5).setHalign(5)).setBackgroundColor(-1).setBorderColor(-3355444).setBorderWidth(1).setHoverBackgroundColor(-1118482).setWidth(0.95f)).setHref(format(index, item, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$id}&title={$title}"))).setWidth(0.33f).setMarginTop(5).setHalign(5);
    }
}
