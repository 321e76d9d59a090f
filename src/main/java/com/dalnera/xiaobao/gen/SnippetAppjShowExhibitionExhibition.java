/*
 * For one JSON record, builds an exhibition detail view as two stacked blocks. The first block
 * opens with a large image that links to a gallery page carrying {$bimgurl}. It continues with the
 * title, five labelled rows (curator, exhibition time, host organization, media organization,
 * exhibitors), a rule, and a Browser with id bro_content. It ends with hidden share spans and a
 * hidden state image. The second block has id indexhome and is hidden as a whole. It is a link bar
 * to the author's own exhibition list, showing head image, author and honour. Each labelled row
 * has a fixed id (op_visitor, op_zltime and so on), so a row can be found by that id whatever the
 * record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Keeps no fields; each copy call constructs a new element tree.
 */
public class SnippetAppjShowExhibitionExhibition extends Snippet {
    /**
     * Returns an outer Div of width 1.0f whose two children are the detail block and the link bar.
     */
    @Override
    public Element copy(int pos, Object datum) throws Exception {
        // The cast throws ClassCastException when datum is not a JSONObject; a null datum passes
        // the cast.
        JSONObject item = (JSONObject)datum;
        return new Div().append(new Div()
                .append(new A().append(new Div().append(new Image().setSrc(format(pos, datum, "{$bimg}?t=exshowbg")).setWidth(1.0f).setMargin(5))).setHref(format(pos, datum, "page://com.dalnera.xiaobao.page.Gallery?url={$bimgurl}")))
                .append(new Div()
                        .append(new Div().append(new Span().setText(format(pos, datum, "{$title}")).setBold(true).setColor(0xff4c4c4c).setSize(16)).setMargin(5))
                        .append(new Div()
                                .append(new Div().append(new Span().setText(format(pos, datum, "策展人:")).setColor(0xff4c4c4c).setSize(14)).setWidth(60))
                                .append(new Div().append(new Span().setText(format(pos, datum, "{$visitor}")).setColor(0xff777777).setSize(13).setMarginLeft(3)).setWidth(-3))
                                .setHeight(20).setMargin(0, 5).setWidth(1.0f).setRowAlign(1).setId(format(pos, datum, "op_visitor"))
                        )
                        .append(new Div()
                                .append(new Div().append(new Span().setText(format(pos, datum, "展览时间:")).setColor(0xff4c4c4c).setSize(14)).setWidth(60))
                                .append(new Div().append(new Span().setText(format(pos, datum, "{$zltime}")).setColor(0xfffe6249).setSize(13).setMarginLeft(3)).setWidth(-3))
                                .setHeight(20).setMargin(3, 5, 0, 5).setWidth(1.0f).setRowAlign(1).setId(format(pos, datum, "op_zltime"))
                        )
                        .append(new Div()
                                .append(new Div().append(new Span().setText(format(pos, datum, "主办单位:")).setColor(0xff4c4c4c).setSize(14)).setWidth(60))
                                .append(new Div().append(new Span().setText(format(pos, datum, "{$unitname}")).setColor(0xff777777).setSize(13).setWidth(1.0f).setMarginLeft(3)).setWidth(-3))
                                .setMargin(3, 5, 0, 5).setWidth(1.0f).setRowAlign(1).setId(format(pos, datum, "op_unitname"))
                        )
                        .append(new Div()
                                .append(new Div().append(new Span().setText(format(pos, datum, "媒体单位:")).setColor(0xff4c4c4c).setSize(14)).setWidth(60))
                                .append(new Div().append(new Span().setText(format(pos, datum, "{$organizer}")).setColor(0xff777777).setSize(13).setWidth(1.0f).setMarginLeft(3)).setWidth(-3))
                                .setMargin(3, 5, 0, 5).setWidth(1.0f).setRowAlign(1).setId(format(pos, datum, "op_organizer"))
                        )
                        .append(new Div()
                                .append(new Div().append(new Span().setText(format(pos, datum, "参展人员:")).setColor(0xff4c4c4c).setSize(14)).setWidth(60))
                                .append(new Div().append(new Span().setText(format(pos, datum, "{$authors}")).setColor(0xff777777).setSize(13).setWidth(1.0f).setMarginLeft(3)).setWidth(-3))
                                .setMargin(3, 5, 0, 5).setWidth(1.0f).setRowAlign(1).setId(format(pos, datum, "op_authors"))
                        )
                        .append(new Div().setHeight(5).setWidth(1.0f))
                        .append(new Hr().setColor(0xffcccccc))
                        .append(new Div().append(new Browser().setId(format(pos, datum, "bro_content"))).setMargin(3, 5, 0, 5).setWidth(1.0f))
                        .append(new Span().setText(format(pos, datum, "{$title}")).setId(format(pos, datum, "share_title_{$id}")).setDisplay(format(pos, datum, "none")))
                        .append(new Span().setText(format(pos, datum, "{$subnote}")).setId(format(pos, datum, "share_content_{$id}")).setDisplay(format(pos, datum, "none")))
                        .append(new Div().append(new Image().setSrc(format(pos, datum, "res://exh_pre.png")).setWidth(35).setId(format(pos, datum, "imgshowzlstate"))).setWidth(35).setTop(30).setRight(10).setId(format(pos, datum, "showzlstate")).setDisplay(format(pos, datum, "none")))
                        .setWidth(1.0f)
                ).setBackgroundColor(0xffffffff).setMargin(5, 0, 0, 0).setWidth(1.0f).setRowAlign(1)
        ).append(new Div()
                        .append(new A().append(new Div().append(new Div().append(new Image().setHeight(40).setRadius(100).setSrc(format(pos, datum, "{$headimg}?t=44")).setWidth(40)).setHeight(40).setWidth(0.18f).setAlign(5, 2))
                                .append(new Div().append(new Div().append(new Span().setText(format(pos, datum, "{$author}")).setColor(0xff333333).setSize(14)).setMarginLeft(10)).append(new Div().append(new Span().setText(format(pos, datum, "{$honour}")).setColor(0xff333333).setSize(12)).setMarginLeft(10)).setHeight(40).setWidth(0.51f).setValign(2))
                                .append(new Div().append(new Span().setText(format(pos, datum, "进入微主页展览")).setColor(0xff333333).setSize(12).setWidth(-2)).setBorderColor(0xffcccccc).setBorderWidth(0, 0, 0, 1).setHeight(40).setWidth(0.30f).setTop(5).setRight(0).setAlign(5, 2))
                                .setBackgroundColor(0xffffffff).setHeight(50).setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f).setValign(2))
                                .setHref(format(pos, datum, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=3&id={$uid}&author={$author}&title={$author}的微展览&headimg={$headimg}&layerimg={$layerimg}"))
                        )
                        .setBackgroundColor(0xffffffff).setHeight(50).setMargin(5, 0, 0, 0).setWidth(1.0f).setId(format(pos, datum, "indexhome")).setDisplay(format(pos, datum, "none")).setAlign(5, 2)
        ).setWidth(1.0f)
        ;
    }
}
