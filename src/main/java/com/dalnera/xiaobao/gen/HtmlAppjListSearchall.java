/*
 * Builds the all-results search screen as two stacked states inside a grey scrolling Div. The
 * first state, nokeyalling, is shown by default: three images and a grey hint saying that artists,
 * works and exhibitions can be searched. The second state, keyalling, is set to display none and
 * holds three result groups. Each group is a 30-high white header row (mainnavartist, mainnavopus
 * or mainnavexhibition) with a hover background and an arrow. Each header is followed by an empty
 * results Div: search_artist, search_opus or search_exhibition.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjListSearchall {
    /**
     * The hint block sits in a centered column 0.7 wide with a top margin of 20. Its three image
     * cells each take 0.33 of that column, 0.99 in all, and each holds an image 60 wide. The hint
     * text follows on a full-width row with a top margin of 5.
     */
    public static Element generate() throws Exception {
        // Each id in this tree appears once. search_exhibition is also used as an id in the search
        // screen's tree, but each factory call builds its own separate tree.
        return new Div(
                new Div(
                        new Div(
                                new Div(
                                        new Div(
                                                new Div(
                                                        new Image().setWidth(1.0f).setSrc("res://ysjhd.png")
                                                ).setHalign(5).setWidth(60)

                                        ).setWidth(0.33f).setAlign(5, 2)

                                        , new Div(
                                        new Div(
                                                new Image().setWidth(1.0f).setSrc("res://wzlhd.png")
                                        ).setHalign(5).setWidth(60)

                                ).setWidth(0.33f).setAlign(5, 2)

                                        , new Div(
                                        new Div(
                                                new Image().setWidth(1.0f).setSrc("res://zphd.png")
                                        ).setHalign(5).setWidth(60)

                                ).setWidth(0.33f).setAlign(5, 2)

                                        , new Div(
                                        new Span().setText("你可以搜索艺术家、作品、微展览").setColor(0xFF999999).setSize(14).setWidth(1.0f)
                                ).setWidth(1.0f).setMarginTop(5).setAlign(5, 2)
                                ).setWidth(0.7f).setAlign(5, 2).setMarginTop(20)
                        ).setBackgroundColor(0xFFffffff).setWidth(1.0f).setHalign(5)
                ).setId("nokeyalling")
                , new Div(
                new Div(
                        new Image().setHeight(18).setSrc("res://ysjx.png").setMarginLeft(5)
                        , new Span().setText("艺术家").setColor(0xFF333333).setSize(16).setMarginLeft(5)
                        , new Div(
                                new Image().setHeight(10).setWidth(10).setSrc("res://sz2.png?x=9")
                        ).setWidth(-2).setRight(5).setHeight(30).setValign(2)
                ).setBackgroundColor(0xFFffffff).setHeight(30).setWidth(1.0f).setValign(2).setMarginTop(10).setId("mainnavartist").setHoverBackgroundColor(0xFFDDDDDD)
                , new Div().setId("search_artist")
                , new Div(
                new Image().setHeight(18).setSrc("res://zpx.png").setMarginLeft(5)
                , new Span().setText("作品").setColor(0xFF333333).setSize(16).setMarginLeft(5)
                , new Div(
                new Image().setHeight(10).setWidth(10).setSrc("res://sz2.png?x=9")
        ).setWidth(-2).setRight(5).setHeight(30).setValign(2)
        ).setBackgroundColor(0xFFffffff).setHeight(30).setWidth(1.0f).setValign(2).setMarginTop(10).setId("mainnavopus").setHoverBackgroundColor(0xFFDDDDDD)
                , new Div().setId("search_opus")
                , new Div(
                new Image().setHeight(18).setSrc("res://wzlx.png").setMarginLeft(5)
                , new Span().setText("微展览").setColor(0xFF333333).setSize(16).setMarginLeft(5)
                , new Div(
                new Image().setHeight(10).setWidth(10).setSrc("res://sz2.png?x=9")
        ).setWidth(-2).setRight(5).setHeight(30).setValign(2)
        ).setBackgroundColor(0xFFffffff).setHeight(30).setWidth(1.0f).setValign(2).setMarginTop(10).setId("mainnavexhibition").setHoverBackgroundColor(0xFFDDDDDD)
                , new Div().setId("search_exhibition")


        ).setId("keyalling").setDisplay("none")
        ).setScrollable(true).setWidth(1.0f).setBackgroundColor(0xFFDDDDDD);
    }
}
