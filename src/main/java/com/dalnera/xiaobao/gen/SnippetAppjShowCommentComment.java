/*
 * For one JSON record, builds the header of a two-sided comment view. It contains a wide image
 * from {$bimg}, the title, and a Browser element with id bro_content. Two hidden spans hold the
 * title and subnote under share_title_{$id} and share_content_{$id}. A tally row shows {$righttot}
 * and {$wrongtot} beside icons, and two tabs are labelled with the pro and con comment counts. Ids
 * such as guide_1, guidetxt_2, relaytot_1 and opcomment_2 are fixed strings, so they are identical
 * for every datum. Only the share_ spans and the root id acttypeallg_{$id} vary by record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Keeps no fields; each copy call builds a new tree.
 */
public class SnippetAppjShowCommentComment extends Snippet {
    /**
     * Returns the root Div. Its id and its attr_tag attribute are set after all children are
     * appended, and attr_tag receives format's result for the template "0".
     */
    @Override
    public Element copy(int pos, Object datum) throws Exception {
        // The cast throws ClassCastException for a non-JSONObject datum, before any element is
        // created.
        JSONObject item = (JSONObject)datum;
        // An empty Div with top margin 10 sits between the hidden share spans and the tally block.
        // The tally row splits its width 0.4f, 0.2f and 0.4f, summing to 1.0f, around a middle
        // image. The tab labels read "pro comments (n)" and "con comments (n)", with n taken from
        // {$rightcommenttot} and {$wrongcommenttot}. Both tabs are built alike with one
        // difference: the con tab's 5-high underline, opcommentcolor_2, gets display "none", while
        // the pro tab's underline is left visible. As a result the pro tab is the marked one when
        // the header first appears.
        return new Div()
                .append(new Div().append(new Image().setSrc(format(pos, datum, "{$bimg}?t=scom")).setWidth(1.0f)).setMargin(5, 5, 0, 5).setWidth(1.0f))
                .append(new Div()
                        .append(new Div().append(new Span().setText(format(pos, datum, "{$title}")).setBold(true).setColor(0xfffd6149).setSize(20).setMargin(5)).setAlign(5, 2))
                        .append(new Div().append(new Browser().setId(format(pos, datum, "bro_content"))))
                        .setMargin(0, 5, 0, 5).setWidth(1.0f).setAlign(5, 2)
                )
                .append(new Span().setText(format(pos, datum, "{$title}")).setId(format(pos, datum, "share_title_{$id}")).setDisplay(format(pos, datum, "none")))
                .append(new Span().setText(format(pos, datum, "{$subnote}")).setId(format(pos, datum, "share_content_{$id}")).setDisplay(format(pos, datum, "none")))
                .append(new Div().setWidth(1.0f).setMarginTop(10).setAlign(5, 2))
                .append(new Div()
                        .append(new Div()
                                .append(new Div().append(new Image().setSrc(format(pos, datum, "res://pka6.png")).setWidth(30))
                                        .append(new Span().setText(format(pos, datum, "{$righttot}")).setBackgroundColor(0xfff7a598).setColor(0xffffffff).setSize(16).setWidth(-2).setPadding(3, 5).setMarginLeft(5).setId(format(pos, datum, "guidetxt_1")))
                                        .setHoverBackgroundColor(0xffeeeeee).setWidth(0.4f).setId(format(pos, datum, "guide_1")).setAlign(5, 2)
                                )
                                .append(new Div().append(new Image().setSrc(format(pos, datum, "res://pka4.png")).setWidth(1.0f)).setWidth(0.2f).setAlign(5, 2))
                                .append(new Div()
                                        .append(new Span().setText(format(pos, datum, "{$wrongtot}")).setBackgroundColor(0xff5d91c5).setColor(0xffffffff).setSize(16).setWidth(-2).setPadding(3, 5).setId(format(pos, datum, "guidetxt_2")))
                                        .append(new Image().setHeight(29).setSrc(format(pos, datum, "res://pka5.png")).setWidth(30).setMarginLeft(5))
                                        .setHoverBackgroundColor(0xffeeeeee).setWidth(0.4f).setId(format(pos, datum, "guide_2")).setAlign(5, 2)
                                ).setWidth(1.0f).setAlign(5, 2)
                        ).append(new Div()
                                .append(new Div().append(new Span().setText(format(pos, datum, "正方评论({$rightcommenttot})")).setColor(0xffffffff).setSize(16).setPadding(5, 0).setId(format(pos, datum, "relaytot_1")))
                                        .append(new Div().setBackgroundColor(0xfffe6249).setHeight(5).setWidth(1.0f).setLeft(0).setId(format(pos, datum, "opcommentcolor_1")).setBottom(0)).setBackgroundColor(0xfff7a598).setHeight(40).setHoverBackgroundColor(0xfffab7ad).setWidth(0.5f).setId(format(pos, datum, "opcomment_1")).setAlign(5, 2)
                                )
                                .append(new Div().append(new Span().setText(format(pos, datum, "反方评论({$wrongcommenttot})")).setColor(0xffffffff).setSize(16).setPadding(5, 0).setId(format(pos, datum, "relaytot_2")))
                                        .append(new Div().setBackgroundColor(0xfffe6249).setHeight(5).setWidth(1.0f).setLeft(0).setId(format(pos, datum, "opcommentcolor_2")).setDisplay(format(pos, datum, "none")).setBottom(0)).setBackgroundColor(0xff5d91c5).setHeight(40).setHoverBackgroundColor(0xff7caad6).setWidth(0.5f).setId(format(pos, datum, "opcomment_2")).setAlign(5, 2)
                                ).setWidth(1.0f).setMarginTop(20).setAlign(5, 2)
                        ).setMargin(20, 5, 0, 5).setWidth(1.0f)
                ).setId(format(pos, datum, "acttypeallg_{$id}")).setAttribute("attr_tag",format(pos, datum, "0"));
    }
}
