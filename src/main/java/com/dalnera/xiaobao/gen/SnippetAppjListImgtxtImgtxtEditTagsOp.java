/*
 * Builds a tag picker for one record: a text input at the top, then a scrollable list of related
 * tags drawn from the record's reftags array. copy builds the outer frame and passes foreach two
 * things. One is a container that already holds the 相关标签 (related tags) header row. The other is
 * an inner template that turns each element of reftags into a tile.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Picker template without fields; everything drawn comes from the index and item given to copy.
 */
public class SnippetAppjListImgtxtImgtxtEditTagsOp extends Snippet {

    @Override
    public Element copy(int index, Object item) throws Exception {
        // Throws ClassCastException for any item that is not a JSONObject.
        JSONObject json = (JSONObject) item;
        // The input has both its type and its id set to "text", and its placeholder says a single
        // tag may have at most 10 characters. json.get("reftags") throws JSONException when the
        // record lacks that key. The list container gets 80 of bottom padding and 10 of top
        // margin, and it sits in a scrollable column of height 1.0.
        return new Div()
            .append(new Div()
                .append(new Div()
                    .append(new Input().setColor((int) (-13421773)).setDefaultText(format(index, json, "单个标签不超过10个字符")).setType(format(index, json, "text")).setWidth((float) (1.0)).setId(format(index, json, "text")))
                    .setHeight((int) (30)).setWidth((float) (1.0)))
                .setBackgroundColor((int) (-1)).setHeight((int) (40)).setMargin((int) (5)).setRadius((int) (5)).setWidth((float) (1.0)))
            .append(new Div()
                .append(new Div()
                    .append(((Div) foreach(new Div()
                        .append(new Div()
                            .append(new Image().setHeight((int) (20)).setSrc(format(index, json, "res://bqxt.png?a=has")).setWidth((int) (20)).setMargin((int) (5), (int) (0), (int) (0), (int) (5))).append(new Span().setText(format(index, json, "相关标签")).setColor((int) (-13421773)).setSize((int) (14)).setMarginLeft((int) (5)))
                            .setHeight((int) (30)).setWidth((float) (1.0)).setValign((int) (2))), new Snippet() {
                                    // Per-tag template: item is one element of reftags, and
                                    // {$title} and {$id} are formatted against it rather than
                                    // against the outer record.
                                    @Override
                                    public Element copy(int index, Object item) throws Exception {
                                        // Each tile takes 0.5 of the list width. Inside it the
                                        // title takes 0.85 and the add icon 0.15, adding to 1.0,
                                        // and the tile's own id is artkind_tags_{$id}.
                                        return new Div()
                                            .append(new Div()
                                                .append(new Div()
                                                    .append(new Span().setText(format(index, item, "{$title}")).setColor((int) (-13421773)).setSize((int) (12)).setMarginLeft((int) (5))).setHeight((int) (25)).setWidth((float) (0.85)).setValign((int) (2)))
                                                .append(new Div()
                                                    .append(new Image().setHeight((int) (25)).setSrc(format(index, item, "res://bqxj.png?type=add")).setWidth((int) (20))).setHeight((int) (30)).setWidth((float) (0.15)).setValign((int) (2)))
                                                .setHeight((int) (25)).setWidth((float) (1.0)))
                                            .setBackgroundColor((int) (-1)).setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (35)).setHoverBackgroundColor((int) (-1118482)).setMargin((int) (0), (int) (3)).setRadius((int) (5)).setWidth((float) (0.5)).setValign((int) (2)).setId(format(index, item, "artkind_tags_{$id}"));
                                        }
                                    }, json.get("reftags"))).setWidth((float) (1.0)).setPaddingBottom((int) (80)).setMarginTop((int) (10)))
                                .setHeight((float) (1.0)).setScrollable(true)
                                ).setHeight((int) (-3)))
                    .setBackgroundColor((int) (-2105377)).setHeight((float) (1.0)).setWidth((float) (1.0));
    }

}
