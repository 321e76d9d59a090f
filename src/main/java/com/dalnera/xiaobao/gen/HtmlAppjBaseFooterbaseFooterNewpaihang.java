/*
 * Builds the bottom tab bar as a new element tree on each call to generate(): one full-width row
 * of four equal cells, each stacking a 28 by 28 icon over a 12-size text label. Three cells are
 * links whose icon and label switch to a second image and to color 0xff005dc7 on hover. The third
 * cell is a plain Div that shows that second image and color at all times, has no hover change and
 * links nowhere.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds no state; the static generate() is its only member.
 */
public class HtmlAppjBaseFooterbaseFooterNewpaihang  {
    /**
     * Declares throws Exception, so every caller has to catch or rethrow it; the result is the
     * root Div of the bar.
     */
    public static Element generate() throws Exception {
        return new Div()
            .append(new A()
                .append(new Div()
                    .append(new Image()
                        .setHeight(28)
                        .setHoverSrc("res://newartistindexlist_sel.png")
                        .setSrc("res://newartistindexlist.png")
                        .setWidth(28)
                        .setMarginTop(2)
                        .setId("a_newartistindexlist")
                    )
                    .append(new Div()
                        .append(new Span()
                            .setText("艺术家")
                            .setColor(0xff999999)
                            .setHoverColor(0xff005dc7)
                            .setSize(12)
                        )
                        .setAlign(5,2)
                    )
                    .setHeight(50)
                    .setWidth(0.25f)
                    .setAlign(5,2)
                )
                .setClose("self")
                .setHref("page://com.dalnera.artist.appj.indexlist.NewArtistIndexList")
            )
            .append(new A()
                .append(new Div()
                    .append(new Image()
                        .setHeight(28)
                        .setHoverSrc("res://newimgtxtindexlist_sel.png")
                        .setSrc("res://newimgtxtindexlist.png")
                        .setWidth(28)
                        .setMarginTop(2)
                        .setId("a_newimgtxtindexlist")
                    )
                    .append(new Div()
                        .append(new Span()
                            .setText("众乐")
                            .setColor(0xff999999)
                            .setHoverColor(0xff005dc7)
                            .setSize(12)
                        )
                        .setAlign(5,2)
                    )
                    .setHeight(50)
                    .setWidth(0.25f)
                    .setAlign(5,2)
                )
                .setClose("self")
                .setHref("page://com.dalnera.artist.appj.indexlist.NewImgTxtIndexList")
            )
            .append(new Div()
                .append(new Image()
                    .setHeight(28)
                    .setSrc("res://newpaihangindexlist_sel.png")
                    .setWidth(28)
                    .setMarginTop(2)
                    .setId("a_newpaihangindexlist")
                )
                .append(new Div()
                    .append(new Span()
                        .setText("发现")
                        .setColor(0xff005dc7)
                        .setSize(12)
                    )
                    .setAlign(5,2)
                )
                .setHeight(50)
                .setWidth(0.25f)
                .setId("newpaihangindexlist")
                .setAlign(5,2)
            )
            .append(new A()
                .append(new Div()
                    .append(new Image()
                        .setHeight(28)
                        .setHoverSrc("res://newmeindexlist_sel.png")
                        .setSrc("res://newmeindexlist.png")
                        .setWidth(28)
                        .setMarginTop(2)
                        .setId("a_newmeindexlist")
                    )
                    .append(new Div()
                        .append(new Span()
                            .setText("我")
                            .setColor(0xff999999)
                            .setHoverColor(0xff005dc7)
                            .setSize(12)
                        )
                        .setAlign(5,2)
                    )
                    .setHeight(50)
                    .setWidth(0.25f)
                    .setAlign(5,2)
                )
                .setClose("self")
                .setHref("page://com.dalnera.artist.appj.indexlist.NewMeIndexList")
            )
            .setBackgroundColor(0xffeeeeee)
            .setBorderColor(0xffe1e0e0)
            .setBorderWidth(1,0,0,0)
            .setHeight(50)
            .setWidth(1.0f);
    }
}
