/*
 * Builds one 40-high activity row with a bottom border: an avatar and type badge on the left, and
 * on the right a sentence joining the author, typename and imgtxttypename fields.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjCommentactionHotHot extends Snippet {
	@Override
	public Element copy(int index, Object item) throws Exception {
		// The cast throws ClassCastException for any item that is not a JSONObject.
		JSONObject object = (JSONObject) item;
		// The left column, 8f / 40f (0.2) wide, holds a 35 by 35 {$simg} avatar inside a 0.9 box,
		// with a {$typeimg} badge 15 high pinned at right 0, bottom 0. The right column is 32f /
		// 40f (0.8) wide, so the two columns fill the row.
		return new Div().append(new Div().append(new Div().append(new Div().append(new Image().setSrc(format(index, item, "{$simg}?t=chot")).setWidth(35).setHeight(35).setValign(2).setAlign(5, 2)).setWidth(0.90f).setHeight(0.90f).setAlign(5, 2)).append(new Image().setSrc(format(index, item, "{$typeimg}?t=chot")).setRight(0).setBottom(0).setHeight(15).setValign(2)).setWidth(8f / 40f).setHeight(40).setTop(0).setLeft(0).setValign(2)).append(new Div().append(new Span().setText(format(index, item, "{$author}{$typename}此{$imgtxttypename}")).setSize(16).setColor(0xFF000000).setValign(2)).setRight(0).setWidth(32f / 40f).setHeight(40).setValign(2)).setMargin(5, 0, 5, 5).setWidth(1f).setHeight(40).setValign(2)).setBorderColor(0xFFC0C1C6).setBorderWidth(0, 0, 1, 0).setWidth(1f);
	}
}
