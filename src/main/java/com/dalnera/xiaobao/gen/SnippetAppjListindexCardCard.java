/*
 * Builds one linked grid cell with the same layout as the artist cell. It differs only in the
 * image query "?t=indexartisst1" and the ShowCard link target, so a shared layout change has to go
 * into both files.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListindexCardCard extends Snippet {
    @Override
    public Element copy(int index, Object item) throws Exception {
        JSONObject json = (JSONObject) item;
        // The Image is inside a Div of fixed height 90, which keeps every card's picture the same
        // height however long the caption below it is.
        return new Div().append(new A().append(new Div().append(new Div().append(new Image().setHeight(1.0f).setSrc(format(index, item, "{$simg}?t=indexartisst1")).setWidth(1.0f).setMargin(5)).setHeight(90).setWidth(1.0f)).append(new Div().append(new Span().setText(format(index, item, "{$title}")).setBold(true).setColor(-6710887).setSize(12)).setMargin(0, 5).setHalign(5)).setBackgroundColor(-1).setBorderColor(-3355444).setBorderWidth(1).setHoverBackgroundColor(-1118482).setWidth(0.95f)).setHref(format(index, item, "page://com.dalnera.artist.appj.show.ShowCard?id={$id}&title={$title}"))).setWidth(0.33f).setMarginTop(5).setHalign(5);
    }
}
