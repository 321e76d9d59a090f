package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListindexExhibitionExhibition extends Snippet {
    @Override
    public Element copy(int index, Object item) throws Exception {
        JSONObject json = (JSONObject) item;
        // The header Div pins left.jpg at top 0 and left 0 and right.jpg at top 0 and right 0,
        // while center.jpg has no offsets. The background is set to repeat in both directions at
        // size 18 by 25, so it fills the strip between the end images. The bordered box uses the
        // same 0.95f width as the strip, which keeps them lined up.
        return new Div().append(new A().append(new Div().append(new Div().append(new Image().setHeight(25).setSrc(format(index, item, "res://left.jpg")).setTop(0).setLeft(0)).append(new Image().setHeight(25).setSrc(format(index, item, "res://center.jpg"))).append(new Image().setHeight(25).setSrc(format(index, item, "res://right.jpg")).setTop(0).setRight(0)).setBackgroundImage(format(index, item, "res://lines.png")).setBackgroundRepeat(true, true).setBackgroundSize(18, 25).setHeight(25).setWidth(0.95f).setHalign(5)).append(new Div().append(new Image().setSrc(format(index, item, "{$simg}?s=123")).setWidth(1.0f).setMargin(10, 10, 0, 10)).append(new Div().append(new Span().setText(format(index, item, "{$title}")).setSize(14)).setPadding(3, 0).setWidth(1.0f).setAlign(5, 2)).setBorderColor(-3355444).setBorderWidth(0, 2, 2, 2).setHoverBackgroundColor(-1118482).setWidth(0.95f).setAlign(5, 2))).setHref(format(index, item, "page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}"))).setMargin(5, 0, 5, 0).setWidth(0.5f).setHalign(5);
    }
}
