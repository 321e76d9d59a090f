/*
 * Builds one list row for an exhibited work from a JSON record. The row has a thumbnail, the
 * title, and a pair of 35 by 35 buttons for edit and delete. copy casts the item once and builds
 * the tree in one chained expression. It hands every text, image source and id to the inherited
 * format helper with the row index and the record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Row template with no fields of its own; all output depends only on the index and item passed to
 * copy.
 */
public class SnippetAppjListImgtxtExhibitionOpusedit extends Snippet {

    @Override
    public Element copy(int index, Object item) throws Exception {
        // Throws ClassCastException when the item is not a JSONObject.
        JSONObject json = (JSONObject) item;
        // Column widths 0.35, 0.40 and 0.25 sum to 1.0, matching the row width, so a change to one
        // needs a matching change elsewhere. The thumbnail source appends ?t=iexope to {$simg}.
        // The edit and delete buttons get ids act_edit_{$id} and act_delete_{$id}, and their icons
        // get actimg_edit_{$id} and actimg_delete_{$id}.
        return new Div()
            .append(new Div()
                .append(new Image().setHeight((int) (90)).setSrc(format(index, json, "{$simg}?t=iexope")).setId(format(index, json, "editopusimg_{$id}")))
                .setHeight((int) (100)).setWidth((float) (0.35)).setAlign((int) (5), (int) (2)))
            .append(new Div()
                .append(new Span().setText(format(index, json, "{$title}")).setColor((int) (-13421773)).setSize((int) (14)).setId(format(index, json, "editopustitle_{$id}")))
                .setWidth((float) (0.40)).setLeft((int) (-100001)).setBottom((int) (5)).setAlign((int) (5), (int) (3)))
            .append(new Div()
                .append(new Div()
                    .append(new Image().setHeight((int) (18)).setSrc(format(index, json, "res://bji2.png")).setId(format(index, json, "actimg_edit_{$id}")))
                    .setBackgroundColor((int) (-1118482)).setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (35)).setWidth((int) (35)).setId(format(index, json, "act_edit_{$id}")).setAlign((int) (5), (int) (2)))
                .append(new Div()
                    .append(new Image().setHeight((int) (18)).setSrc(format(index, json, "res://bji3.png")).setId(format(index, json, "actimg_delete_{$id}")))
                    .setBackgroundColor((int) (-1118482)).setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (35)).setWidth((int) (35)).setMarginLeft((int) (5)).setId(format(index, json, "act_delete_{$id}")).setAlign((int) (5), (int) (2)))
                .setWidth((float) (0.25)).setRight((int) (10)).setBottom((int) (10)).setAlign((int) (5), (int) (3)))
            .setBorderColor((int) (-2236963)).setBorderWidth((int) (1), (int) (0), (int) (0), (int) (0)).setHeight((int) (100)).setWidth((float) (1.0)).setId(format(index, json, "action_opusexhibition_delete_{$id}"));
    }

}
