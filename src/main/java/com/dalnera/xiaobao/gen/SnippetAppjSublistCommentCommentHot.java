/*
 * Builds one hot-comment tile: a 90-high banner of {$bimg} with the {$title} at its bottom, over a
 * 30-high bar that shows the agree ("赞") percentage {$right} and the against ("反") percentage
 * {$wrong}. The root is an A rather than a Div, linking the whole tile to the ShowComment page
 * keyed by {$id} and {$title}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistCommentCommentHot extends Snippet {

    @Override
    public Element copy(int k, Object data) throws Exception {
        // Throws ClassCastException unless data is a JSONObject.
        JSONObject j = (JSONObject) data;
        // Both halves are fixed at 0.5f whatever the percentages, and each records its percent
        // only in a comment_width attribute. Their ids contain no placeholder, so every copied
        // tile gets the same two ids, commet_hot_width_right and commet_hot_width_wrong.
        return new A().append(
                new Div()
                        .append(
                                new Div()
                                        .append(new Image().setSrc(format(k, data, "{$bimg}?t=sublistcomment")).setWidth(1f))
                                        .append(
                                                new Div().append(new Span().setText(format(k, data, "{$title}")).setColor(0xffffffff).setSize(16)).setWidth(1f).setBottom(0).setAlign(5, 2)
                                        )
                                        .setHeight(90).setWidth(1f)
                        )
                        .append(
                                new Div()
                                        .append(
                                                new Div().append(new Span().setText(format(k, data, "赞：{$right}%")).setColor(0xffffffff).setSize(16)).setBackgroundColor(0xfffe6249).setWidth(0.5f).setId(format(k, data, "commet_hot_width_right")).setAttribute("comment_width", format(k, data, "{$right}")).setAlign(5, 2)
                                        )
                                        .append(
                                                new Div().append(new Span().setText(format(k, data, "反：{$wrong}%")).setColor(0xffffffff).setSize(16)).setBackgroundColor(0xff5d91c5).setWidth(0.5f).setId(format(k, data, "commet_hot_width_wrong")).setAttribute("comment_width", format(k, data, "{$wrong}")).setAlign(5, 2)
                                        ).setHeight(30).setWidth(1f)
                        ).setWidth(1f)
        ).setHref(format(k, data, "page://com.dalnera.artist.appj.show.ShowComment?id={$id}&title={$title}"));
    }

}
