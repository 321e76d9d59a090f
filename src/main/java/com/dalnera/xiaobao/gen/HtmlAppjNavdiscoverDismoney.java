/*
 * Builds a scrollable, full-size grey page listing three identical white cards, with a blue manage
 * button at the bottom. Each card stacks three rows. The first is a 30-high title row, led by a
 * 4x12 blue accent bar. The second is a 100-high image area whose image is set to 1.0F by 1.0F.
 * The third is a 40-high share row split into 0.9F for the label ("share to earn") and 0.1F for a
 * 20x20 share icon. A new tree is built on each call, and none of its elements has an id.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * The three card blocks are written out in full, not produced by a loop, so any layout change to
 * one card has to be repeated in the other two to keep them alike.
 */
public class HtmlAppjNavdiscoverDismoney
{
    /**
     * Takes no arguments and declares the checked Exception; callers must catch or propagate it.
     */
    public static Element generate() throws Exception
    {
        // The accent bars and the bottom button share the colour 0xFF005DC7, and the title text in
        // 0xFF333333 is darker than the share label in 0xFF999999. Each card sets margin (0, 0, 5,
        // 0), with one non-zero value out of four, while the button sets (5, 10, 10, 10). The
        // button's row places a 15x15 icon and a white label reading "manage my custom orders", 10
        // apart, with setAlign(5, 2), the same pair the share icon cell uses. The two share-row
        // widths, 0.9F and 0.1F, add up to the 1.0F width of the row that holds them.
        return new Div()
            .append(
               new Div()
                  .append(
                     new Div()
                        .append(
                           new Div().setBackgroundColor(0xFF005DC7)
                                    .setHeight(12)
                                    .setMargin(0, 5)
                                    .setWidth(4)
                        )
                        .append(
                           new Span().setText("画家作品画家作品画家作品")
                                     .setColor(0xFF333333)
                                     .setSize(14)
                        )
                        .setHeight(30)
                        .setWidth(1.0F)
                        .setValign(2)
                  )
                  .append(
                     new Div()
                        .append(
                           new Image()
                               .setHeight(1.0F)
                               .setSrc("res://bimg7.png?t=1")
                               .setWidth(1.0F)
                        )
                        .setHeight(100)
                        .setWidth(1.0F)
                  )
                  .append(
                     new Div()
                        .append(
                           new Div()
                              .append(
                                 new Span().setText("分享得收益")
                                           .setColor(0xFF999999)
                                           .setSize(14)
                                           .setMarginLeft(5)
                              )
                              .setHeight(40)
                              .setWidth(0.9F)
                              .setValign(2)
                        )
                        .append(
                           new Div()
                              .append(
                                 new Image()
                                     .setHeight(20)
                                     .setSrc("res://fxli.png?t=1")
                                     .setWidth(20)
                              )
                              .setHeight(40)
                              .setWidth(0.1F)
                              .setAlign(5, 2)
                        )
                        .setHeight(40)
                        .setWidth(1.0F)
                        .setValign(2)
                  )
                  .setBackgroundColor(0xFFFFFFFF)
                  .setMargin(0, 0, 5, 0)
                  .setWidth(1.0F)
            )
            .append(
               new Div()
                  .append(
                     new Div()
                        .append(
                           new Div().setBackgroundColor(0xFF005DC7)
                                    .setHeight(12)
                                    .setMargin(0, 5)
                                    .setWidth(4)
                        )
                        .append(
                           new Span().setText("画家作品画家作品画家作品")
                                     .setColor(0xFF333333)
                                     .setSize(14)
                        )
                        .setHeight(30)
                        .setWidth(1.0F)
                        .setValign(2)
                  )
                  .append(
                     new Div()
                        .append(
                           new Image()
                               .setHeight(1.0F)
                               .setSrc("res://bimg7.png?t=1")
                               .setWidth(1.0F)
                        )
                        .setHeight(100)
                        .setWidth(1.0F)
                  )
                  .append(
                     new Div()
                        .append(
                           new Div()
                              .append(
                                 new Span().setText("分享得收益")
                                           .setColor(0xFF999999)
                                           .setSize(14)
                                           .setMarginLeft(5)
                              )
                              .setHeight(40)
                              .setWidth(0.9F)
                              .setValign(2)
                        )
                        .append(
                           new Div()
                              .append(
                                 new Image()
                                     .setHeight(20)
                                     .setSrc("res://fxli.png?t=1")
                                     .setWidth(20)
                              )
                              .setHeight(40)
                              .setWidth(0.1F)
                              .setAlign(5, 2)
                        )
                        .setHeight(40)
                        .setWidth(1.0F)
                        .setValign(2)
                  )
                  .setBackgroundColor(0xFFFFFFFF)
                  .setMargin(0, 0, 5, 0)
                  .setWidth(1.0F)
            )
            .append(
               new Div()
                  .append(
                     new Div()
                        .append(
                           new Div().setBackgroundColor(0xFF005DC7)
                                    .setHeight(12)
                                    .setMargin(0, 5)
                                    .setWidth(4)
                        )
                        .append(
                           new Span().setText("画家作品画家作品画家作品")
                                     .setColor(0xFF333333)
                                     .setSize(14)
                        )
                        .setHeight(30)
                        .setWidth(1.0F)
                        .setValign(2)
                  )
                  .append(
                     new Div()
                        .append(
                           new Image()
                               .setHeight(1.0F)
                               .setSrc("res://bimg7.png?t=1")
                               .setWidth(1.0F)
                        )
                        .setHeight(100)
                        .setWidth(1.0F)
                  )
                  .append(
                     new Div()
                        .append(
                           new Div()
                              .append(
                                 new Span().setText("分享得收益")
                                           .setColor(0xFF999999)
                                           .setSize(14)
                                           .setMarginLeft(5)
                              )
                              .setHeight(40)
                              .setWidth(0.9F)
                              .setValign(2)
                        )
                        .append(
                           new Div()
                              .append(
                                 new Image()
                                     .setHeight(20)
                                     .setSrc("res://fxli.png?t=1")
                                     .setWidth(20)
                              )
                              .setHeight(40)
                              .setWidth(0.1F)
                              .setAlign(5, 2)
                        )
                        .setHeight(40)
                        .setWidth(1.0F)
                        .setValign(2)
                  )
                  .setBackgroundColor(0xFFFFFFFF)
                  .setMargin(0, 0, 5, 0)
                  .setWidth(1.0F)
            )
            .append(
               new Div()
                  .append(
                     new Image().setHeight(15)
                                .setSrc("res://glwdedz.png?t=1")
                                .setWidth(15)
                  )
                  .append(
                     new Span().setText("管理我的定制")
                               .setColor(0xFFFFFFFF)
                               .setSize(14)
                               .setMarginLeft(10)
                  )
                  .setBackgroundColor(0xFF005DC7)
                  .setHeight(30)
                  .setMargin(5, 10, 10, 10)
                  .setWidth(1.0F)
                  .setAlign(5, 2)
            )
            .setBackgroundColor(0xFFEEEEEE)
            .setHeight(1.0F)
            .setScrollable(true)
            .setWidth(1.0F) ;
    }
}
