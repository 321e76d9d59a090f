/*
 * Builds a personal menu page: a scrollable, full-size grey body holding one white group of five
 * tappable rows, each linking to the same CellList page with a different type value. Every row
 * repeats one shape: an A wraps a 40-high Div whose left part (width 0.9F) shows a 25x25 icon and
 * a label, and whose right part (width -2) shows a 10x10 arrow image offset by top 5 and right 10.
 * A new tree is built on every call, with all text, icons and links fixed in the code.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * To add or change a menu entry, copy one outer row block and edit its icon, its label and both
 * the type value and the title in its link. In every row the title query parameter repeats the
 * label text word for word, so the two have to be edited together.
 */
public class HtmlAppjMeManagelist
{
    /**
     * Takes no arguments and declares the checked Exception, so callers must handle it. The
     * returned root is the Div with id body.
     */
    public static Element generate() throws Exception
    {
        // Each outer row Div is 41 high, one more than its 40-high inner row. The first four outer
        // rows set border width (0, 0, 1, 0) in colour 0xFFC1C2C7, the fifth sets none, and the
        // enclosing group sets the same border values on itself. The type values run 5, 2, 4, 3, 1
        // from top to bottom, so row order does not follow the type number. The first and third
        // rows reuse the same icon file, and only the fourth and fifth outer rows also set a hover
        // background on the outer Div as well as on the inner one.
        return new Div()
           .append(
               new Div()
                  .append(
                      new Div()
                         .append(
                             new A()
                                .append(
                                    new Div()
                                       .append(
                                           new Div()
                                              .append(new Image().setHeight(25).setSrc("res://smwdss.png").setWidth(25))
                                              .append(new Span().setText("我的微展览").setColor(0xFF333333).setSize(16).setMarginLeft(5))
                                              .setHeight(40)
                                              .setWidth(0.9F)
                                              .setValign(2)
                                              .setLeft(5)
                                       )
                                       .append(
                                           new Div()
                                              .append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10))
                                              .setHeight(30)
                                              .setWidth(-2)
                                              .setTop(5)
                                              .setRight(10)
                                              .setAlign(5, 2)
                                       )
                                       .setHeight(40)
                                       .setHoverBackgroundColor(0xFFEEEEEE)
                                       .setWidth(1.0F)
                                )
                                .setHref("page://com.dalnera.artist.appj.me.CellList?type=5&state=1&title=我的微展览")
                         )
                         .setBackgroundColor(0xFFFFFFFF)
                         .setBorderColor(0xFFC1C2C7)
                         .setBorderWidth(0, 0, 1, 0)
                         .setHeight(41)
                         .setWidth(1.0F)
                  )
                  .append(
                      new Div()
                         .append(
                             new A()
                                .append(
                                    new Div()
                                       .append(
                                           new Div()
                                              .append(new Image().setHeight(25).setSrc("res://smwdgw.png").setWidth(25))
                                              .append(new Span().setText("我的作品").setColor(0xFF333333).setSize(16).setMarginLeft(5))
                                              .setHeight(40)
                                              .setWidth(0.9F)
                                              .setValign(2)
                                              .setLeft(5)
                                       )
                                       .append(
                                           new Div()
                                              .append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10))
                                              .setHeight(30)
                                              .setWidth(-2)
                                              .setTop(5)
                                              .setRight(10)
                                              .setAlign(5, 2)
                                       )
                                       .setHeight(40)
                                       .setHoverBackgroundColor(0xFFEEEEEE)
                                       .setWidth(1.0F)
                                )
                                .setHref("page://com.dalnera.artist.appj.me.CellList?type=2&state=1&title=我的作品")
                         )
                         .setBackgroundColor(0xFFFFFFFF)
                         .setBorderColor(0xFFC1C2C7)
                         .setBorderWidth(0, 0, 1, 0)
                         .setHeight(41)
                         .setWidth(1.0F)
                  )
                  .append(
                      new Div()
                         .append(
                             new A()
                                .append(
                                    new Div()
                                       .append(
                                           new Div()
                                              .append(new Image().setHeight(25).setSrc("res://smwdss.png").setWidth(25))
                                              .append(new Span().setText("我的观展").setColor(0xFF333333).setSize(16).setMarginLeft(5))
                                              .setHeight(40)
                                              .setWidth(0.9F)
                                              .setValign(2)
                                              .setLeft(5)
                                       )
                                       .append(
                                           new Div()
                                              .append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10))
                                              .setHeight(30)
                                              .setWidth(-2)
                                              .setTop(5)
                                              .setRight(10)
                                              .setAlign(5, 2)
                                       )
                                       .setHeight(40)
                                       .setHoverBackgroundColor(0xFFEEEEEE)
                                       .setWidth(1.0F)
                                )
                                .setHref("page://com.dalnera.artist.appj.me.CellList?type=4&state=1&title=我的观展")
                         )
                         .setBackgroundColor(0xFFFFFFFF)
                         .setBorderColor(0xFFC1C2C7)
                         .setBorderWidth(0, 0, 1, 0)
                         .setHeight(41)
                         .setWidth(1.0F)
                  )
                  .append(
                      new Div()
                         .append(
                             new A()
                                .append(
                                    new Div()
                                       .append(
                                           new Div()
                                              .append(new Image().setHeight(25).setSrc("res://smwdjb.png").setWidth(25))
                                              .append(new Span().setText("我的照片").setColor(0xFF333333).setSize(16).setMarginLeft(5))
                                              .setHeight(40)
                                              .setWidth(0.9F)
                                              .setValign(2)
                                              .setLeft(5)
                                       )
                                       .append(
                                           new Div()
                                              .append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10))
                                              .setHeight(30)
                                              .setWidth(-2)
                                              .setTop(5)
                                              .setRight(10)
                                              .setAlign(5, 2)
                                       )
                                       .setHeight(40)
                                       .setHoverBackgroundColor(0xFFEEEEEE)
                                       .setWidth(1.0F)
                                )
                                .setHref("page://com.dalnera.artist.appj.me.CellList?type=3&state=1&title=我的照片")
                         )
                         .setBackgroundColor(0xFFFFFFFF)
                         .setBorderColor(0xFFC1C2C7)
                         .setBorderWidth(0, 0, 1, 0)
                         .setHeight(41)
                         .setHoverBackgroundColor(0xFFEEEEEE)
                         .setWidth(1.0F)
                  )
                  .append(
                      new Div()
                         .append(
                             new A()
                                .append(
                                    new Div()
                                       .append(
                                           new Div()
                                              .append(new Image().setHeight(25).setSrc("res://smwdmj.png").setWidth(25))
                                              .append(new Span().setText("我的创作经历").setColor(0xFF333333).setSize(16).setMarginLeft(5))
                                              .setHeight(40)
                                              .setWidth(0.9F)
                                              .setValign(2)
                                              .setLeft(5)
                                       )
                                       .append(
                                           new Div()
                                              .append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10))
                                              .setHeight(30)
                                              .setWidth(-2)
                                              .setTop(5)
                                              .setRight(10)
                                              .setAlign(5, 2)
                                       )
                                       .setHeight(40)
                                       .setHoverBackgroundColor(0xFFEEEEEE)
                                       .setWidth(1.0F)
                                )
                                .setHref("page://com.dalnera.artist.appj.me.CellList?type=1&state=1&title=我的创作经历")
                         )
                         .setBackgroundColor(0xFFFFFFFF)
                         .setHeight(41)
                         .setHoverBackgroundColor(0xFFEEEEEE)
                         .setWidth(1.0F)
                  )
                  .setBackgroundColor(0xFFFFFFFF)
                  .setBorderColor(0xFFC1C2C7)
                  .setBorderWidth(0, 0, 1, 0)
                  .setMargin(10, 0, 0, 0)
                  .setWidth(1.0F)
           )
           .setBackgroundColor(0xFFDEDEDE)
           .setHeight(1.0F)
           .setScrollable(true)
           .setWidth(1.0F)
           .setId("body");
    }
}
