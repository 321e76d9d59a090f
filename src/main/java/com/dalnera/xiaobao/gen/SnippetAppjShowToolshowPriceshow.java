/*
 * Builds one table row for a JSON record: a 30-high, full-width white Div with a bottom border,
 * holding five fixed-width cells of one 12-size Span each. The cell widths 0.16 + 0.3 + 0.18 +
 * 0.16 + 0.16 add up to 0.96 of the row. The second cell joins two values as
 * "{$shangtot}/{$chtot}".
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Stateless; each copy call makes a new row.
 */
public class SnippetAppjShowToolshowPriceshow extends Snippet
{
    @Override
    public Element copy(int index, Object dataItem) throws Exception
    {
        // The cast is the only type check on the record, throwing ClassCastException for anything
        // but a JSONObject; the fields themselves are read by format.
        JSONObject _jd = (JSONObject) dataItem;
        // The cells differ in setAlign's first argument (5 for cells one, two and four, 4 for the
        // third, 6 for the fifth) and in colour. The first two cells share a colour, the third and
        // fifth share another, and the fourth has its own.
        return new Div()
                .append(new Div().setWidth(0.16f).setAlign(5, 2).append(
                        new Span().setText(format(index, dataItem, "{$sping}")).setColor(0xff3b3b3b).setSize(12)))
                .append(new Div().setWidth(0.3f).setAlign(5, 2).append(
                        new Span().setText(format(index, dataItem, "{$shangtot}/{$chtot}")).setColor(0xff3b3b3b)
                                .setSize(12)))
                .append(new Div().setWidth(0.18f).setAlign(4, 2).append(
                        new Span().setText(format(index, dataItem, "{$chrmb}")).setColor(0xfffe6249).setSize(12)))
                .append(new Div().setWidth(0.16f).setAlign(5, 2).append(
                        new Span().setText(format(index, dataItem, "{$chrate}")).setColor(0xff238c00).setSize(12)))
                .append(new Div().setWidth(0.16f).setAlign(6, 2).append(
                        new Span().setText(format(index, dataItem, "{$chevg}")).setColor(0xfffe6249).setSize(12)))
                .setWidth(1.0f)
                .setHeight(30)
                .setAlign(5, 2)
                .setBackgroundColor(0xffffffff)
                .setBorderColor(0xffcfcfcf)
                .setBorderWidth(0, 0, 1, 0);
    }
}
