/*
 * Builds one entry 40 high for the tag list, with a rounded title label whose ids come from the
 * item id.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjDiscoverTagLeft extends Snippet {
	@Override
	public Element copy(int index, Object item) throws Exception {
		// The cast throws ClassCastException unless item is a JSONObject or null.
		JSONObject object = (JSONObject) item;
		// The label Div is left_{$id} and its span is leftspan_{$id}, so both can be found from
		// the same id. The label has width -2, inside a row of width 1f.
		return new Div().append(new Div().append(new Span().setText(format(index, item, "{$title}")).setSize(12).setColor(0xFF333333).setPadding(0, 10).setId(format(index, item, "leftspan_{$id}"))).setBackgroundColor(0xFFFFFFFF).setHoverBackgroundColor(0xFFEEEEEE).setRadius(5).setId(format(index, item, "left_{$id}")).setWidth(-2)).setWidth(1f).setHeight(40).setAlign(5, 2);
	}
}
