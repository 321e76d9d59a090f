/*
 * Builds a search screen with a row of five tabs above a scrollable results body. The tabs
 * search_0 to search_4 are each 0.2 wide, so together they fill 1.0. Each tab holds a label span_N
 * and an image img_N with the same suffix N. Tab 0 starts out styled apart: its label is
 * 0xFFFD6149 and its image is fa1.png, while tabs 1 to 4 use black text and fax1.png. Every result
 * section in the body starts with display none, so no results show until some section's display is
 * changed.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Stateless holder of one static factory. Each call builds a new tree, so changes made to a
 * returned tree, such as revealing a section or restyling a tab, do not carry over to the tree
 * from the next call.
 */
public class HtmlAppjListSearch {
    /**
     * Each tab Div is 40 high, with border widths (1, 1, 1, 0) in 0xFFC7C6C6. It has two children:
     * a centered label Div pushed down by a top margin of 7, and an image Div 0.2 wide placed with
     * setLeft(-100001) and setBottom(0). The tab row sits in a 40-high white strip with margins
     * (5, 5, 0, 5). Tab 0 differs from the others in both label color and image source. To make
     * another tab look selected, both of those have to change together.
     */
    public static Element generate() throws Exception {
        // The body Div has id body, height 1.0, over-scroll 100 and bottom padding 80, inside a
        // wrapper with height -3. show_ok_1 to show_ok_4 hold the same topics, in the same order,
        // as tabs search_1 to search_4. The first three split into a results Div 0.9 wide
        // (search_exhibition, search_people, search_tag) and an arrow cell 0.1 wide with id
        // right_1 to right_3. show_ok_4 puts its results in search_imgtxt under a 40-high header.
        // search_people is attached through append() on an empty Div rather than passed to a
        // constructor. The three searchlist_ok Divs are empty and hidden.
        return new Div(
                new Div(
                        new Div(
                                new Div(
                                        new Div(
                                                new Span().setText("全部").setColor(0xFFFD6149).setSize(16).setId("span_0")
                                        ).setMargin(7, 0, 0, 0).setWidth(1.0f).setAlign(5, 2)
                                        , new Div(new Image().setWidth(1.0f).setSrc("res://fa1.png").setId("img_0")
                                        ).setWidth(0.2f).setLeft(-100001).setBottom(0)
                                ).setBorderWidth(1, 1, 1, 0).setHeight(40).setId("search_0").setWidth(0.2f).setBorderColor(0xFFC7C6C6).setAlign(5, 2)
                                , new Div(
                                        new Div(
                                                new Span().setText("微展览").setColor(0xFF000000).setSize(16).setId("span_1")
                                        ).setMargin(7, 0, 0, 0).setWidth(1.0f).setAlign(5, 2)
                                        , new Div(new Image().setWidth(1.0f).setSrc("res://fax1.png").setId("img_1")
                                        ).setWidth(0.2f).setLeft(-100001).setBottom(0)
                                ).setBorderColor(0xFFC7C6C6).setBorderWidth(1, 1, 1, 0).setHeight(40).setId("search_1").setWidth(0.2f).setAlign(5, 2)
                                , new Div(
                                        new Div(
                                                new Span().setText("艺术家").setColor(0xFF000000).setSize(16).setId("span_2")
                                        ).setMargin(7, 0, 0, 0).setWidth(1.0f).setAlign(5, 2)
                                        , new Div(new Image().setWidth(1.0F).setSrc("res://fax1.png").setId("img_2")
                                        ).setWidth(0.2f).setLeft(-100001).setBottom(0)
                                ).setBorderColor(0xFFC7C6C6).setBorderWidth(1, 1, 1, 0).setHeight(40).setId("search_2").setWidth(0.2f).setAlign(5, 2)
                                , new Div(
                                        new Div(
                                                new Span().setText("标签").setColor(0xFF000000).setSize(16).setId("span_3")
                                        ).setMargin(7, 0, 0, 0).setWidth(1.0f).setAlign(5, 2)
                                        , new Div(new Image().setWidth(1.0f).setSrc("res://fax1.png").setId("img_3")
                                        ).setWidth(0.2f).setLeft(-100001).setBottom(0)
                                ).setBorderColor(0xFFC7C6C6).setBorderWidth(1, 1, 1, 0).setHeight(40).setWidth(0.2f).setId("search_3").setAlign(5, 2)
                                , new Div(
                                        new Div(
                                                new Span().setText("众乐").setColor(0xFF000000).setSize(16).setId("span_4")
                                        ).setMargin(7, 0, 0, 0).setWidth(1.0f).setAlign(5, 2)
                                        , new Div(new Image().setWidth(1.0f).setSrc("res://fax1.png").setId("img_4")
                                        ).setWidth(0.2f).setLeft(-100001).setBottom(0)
                                ).setBorderColor(0xFFC7C6C6).setBorderWidth(1, 1, 1, 0).setHeight(40).setId("search_4").setWidth(0.2f).setAlign(5, 2)
                        ).setBackgroundColor(0xFFffffff).setHeight(40).setWidth(1.0f)
                ).setBackgroundColor(0xFFffffff).setHeight(40).setMargin(5, 5, 0, 5).setWidth(1.0f)
                , new Div(
                        new Div(
                                new Div(
                                        new Div(
                                                new Span().setText("相关微展览").setColor(0xFF484848).setSize(16)
                                        ).setMargin(5, 0, 0, 5).setWidth(1.0f)
                                        , new Div(
                                                new Div().setWidth(0.9f).setId("search_exhibition")
                                                , new Div(
                                                        new Image().setWidth(15).setHeight(15).setSrc("res://fa2.png")
                                                ).setWidth(0.1f).setId("right_1").setAlign(5, 2)
                                        ).setMargin(5, 5, 0, 5).setWidth(1.0f)

                                ).setBackgroundColor(0xFFffffff).setMargin(5, 5, 0, 5).setWidth(1.0f).setId("show_ok_1").setDisplay("none")
                                , new Div(
                                        new Div(
                                                new Span().setText("相关艺术家").setColor(0xFF484848).setSize(16)
                                        ).setMargin(5, 0, 0, 5).setWidth(1.0f)
                                        , new Div(
                                                new Div().append(
                                                        new Div().setWidth(1.0f).setId("search_people")
                                                ).setWidth(0.9f)

                                                , new Div(
                                                        new Image().setWidth(15).setHeight(15).setSrc("res://fa2.png")
                                                ).setWidth(0.1f).setId("right_2").setAlign(5, 2)
                                        ).setMargin(5, 5, 0, 5).setWidth(1.0f)

                                ).setBackgroundColor(0xFFffffff).setMargin(5, 5, 0, 5).setWidth(1.0f).setId("show_ok_2").setDisplay("none")

                                , new Div(
                                        new Div(
                                                new Span().setText("相关标签").setColor(0xFF484848).setSize(16)
                                        ).setMargin(5, 0, 0, 5).setWidth(1.0f)
                                        , new Div(
                                                new Div(
                                                        new Div().setWidth(1f).setId("search_tag")
                                                ).setWidth(0.9f)
                                                , new Div(
                                                        new Image().setWidth(15).setHeight(15).setSrc("res://fa2.png")
                                                ).setWidth(0.1f).setId("right_3").setAlign(5, 2)
                                        ).setWidth(1.0f)
                                                .setMargin(5, 0, 0, 0)
                                                .setBorderWidth(1, 0, 1, 0)
                                                .setBorderColor(0xFFBDBEC3)
                                ).setBackgroundColor(0xFFffffff).setMargin(5, 5, 0, 5).setWidth(1.0f).setPaddingBottom(5).setId("show_ok_3").setDisplay("none")

                                , new Div(
                                        new Div(
                                                new Div(
                                                        new Span().setText("相关众乐").setColor(0xFF484848).setSize(16)
                                                ).setTop(10).setHeight(30).setWidth(0.25f).setLeft(5)
                                        ).setBackgroundColor(0xFFffffff).setHeight(40).setMargin(5).setWidth(1.0f)
                                        , new Div().setBackgroundColor(0xFFffffff).setMargin(5, 5, 5, 5).setWidth(1.0f).setPaddingBottom(5).setId("search_imgtxt")
                                ).setId("show_ok_4").setDisplay("none")
                                , new Div().setBackgroundColor(0xFFffffff).setMargin(5, 5, 0, 5).setWidth(1.0f).setPaddingBottom(10).setId("searchlist_ok_1").setDisplay("none")
                                , new Div().setBackgroundColor(0xFFffffff).setMargin(5, 5, 0, 5).setWidth(1.0f).setPaddingBottom(10).setId("searchlist_ok_2").setDisplay("none")
                                , new Div().setBackgroundColor(0xFFffffff).setMargin(5, 5, 0, 5).setWidth(1.0f).setPaddingBottom(10).setId("searchlist_ok_3").setDisplay("none")
                        ).setId("body").setHeight(1.0f).setOverScroll(100).setScrollable(true).setPaddingBottom(80)
                ).setHeight(-3)
        ).setBackgroundColor(0xFFDFDFDF).setWidth(1.0f);
    }
}
