/*
 * Builds a scrollable edit form for one JSON record: a note box, a strip of picture tiles ending
 * in an add tile, a title field, a tags field and two blocks whose display is set to none. The
 * outer copy fills every field from the record through format. It hands the record's imglist array
 * to foreach together with an inner anonymous template that draws one tile per picture. The inputs
 * carry the ids op_note, op_title and op_tags, and the picture strip is the container with id
 * imgs_appenddiv.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

import org.json.JSONObject;

/**
 * Form template with no fields; the whole tree depends only on the index and item given to copy.
 */
public class SnippetAppjListImgtxtHappyEdit extends Snippet {

    @Override
    public Element copy(int index, Object item) throws Exception {
        // The cast throws ClassCastException if the item is not a JSONObject. json is declared
        // final, yet the inner template reads its own item argument rather than json.
        final JSONObject json = (JSONObject) item;
        // The outer column has four children in this order. First comes a block holding the note,
        // the pictures, a rule and the title. Second is a block holding the tags row, with margins
        // of 10 above and below. Third is a row with id divshowweixinfriend, and fourth is a panel
        // with id wxixin_showall; both have display set to none. json.get("imglist") throws
        // JSONException when the key is absent, so each record passed here needs it. In the tags
        // row the label takes 0.20 and the input 0.80, together 1.0. Fixed labels such as 描述
        // (description) and 标题 (title) also pass through format.
        return new Div()
            .append(new Div()
                .append(new Div()
                    .append(new Textarea().setColor((int) (-16777216)).setDefaultText(format(index, json, "描述")).setText(format(index, json, "{$note}")).setTextSize((int) (16)).setWidth((float) (1.0)).setPadding((int) (0), (int) (0), (int) (0), (int) (4)).setId(format(index, json, "op_note")).setHeight((float) (1.0)))
                    .setHeight((int) (60)).setMargin((int) (5)).setWidth((float) (1.0)))
                .append(new Div()
                    .append(((Div) foreach(new Div(), new Snippet() {
                        // Per-picture template: its item is one element of imglist, not the outer
                        // record, so the {$simg} and {$id} templates are formatted against that
                        // element.
                        @Override
                        public Element copy(int index, Object item) throws Exception {
                            // Each tile is a 75 by 75 box around a 70 by 70 image, the same sizes
                            // as the add_img tile that follows the strip. Its id delimg_{$id}
                            // comes from the picture element.
                            return new Div()
                                .append(new Image().setHeight((int) (70)).setSrc(format(index, item, "{$simg}")).setWidth((int) (70)).setId(format(index, item, "delimg_{$id}")))
                                .setHeight((int) (75)).setWidth((int) (75)).setAlign((int) (5), (int) (2));
                        }
                    }, json.get("imglist"))).setWidth((int) (-2)).setId(format(index, json, "imgs_appenddiv")))
                    .append(new Div()
                        .append(new Image().setHeight((int) (70)).setSrc(format(index, json, "res://za1.png")).setWidth((int) (70)).setId(format(index, json, "add_img")))
                        .setHeight((int) (75)).setWidth((int) (75)).setAlign((int) (5), (int) (2)))
                    .setMargin((int) (5)).setWidth((float) (1.0))
                )
            .append(new Hr().setColor((int) (-2236963)).setMargin((int) (0), (int) (5), (int) (0), (int) (5)))
             .append(new Div()
                 .append(new Input().setColor((int) (-16777216)).setDefaultText(format(index, json, "标题")).setText(format(index, json, "{$title}")).setTextSize((int) (16)).setWidth((float) (1.0)).setPadding((int) (4), (int) (4), (int) (4), (int) (4)).setId(format(index, json, "op_title")))
                 .setHeight((int) (30)).setMargin((int) (5)).setWidth((float) (1.0)).setAlign((int) (5), (int) (2)))
             .setBackgroundColor((int) (-1)))
            .append(new Div()
                .append(new Div()
                    .append(new Div()
                        .append(new Image().setHeight((int) (15)).setSrc(format(index, json, "res://wfpl.png")).setMarginLeft((int) (5)))
                        .append(new Span().setText(format(index, json, "标签")).setColor((int) (-16777216)).setSize((int) (16)).setMarginLeft((int) (4)))
                        .setHeight((int) (30)).setWidth((float) (0.20)).setValign((int) (2)))
                    .append(new Div()
                        .append(new Input().setColor((int) (-16777216)).setText(format(index, json, "{$tags}")).setTextSize((int) (16)).setWidth((float) (1.0)).setPadding((int) (4), (int) (4), (int) (4), (int) (4)).setId(format(index, json, "op_tags")))
                        .setHeight((int) (30)).setWidth((float) (0.80)).setValign((int) (2)))
                    .setHeight((int) (30)).setMargin((int) (5)).setWidth((float) (1.0)).setAlign((int) (5), (int) (2))
                ).setBackgroundColor((int) (-1)).setMargin((int) (10), (int) (0), (int) (10), (int) (0)))
                .append(new Div()
                    .append(new Div()
                        .append(new Image().setHeight((int) (20)).setSrc(format(index, json, "res://wxfriend.png")).setWidth((int) (20)).setId(format(index, json, "imgshowweixinfriend")))
                        .append(new Span().setText(format(index, json, "朋友圈")).setColor((int) (-13421773)).setSize((int) (14)).setMarginLeft((int) (5)))
                        .setHeight((int) (25)).setWidth((float) (1.0)).setId(format(index, json, "showweixinfriend")).setAlign((int) (4), (int) (2)))
                    .setMargin((int) (0), (int) (5), (int) (5), (int) (5)).setWidth((float) (1.0)).setId(format(index, json, "divshowweixinfriend")).setDisplay(format(index, json, "none")))
            .append(new Div()
                    .append(new Div()
                        .append(new Div()
                            .append(new Hr().setColor((int) (-2171170)).setWidth((int) (80)))
                            .append(new Span().setText(format(index, json, "朋友圈组图示例")).setSize((int) (16)).setMargin((int) (0), (int) (5), (int) (0), (int) (5)))
                            .append(new Hr().setColor((int) (-2171170)).setWidth((int) (80)))
                            .setHeight((int) (30)).setMargin((int) (5)).setHalign((int) (5)))
                        .append(new Div()
                            .append(new Image().setSrc(format(index, json, "res://imgtxtshare.jpg?a=b")).setWidth((int) (300)))
                            .setMargin((int) (2), (int) (5), (int) (5), (int) (5)).setAlign((int) (5), (int) (2)))
                        .setBackgroundColor((int) (-1118482)).setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setMargin((int) (5)).setWidth((float) (1.0))

                            )
                    .setId(format(index, json, "wxixin_showall")).setDisplay(format(index, json, "none")))
            .setBackgroundColor((int) (-2236963)).setHeight((float) (1.0)).setScrollable(true).setWidth((float) (1.0));
    }

}
