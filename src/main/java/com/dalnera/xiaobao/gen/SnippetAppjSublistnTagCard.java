/*
 * Builds one tag chip for a JSON item: the item's title in white text on a rounded coloured box,
 * wrapped in a link.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistnTagCard extends Snippet {

	@Override
	//@formatter:off
	public Element copy(int index, Object object) throws Exception {
		JSONObject json = (JSONObject) object;

		// The link passes the same title as the key query value to the Cardist page, so the chip's
		// label and its target always agree.
		return
				new A().append(
						new Div().append(
								new Span().setText(format(index, object, "{$title}")).setColor(0xffffffff).setSize(12).setPadding(0, 10)
									)
							.setBackgroundColor(0xffff4000).setHoverBackgroundColor(0xffdedede).setMargin(3, 3).setRadius(3).setWidth(-2)
							
						).setHref(format(index, object, "page://com.dalnera.artist.appj.sublist.Cardist?key={$title}"));
	}
	//@formatter:on

}
