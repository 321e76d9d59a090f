/*
 * Builds one detail card for a single JSON record. The card has a full-width header image, then a
 * title row with a bottom border, six rows that each pair a bold fixed label with a value, a plain
 * label, and a Browser element, all inside a white outer Div. Every text, image source and id goes
 * through the inherited format with the same index and record. Strings with a {$...} placeholder
 * are templates for that record; labels and the id "content" have none but are still routed
 * through format. The whole tree is built in one chained expression and returned to the caller.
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
 * Snippet subclass whose only member is copy; it keeps no fields, so each call builds a fresh
 * element tree.
 */
public class SnippetAppjShowToolshowJgshow extends Snippet
{
    /**
     * Returns the card for the record at index. dataItem must be a JSONObject or the cast below
     * throws ClassCastException before anything is built; exceptions from format propagate through
     * the declared throws Exception.
     */
    @Override
    public Element copy(int index, Object dataItem) throws Exception
    {
        // The cast runs first, so a record of the wrong type fails here rather than halfway
        // through building the tree.
        JSONObject _jd = (JSONObject) dataItem;
        // Each append returns its parent, so nesting follows the parentheses. The first child is
        // the image block and the second holds the title, the six label/value rows, the intro
        // label and the Browser. The image URL appends "?t=jgimg" to the bimg value. In each row
        // the label Span is bold and has no width set, while the value Span takes setWidth(-3).
        // The title row is 25 high and has setBorderWidth(0, 0, 1, 0) with colour 0xffdfdfdf.
        return new Div()
                .append(new Div().setMargin(5).append(new Div().append(new Image().setSrc(format(index, dataItem, "{$bimg}?t=jgimg")).setWidth(
                        1.0f)).setWidth(1.0f)).setWidth(1.0f))
                .append(new Div()
                        .append(new Div().setBorderColor(0xffdfdfdf).setBorderWidth(0, 0, 1, 0)
                                .append(new Span().setText(format(index, dataItem, "{$title}")).setColor(0xff4c4c4c)
                                        .setSize(14)).setHeight(25).setWidth(1.0f))
                        .append(new Div()
                                .append(new Span().setText(format(index, dataItem, "地址：")).setColor(0xff4c4c4c)
                                        .setBold(true).setSize(12))
                                .append(new Span().setText(format(index, dataItem, "{$address}")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(-3)).setWidth(1.0f))
                        .append(new Div()
                                .append(new Span().setText(format(index, dataItem, "类别：")).setColor(0xff4c4c4c)
                                        .setBold(true).setSize(12))
                                .append(new Span().setText(format(index, dataItem, "{$kindname}")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(-3)).setWidth(1.0f))
                        .append(new Div()
                                .append(new Span().setText(format(index, dataItem, "电话：")).setColor(0xff4c4c4c)
                                        .setBold(true).setSize(12))
                                .append(new Span().setText(format(index, dataItem, "{$telephone}")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(-3)).setWidth(1.0f))
                        .append(new Div()
                                .append(new Span().setText(format(index, dataItem, "传真：")).setColor(0xff4c4c4c)
                                        .setBold(true).setSize(12))
                                .append(new Span().setText(format(index, dataItem, "{$fax}")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(-3)).setWidth(1.0f))
                        .append(new Div()
                                .append(new Span().setText(format(index, dataItem, "Email：")).setColor(0xff4c4c4c)
                                        .setBold(true).setSize(12))
                                .append(new Span().setText(format(index, dataItem, "{$email}")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(-3)).setWidth(1.0f))
                        .append(new Div()
                                .append(new Span().setText(format(index, dataItem, "馆长：")).setColor(0xff4c4c4c)
                                        .setBold(true).setSize(12))
                                .append(new Span().setText(format(index, dataItem, "{$curator}")).setColor(0xff4c4c4c)
                                        .setSize(12).setWidth(-3)).setWidth(1.0f))
                        .append(
                                new Span().setText(format(index, dataItem, "简介：")).setColor(0xff4c4c4c).setSize(12)
                                        .setWidth(1.0f))
                        .append(new Browser().setId(format(index, dataItem, "content")))
                        .setMargin(5).setWidth(1.0f))
                .setMargin(5)
                .setWidth(1.0f)
                .setBackgroundColor(0xffffffff);
    }
}
