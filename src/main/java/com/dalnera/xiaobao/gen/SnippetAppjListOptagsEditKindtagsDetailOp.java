package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListOptagsEditKindtagsDetailOp extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		JSONObject json = (JSONObject) obj;
		// The row gets kind_{$id} and its text gets txtkind_{$id}, so for id 4 they are kind_4 and
		// txtkind_4. The icon has no id and cannot be addressed on its own.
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
			 .setId(format(index, obj, "txtkind_{$id}")))
			 .setWidth(0.9f)
			 .setValign(2))
			 .append(
			  new Div()
			 .append(
			  new Image()
			 .setHeight(10)
			 .setSrc(format(index, obj, "res://sz2.png?x=9"))
			 .setWidth(10)
			 .setMarginRight(5))
			 .setHeight(30)
			 .setWidth(0.1f)
			 .setValign(2))
			 .setBorderColor(0xffdddddd)
			 .setBorderWidth(0, 0, 1, 0)
			 .setHeight(30)
			 .setHoverBackgroundColor(0xffeeeeee)
			 .setWidth(1.0f)
			 .setValign(2)
			 .setId(format(index, obj, "kind_{$id}"));
	}

}
