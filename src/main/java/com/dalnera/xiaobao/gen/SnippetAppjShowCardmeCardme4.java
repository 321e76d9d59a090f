/*
 * For one JSON record, builds a card row, a horizontal rule, and a hidden action bar with buttons
 * labelled "agree" and "ignore". The row holds an image plus title, honour and note lines and has
 * id card_people_op4_{$uid}. The row is laid out like the op3 card's row, but here the rule comes
 * after it and the action bar replaces the counters. All per-record text and ids come from format
 * calls that receive pos and datum.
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
 * Keeps no fields; each copy call builds a new tree.
 */
public class SnippetAppjShowCardmeCardme4 extends Snippet {
    @Override
    public Element copy(int pos, Object datum) throws Exception {
        // The cast throws ClassCastException for a non-JSONObject datum, before anything is built.
        JSONObject item = (JSONObject)datum;
        // The button ids argeen_{$uid} and noargeen_{$uid} and the bar id
        // showcard_people_op4_{$uid} all embed {$uid}. Two records therefore get distinct ids only
        // when their uid values differ. The "agree" button sits in normal flow with margin (5,
        // 10). The "ignore" button is placed with setTop(5) and setRight(10) instead. The bar
        // starts with display "none".
        return
                new Div().append(
                        new Div().append(
                                new Div().append(
                                        new Image().setHeight(40).setSrc(format(pos, datum, "{$simg}?type=40")).setWidth(40).setMargin(5))
                                .setHeight(50).setWidth(50)
                        ).append(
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
                        ).setBackgroundColor(0xffffffff).setHeight(50).setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f).setValign(2).setId(format(pos, datum, "card_people_op4_{$uid}"))
                ).append(
                        new Hr().setColor(0xffcccccc).setWidth(1.0f)
                ).append(
                        new Div().append(
                                new Div().append(
                                        new Span().setText(format(pos, datum, "同意")).setColor(0xffffffff).setSize(14).setPadding(0, 10))
                                .setBackgroundColor(0xfffe6249).setHoverBackgroundColor(0xffeeeeee).setMargin(5, 10).setRadius(3).setWidth(-2).setId(format(pos, datum, "argeen_{$uid}")).setAlign(5, 2)
                        ).append(
                                new Div().append(
                                        new Span().setText(format(pos, datum, "忽略")).setColor(0xfffe6249).setSize(14).setPadding(0, 10))
                                .setBackgroundColor(0xffffffff).setHoverBackgroundColor(0xffeeeeee).setRadius(3).setWidth(-2).setTop(5).setRight(10).setId(format(pos, datum, "noargeen_{$uid}")).setAlign(5, 2)
                        ).setBackgroundColor(0xffdddddd).setHeight(40).setWidth(1.0f).setId(format(pos, datum, "showcard_people_op4_{$uid}")).setDisplay(format(pos, datum, "none"))
        )
        ;
    }
}
