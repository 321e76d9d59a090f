/*
 * Builds a left-side entry for one JSON record: a 40-high, full-width row holding a rounded,
 * hover-highlighted box that shows the record title.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjReadtagTagLeft extends Snippet {

	@Override
	public Element copy(int i, Object obj) throws Exception {

		JSONObject opt = (JSONObject) obj;
		
		return new Div()
		.append(new Div()
			.append(new Span()
				.setText(format(i, obj, "{$title}"))
				.setColor(0xff333333)
				.setSize(12)
				.setPadding(0,10)
				.setId(format(i, obj, "leftspan_{$id}"))
			)
			.setBackgroundColor(0xffffffff)
			.setHoverBackgroundColor(0xffeeeeee)
			.setRadius(5)
			.setWidth(-2)
			.setId(format(i, obj, "left_{$id}"))
		)
		.setHeight(40)
		.setWidth(1f)
		.setAlign(5,2);
	}
}
