/*
 * Builds a full-size grey navigation page of six tappable rows. Each row is a 40-high strip with a
 * 20x20 icon, a label and a right-hand 10x10 arrow, and links to another page. The first four rows
 * stand alone, each an A whose Div carries its own white background and a top margin of 10. The
 * last two share one white Div with that margin and are separated by a grey Hr, so they form a
 * single block. A new tree is built per call, with no ids and no scrolling set on the root.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Icons run from wxli1.png to wxli6.png in row order. Each row's arrow cell uses width -2, height
 * 40 and right offset 0, so arrow placement is set the same way on every row. The labels read, in
 * order: friends' feed, things of interest, the alliance entry, bounty, distribution and agent.
 */
public class HtmlAppjNavdiscoverDisnav
{
    /**
     * Takes no arguments and declares the checked Exception, so callers must catch or propagate
     * it.
     */
    public static Element generate() throws Exception
    {
        // Only the first row's arrow cell also holds a 30x30 Div with a 30x30 image ahead of the
        // arrow. Rows use hover colour 0xFFCCCCCC, the same colour as the divider, while the root
        // background is 0xFFEEEEEE. In the grouped pair the inner row Divs set no background and
        // no top margin of their own, relying on the shared Div for both, and the Hr between them
        // sets margin (0, 10). The second row links to a discover TagArtist page, while the other
        // five link to navdiscover pages.
        return new Div()
           .append(
              new A()
                 .append(
                    new Div()
                       .append(
                          new Image()
                              .setHeight(20)
                              .setSrc("res://wxli1.png?t=1")
                              .setWidth(20)
                              .setMargin(0, 10)
                       )
                       .append(
                          new Span()
                              .setText("朋友圈")
                              .setColor(0xFF333333)
                              .setSize(14)
                       )
                       .append(
                          new Div()
                             .append(
                                new Div()
                                   .append(
                                      new Image()
                                          .setHeight(30)
                                          .setSrc("res://bimg7.png")
                                          .setWidth(30)
                                   )
                                   .setHeight(30)
                                   .setWidth(30)
                             )
                             .append(
                                new Image()
                                    .setHeight(10)
                                    .setSrc("res://sz2.png?x=9")
                                    .setWidth(10)
                                    .setMargin(0, 10)
                             )
                             .setHeight(40)
                             .setWidth(-2)
                             .setValign(2)
                             .setRight(0)
                       )
                       .setBackgroundColor(0xFFFFFFFF)
                       .setHeight(40)
                       .setHoverBackgroundColor(0xFFCCCCCC)
                       .setWidth(1.0F)
                       .setValign(2)
                       .setMarginTop(10)
                 )
                 .setHref("page://com.dalnera.artist.appj.navdiscover.NavDisFriend")
           )
           .append(
              new A()
                 .append(
                    new Div()
                       .append(
                          new Image()
                              .setHeight(20)
                              .setSrc("res://wxli2.png?t=1")
                              .setWidth(20)
                              .setMargin(0, 10)
                       )
                       .append(
                          new Span()
                              .setText("感兴趣的")
                              .setColor(0xFF333333)
                              .setSize(14)
                       )
                       .append(
                          new Div()
                             .append(
                                new Image()
                                    .setHeight(10)
                                    .setSrc("res://sz2.png?x=9")
                                    .setWidth(10)
                                    .setMargin(0, 10)
                             )
                             .setHeight(40)
                             .setWidth(-2)
                             .setValign(2)
                             .setRight(0)
                       )
                       .setBackgroundColor(0xFFFFFFFF)
                       .setHeight(40)
                       .setHoverBackgroundColor(0xFFCCCCCC)
                       .setWidth(1.0F)
                       .setValign(2)
                       .setMarginTop(10)
                 )
                 .setHref("page://com.dalnera.artist.appj.discover.TagArtist")
           )
           .append(
              new A()
                 .append(
                    new Div()
                       .append(
                          new Image()
                              .setHeight(20)
                              .setSrc("res://wxli3.png?t=1")
                              .setWidth(20)
                              .setMargin(0, 10)
                       )
                       .append(
                          new Span()
                              .setText("博宝艺术联盟")
                              .setColor(0xFF333333)
                              .setSize(14)
                       )
                       .append(
                          new Div()
                             .append(
                                new Image()
                                    .setHeight(10)
                                    .setSrc("res://sz2.png?x=9")
                                    .setWidth(10)
                                    .setMargin(0, 10)
                             )
                             .setHeight(40)
                             .setWidth(-2)
                             .setValign(2)
                             .setRight(0)
                       )
                       .setBackgroundColor(0xFFFFFFFF)
                       .setHeight(40)
                       .setHoverBackgroundColor(0xFFCCCCCC)
                       .setWidth(1.0F)
                       .setValign(2)
                       .setMarginTop(10)
                 )
                 .setHref("page://com.dalnera.artist.appj.navdiscover.NavDisShareScore")
           )
           .append(
              new A()
                 .append(
                    new Div()
                       .append(
                          new Image()
                              .setHeight(20)
                              .setSrc("res://wxli4.png?t=1")
                              .setWidth(20)
                              .setMargin(0, 10)
                       )
                       .append(
                          new Span()
                              .setText("悬赏")
                              .setColor(0xFF333333)
                              .setSize(14)
                       )
                       .append(
                          new Div()
                             .append(
                                new Image()
                                    .setHeight(10)
                                    .setSrc("res://sz2.png?x=9")
                                    .setWidth(10)
                                    .setMargin(0, 10)
                             )
                             .setHeight(40)
                             .setWidth(-2)
                             .setValign(2)
                             .setRight(0)
                       )
                       .setBackgroundColor(0xFFFFFFFF)
                       .setHeight(40)
                       .setHoverBackgroundColor(0xFFCCCCCC)
                       .setWidth(1.0F)
                       .setValign(2)
                       .setMarginTop(10)
                 )
                 .setHref("page://com.dalnera.artist.appj.navdiscover.NavDisShareMoney")
           )
           .append(
              new Div()
                 .append(
                    new A()
                       .append(
                          new Div()
                             .append(
                                new Image()
                                    .setHeight(20)
                                    .setSrc("res://wxli5.png?t=1")
                                    .setWidth(20)
                                    .setMargin(0, 10)
                             )
                             .append(
                                new Span()
                                    .setText("分销")
                                    .setColor(0xFF333333)
                                    .setSize(14)
                             )
                             .append(
                                new Div()
                                   .append(
                                      new Image()
                                          .setHeight(10)
                                          .setSrc("res://sz2.png?x=9")
                                          .setWidth(10)
                                          .setMargin(0, 10)
                                   )
                                   .setHeight(40)
                                   .setWidth(-2)
                                   .setValign(2)
                                   .setRight(0)
                             )
                             .setHeight(40)
                             .setHoverBackgroundColor(0xFFCCCCCC)
                             .setWidth(1.0F)
                             .setValign(2)
                       )
                       .setHref("page://com.dalnera.artist.appj.navdiscover.NavDisMallZp")
                 )
                 .append(new Hr().setColor(0xFFCCCCCC).setMargin(0, 10))
                 .append(
                    new A()
                       .append(
                          new Div()
                             .append(
                                new Image()
                                    .setHeight(20)
                                    .setSrc("res://wxli6.png?t=1")
                                    .setWidth(20)
                                    .setMargin(0, 10)
                             )
                             .append(
                                new Span()
                                    .setText("经纪人")
                                    .setColor(0xFF333333)
                                    .setSize(14)
                             )
                             .append(
                                new Div()
                                   .append(
                                      new Image()
                                          .setHeight(10)
                                          .setSrc("res://sz2.png?x=9")
                                          .setWidth(10)
                                          .setMargin(0, 10)
                                   )
                                   .setHeight(40)
                                   .setWidth(-2)
                                   .setValign(2)
                                   .setRight(0)
                             )
                             .setHeight(40)
                             .setHoverBackgroundColor(0xFFCCCCCC)
                             .setWidth(1.0F)
                             .setValign(2)
                       )
                       .setHref("page://com.dalnera.artist.appj.navdiscover.NavDisMallAuthor")
                 )
                 .setBackgroundColor(0xFFFFFFFF)
                 .setWidth(1.0F)
                 .setValign(2)
                 .setMarginTop(10)
           )
           .setBackgroundColor(0xFFEEEEEE)
           .setHeight(1.0F)
           .setWidth(1.0F);
    }
}
