/*
 * Builds one system-message entry: a 40 by 40 icon column on the left and a white bordered bubble.
 * The bubble holds a fixed bold "系统消息" label, {$time} and {$note}. The background image xi3 is
 * positioned at 30, 0 and repeated only along the axis its second flag enables. The entry has no
 * link or ids, so it is display only.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistMessageSystem extends Snippet {

	@Override
	public Element copy(int no, Object data) throws Exception {
		// The cast throws ClassCastException when data is not a JSONObject; json is not read
		// afterwards.
		JSONObject json = (JSONObject)data;
		// The bubble is offset by marginLeft 20. The xi7 image sits at top 25, left 0 and 21 wide
		// inside that margin, next to the bubble's edge. The icon's marginTop 28 lines it up near
		// the same height.
		return new Div().append(new Div().append(new Div().append(new Image().setHeight(40).setSrc(format(no, data, "res://xi2.png")).setWidth(40)).setHeight(40).setWidth(40).setMarginTop(28).setAlign(5, 2)).append(new Div().append(new Div().append(new Div().append(new Span().setText(format(no, data, "系统消息")).setBold(true).setColor(0xff000000).setSize(18)).append(new Span().setText(format(no, data, "{$time}")).setColor(0xff928f8f).setSize(16).setMarginLeft(0)).append(new Span().setText(format(no, data, "{$note}")).setColor(0xffa4a4a4).setSize(16).setWidth(1.0f)).setMargin(5, 5, 5, 15).setWidth(1.0f)).setBackgroundColor(0xffffffff).setBorderColor(0xffc6c6c6).setBorderWidth(1, 1, 1, 1).setWidth(1.0f).setMarginLeft(20)).append(new Div().append(new Image().setSrc(format(no, data, "res://xi7.png")).setWidth(1.0f)).setWidth(21).setTop(25).setLeft(0)).setMargin(10, 0, 0, 0).setWidth(-3)).setHeight(-2).setWidth(1.0f).setRowAlign(1)).setBackgroundImage(format(no, data, "res://xi3.png")).setBackgroundPosition(30, 0).setBackgroundRepeat(false, true).setBackgroundSize(1, 100).setMargin(0, 5, 0, 5).setWidth(1.0f);
	}

}
