/*
 * For one JSON record, builds a card: a horizontal rule, a visible row, then a hidden panel. The
 * visible row shows a 40-pixel image and three text lines for title, honour and note. The hidden
 * panel holds three labelled counters and a request button. Every text, image source and id comes
 * from a call to the inherited format with the same pos and datum. The {$...} markers in each
 * template name what goes into it. The row and the panel both carry ids built from {$uid}, so one
 * record's pair is told apart from another's by that value.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Its only member is the copy override and it has no fields. Each call therefore constructs new
 * element objects, and calls share no state.
 */
public class SnippetAppjShowCardmeCardme3 extends Snippet {
    /**
     * Returns the root Div of the card. pos is only handed on to format. Any exception from the
     * cast or from format leaves copy unchanged, because copy declares throws Exception.
     */
    @Override
    public Element copy(int pos, Object datum) throws Exception {
        // If datum is not a JSONObject, the cast throws ClassCastException before any element is
        // built. A null datum passes the cast.
        JSONObject item = (JSONObject)datum;
        // The whole tree is one expression, and appends take effect in source order: rule first,
        // visible row second, hidden panel last. The counter labels read "expert index",
        // "connections" and "card requests received". Each counter's value span starts with the
        // literal text "0" and has id number0_, number1_ or number2_ followed by {$uid}. The first
        // two 0.33f-wide cells draw a right border and the third does not, so the three cells get
        // exactly two dividers. The "request card exchange" button has id requestcard_{$uid}. The
        // panel, with id showcard_people_op3_{$uid}, is given display "none", so it starts hidden.
        return
                new Div().append(
                        new Hr().setColor(0xffcccccc).setWidth(1.0f)).append(
                        new Div().append(
                                new Div().append(
                                        new Image().setHeight(40).setSrc(format(pos, datum, "{$simg}?type=40")).setWidth(40).setMargin(5))
                                .setHeight(50).setWidth(50)).append(
                                new Div().append(
                                        new Div().append(
                                                new Span().setText(format(pos, datum, "{$title}")).setColor(0xff333333).setSize(12).setMarginLeft(5))
                                ).append(
                                        new Div().append(
                                                new Span().setText(format(pos, datum, "{$honour}")).setColor(0xff999999).setSize(12).setMarginLeft(5))
                                ).append(
                                        new Div().append(
                                                new Span().setText(format(pos, datum, "{$note}")).setColor(0xff999999).setSize(12).setMarginLeft(5))
                                ).setHeight(50).setWidth(-3).setValign(2)
                        ).setHeight(50).setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f).setValign(2).setId(format(pos, datum, "card_people_op3_{$uid}"))
                ).append(
                        new Div().append(
                                new Div().append(
                                        new Div().append(
                                                new Div().append(
                                                        new Span().setText(format(pos, datum, "达人指数")).setColor(0xff333333).setSize(12))
                                                .setAlign(5, 2)
                                        ).append(
                                                new Div().append(
                                                        new Span().setText(format(pos, datum, "0")).setColor(0xff333333).setSize(12).setId(format(pos, datum, "number0_{$uid}")))
                                                .setAlign(5, 2)
                                        ).setBorderColor(0xffdddddd).setBorderWidth(0, 1, 0, 0).setHeight(40).setWidth(0.33f).setAlign(5, 2)
                                ).append(
                                        new Div().append(
                                                new Div().append(
                                                        new Span().setText(format(pos, datum, "人脉")).setColor(0xff333333).setSize(12))
                                                .setAlign(5, 2)
                                        ).append(
                                                new Div().append(
                                                        new Span().setText(format(pos, datum, "0")).setColor(0xff333333).setSize(12).setId(format(pos, datum, "number1_{$uid}")))
                                                .setAlign(5, 2)
                                        ).setBorderColor(0xffdddddd).setBorderWidth(0, 1, 0, 0).setHeight(40).setWidth(0.33f).setAlign(5, 2)
                                ).append(
                                        new Div().append(
                                                new Div().append(
                                                        new Span().setText(format(pos, datum, "被求名片")).setColor(0xff333333).setSize(12))
                                                .setAlign(5, 2)
                                        ).append(
                                                new Div().append(
                                                        new Span().setText(format(pos, datum, "0")).setColor(0xff333333).setSize(12).setId(format(pos, datum, "number2_{$uid}")))
                                                .setAlign(5, 2)
                                        ).setHeight(40).setWidth(0.33f).setAlign(5, 2)
                                ).setBorderColor(0xffdddddd).setBorderWidth(1).setHeight(40).setMargin(5, 10).setWidth(1.0f).setAlign(5, 2)
                        ).append(
                                new Div().append(
                                        new Span().setText(format(pos, datum, "求交换名片")).setColor(0xffffffff).setSize(14))
                                .setBackgroundColor(0xfffe6249).setHeight(30).setHoverBackgroundColor(0xffef5756).setMargin(5, 10).setRadius(5).setWidth(1.0f).setId(format(pos, datum, "requestcard_{$uid}")).setAlign(5, 2)
                        ).setBackgroundColor(0xfff7f7f7).setBorderColor(0xffdddddd).setBorderWidth(1, 1, 0, 1).setWidth(1.0f).setId(format(pos, datum, "showcard_people_op3_{$uid}")).setDisplay(format(pos, datum, "none")).setAlign(5, 2)
                )
                .setBackgroundColor(0xffffffff)
        ;
    }
}
