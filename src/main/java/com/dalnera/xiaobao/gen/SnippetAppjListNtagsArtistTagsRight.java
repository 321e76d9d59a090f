package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListNtagsArtistTagsRight extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		// The cast makes a row that is not a JSONObject throw ClassCastException before any
		// element is built. Fields are then read by passing obj to format, not through json.
		JSONObject json = (JSONObject) obj;
		return
			 new A()
			 .append(
			  new Div()
			 .append(
			  new Div()
			 .append(
			  new Image()
			 .setSrc(format(index, obj, "{$img}"))
			 .setWidth(1.0f))
			 .setWidth(0.9f)
			 .setAlign(5, 2))
			 .append(
			  new Span()
			 .setText(format(index, obj, "{$title}"))
			 .setColor(0xff333333)
			 .setSize(12))
			 .setHoverBackgroundColor(0xffcccccc)
			 .setWidth(0.33f)
			 .setMarginTop(5)
			 .setAlign(5, 2))
			 .setHref(format(index, obj, "page://com.dalnera.artist.appj.sublistn.ArtistList?key={$title}"));
	}

}
