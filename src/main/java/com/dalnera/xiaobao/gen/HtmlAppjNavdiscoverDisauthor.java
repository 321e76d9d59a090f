/*
 * Builds one author card, made of four parts stacked in order. The first is a header link with a
 * 35x35 avatar in a 45-wide cell and the author's name in bold. The second is an indented block
 * with a one-line description link, which reads as oil-painting work with twelve pieces for sale,
 * and a link holding three thumbnails. The third is a row of three coloured action buttons, and
 * the last is a divider line. The root sets width, padding and a white background but no height
 * and no id, and each call builds a new tree with the same fixed text and images.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjNavdiscoverDisauthor
{
    /**
     * Takes no arguments and declares the checked Exception, so callers must catch or propagate
     * it.
     */
    public static Element generate() throws Exception
    {
        // In the thumbnail row each of the three cells is 0.33F wide and has a top margin of 5,
        // and inside each cell a 0.96F-wide Div holds an image set to width 1.0F. The button row
        // uses the same 0.33F split, each cell holding a 0.9F-wide box with radius 3 and an
        // 11-size white label padded (2, 15). The three buttons differ only in text and background
        // colour: green 0xFF00B200 for the sign-up label, grey 0xFF999999 for the quota-full label
        // and red 0xFFD90000 for the booking label. The content block is set in by setMargin(0, 5,
        // 5, 40).
        return new Div()
           .append(
              new Div()
                 .append(
                    new A()
                       .append(
                          new Div()
                             .append(
                                new Div()
                                   .append(
                                      new Image()
                                          .setHeight(35)
                                          .setSrc("res://bimg7.png?t1=33")
                                          .setWidth(35)
                                   )
                                   .setHeight(35)
                                   .setWidth(45)
                                   .setHalign(5)
                             )
                             .append(
                                new Div()
                                   .append(new Span().setText("李明华").setBold(true).setColor(0xFF333333).setSize(14))
                                   .setHeight(35)
                                   .setWidth(-3)
                             )
                             .setHoverBackgroundColor(0xFFEEEEEE)
                       )
                       .setHref("")
                 )
                 .setHeight(35)
                 .setWidth(1.0F)
           )
           .append(
              new Div()
                 .append(
                    new Div()
                       .append(
                          new A()
                             .append(
                                new Div()
                                   .append(new Span().setText("主创油画，现在待售作品12幅").setColor(0xFF777777).setSize(14).setWidth(1.0F))
                                   .setHoverBackgroundColor(0xFFEEEEEE)
                                   .setWidth(1.0F)
                             )
                             .setHref("")
                       )
                       .append(
                          new A()
                             .append(
                                new Div()
                                   .append(
                                      new Div()
                                         .append(
                                            new Div()
                                               .append(new Image().setSrc("res://show1.jpg?a=1").setWidth(1.0F))
                                               .setWidth(0.96F)
                                               .setAlign(5, 2)
                                         )
                                         .setWidth(0.33F)
                                         .setMarginTop(5)
                                         .setAlign(5, 2)
                                   )
                                   .append(
                                      new Div()
                                         .append(
                                            new Div()
                                               .append(new Image().setSrc("res://show1.jpg?a=1").setWidth(1.0F))
                                               .setWidth(0.96F)
                                               .setAlign(5, 2)
                                         )
                                         .setWidth(0.33F)
                                         .setMarginTop(5)
                                         .setAlign(5, 2)
                                   )
                                   .append(
                                      new Div()
                                         .append(
                                            new Div()
                                               .append(new Image().setSrc("res://show1.jpg?a=1").setWidth(1.0F))
                                               .setWidth(0.96F)
                                               .setAlign(5, 2)
                                         )
                                         .setWidth(0.33F)
                                         .setMarginTop(5)
                                         .setAlign(5, 2)
                                   )
                                   .setHoverBackgroundColor(0xFFEEEEEE)
                                   .setWidth(1.0F)
                             )
                             .setHref("")
                       )
                 )
                 .setMargin(0, 5, 5, 40)
                 .setWidth(1.0F)
           )
           .append(
              new Div()
                 .append(
                    new Div()
                       .append(
                          new Div()
                             .append(new Span().setText("签约她").setColor(0xFFFFFFFF).setSize(11).setPadding(2, 15))
                             .setBackgroundColor(0xFF00B200)
                             .setRadius(3)
                             .setWidth(0.9F)
                             .setAlign(5, 2)
                       )
                       .setWidth(0.33F)
                       .setAlign(5, 2)
                 )
                 .append(
                    new Div()
                       .append(
                          new Div()
                             .append(new Span().setText("名额已满").setColor(0xFFFFFFFF).setSize(11).setPadding(2, 15))
                             .setBackgroundColor(0xFF999999)
                             .setRadius(3)
                             .setWidth(0.9F)
                             .setAlign(5, 2)
                       )
                       .setWidth(0.33F)
                       .setAlign(5, 2)
                 )
                 .append(
                    new Div()
                       .append(
                          new Div()
                             .append(new Span().setText("预约他").setColor(0xFFFFFFFF).setSize(11).setPadding(2, 15))
                             .setBackgroundColor(0xFFD90000)
                             .setRadius(3)
                             .setWidth(0.9F)
                             .setAlign(5, 2)
                       )
                       .setWidth(0.33F)
                       .setAlign(5, 2)
                 )
                 .setMargin(5, 0)
                 .setWidth(1.0F)
           )
           .append(new Hr().setColor(0xFFCCCCCC))
           .setBackgroundColor(0xFFFFFFFF)
           .setPadding(5, 0, 0, 0)
           .setWidth(1.0F);
    }
}
