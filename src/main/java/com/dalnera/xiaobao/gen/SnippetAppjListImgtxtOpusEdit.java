/*
 * Builds a scrollable edit form for one artwork record. The form holds a strip of picture tiles
 * with an add tile, a description box, single-line fields for title, year, size and genre, two
 * rows for kind tags and tags, and a sharing checkbox with a sample panel. copy fills each field
 * from the record through format. The picture strip is made by foreach from the record's imglist
 * array and an inner template that draws one tile per picture. Input ids follow op_ plus the
 * record key they are filled from, for example op_year from {$year} and op_caizhi from {$caizhi}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Checkbox;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

import org.json.JSONObject;

/**
 * Form template with no fields; the tree depends only on the index and item passed to copy.
 */
public class SnippetAppjListImgtxtOpusEdit extends Snippet {

    /**
     * copy returns a single column whose children come in a fixed order. First is the picture
     * strip, then a description box of height 100. Next are four 30-high rows for title, year,
     * size and genre, with placeholders 作品标题, 作品年代, 作品尺寸 and 作品体裁. The kind-tags row, the tags row
     * and a sharing block follow. Every child up to the tags row has a border, margin 5 and width
     * 1.0.
     */
    @Override
    public Element copy(int index, Object item) throws Exception {
        // The cast throws ClassCastException if the item is not a JSONObject, before any element
        // is created.
        JSONObject json = (JSONObject) item;
        // json.get("imglist") throws JSONException when the record has no such key. In the
        // kind-tags row (id edit_kindtags) the label 选择作品类别 has display none, and a visible span
        // shows {$kindtags}. A display-none Input with id op_kindtags is filled from that same
        // template, so the shown value and the input start out equal; nothing in this layout keeps
        // them in step afterwards. The tags row (id edit_tags) repeats this pattern with
        // title_tags, value_tags and op_tags. The checkbox wx_agree carries value "1", and the
        // sample panel wxixin_showall has display none.
        return new Div()
            .append(new Div()
                    .append(((Div) foreach(new Div(), new Snippet() {
                        // Per-picture template: its item is one element of imglist, so {$simg} and
                        // {$id} are formatted against that element rather than the outer record.
                        @Override
                        public Element copy(int index, Object item) throws Exception {
                            // Each tile is 75 by 75 around a 70 by 70 image, the same sizes as the
                            // add_img tile that follows the strip, and takes the id delimg_{$id}
                            // from its picture element.
                            return new Div()
                                .append(new Image().setHeight((int) (70)).setSrc(format(index, item, "{$simg}")).setWidth((int) (70)).setId(format(index, item, "delimg_{$id}")))
                                .setHeight((int) (75)).setWidth((int) (75)).setAlign((int) (5), (int) (2));
                        }
                    }, json.get("imglist"))).setWidth((int) (-2)).setId(format(index, json, "imgs_appenddiv")))
                    .append(new Div()
                        .append(new Image().setHeight((int) (70)).setSrc(format(index, json, "res://za1.png")).setWidth((int) (70)).setId(format(index, json, "add_img")))
                        .setHeight((int) (75)).setWidth((int) (75)).setAlign((int) (5), (int) (2)))
                    .setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setMargin((int) (5)).setWidth((float) (1.0))
                )
            .append(new Div()
                .append(new Textarea().setColor((int) (-16777216)).setDefaultText(format(index, json, "作品描述")).setText(format(index, json, "{$note}")).setTextSize((int) (16)).setWidth((float) (1.0)).setPadding((int) (0), (int) (0), (int) (0), (int) (4)).setId(format(index, json, "op_note")).setHeight((float) (1.0)))
                .setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (100)).setMargin((int) (5)).setWidth((float) (1.0))
            )
            .append(new Div()
                .append(new Input().setColor((int) (-16777216)).setDefaultText(format(index, json, "作品标题")).setText(format(index, json, "{$title}")).setTextSize((int) (16)).setWidth((float) (1.0)).setPadding((int) (0), (int) (0), (int) (0), (int) (4)).setId(format(index, json, "op_title")))
                .setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (30)).setMargin((int) (5)).setWidth((float) (1.0)).setAlign((int) (5), (int) (2))
            )
            .append(new Div()
                    .append(new Input().setColor((int) (-16777216)).setDefaultText(format(index, json, "作品年代")).setText(format(index, json, "{$year}")).setTextSize((int) (16)).setWidth((float) (1.0)).setPadding((int) (0), (int) (0), (int) (0), (int) (4)).setId(format(index, json, "op_year")))
                    .setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (30)).setMargin((int) (5)).setWidth((float) (1.0)).setAlign((int) (5), (int) (2))
            )
            .append(new Div()
                    .append(new Input().setColor((int) (-16777216)).setDefaultText(format(index, json, "作品尺寸")).setText(format(index, json, "{$size}")).setTextSize((int) (16)).setWidth((float) (1.0)).setPadding((int) (0), (int) (0), (int) (0), (int) (4)).setId(format(index, json, "op_size")))
                    .setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (30)).setMargin((int) (5)).setWidth((float) (1.0)).setAlign((int) (5), (int) (2))
            )
            .append(new Div()
                    .append(new Input().setColor((int) (-16777216)).setDefaultText(format(index, json, "作品体裁")).setText(format(index, json, "{$caizhi}")).setTextSize((int) (16)).setWidth((float) (1.0)).setPadding((int) (0), (int) (0), (int) (0), (int) (4)).setId(format(index, json, "op_caizhi")))
                    .setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (30)).setMargin((int) (5)).setWidth((float) (1.0)).setAlign((int) (5), (int) (2))
            )
            .append(new Div()
                    .append(new Span().setText(format(index, json, "选择作品类别")).setColor((int) (-16777216)).setSize((int) (16)).setId(format(index, json, "title_kindtags")).setDisplay(format(index, json, "none")))
                    .append(new Span().setText(format(index, json, "{$kindtags}")).setColor((int) (-16777216)).setSize((int) (16)).setPadding((int) (0), (int) (0), (int) (0), (int) (4)).setId(format(index, json, "value_kindtags")))
                    .append(new Div()
                        .append(new Input().setText(format(index, json, "{$kindtags}")).setId(format(index, json, "op_kindtags")))
                        .setDisplay(format(index, json, "none"))
                    )
                    .setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (30)).setHoverBackgroundColor((int) (-3355444)).setMargin((int) (5)).setWidth((float) (1.0)).setId(format(index, json, "edit_kindtags")).setAlign((int) (4), (int) (2))
            )
            .append(new Div()
                    .append(new Span().setText(format(index, json, "添加标签")).setColor((int) (-16777216)).setSize((int) (16)).setId(format(index, json, "title_tags")).setDisplay(format(index, json, "none")))
                    .append(new Span().setText(format(index, json, "{$tags}")).setColor((int) (-16777216)).setSize((int) (16)).setPadding((int) (0), (int) (0), (int) (0), (int) (4)).setId(format(index, json, "value_tags")))
                    .append(new Div()
                        .append(new Input().setText(format(index, json, "{$tags}")).setId(format(index, json, "op_tags")))
                        .setDisplay(format(index, json, "none"))
                    )
                    .setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (30)).setHoverBackgroundColor((int) (-3355444)).setMargin((int) (5), (int) (5), (int) (5), (int) (5)).setWidth((float) (1.0)).setId(format(index, json, "edit_tags")).setAlign((int) (4), (int) (2))
            )
            .append(new Div()
                .append(new Div()
                    .append(new Div()
                        .append(new Checkbox().setHeight((int) (18)).setValue(format(index, json, "1")).setWidth((int) (18)).setId(format(index, json, "wx_agree")))
                        .append(new Span().setText(format(index, json, "是否同时分享到微信朋友圈")).setSize((int) (16)))
                        .setMarginLeft((int) (5))
                     )
                    .setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (30)).setMargin((int) (5)).setWidth((float) (1.0)).setAlign((int) (4), (int) (2))
                )
                .append(new Div()
                    .append(new Div()
                        .append(new Hr().setColor((int) (-2171170)).setWidth((int) (80)))
                        .append(new Span().setText(format(index, json, "朋友圈组图示例")).setSize((int) (16)).setMargin((int) (0), (int) (5), (int) (0), (int) (5)))
                        .append(new Hr().setColor((int) (-2171170)).setWidth((int) (80)))
                        .setHeight((int) (30)).setMargin((int) (5)).setHalign((int) (5)))
                    .append(new Div()
                        .append(new Image().setSrc(format(index, json, "res://imgtxtshare.jpg?a=b")).setWidth((int) (300)))
                        .setMargin((int) (2), (int) (5), (int) (5), (int) (5)).setAlign((int) (5), (int) (2)))
                    .setBackgroundColor((int) (-1118482)).setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setMargin((int) (5)).setWidth((float) (1.0)).setId(format(index, json, "wxixin_showall")).setDisplay(format(index, json, "none"))
                )
            )
            .setBackgroundColor((int) (-1)).setHeight((float) (1.0)).setScrollable(true).setWidth((float) (1.0));
    }

}
