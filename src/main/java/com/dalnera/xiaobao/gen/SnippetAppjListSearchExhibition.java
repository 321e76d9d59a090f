/*
 * Builds one exhibition search result as a link. A full-width image from the row's bimg with
 * ?t=exbgs appended sits over a bold, size-18 title, and the link opens ShowExhibition with the
 * row's id and title.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListSearchExhibition extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		JSONObject json = (JSONObject) obj;
		// The id and title both go into the link's query. A row with id 3 gives a link ending in
		// ShowExhibition?id=3&title= followed by its title, and the same title is the visible
		// text.
		return
			 new A()
			 .append(
			  new Div()
			 .append(
			  new Image()
			 .setSrc(format(index, obj, "{$bimg}?t=exbgs"))
			 .setWidth(1.0f))
			 .append(
			  new Span()
			 .setText(format(index, obj, "{$title}"))
			 .setBold(true)
			 .setColor(0xff000000)
			 .setSize(18)
			 .setMargin(5, 0, 0, 5))
			 .setWidth(1.0f))
			 .setHref(format(index, obj, "page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}"));
	}

}
