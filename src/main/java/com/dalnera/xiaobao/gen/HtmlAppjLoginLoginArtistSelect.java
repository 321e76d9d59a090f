/*
 * Builds the artist-selection screen: a labelled name input, a confirm row, a hidden header and an
 * empty results area, stacked inside one full-size white root Div. Each call to generate builds a
 * new tree through chained setters, so no state is shared between calls. Four elements carry ids
 * (inputkey, findartistbyname, seldatanav, seldata), and the rest have none. The label reads
 * "Name:", the input hint asks for the name used on the official website, and the header text asks
 * the user to pick their official site to bind it in one tap.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjLoginLoginArtistSelect
{
    /**
     * Takes no input and declares the checked Exception, so every caller has to catch or propagate
     * it.
     */
    public static Element generate() throws Exception
    {
        // The input row splits into a 35-wide label cell and a cell whose width is the special
        // value -3, both 30 high to match the grey bar around them. The seldatanav header starts
        // with display set to none, and the seldata Div has no children, so neither shows anything
        // until something changes them after generation.
        return new Div()
            .append(
                new Div()
                    .append(
                        new Div()
                            .append(
                                new Div()
                                    .append(new Span().setText("姓名：").setColor(0xFF333333).setSize(14))
                                    .setHeight(30)
                                    .setWidth(35)
                                    .setValign(2)
                            )
                            .append(
                                new Div()
                                    .append(
                                        new Input()
                                            .setColor(0xFF999999)
                                            .setDefaultText("官方网站的姓名")
                                            .setWidth(1.0F)
                                            .setPadding(0)
                                            .setMarginLeft(5)
                                            .setId("inputkey")
                                    )
                                    .setHeight(30)
                                    .setWidth(-3)
                                    .setValign(2)
                            )
                            .setHeight(30)
                            .setMargin(0, 5)
                            .setWidth(1.0F)
                            .setValign(2)
                    )
                    .setBackgroundColor(0xFFEEEEEE)
                    .setHeight(30)
                    .setWidth(1.0F)
                    .setAlign(5, 2)
            )
            .append(new Hr().setColor(0xFFCCCCCC))
            .append(
                new Div()
                    .append(
                        new Span().setText("确定").setColor(0xFF999999).setSize(14)
                            .setWidth(120).setAlign(5, 2)
                    )
                    .setBackgroundColor(0xFFEEEEEE)
                    .setHeight(30)
                    .setWidth(1.0F)
                    .setId("findartistbyname")
                    .setAlign(5, 2)
            )
            .append(
                new Div()
                    .append(new Hr().setColor(0xFFCCCCCC))
                    .append(
                        new Div()
                            .append(new Span().setText("请选择您的官网 一键绑定").setColor(0xFF999999).setSize(14))
                            .setBackgroundColor(0xFFEEEEEE)
                            .setHeight(30)
                            .setWidth(1.0F)
                            .setAlign(5, 2)
                    )
                    .append(new Hr().setColor(0xFFCCCCCC))
                    .setId("seldatanav")
                    .setDisplay("none")
            )
            .append(new Div().setId("seldata"))
            .setBackgroundColor(0xFFFFFFFF)
            .setHeight(1.0F)
            .setWidth(1.0F);
    }
}
