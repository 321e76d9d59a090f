/*
 * Builds one comment row: a fixed 35 by 35 avatar on the left, and the author's name and note on
 * the right.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjCommentactionPlPl extends Snippet {
	@Override
	public Element copy(int index, Object item) throws Exception {
		// The cast throws ClassCastException unless item is a JSONObject or null.
		JSONObject object = (JSONObject) item;
		// The author：note string goes through setRichText, not setText, and its column takes width
		// -3 beside the fixed 35-wide avatar. Two nested Divs each draw a bottom border of 1, in
		// two slightly different greys.
		return new Div().append(new Div().append(new Div().append(new Div().append(new Div().append(new Image().setSrc(format(index, item, "{$simg}?t=ipl")).setWidth(35).setHeight(35)).setTop(0).setLeft(0).setWidth(35).setHeight(35)).setWidth(35).setHeight(35).setMarginTop(5)).append(new Div().append(new Div().append(new Span().setRichText(format(index, item, "{$author}：{$note}")).setSize(16).setColor(0xFF000000).setValign(2)).setMarginLeft(5).setWidth(1f)).setWidth(-3)).setRowAlign(1).setMargin(0, 5, 5, 5).setWidth(1f)).setBorderColor(0xFFC6C6C6).setBorderWidth(0, 0, 1, 0).setWidth(1f).setMarginTop(5)).setBorderColor(0xFFC0C1C6).setBorderWidth(0, 0, 1, 0).setWidth(1f);
	}
}
