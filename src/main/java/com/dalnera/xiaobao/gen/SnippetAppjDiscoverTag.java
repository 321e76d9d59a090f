/*
 * Builds the two-pane tag page. The left pane, 1f / 4f wide, holds an empty Div with id left_data.
 * The right pane, 3f / 4f wide, has a link row for subscribing to artists above a scrollable area
 * that holds an empty Div with id show_data.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjDiscoverTag extends Snippet {
	@Override
	public Element copy(int index, Object item) throws Exception {
		// The cast throws ClassCastException for any non-JSONObject item.
		JSONObject object = (JSONObject) item;
		// left_data and show_data carry no placeholder, so every copy repeats those two ids. The
		// link passes {$title} to TagArtistShow. The row height of 46 equals the 45-high link plus
		// its 1-wide bottom border.
		return new Div().append(new Div().append(new Div().setId(format(index, item, "left_data"))).setBackgroundColor(0xFFFFFFFF).setBorderColor(0xFFCCCCCC).setBorderWidth(0, 1, 0, 0).setHeight(1f).setWidth(1f / 4f)).append(new Div().append(new Div().append(new A().append(new Div().append(new Div().append(new Span().setText(format(index, item, "我要订阅艺术家")).setSize(14).setColor(0xFF333333)).setMarginLeft(5)).setHoverBackgroundColor(0xFFEEEEEE).setWidth(1f).setHeight(45).setAlign(5, 2)).setHref(format(index, item, "page://com.dalnera.artist.appj.shown.TagArtistShow?title={$title}"))).setBorderColor(0xFFCCCCCC).setBorderWidth(0, 0, 1, 0).setWidth(1f).setHeight(46).setMargin(0, 10, 0, 15)).append(new Div().append(new Div().append(new Div().setId(format(index, item, "show_data"))).setScrollable(true).setPaddingBottom(60).setWidth(1f).setHeight(1f)).setHeight(-3).setWidth(1f)).setHeight(1f).setWidth(3f / 4f)).setWidth(1f);
	}
}
