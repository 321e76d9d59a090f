/*
 * Builds one kind-info row with the same 0.9 and 0.1 width split as the kind row, holding a title
 * and a small icon. Here the icon starts with display none, and each part gets an id.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListOptagsEditKindtagsDetailinfoOp extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		JSONObject json = (JSONObject) obj;
		// The ids kindinfo_, txtkindinfo_ and imgkindinfo_ share the row's id, so for id 9 the
		// icon is imgkindinfo_9 and can be reached without the row. attr_send keeps the row's
		// isend value on the element.
		return
			 new Div()
			 .append(
			  new Div()
			 .append(
			  new Span()
			 .setText(format(index, obj, "{$title}"))
			 .setColor(0xff999999)
			 .setSize(16)
			 .setMarginLeft(10)
			 .setId(format(index, obj, "txtkindinfo_{$id}")))
			 .setWidth(0.9f)
			 .setValign(2))
			 .append(
			  new Div()
			 .append(
			  new Image()
			 .setHeight(10)
			 .setSrc(format(index, obj, "res://sz2.png?x=9"))
			 .setWidth(10)
			 .setMarginRight(5)
			 .setId(format(index, obj, "imgkindinfo_{$id}"))
			 .setDisplay(format(index, obj, "none")))
			 .setHeight(30)
			 .setWidth(0.1f)
			 .setValign(2))
			 .setBorderColor(0xffdddddd)
			 .setBorderWidth(0, 0, 1, 0)
			 .setHeight(30)
			 .setHoverBackgroundColor(0xffeeeeee)
			 .setWidth(1.0f)
			 .setValign(2)
			 .setId(format(index, obj, "kindinfo_{$id}"))
			 .setAttribute("attr_send", format(index, obj, "{$isend}"));
	}

}
