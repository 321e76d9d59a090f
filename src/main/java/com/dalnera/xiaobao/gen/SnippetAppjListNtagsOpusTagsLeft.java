/*
 * Builds one left-column tag row. A fixed-height, full-width Div holds an A, whose white rounded
 * Div shows the row's title and links to the FindTags page with the row id passed as both id and
 * did.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListNtagsOpusTagsLeft extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		JSONObject json = (JSONObject) obj;
		// The inner box and its text take ids from the same {$id} value, with the prefixes left_
		// and txtleft_. A row with id 7 yields left_7 and txtleft_7, so either id can be derived
		// from the other.
		return
			 new Div()
			 .append(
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
			 .setBackgroundColor(0xffffffff)
			 .setHoverBackgroundColor(0xffeeeeee)
			 .setRadius(5)
			 .setWidth(-2)
			 .setId(format(index, obj, "left_{$id}")))
			 .setClose(format(index, obj, "self"))
			 .setHref(format(index, obj, "page://com.dalnera.artist.appj.list.FindTags?type=2&id={$id}&did={$id}")))
			 .setHeight(40)
			 .setWidth(1.0f)
			 .setAlign(5, 2);
	}

}
