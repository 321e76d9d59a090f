/*
 * Builds a tag entry at width 0.5f, so two entries fill a row. It shows the 16-size {$title} span
 * in a Div with border width (0,1,0,0) and links to the Search page with the title as key.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListSearchTag extends Snippet {
	@Override
	public Element copy(int idx, Object data) throws Exception {

		
		// Throws ClassCastException when the item is not a JSONObject.
		JSONObject json = (JSONObject) data;

		
		return new A().append(new Div()
			.append(new Span().setText(format(idx,data,"{$title}")).setColor(-12040120).setSize(16).setMargin(5,0))
			.setBorderColor(0xFFBDBEC3).setBorderWidth(0,1,0,0).setWidth(0.5f).setAlign(5, 2))
			.setHref(format(idx,data,"page://com.dalnera.artist.appj.list.Search?key={$title}"));

	}
}
