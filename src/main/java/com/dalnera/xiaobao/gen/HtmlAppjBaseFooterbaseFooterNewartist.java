/*
 * Builds the 50-high bottom navigation for the indexlist pages, with the artist tab marked
 * current. Four 0.25F cells cover the root's 1.0F width: artist, the 众乐 tab, discover and me. The
 * current cell is a plain Div with the _sel icon and text color 0xff005dc7. The other three are A
 * links that set close to self and open an indexlist page.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseFooterbaseFooterNewartist {

	/**
	 * Creates all elements inside the returned expression, so each call yields an independent
	 * tree.
	 */
	public static Element generate() throws Exception {
		// Unlike the Index and Me bars, these cells carry no message badge. Linked cells switch to
		// their _sel icon and the 0xff005dc7 color on hover. Only the discover cell has an id,
		// newpaihangindexlist, on its Div as well as on its icon.
		return new Div().append(new Div().append(new Image()
				.setHeight(28)
				.setSrc("res://newartistindexlist_sel.png")
				.setWidth(28)
				.setMarginTop(2)
				.setId("a_newartistindexlist")).append(new Div().append(new Span()
				.setText("艺术家")
				.setColor(0xff005dc7)
				.setSize(12)).setAlign(5, 2)).setHeight(50)
				.setWidth(0.25F)
				.setAlign(5, 2))
				.append(new A().append(new Div().append(new Image()
				.setHeight(28)
				.setHoverSrc("res://newimgtxtindexlist_sel.png")
				.setSrc("res://newimgtxtindexlist.png")
				.setWidth(28)
				.setMarginTop(2)
				.setId("a_newimgtxtindexlist")).append(new Div().append(new Span()
				.setText("众乐")
				.setColor(0xff999999)
				.setHoverColor(0xff005dc7)
				.setSize(12)).setAlign(5, 2)).setHeight(50)
				.setWidth(0.25F)
				.setAlign(5, 2)).setClose("self")
				.setHref("page://com.dalnera.artist.appj.indexlist.NewImgTxtIndexList"))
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
