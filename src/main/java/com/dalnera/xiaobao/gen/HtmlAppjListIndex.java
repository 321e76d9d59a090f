package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Slideshow;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds no state, and its only member is a static factory, so each call creates a new tree and
 * callers never share nodes. Each id set in the tree appears once, from index_slideshow through
 * the bb and tt ids of the tiles down to index_artist, so a lookup by id inside one returned tree
 * finds a single node.
 */
public class HtmlAppjListIndex {
    public static Element generate() throws Exception {
        return new Div(
                new Div(
                        new Slideshow().setWidth(1.0f).setId("index_slideshow").setHeight(133).setFitHeight(true)
                ),

                new Div(
                        new A(
                                new Div(
                                        new Div(
                                                new Image().setWidth(1.0f).setSrc("res://bbimg5.png").setId("bbart").setHoverSrc("res://tb1.png")
                                                , new Div(
                                                        new Span().setText("艺术家").setColor(0xFF81838D).setSize(16).setId("ttart").setHoverColor(0xFF4CA2E9)
                                                ).setMarginTop(5).setHalign(5)
                                        ).setAttribute("align", "center").setWidth(70)
                                ).setWidth(0.33f).setMarginTop(5).setAlign(5, 2)
                        ).setHref("page://com.dalnera.artist.appj.list.index.IndexArtist")
                        , new A(
                                new Div(
                                        new Div(
                                                new Image().setWidth(1.0f).setSrc("res://bbimg6.png").setId("bbexhibition").setHoverSrc("res://tb2.png")
                                                , new Div(
                                                        new Span().setText("微展览").setColor(0xFF81838D).setSize(16).setId("ttexhibition").setHoverColor(0xFFEB4480)
                                                ).setMarginTop(5).setHalign(5)
                                        ).setAttribute("align", "center").setWidth(70)
                                ).setWidth(0.34f).setMarginTop(5).setAlign(5, 2)
                        ).setHref("page://com.dalnera.artist.appj.list.index.IndexExhibition")
                        , new A(
                                new Div(
                                        new Div(
                                                new Image().setWidth(1.0f).setSrc("res://bbimg7.png").setId("bbimgtxt").setHoverSrc("res://tb3.png")
                                                , new Div(
                                                        new Span().setText("众乐").setColor(0xFF81838D).setSize(16).setId("ttimgtxt").setHoverColor(0xFF32BC56)
                                                ).setMarginTop(5).setHalign(5)
                                        ).setAttribute("align", "center").setWidth(70)
                                ).setWidth(0.33f).setMarginTop(5).setAlign(5, 2)
                        ).setHref("page://com.dalnera.artist.appj.sublistn.ImgtxtList")
                        , new A(
                                new Div(
                                        new Div(
                                                new Image().setWidth(1.0f).setSrc("res://navzpindex.png").setHoverSrc("res://navzpindexover.png")
                                                , new Div(
                                                        new Span().setText("作品").setColor(0xFF81838D).setSize(16).setId("ttimgcomment").setHoverColor(0xFFF1902C)
                                                ).setMarginTop(5).setHalign(5)
                                        ).setAttribute("align", "center").setWidth(70)
                                ).setWidth(0.33f).setMarginTop(5).setAlign(5, 2)
                        ).setHref("page://com.dalnera.artist.appj.list.index.IndexOpus")
                        , new A(
                                new Div(
                                        new Div(
                                                new Image().setWidth(1.0f).setSrc("res://bbimg9.png").setId("bbimgtool").setHoverSrc("res://tb5.png")
                                                , new Div(
                                                        new Span().setText("小工具").setColor(0xFF81838D).setSize(16).setId("ttimgtool").setHoverColor(0xFF1CBD9C)
                                                ).setMarginTop(5).setHalign(5)
                                        ).setAttribute("align", "center").setWidth(70)
                                ).setWidth(0.33f).setMarginTop(5).setAlign(5, 2)
                        ).setHref("page://com.dalnera.artist.appj.sublist.ToolList")
                        , new A(
                                new Div(
                                        new Div(
                                                new Image().setWidth(1.0f).setSrc("res://bbimg10.png").setId("bbimgcard").setHoverSrc("res://tb6.png")
                                                , new Div(
                                                        new Span().setText("名片").setColor(0xFF81838D).setSize(16).setId("ttimgcard").setHoverColor(0xFFFE6349)
                                                ).setMarginTop(5).setHalign(5)
                                        ).setAttribute("align", "center").setWidth(70)
                                ).setWidth(0.33f).setMarginTop(5).setAlign(5, 2)
                        ).setHref("page://com.dalnera.artist.appj.list.index.IndexCard")
                ).setMargin(5, 5, 0, 5).setWidth(1.0f)
                , new Div(
                        new Div(
                                new Div(
                                        new Image().setHeight(20).setSrc("res://bbimg11.png?t=lx")
                                        , new Span().setText("今日焦点").setColor(0xFF333333).setSize(16).setMarginLeft(5)
                                ).setHeight(30).setWidth(-2).setValign(2).setMarginLeft(5)
                                , new Div().setWidth(-2).setHeight(30).setValign(2).setRight(5)
                        ).setHeight(30).setWidth(1.0f).setValign(2)
                        , new Div().setId("index_dayhot").setAlign(5, 2)
                        , new Div().setId("index_dayhot_detail").setAlign(5, 2)
                ).setBackgroundColor(0xFFFFFFFF).setMargin(5, 5, 0, 5).setWidth(1.0f)
                , new Div(
                        new A(new Div(
                                new Div(
                                        new Image().setHeight(20).setSrc("res://bbimg11.png?t=lx")
                                        , new Span().setText("热荐微展").setColor(0xFF333333).setSize(16).setMarginLeft(5)
                                ).setHeight(30).setValign(2).setMarginLeft(5).setAttribute("idth", "wrap_content")
                                , new Div(
                                        new Image().setHeight(10).setWidth(10).setSrc("res://sz2.png?x=9")
                                ).setRight(5).setWidth(-2).setHeight(30).setValign(2)
                        ).setId("chartexhibition").setWidth(1.0f).setValign(2).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE)).setHref("page://com.dalnera.artist.appj.sublist.ExhibitionList")
                        , new Div().setId("index_exhibition").setMargin(5, 5, 0, 5).setWidth(1.0f).setAlign(5, 2)
                ).setBackgroundColor(0xFFFFFFFF).setMargin(5, 5, 0, 5).setWidth(1.0f)
                , new Div(
                        new Div(
                                new Div(
                                        new Image().setHeight(20).setSrc("res://bbimg11.png?t=lx")
                                        , new Span().setText("热门标签").setColor(0xFF333333).setSize(16).setMarginLeft(5)
                                ).setHeight(30).setWidth(-2).setValign(2).setMarginLeft(5)
                        ).setHeight(30).setId("charttag").setWidth(1.0f).setValign(2).setHoverBackgroundColor(0xFFEEEEEE)
                        , new Div().setId("index_tag").setMargin(0, 5).setWidth(1.0f).setAlign(5, 2)
                ).setBackgroundColor(0xFFFFFFFF).setMargin(5, 5, 0, 5).setWidth(1.0f)
                , new Div(
                        new A(new Div(
                                new Div(
                                        new Image().setHeight(20).setSrc("res://bbimg11.png?t=lx")
                                        , new Span().setText("艺术家").setColor(0xFF333333).setSize(16).setMarginLeft(5)
                                ).setHeight(30).setWidth(-2).setValign(2).setMarginLeft(5)
                                , new Div(
                                        new Image().setHeight(10).setWidth(10).setSrc("res://sz2.png?x=9")
                                ).setRight(5).setWidth(-2).setHeight(30).setValign(2)
                        ).setId("chartartist").setWidth(1.0f).setValign(2).setHeight(30).setHoverBackgroundColor(0xFFEEEEEE)).setHref("page://com.dalnera.artist.appj.sublistn.ArtistList")
                        , new Div().setId("index_artist").setMargin(5, 5, 0, 5).setWidth(1.0f).setAlign(5, 1)
                ).setBackgroundColor(0xFFFFFFFF).setMargin(5, 5, 0, 5).setWidth(1.0f).setPaddingBottom(10)
        ).setScrollable(true).setWidth(1.0f).setBackgroundColor(0xFFDCDCDC);
    }
}
