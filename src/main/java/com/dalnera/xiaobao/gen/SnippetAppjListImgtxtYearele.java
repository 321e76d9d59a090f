/*
 * Builds one cell of a year list: a span showing {$year} with id txtyear_{$id}, inside a 30-high
 * Div with id year_{$id}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListImgtxtYearele extends Snippet{
	@Override
	public Element copy(int id, Object object) throws Exception {
		// The cast throws ClassCastException unless the item is a JSONObject.
		JSONObject o=(JSONObject)object;
		return new Div().append(
			new Span()
			.setText(format(id,object,"{$year}"))
			.setColor(0xff999999)
			.setHoverColor(0xff333333)
			.setSize(16)                             
			.setId(format(id,object,"txtyear_{$id}"))
		)
		.setHeight(30)
		.setWidth(0.33f)
		.setId(format(id,object,"year_{$id}"))
		.setAlign(5, 2)
		;	
		
	}

}
