/*
 * Builds one text-only tag row: the title above a {$dtot}人订阅 count, next to two subscription-state
 * panels that both start hidden. The panels are tagreading_{$id}, with the qxdy icon and 订阅, and
 * tagreaded_{$id}, with the dydydy icon and 已订.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjDiscoverTagShowtxt extends Snippet {
	@Override
	public Element copy(int index, Object item) throws Exception {
		// The cast throws ClassCastException unless item is a JSONObject or null.
		JSONObject object = (JSONObject) item;
		// The text column takes 0.65 and each state panel 0.35. Each panel holds only its icon and
		// label. The 51-high row is 50 of content plus a 1-wide bottom border, it uses margins 0,
		// 10, 0, 15, and its id is allread_{$id}.
		return new Div().append(new Div().append(new Div().append(new Span().setText(format(index, item, "{$title}")).setSize(14).setColor(0xFF333333).setId(format(index, item, "read_{$id}"))).setMarginLeft(5)).append(new Div().append(new Span().setText(format(index, item, "{$dtot}人订阅")).setSize(12).setColor(0xFF999999)).setMarginLeft(5)).setWidth(0.65f).setHeight(50).setValign(2)).append(new Div().append(new Image().setSrc(format(index, item, "res://qxdy.png")).setWidth(20).setHeight(20)).append(new Span().setText(format(index, item, "订阅")).setSize(14).setColor(0xFF999999).setMarginLeft(5)).setWidth(0.35f).setMarginRight(4).setHeight(50).setId(format(index, item, "tagreading_{$id}")).setDisplay(format(index, item, "none")).setAlign(5, 2)).append(new Div().append(new Image().setSrc(format(index, item, "res://dydydy.png")).setWidth(20).setHeight(20)).append(new Span().setText(format(index, item, "已订")).setSize(14).setColor(0xFF999999).setMarginLeft(5)).setWidth(0.35f).setMarginRight(4).setHeight(50).setId(format(index, item, "tagreaded_{$id}")).setDisplay(format(index, item, "none")).setAlign(5, 2)).setBorderColor(0xFFCCCCCC).setBorderWidth(0, 0, 1, 0).setWidth(1f).setHeight(51).setHoverBackgroundColor(0xFFFFFFFF).setMargin(0, 10, 0, 15).setId(format(index, item, "allread_{$id}"));
	}
}
