/*
 * Builds one album-photo tile: a full-width image 70 high, with a hidden 15 by 15 check marker
 * overlaid at top 5, right 0.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjAlbumAlbumshowData extends Snippet {
	@Override
	public Element copy(int index, Object item) throws Exception {
		// The cast throws ClassCastException for any non-JSONObject item.
		JSONObject object = (JSONObject) item;
		// The marker id check-{$imgid} and the tile id data_{$imgid} share the same imgid, which
		// is also stored in the image attribute. 70f / 280f is 0.25.
		return new Div().append(new Image().setSrc(format(index, item, "{$img}?t=pic")).setWidth(1f).setHeight(70)).append(new Div().append(new Image().setSrc(format(index, item, "res://djdj.png?t=ashs")).setWidth(15).setHeight(15).setId(format(index, item, "check-{$imgid}")).setDisplay(format(index, item, "none"))).setTop(5).setRight(0).setAlign(5, 2).setWidth(15).setHeight(15)).setWidth(70f / 280f).setHeight(70).setMargin(5).setAttribute("datasrc", format(index, item, "{$datasrc}")).setAttribute("image", format(index, item, "{$imgid}")).setId(format(index, item, "data_{$imgid}"));
	}
}
