/*
 * Builds one chip for an existing tag: grey title text in a white, bordered, rounded Div, with the
 * ids tagsel_delete_{$id} and txttagsel_delete_{$id} and no link.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListOptagsEditTagsExistsDetial extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		JSONObject json = (JSONObject) obj;
		// These ids match those of the chips built inside the tag editor's existing-tags list, so
		// for id 5 both produce tagsel_delete_5. Only the colors and border differ.
		return
			 new Div()
			 .append(
			  new Span()
			 .setText(format(index, obj, "{$title}"))
			 .setColor(0xff999999)
			 .setSize(12)
			 .setPadding(0, 10)
			 .setId(format(index, obj, "txttagsel_delete_{$id}")))
			 .setBackgroundColor(0xffffffff)
			 .setBorderColor(0xffeeeeee)
			 .setBorderWidth(1)
			 .setMargin(3, 3)
			 .setRadius(3)
			 .setWidth(-2)
			 .setId(format(index, obj, "tagsel_delete_{$id}"));
	}

}
