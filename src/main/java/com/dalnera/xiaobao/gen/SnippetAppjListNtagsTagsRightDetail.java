/*
 * Builds one grey rounded tag chip that shows the row title in white and links through an A to the
 * OpusList page, with the title as the key.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListNtagsTagsRightDetail extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		// Unlike the left rows, this chip gets no id and no close setting, so it is reached only
		// through its link.
		JSONObject json = (JSONObject) obj;
		return
			 new A()
			 .append(
			  new Div()
			 .append(
			  new Span()
			 .setText(format(index, obj, "{$title}"))
			 .setColor(0xffffffff)
			 .setSize(12)
			 .setPadding(0, 10))
			 .setBackgroundColor(0xffaaaaaa)
			 .setMargin(3, 3)
			 .setRadius(3)
			 .setWidth(-2))
			 .setHref(format(index, obj, "page://com.dalnera.artist.appj.sublistn.OpusList?key={$title}"));
	}

}
