/*
 * Builds one phone-contact row: {$name} and {$phone} stacked in a column 0.8 wide, and a fixed
 * "邀请" button in the remaining 0.2 on the right. A bottom border separates rows.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistMobileFriend extends Snippet {

	@Override
	public Element copy(int no, Object data) throws Exception {
		// The cast throws ClassCastException when data is not a JSONObject; json is not used
		// afterwards.
		JSONObject json = (JSONObject)data;
		// The invite cell's id is keyed by {$phone}, not by {$id}, so code looking it up needs the
		// contact's number. The outer row's id template yq1 has no placeholder.
		return new Div().append(new Div().append(new Div().append(new Span().setText(format(no, data, "{$name}")).setColor(0xff000000).setSize(16).setWidth(1.0f).setValign(2)).append(new Span().setText(format(no, data, "{$phone}")).setColor(0xff000000).setSize(16).setWidth(1.0f).setValign(2)).setHeight(40).setWidth(0.8f).setValign(2).setLeft(5)).append(new Div().append(new Span().setText(format(no, data, "邀请")).setBackgroundColor(0xfffe6249).setColor(0xffffffff).setSize(16).setValign(2).setPadding(3, 5)).setHeight(40).setWidth(0.2f).setValign(2).setRight(0).setId(format(no, data, "sendsms_{$phone}"))).setHeight(40).setMargin(5, 0, 5, 5).setWidth(1.0f).setValign(2)).setBorderColor(0xffc0c1c6).setBorderWidth(0, 0, 1, 0).setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f).setId(format(no, data, "yq1"));
	}

}
