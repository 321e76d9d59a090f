/*
 * Builds the same four-tab, 50-high bar as HtmlAppjBaseFooterbaseFooterNewartist, with the 众乐 tab
 * marked current instead of artist. That tab is a plain Div with the _sel icon and 0xff005dc7
 * text. Artist, discover and me are A links that set close to self. Artist points at
 * NewArtistIndexList, which the artist-current bar leaves out.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseFooterbaseFooterNewimgtxt {

	/**
	 * Each call builds a new tree, and the class keeps nothing between calls.
	 */
	public static Element generate() throws Exception {
		// Ids stay the same across the three footers of this set, so an icon such as
		// a_newmeindexlist carries one id whichever tab is current. On hover a linked cell shows
		// its _sel icon and the color 0xff005dc7, matching the look of the current cell.
		return new Div().append(new A().append(new Div().append(new Image()
				.setHeight(28)
				.setHoverSrc("res://newartistindexlist_sel.png")
				.setSrc("res://newartistindexlist.png")
				.setWidth(28)
				.setMarginTop(2)
				.setId("a_newartistindexlist")).append(new Div().append(new Span()
				.setText("艺术家")
				.setColor(0xff999999)
				.setHoverColor(0xff005dc7)
				.setSize(12)).setAlign(5, 2)).setHeight(50)
				.setWidth(0.25F)
				.setAlign(5, 2)).setClose("self")
				.setHref("page://com.dalnera.artist.appj.indexlist.NewArtistIndexList"))
				.append(new Div().append(new Image()
				.setHeight(28)
				.setSrc("res://newimgtxtindexlist_sel.png")
				.setWidth(28)
				.setMarginTop(2)
				.setId("a_newimgtxtindexlist")).append(new Div().append(new Span()
				.setText("众乐")
				.setColor(0xff005dc7)
				.setSize(12)).setAlign(5, 2)).setHeight(50)
				.setWidth(0.25F)
				.setAlign(5, 2))
				.append(new A().append(new Div().append(new Image()
				.setHeight(28)
				.setHoverSrc("res://newpaihangindexlist_sel.png")
				.setSrc("res://newpaihangindexlist.png")
				.setWidth(28)
				.setMarginTop(2)
				.setId("a_newpaihangindexlist")).append(new Div().append(new Span()
				.setText("发现")
				.setColor(0xff999999)
				.setHoverColor(0xff005dc7)
				.setSize(12)).setAlign(5, 2)).setHeight(50)
				.setWidth(0.25F)
				.setId("newpaihangindexlist")
				.setAlign(5, 2)).setClose("self")
				.setHref("page://com.dalnera.artist.appj.indexlist.NewPaiHangIndexList"))
				.append(new A().append(new Div().append(new Image()
				.setHeight(28)
				.setHoverSrc("res://newmeindexlist_sel.png")
				.setSrc("res://newmeindexlist.png")
				.setWidth(28)
				.setMarginTop(2)
				.setId("a_newmeindexlist")).append(new Div().append(new Span()
				.setText("我")
				.setColor(0xff999999)
				.setHoverColor(0xff005dc7)
				.setSize(12)).setAlign(5, 2)).setHeight(50)
				.setWidth(0.25F)
				.setAlign(5, 2)).setClose("self")
				.setHref("page://com.dalnera.artist.appj.indexlist.NewMeIndexList")).setBackgroundColor(0xffeeeeee)
				.setBorderColor(0xffe1e0e0)
				.setBorderWidth(1, 0, 0, 0)
				.setHeight(50)
				.setWidth(1.0F);
	}
}
