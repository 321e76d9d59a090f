/*
 * Builds one search-history entry: a 40-high row with border values (0, 0, 1, 0) holding the
 * formatted {$title}. The ids of the row and the span, history_{$id} and txthistory_{$id}, share
 * the record's {$id}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistnSearchhistoryDetail extends Snippet {
	@Override
	public Element copy(int i, Object data) throws Exception {
		JSONObject _data = (JSONObject) data;
		return new Div().append(new Span()
				.setText(format(i,data,"{$title}"))
				.setColor(0xff333333)
				.setSize(16)
				.setMarginLeft(5)
                .setId(format(i,data,"txthistory_{$id}")))
				.setBorderColor(0xffcccccc)
				.setBorderWidth(0, 0, 1, 0)
				.setHeight(40).setWidth(1.0F).setValign(2).setId(format(i,data,"history_{$id}"));
	}
}
