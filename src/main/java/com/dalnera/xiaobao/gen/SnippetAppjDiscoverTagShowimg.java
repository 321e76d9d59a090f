/*
 * Builds one tag row with an image: a 40 by 40 picture in a 50 by 50 box, the tag title, and two
 * subscription-state panels. The title span is read_{$id}. The panels tagreading_{$id}, labelled
 * 订阅, and tagreaded_{$id}, labelled 已订, both start hidden.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjDiscoverTagShowimg extends Snippet {
	@Override
	public Element copy(int index, Object item) throws Exception {
		// The cast throws ClassCastException for any item that is not a JSONObject.
		JSONObject object = (JSONObject) item;
		// The title takes 0.65 and each state panel 0.35 of a container whose width is -3. Each
		// panel shows its own icon and label above the line {$dtot}人已订. The row height of 51 is
		// the 50-high content plus the 1-wide bottom border, and the whole row has id
		// allread_{$id}.
		return new Div().append(new Div().append(new Image().setSrc(format(index, item, "{$img}?a=1")).setWidth(40).setHeight(40)).setWidth(50).setHeight(50).setAlign(5, 2)).append(new Div().append(new Div().append(new Span().setText(format(index, item, "{$title}")).setSize(14).setColor(0xFF333333).setWidth(1f).setId(format(index, item, "read_{$id}"))).setWidth(0.65f).setHeight(50).setValign(2)).append(new Div().append(new Div().append(new Image().setSrc(format(index, item, "res://qxdy.png")).setWidth(20).setHeight(20)).append(new Span().setText(format(index, item, "订阅")).setSize(14).setColor(0xFF999999).setMarginLeft(5)).setWidth(1f).setHeight(-2).setMarginTop(5).setAlign(5, 2)).append(new Div().append(new Span().setText(format(index, item, "{$dtot}人已订")).setSize(10).setColor(0xFF333333)).setWidth(1f).setMarginTop(4).setAlign(5, 2)).setWidth(0.35f).setMarginRight(4).setHeight(50).setId(format(index, item, "tagreading_{$id}")).setDisplay(format(index, item, "none")).setAlign(5, 2)).append(new Div().append(new Div().append(new Image().setSrc(format(index, item, "res://dydydy.png")).setWidth(20).setHeight(20)).append(new Span().setText(format(index, item, "已订")).setSize(14).setColor(0xFF999999).setMarginLeft(5)).setWidth(1f).setHeight(-2).setMarginTop(5).setAlign(5, 2)).append(new Div().append(new Span().setText(format(index, item, "{$dtot}人已订")).setSize(10).setColor(0xFF333333)).setWidth(1f).setMarginTop(4).setAlign(5, 2)).setWidth(0.35f).setMarginRight(4).setHeight(50).setId(format(index, item, "tagreaded_{$id}")).setDisplay(format(index, item, "none")).setAlign(5, 2)).setWidth(-3).setHeight(50).setValign(2)).setBorderColor(0xFFCCCCCC).setBorderWidth(0, 0, 1, 0).setWidth(1f).setHeight(51).setHoverBackgroundColor(0xFFFFFFFF).setId(format(index, item, "allread_{$id}"));
	}
}
