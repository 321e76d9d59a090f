/*
 * Builds one reading-list row from a JSON record: a 50-by-50 image cell, then a column split 0.75
 * to 0.25 between the title and a fixed icon, all inside a bordered Div with a read_{$id} id.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjReadtagTagShow extends Snippet {

	@Override
	public Element copy(int i, Object obj) throws Exception {

		JSONObject opt = (JSONObject) obj;
		
		return new Div()
		.append(new Div()
			.append(new Image()
				.setHeight(40)
				.setSrc(format(i, obj, "{$img}?a=1"))
				.setWidth(40)
			)
			.setHeight(50)
			.setWidth(50)
			.setAlign(5,2)
		)
		.append(new Div()
			.append(new Div()
				.append(new Span()
					.setText(format(i, obj, "{$title}"))
					.setColor(0xff333333)
					.setSize(14)
					.setWidth(1f)
				)
				.setHeight(50)
				.setWidth(0.75f)
				.setValign(2)
			)
			.append(new Div()
				.append(new Image()
					.setHeight(25)
					.setSrc(format(i, obj, "res://dyim1.png"))
				)
				.setHeight(50)
				.setWidth(0.25f)
				.setAlign(5,2)
			)
			.setHeight(50)
			.setWidth(-3)
			.setValign(2)
		)
		.setBorderColor(0xffcccccc)
		.setBorderWidth(0, 0, 1, 0)
		.setHeight(51)
		.setHoverBackgroundColor(0xffffffff)
		.setWidth(1f)
		.setId(format(i, obj, "read_{$id}"));
	}
}
