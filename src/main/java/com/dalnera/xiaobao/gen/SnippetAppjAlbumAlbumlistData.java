/*
 * Builds one album-list cell from a JSON item: a 160 by 160 framed cover above a one-line caption.
 * The cell's id is album_list_ followed by the item's id, and the outer width is 100f / 200f,
 * which is 0.5.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjAlbumAlbumlistData extends Snippet {
	@Override
	public Element copy(int index, Object item) throws Exception {
		// The cast throws ClassCastException unless item is a JSONObject or null, so callers must
		// pass JSONObject items.
		JSONObject object = (JSONObject) item;
		// The 100 by 100 image sits on a non-repeating background scaled to 160 by 160, the same
		// size as its holder.
		return new Div().append(new Div().append(new Div().append(new Image().setSrc(format(index, item, "{$img}?t=big")).setWidth(100).setHeight(100)).setBackgroundImage(format(index, item, "res://album_bg.png?a=b")).setBackgroundRepeat(false, false).setBackgroundSize(160, 160).setHeight(160).setWidth(160).setAlign(5, 2)).append(new Div().append(new Span().setText(format(index, item, "{$name}")).setSize(16).setColor(0xFF333333)).setWidth(1f).setAlign(5, 2)).setId(format(index, item, "album_list_{$id}"))).setWidth(100f / 200f).setMarginTop(5).setAlign(5, 2);
	}
}
