/*
 * Builds a full-width bar "topdiv_desk" at top 40 and left 0, given display "none". It holds four
 * equal buttons: 收藏 collect, 喜欢 like, 评论 comment and 分享 share. Each button stacks an 18x18 image
 * over 11-size text in a 40-high cell, with ids formed as desk_X, imgdesk_X and txtdesk_X.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseDeskDeskExhibition{
	/**
	 * The method is static, so each call returns a new tree; the declared Exception must be
	 * handled by the caller.
	 */
	public static Element generate() throws Exception {
			// The four widths of 0.25f add up to 1.0f. Only the collect button has no setHoverSrc
			// and no setHoverColor; the other three set both. The id "desk_share" is also used in
			// HtmlAppjBaseDesk, so both trees carry a node with that id.
			return new Div()
				.append(new Div()
					.append(new Div()
						.append(new Image().setHeight(18).setSrc("res://footer_sc.png").setWidth(18).setId("imgdesk_collection"))
						.append(new Div().append(new Span().setText("收藏").setColor(-15066598).setSize(11).setWidth(-2).setId("txtdesk_collection")).setWidth(1.0f).setHalign(5))
						.setHeight(40).setWidth(0.25f).setId("desk_collection").setAlign(5,2)
					)
					.append(new Div()
						.append(new Image().setHeight(18).setHoverSrc("res://parisezz_sel.png").setSrc("res://parisezz.png").setWidth(18).setId("imgdesk_likezpall"))
						.append(new Div().append(new Span().setText("喜欢").setColor(-15066598).setHoverColor(-16753209).setSize(11).setWidth(-2).setId("txtdesk_likezpall")).setWidth(1.0f).setHalign(5))
						.setHeight(40).setWidth(0.25f).setId("desk_likezpall").setAlign(5,2)
					)
					.append(new Div()
						.append(new Image().setHeight(18).setHoverSrc("res://footer_pl_sel.png").setSrc("res://footer_pl.png").setWidth(18).setId("imgdesk_pl"))
						.append(new Div().append(new Span().setText("评论").setColor(-15066598).setHoverColor(-16753209).setSize(11).setWidth(-2).setId("txtdesk_pl")).setWidth(1.0f).setHalign(5))
						.setHeight(40).setWidth(0.25f).setId("desk_pl").setAlign(5,2)
					)
					.append(new Div()
						.append(new Image().setHeight(18).setHoverSrc("res://footer_share_sel.png").setSrc("res://footer_share.png").setWidth(18).setId("imgdesk_share"))
						.append(new Div().append(new Span().setText("分享").setColor(-15066598).setHoverColor(-16753209).setSize(11).setWidth(-2).setId("txtdesk_share")).setWidth(1.0f).setHalign(5))
						.setHeight(40).setWidth(0.25f).setId("desk_share").setAlign(5,2)
					)
					.setBackgroundColor(-1)
					.setBorderColor(-3355444).setBorderWidth(0,0,1,0)
					.setHeight(40)
					.setWidth(1.0f)
					.setAlign(5,2)
				)
				.setWidth(1.0f)
				.setTop(40)
				.setLeft(0)
				.setId("topdiv_desk")
				.setDisplay("none");
	}
}
