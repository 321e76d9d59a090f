/*
 * Builds a 40-high, white-backed bottom bar of three cells: follow, comment and share. Each cell
 * stacks an 18x18 icon over an 11-size label in 0xff1a1a1a. No cell has an href, and each cell,
 * icon and label gets its own id, such as footer_pl, imgfooter_pl and txtfooter_pl.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseFooterPeople {

	/**
	 * Constructs a new tree on every call and holds no state.
	 */
	public static Element generate() throws Exception {
		// Three cells of 0.33F add up to 0.99F of the root width. Comment and share switch to a
		// _sel icon and the color 0xff005dc7 on hover, while follow sets no hover values.
		return new Div().append(new Div().append(new Image()
				.setHeight(18)
				.setSrc("res://footer_sc.png")
				.setWidth(18)
				.setId("imgfooter_collection")).append(new Div().append(new Span()
				.setText("关注")
				.setColor(0xff1a1a1a)
				.setSize(11)
				.setWidth(-2)
				.setId("txtfooter_collection")).setWidth(1.0F)
				.setHalign(5)).setHeight(40)
				.setWidth(0.33F)
				.setId("footer_collection")
				.setAlign(5, 2))
				.append(new Div().append(new Image()
				.setHeight(18)
				.setHoverSrc("res://footer_pl_sel.png")
				.setSrc("res://footer_pl.png")
				.setWidth(18)
				.setId("imgfooter_pl")).append(new Div().append(new Span()
				.setText("评论")
				.setColor(0xff1a1a1a)
				.setHoverColor(0xff005dc7)
				.setSize(11)
				.setWidth(-2)
				.setId("txtfooter_pl")).setWidth(1.0F)
				.setHalign(5)).setHeight(40)
				.setWidth(0.33F)
				.setId("footer_pl")
				.setAlign(5, 2))
				.append(new Div().append(new Image()
				.setHeight(18)
				.setHoverSrc("res://footer_share_sel.png")
				.setSrc("res://footer_share.png")
				.setWidth(18)
				.setId("imgfooter_share")).append(new Div().append(new Span()
				.setText("分享")
				.setColor(0xff1a1a1a)
				.setHoverColor(0xff005dc7)
				.setSize(11)
				.setWidth(-2)
				.setId("txtfooter_share")).setWidth(1.0F)
				.setHalign(5)).setHeight(40)
				.setWidth(0.33F)
				.setId("footer_share")
				.setAlign(5, 2)).setBackgroundColor(0xffffffff)
				.setBorderColor(0xffcccccc)
				.setBorderWidth(1, 0, 0, 0)
				.setHeight(40)
				.setWidth(1.0F)
				.setAlign(5, 2);
	}
}
