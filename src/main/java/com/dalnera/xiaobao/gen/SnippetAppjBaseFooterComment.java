package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjBaseFooterComment extends Snippet {
	@Override
	public Element copy(int index, Object item) throws Exception {
		// The cast throws ClassCastException unless item is a JSONObject or null.
		JSONObject object = (JSONObject) item;
		// Widths add up to the full bar: 30f / 120f (0.25) for the heat Div inside the link, 0.15
		// for each icon cell, and 30f / 100f (0.3) for the comment cell, so 0.25 + 0.45 + 0.3 =
		// 1.0. The heat cell is bordered on all four sides, and each icon cell with 1,1,1,0 has
		// one side fewer. The share cell also holds a hidden 40 by 40 image taken from {$simg},
		// and its visible icon keeps the same {$simg} in attr_img. The heat text starts as the
		// literal 0热度.
		return new Div().append(new A().append(new Div().append(new Span().setText(format(index, item, "0热度")).setSize(12).setColor(0xFF333333).setHeight(20).setMarginTop(1).setId(format(index, item, "act_hot_{$id}")).setAlign(5, 2)).setWidth(30f / 120f).setHeight(30).setBackgroundColor(0xFFEEEEEE).setHoverBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFCCCCCC).setBorderWidth(1, 1, 1, 1).setAlign(5, 2)).setHref(format(index, item, "page://com.dalnera.artist.appj.commentaction.HotList?id={$id}"))).append(new Div().append(new Image().setSrc(format(index, item, "res://b_2.png")).setWidth(20).setHeight(20).setMarginTop(5).setId(format(index, item, "actimg_share_{$id}")).setAttribute("attr_img", format(index, item, "{$simg}")).setAlign(5, 2)).append(new Image().setSrc(format(index, item, "{$simg}?type=attr_img_footer_comment")).setWidth(40).setHeight(40).setId(format(index, item, "attr_img_{$id}")).setDisplay(format(index, item, "none"))).setWidth(0.15f).setHeight(30).setBackgroundColor(0xFFEEEEEE).setHoverBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFCCCCCC).setBorderWidth(1, 1, 1, 0).setId(format(index, item, "act_share_{$id}")).setAlign(5, 2)).append(new Div().append(new Image().setSrc(format(index, item, "res://b_3.png")).setWidth(20).setHeight(20).setMarginTop(5).setId(format(index, item, "actimg_parise_{$id}")).setAlign(5, 2)).setWidth(0.15f).setHeight(30).setBackgroundColor(0xFFEEEEEE).setHoverBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFCCCCCC).setBorderWidth(1, 1, 1, 0).setId(format(index, item, "act_parise_{$id}")).setAlign(5, 2)).append(new Div().append(new Image().setSrc(format(index, item, "res://b_4.png")).setWidth(20).setHeight(20).setMarginTop(5).setId(format(index, item, "actimg_like_{$id}")).setAlign(5, 2)).setWidth(0.15f).setHeight(30).setBackgroundColor(0xFFEEEEEE).setHoverBackgroundColor(0xFFEEEEEE).setBorderColor(0xFFCCCCCC).setBorderWidth(1, 1, 1, 0).setId(format(index, item, "act_like_{$id}")).setAlign(5, 2)).append(new Div().append(new Image().setSrc(format(index, item, "res://pka3.png")).setWidth(15).setMargin(6, 10, 0, 0)).append(new Span().setText(format(index, item, "我要评论")).setSize(16).setPadding(5, 0).setColor(0xFFFFFFFF)).setWidth(30f / 100f).setHeight(30).setId(format(index, item, "comment_replay_color")).setAlign(5, 2)).setWidth(1f).setHeight(30);
	}
}
