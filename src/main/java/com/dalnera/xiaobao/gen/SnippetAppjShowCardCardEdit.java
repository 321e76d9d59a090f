/*
 * Builds a scrollable profile-edit form for one record out of Div, Span and Image elements. A
 * single panel stacks an avatar row, six one-line label/value rows and a taller note row. Each row
 * has a left label cell and a right value cell whose widths add up to the row's 1f: 0.75 + 0.25
 * for the avatar, 0.5 + 0.5 for the six rows and 0.3 + 0.7 for the note. The tree holds no A
 * links, so the row, label and value ids are the only handles it exposes.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Snippet subclass whose only member is copy and which keeps no fields. Each call therefore builds
 * a new element tree from its arguments alone, and two calls share no elements.
 */
public class SnippetAppjShowCardCardEdit extends Snippet {
    /**
     * Builds the whole form in one return expression, and every visible string and every id goes
     * through format(i, json, template). Labels such as 姓名 and ids such as edit_name, tag_name and
     * span_name are literal templates with no {$...} placeholder, unlike the _{$id} ids in the
     * other cards. Forms built from different records get the same id strings unless format varies
     * them with i. Values come from {$simg}, {$title}, {$honour}, {$school}, {$teacher}, {$price},
     * {$opus} and {$note}; copy checks none of them, and exceptions from format propagate.
     */
    @Override
    public Element copy(final int i, final Object json) throws Exception {
        JSONObject data = (JSONObject) json;
        // The panel's children, in order, are the avatar row (height 50, image height 49 with
        // radius 100), then the name, honour, school, teacher, price and opus rows (height 40),
        // then a wrapper with marginTop 10 around the note row (height 100). The heights add up to
        // 50 + 6 × 40 = 290 above the note block. The first seven rows repeat the same border,
        // hover and setMargin(0, 5) calls, and the note row drops setMargin. Value spans use
        // setRight(15), the same offset as the avatar image, so the right column stays aligned
        // only while these values match.
        return new Div().append(
                new Div().append(
                        new Div().append(
                                new Div().append(
                                        new Span().setText(format(i, json, "头像"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                ).setHeight(50)
                                        .setWidth(.75f)
                                        .setValign(2)
                                        .setMarginLeft(5)
                        ).append(
                                new Div().append(
                                        new Image().setHeight(49)
                                                .setRadius(100)
                                                .setSrc(format(i, json, "{$simg}?t=cead"))
                                                .setValign(2)
                                                .setRight(15)
                                                .setId(format(i, json, "img_head"))
                                ).setHeight(50).setWidth(.25f).setValign(2)
                        ).setBorderColor(-3355444)
                                .setBorderWidth(0, 0, 1, 0)
                                .setHeight(50)
                                .setHoverBackgroundColor(-1118482)
                                .setMargin(0, 5)
                                .setWidth(1f)
                                .setId(format(i, json, "imgop_head"))
                ).append(
                        new Div().append(
                                new Div().append(
                                        new Span().setText(format(i, json, "姓名"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setId(format(i, json, "tag_name"))
                                ).setHeight(40)
                                        .setWidth(.5f)
                                        .setValign(2)
                                        .setMarginLeft(5)
                        ).append(
                                new Div().append(
                                        new Span().setText(format(i, json, "{$title}"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setTop(8)
                                                .setRight(15)
                                                .setId(format(i, json, "span_name"))
                                ).setHeight(40).setWidth(.5f).setValign(2)
                        ).setBorderColor(-3355444)
                                .setBorderWidth(0, 0, 1, 0)
                                .setHeight(40)
                                .setHoverBackgroundColor(-1118482)
                                .setMargin(0, 5)
                                .setWidth(1f)
                                .setId(format(i, json, "edit_name"))
                ).append(
                        new Div().append(
                                new Div().append(
                                        new Span().setText(format(i, json, "头衔"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setId(format(i, json, "tag_honour"))
                                ).setHeight(40)
                                        .setWidth(.5f)
                                        .setValign(2)
                                        .setMarginLeft(5)
                        ).append(
                                new Div().append(
                                        new Span().setText(format(i, json, "{$honour}"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setTop(8)
                                                .setRight(15)
                                                .setId(format(i, json, "span_honour"))
                                ).setHeight(40).setWidth(.5f).setValign(2)
                        ).setBorderColor(-3355444)
                                .setBorderWidth(0, 0, 1, 0)
                                .setHeight(40)
                                .setHoverBackgroundColor(-1118482)
                                .setMargin(0, 5)
                                .setWidth(1f)
                                .setId(format(i, json, "edit_honour"))
                ).append(
                        new Div().append(
                                new Div().append(
                                        new Span().setText(format(i, json, "院校"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setId(format(i, json, "tag_school"))
                                ).setHeight(40)
                                        .setWidth(.5f)
                                        .setValign(2)
                                        .setMarginLeft(5)
                        ).append(
                                new Div().append(
                                        new Span().setText(format(i, json, "{$school}"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setTop(8)
                                                .setRight(15)
                                                .setId(format(i, json, "span_school"))
                                ).setHeight(40).setWidth(.5f).setValign(2)
                        ).setBorderColor(-3355444)
                                .setBorderWidth(0, 0, 1, 0)
                                .setHeight(40)
                                .setHoverBackgroundColor(-1118482)
                                .setMargin(0, 5)
                                .setWidth(1f)
                                .setId(format(i, json, "edit_school"))
                ).append(
                        new Div().append(
                                new Div().append(
                                        new Span().setText(format(i, json, "师承"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setId(format(i, json, "tag_teacher"))
                                ).setHeight(40)
                                        .setWidth(.5f)
                                        .setValign(2)
                                        .setMarginLeft(5)
                        ).append(
                                new Div().append(
                                        new Span().setText(format(i, json, "{$teacher}"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setTop(8)
                                                .setRight(15)
                                                .setId(format(i, json, "span_teacher"))
                                ).setHeight(40).setWidth(.5f).setValign(2)
                        ).setBorderColor(-3355444)
                                .setBorderWidth(0, 0, 1, 0)
                                .setHeight(40)
                                .setHoverBackgroundColor(-1118482)
                                .setMargin(0, 5)
                                .setWidth(1f)
                                .setId(format(i, json, "edit_teacher"))
                ).append(
                        new Div().append(
                                new Div().append(
                                        new Span().setText(format(i, json, "润格"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setId(format(i, json, "tag_price"))
                                ).setHeight(40)
                                        .setWidth(.5f)
                                        .setValign(2)
                                        .setMarginLeft(5)
                        ).append(
                                new Div().append(
                                        new Span().setText(format(i, json, "{$price}"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setTop(8)
                                                .setRight(15)
                                                .setId(format(i, json, "span_price"))
                                ).setHeight(40).setWidth(.5f).setValign(2)
                        ).setBorderColor(-3355444)
                                .setBorderWidth(0, 0, 1, 0)
                                .setHeight(40)
                                .setHoverBackgroundColor(-1118482)
                                .setMargin(0, 5)
                                .setWidth(1f)
                                .setId(format(i, json, "edit_price"))
                ).append(
                        new Div().append(
                                new Div().append(
                                        new Span().setText(format(i, json, "代表作"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setId(format(i, json, "tag_opus"))
                                ).setHeight(40)
                                        .setWidth(.5f)
                                        .setValign(2)
                                        .setMarginLeft(5)
                        ).append(
                                new Div().append(
                                        new Span().setText(format(i, json, "{$opus}"))
                                                .setColor(-13421773)
                                                .setSize(16)
                                                .setTop(8)
                                                .setRight(15)
                                                .setId(format(i, json, "span_opus"))
                                ).setHeight(40).setWidth(.5f).setValign(2)
                        ).setBorderColor(-3355444)
                                .setBorderWidth(0, 0, 1, 0)
                                .setHeight(40)
                                .setHoverBackgroundColor(-1118482)
                                .setMargin(0, 5)
                                .setWidth(1f)
                                .setId(format(i, json, "edit_opus"))
                ).append(
                        new Div().append(
                                new Div().append(
                                        new Div().append(
                                                new Span().setText(format(i, json, "人生格言"))
                                                        .setColor(-13421773)
                                                        .setSize(16)
                                                        .setId(format(i, json, "tag_note"))
                                        ).setHeight(100)
                                                .setWidth(.3f)
                                                .setValign(2)
                                                .setMarginLeft(5)
                                ).append(
                                        new Div().append(
                                                new Div().append(
                                                        new Span().setText(format(i, json, "{$note}"))
                                                                .setColor(-13421773)
                                                                .setSize(16)
                                                                .setWidth(1f)
                                                                .setId(format(i, json, "span_note"))
                                                ).setMargin(5).setWidth(1f).setAlign(5, 2)
                                        ).setHeight(100).setWidth(.7f).setValign(2)
                                ).setBorderColor(-3355444)
                                        .setBorderWidth(0, 0, 1, 0)
                                        .setHeight(100)
                                        .setHoverBackgroundColor(-1118482)
                                        .setWidth(1f)
                                        .setId(format(i, json, "edit_note"))
                        ).setBackgroundColor(-1)
                                .setWidth(1f)
                                .setMarginTop(10)
                ).setBackgroundColor(-1)
                        .setWidth(1f)
                        .setPaddingBottom(10)
                        .setMarginTop(5)
        ).setBackgroundColor(-2302756)
                .setScrollable(true)
                .setWidth(1f);
    }
}
