/*
 * Builds one kind-info chip: white title text on a grey rounded Div with a hover color, the ids
 * kindinfo_{$id} and txtkindinfo_{$id}, and no link.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListOptagsEditKindtagsDetailinfodetailOp extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		// Rows must be JSONObject instances, or this cast throws before any element is made.
		JSONObject json = (JSONObject) obj;
		return
			 new Div()
			 .append(
			  new Span()
			 .setText(format(index, obj, "{$title}"))
			 .setColor(0xffffffff)
			 .setSize(12)
			 .setPadding(0, 10)
			 .setId(format(index, obj, "txtkindinfo_{$id}")))
			 .setBackgroundColor(0xffaaaaaa)
			 .setHoverBackgroundColor(0xffeeeeee)
			 .setMargin(3, 3)
			 .setRadius(3)
			 .setWidth(-2)
			 .setId(format(index, obj, "kindinfo_{$id}"));
	}

}
