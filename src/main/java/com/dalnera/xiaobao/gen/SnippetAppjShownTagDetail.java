/*
 * Builds one thumbnail cell for a tag grid: the {$simg} image, linked to the OpusShow page through
 * a template carrying {$id}, {$uid} and {$title}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjShownTagDetail extends Snippet {
    @Override
    public Element copy(int k, Object data) throws Exception {
        // Throws ClassCastException unless data is a JSONObject.
        JSONObject j = (JSONObject) data;
        return new Div()
                .append(new A().append(new Div().append(new Image().setSrc(format(k, data, "{$simg}?t=ag")).setWidth(1.0f)).setWidth(0.9f).setAlign(5, 2)).setHref(format(k, data, "page://com.dalnera.artist.appj.shown.OpusShow?id={$id}&uid={$uid}&title={$title}"))).setWidth(0.33f).setMarginTop(5).setAlign(5, 2);
    }

}
