/*
 * Builds one tag tile as a link to the TagOpusShow page for the item's title. The tile shows the
 * simg image with radius 10. The title sits on its own background colour, pinned 5 from the bottom
 * of the tile.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListIndexTag extends Snippet{
	@Override
	public Element copy(int id, Object object) throws Exception {
		// The cast throws ClassCastException unless the item is a JSONObject.
		JSONObject o=(JSONObject)object;
		// Only title goes into the href, so tiles that share a title open the same page.
		return new A().append(
				new Div().append(
						new Div().append(
								new Image()
								.setRadius(10)
								.setSrc(format(id,object,"{$simg}?t=altax"))
								.setWidth(1f)
								.setAlign(5, 2)
						).setWidth(0.97f)
						 .setAlign(5, 2)
												
					).append(	
						new Span()
								.setText(format(id,object,"{$title}"))
								.setBackgroundColor(0xa0000000)
								.setColor(0xffffffff)
								.setSize(12)
								.setWidth(-2)
								.setPadding(1, 3)
								.setLeft(-100001)
								.setBottom(5)
																
					)
					.setHoverBackgroundColor(0xffeeeeee)
					.setMargin(5,0,0,0)
					.setWidth(0.33f)
					.setAlign(5, 2)
				)
				.setHref(format(id,object,"page://com.dalnera.artist.appj.shown.TagOpusShow?title={$title}"));
	}

}
