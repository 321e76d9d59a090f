/*
 * Builds one left-menu tag row as a link. A 40-high, full-width Div with a partial border shows
 * the row title and opens FindTags with the row id as both id and did.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListNtagsTagsLeft extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		JSONObject json = (JSONObject) obj;
		// The Div carries the hover color and the id left_{$id}, and its text carries
		// txtleft_{$id}. A row with id 3 therefore gets left_3 and txtleft_3.
		return
			 new A()
			 .append(
			  new Div()
			 .append(
			  new Span()
			 .setText(format(index, obj, "{$title}"))
			 .setColor(0xff333333)
			 .setSize(12)
			 .setPadding(0, 10)
			 .setId(format(index, obj, "txtleft_{$id}")))
			 .setBorderColor(0xffcccccc)
			 .setBorderWidth(0, 1, 1, 0)
			 .setHeight(40)
			 .setHoverBackgroundColor(0xfffe6249)
			 .setWidth(1.0f)
			 .setId(format(index, obj, "left_{$id}"))
			 .setAlign(5, 2))
			 .setClose(format(index, obj, "self"))
			 .setHref(format(index, obj, "page://com.dalnera.artist.appj.list.FindTags?type=2&id={$id}&did={$id}"));
	}

}
