/*
 * For one JSON record, builds a single comment row. It shows a 40-pixel head image from {$head},
 * then {$author} and {$time} on one line, with {$note} below them. A bottom border separates
 * consecutive rows.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Keeps no fields; each copy call builds a new row.
 */
public class SnippetAppjShowCommentComment1 extends Snippet {
    @Override
    public Element copy(int pos, Object datum) throws Exception {
        // The cast throws ClassCastException for a non-JSONObject datum.
        JSONObject item = (JSONObject)datum;
        // The note goes through setRichText, while author and time use setText. The author colour
        // 0xfffd6149 is the same one the comment header uses for its title.
        return
                new Div().append(
                        new Div().append(
                                new Div().append(
                                        new Image().setHeight(40).setSrc(format(pos, datum, "{$head}?t=showcomf")).setWidth(40))
                                .setWidth(40).setMarginLeft(2).setAlign(5, 2)
                        ).append(
                                new Div().append(
                                        new Div().append(new Span().setText(format(pos, datum, "{$author}")).setColor(0xfffd6149).setSize(16).setMargin(0, 0, 0, 5))
                                                .append(new Span().setText(format(pos, datum, "{$time}")).setColor(0xffaeabab).setSize(14).setMargin(0, 0, 0, 10)).setWidth(1.0f)
                                ).append(
                                        new Span().setColor(0xff929191).setRichText(format(pos, datum, "{$note}")).setSize(16).setWidth(1.0f).setMargin(0, 0, 0, 5)
                                ).setWidth(-3).setAlign(5, 2)
                        ).setWidth(1.0f).setAlign(5, 2)
                )
                .setBorderColor(0xffb1b1ad)
                .setBorderWidth(0, 0, 1, 0)
                .setMargin(5, 5, 0, 5).setWidth(1.0f).setPaddingBottom(5);
    }
}
