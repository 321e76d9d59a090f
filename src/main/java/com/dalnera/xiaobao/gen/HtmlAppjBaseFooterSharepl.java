/*
 * Builds the same 40-high, three-cell bar as HtmlAppjBaseFooterPeople, element for element and
 * with the same ids. The only difference is that the first label reads 收藏 (collect) instead of 关注
 * (follow). Each cell stacks an 18x18 icon over an 11-size label in 0xff1a1a1a.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseFooterSharepl {

	/**
	 * Returns a fresh tree per call, and nothing is cached.
	 */
	public static Element generate() throws Exception {
		// The cells take 0.33F each, 0.99F together, of the root's 1.0F width. Only comment and
		// share define hover icons and the hover color 0xff005dc7, so the collect cell sets no
		// hover look.
		return new Div().append(new Div().append(new Image()
				.setHeight(18)
				.setSrc("res://footer_sc.png")
				.setWidth(18)
				.setId("imgfooter_collection")).append(new Div().append(new Span()
				.setText("收藏")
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
