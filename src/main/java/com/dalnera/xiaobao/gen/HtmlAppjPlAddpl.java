package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

public class HtmlAppjPlAddpl
{
    public static Element generate() throws java.lang.Exception {
        // Only three elements get ids: the Textarea op_pl, the header's right-hand row ophottags,
        // and the Div tagdata, which starts with no children. The widths of the image column and
        // the input box, 0.2f and 0.8f, add up to the row's 1.0f.
        return new Div().append(new Div().append(new Div().append(new Image().setSrc("res://plt.png").setWidth(0.85f)).setWidth(0.2f).setHalign(5)).append(new Div().append(new Textarea().setColor(0xff000000).setDefaultText("说说你的看法").setWidth(1.0f).setMarginTop(5).setId("op_pl").setHeight(150)).setBackgroundColor(0xffffffff).setRadius(10).setWidth(0.8f).setMarginRight(5)).setHeight(170).setWidth(1.0f).setRowAlign(1).setMarginTop(10)).append(new Div().append(new Div().append(new Span().setText("快速评论").setColor(0xff333333).setSize(16)).append(new Div().append(new Image().setHeight(15).setSrc("res://jhyp.png")).append(new Span().setText("换一批").setColor(0xff999999).setHoverColor(0xff333333).setSize(12).setMarginLeft(3)).setHeight(30).setWidth(-2).setValign(2).setRight(0).setId("ophottags")).setHeight(30).setMargin(0,5).setWidth(1.0f).setValign(2)).append(new Div().append(new Div().setId("tagdata")).setMargin(3,3).setWidth(1.0f)).setWidth(1.0f)).setBackgroundColor(0xffeeeeee).setHeight(1.0f).setWidth(1.0f);
    }
}
