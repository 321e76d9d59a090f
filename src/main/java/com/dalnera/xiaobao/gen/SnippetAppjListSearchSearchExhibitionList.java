/*
 * Builds an exhibition search result. It shows a full-width {$bimg} image, the bold 18-size title
 * and the 16-size subnote, inside a Div with border width (0,0,3,0). The whole block links to the
 * ShowExhibition page with the item's id and title.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListSearchSearchExhibitionList extends Snippet {
	@Override
	public Element copy(int idx, Object data) throws Exception {

		
		// Throws ClassCastException when the item passed in is not a JSONObject.
		JSONObject json = (JSONObject) data;

		
		return new A().append(new Div()
				.append(new Image().setSrc(format(idx,data,"{$bimg}?t=seli")).setWidth(1f))
				.append(new Span().setText(format(idx,data,"{$title}")).setBold(true).setColor(0xFF000000).setSize(18).setMargin(5,0,0,5))
				.append(new Span().setText(format(idx,data,"{$subnote}")).setColor(0xFF000000).setSize(16).setWidth(1f).setMarginTop(5))
		.setBorderColor(0xFFBDBEC3).setBorderWidth(0,0,3,0).setMargin(5, 5, 0, 5).setWidth(1f))
		.setHref(format(idx,data,"page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}"));

	}
}
