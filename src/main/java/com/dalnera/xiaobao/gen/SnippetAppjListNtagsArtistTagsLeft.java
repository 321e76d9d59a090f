/*
 * Builds one entry of a left-hand tag list: a 40-high row holding a link labelled with the item's
 * title. The link opens the FindTags page with type=1, the item's id and its stable value. The
 * label Div and its span take per-item ids left_{$id} and txtleft_{$id}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListNtagsArtistTagsLeft extends Snippet {
	@Override
	public Element copy(int id, Object object) throws Exception {
		// The cast throws ClassCastException unless the item is a JSONObject.
		JSONObject o=(JSONObject)object;
		return new Div().append(
			new A().append(
				
				new Div().append(
						new Span()
							.setText(format(id,object,"{$title}"))
							.setColor(0xff333333)
							.setSize(12)
							.setPadding(0, 10)
							.setId(format(id,object,"txtleft_{$id}"))
					).setBackgroundColor(0xffffffff)
					.setHoverBackgroundColor(0xffeeeeee)
					.setRadius(5)
					.setWidth(-2)				
					.setId(format(id,object,"left_{$id}"))
			).setClose(format(id,object,"self"))
	            .setHref(format(id,object,"page://com.dalnera.artist.appj.list.FindTags?type=1&id={$id}&stable={$stable}"))
			
		)
		.setHeight(40)
		.setWidth(1f)
		.setAlign(5, 2);
	}

}
