/*
 * Builds a short scrollable edit form for one image-and-text record: a cover picture with a count
 * badge beside a note box, then a title field and a tags field. copy fills each part from the
 * record through format and gives the inputs the ids op_note, op_title and op_tags.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

import org.json.JSONObject;

/**
 * Form template with no state of its own; its output depends only on the arguments to copy.
 */
public class SnippetAppjListImgtxtImgtxtEdit extends Snippet {

    @Override
    public Element copy(int index, Object item) throws Exception {
        // Throws ClassCastException for an item that is not a JSONObject.
        JSONObject json = (JSONObject) item;
        // In the top row the picture cell takes 0.35 and the note cell 0.65, adding to 1.0. The
        // picture cell itself carries the id add_img, so that id covers the whole cell rather than
        // only the image. The badge text 共{$tot}张 gives the picture count and gets right and
        // bottom offsets of 0. The cover source appends ?t=liex to {$simg}, and the tags
        // placeholder asks for tags separated by commas.
        return new Div()
            .append(new Div()
                .append(new Div()
                    .append(new Div()
                        .append(new Image().setSrc(format(index, json, "{$simg}?t=liex")).setWidth((float) (1.0)).setId(format(index, json, "op_images")))
                        .append(new Span().setText(format(index, json, "共{$tot}张")).setBackgroundColor((int) (2140048781)).setColor((int) (-1)).setSize((int) (16)).setRight((int) (0)).setPadding((int) (3), (int) (5)).setId(format(index, json, "op_totimg")).setBottom((int) (0))))
                    .setHeight((int) (70)).setMargin((int) (15), (int) (0), (int) (0), (int) (10)).setWidth((float) (0.35)).setId(format(index, json, "add_img")))
                .append(new Div()
                    .append(new Textarea().setColor((int) (-16777216)).setDefaultText(format(index, json, "这一刻的想法")).setText(format(index, json, "{$note}")).setTextSize((int) (16)).setId(format(index, json, "op_note")))
                    .setBackgroundColor((int) (-2236963)).setHeight((int) (70)).setMargin((int) (15), (int) (10), (int) (0), (int) (10)).setRadius((int) (3)).setWidth((float) (0.65)))
                .setBorderColor((int) (-2236963)).setBorderWidth((int) (1)).setHeight((int) (100)).setMargin((int) (5)).setWidth((float) (1.0))
            )
            .append(new Div()
                .append(new Input().setColor((int) (-16777216)).setDefaultText(format(index, json, "添加标题")).setText(format(index, json, "{$title}")).setTextSize((int) (16)).setWidth((float) (1.0)).setId(format(index, json, "op_title")))
                .setBackgroundColor((int) (-2236963)).setHeight((int) (30)).setMargin((int) (5), (int) (5), (int) (0), (int) (5)).setWidth((float) (1.0)).setValign((int) (2))
            )
            .append(new Div()
                .append(new Input().setColor((int) (-16777216)).setDefaultText(format(index, json, "添加标签 以,分割")).setText(format(index, json, "{$tags}")).setTextSize((int) (16)).setWidth((float) (1.0)).setId(format(index, json, "op_tags")))
                .setBackgroundColor((int) (-2236963)).setHeight((int) (30)).setMargin((int) (5), (int) (5), (int) (5), (int) (5)).setWidth((float) (1.0)).setValign((int) (2))
            )
            .setBackgroundColor((int) (-1)).setScrollable(true).setWidth((float) (1.0));
    }

}
