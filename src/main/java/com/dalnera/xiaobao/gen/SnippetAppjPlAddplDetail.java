/*
 * Turns one JSON record into a tag chip: copy receives the item index and record and returns a Div
 * wrapping a single Span.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjPlAddplDetail extends Snippet {

	@Override
	public Element copy(int i, Object obj) throws Exception {

		JSONObject opt = (JSONObject) obj;
		
		return new Div()
		.append(new Span()
			.setText(format(i, obj, "{$title}"))
			.setColor(0xffffffff)
			.setSize(12)
			.setPadding(0,10)
			.setId(format(i, obj, "tag_{$id}"))
		)
		.setBackgroundColor(0xffaaaaaa)
		.setMargin(3,3)
		.setRadius(3)
		.setWidth(-2)
		.setId(format(i, obj, "singletag_{$id}"));
	}
}
