/*
 * Builds one row of an opus list: an Hr rule above a 30-high Div that holds the {$title} span. The
 * title is also copied into the sextitle attribute, and the row gets the id navopuslist_{$id}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListSearchallSearchOpusDetail extends Snippet {
	@Override
	public Element copy(int idx, Object data) throws Exception {

		
		JSONObject json = (JSONObject) data;

		
		// The id prefix navopuslist_ is the only part that differs from the artist and exhibition
		// rows.
		return new Div().append(new Hr().setColor(0xFFCCCCCC))
		.append(new Div()
				.append(new Span().setText(format(idx,data,"{$title}")).setColor(0xFF555555).setSize(14).setMarginLeft(5))
				.setHeight(30).setHoverBackgroundColor(0xFFDDDDDD).setValign(2).setAttribute("sextitle", format(idx,data,"{$title}")).setId(format(idx,data,"navopuslist_{$id}"))
				)
		.setBackgroundColor(0xFFFFFFFF).setHeight(30).setWidth(1f).setValign(2)
		;

	}
}
