/*
 * Builds one selectable tag chip for the add list: grey title text in a white, bordered, rounded
 * Div, with the ids tagsel_add_{$id} and txttagsel_add_{$id} and no link.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListOptagsEditTagsDetial extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		JSONObject json = (JSONObject) obj;
		// For a row with id 5 the ids are tagsel_add_5 and txttagsel_add_5. The add_ prefix keeps
		// them apart from the delete_ ids built for the same tag id.
		return
			 new Div()
			 .append(
			  new Span()
			 .setText(format(index, obj, "{$title}"))
			 .setColor(0xff999999)
			 .setSize(12)
			 .setPadding(0, 10)
			 .setId(format(index, obj, "txttagsel_add_{$id}")))
			 .setBackgroundColor(0xffffffff)
			 .setBorderColor(0xffeeeeee)
			 .setBorderWidth(1)
			 .setMargin(3, 3)
			 .setRadius(3)
			 .setWidth(-2)
			 .setId(format(index, obj, "tagsel_add_{$id}"));
	}

}
