/*
 * Builds a tag tile for the search page. The {$simg} image, with radius 5, is centred in a Div of
 * width 0.97f, and the {$title} span is placed at bottom 5 on a 0xA0000000 background. The tile
 * takes width 0.33f, so three tiles fill 0.99 of a row, and it links to the Search page with the
 * title as key.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListSearchSearchTagList extends Snippet {
	@Override
	public Element copy(int idx, Object data) throws Exception {

		
		JSONObject json = (JSONObject) data;

		
		return new A().append(new Div()
				.append(new Div()
					.append(new Image().setRadius(5).setSrc(format(idx,data,"{$simg}?t=setagx")).setWidth(1f).setAlign(5, 2))
					.setWidth(0.97f).setAlign(5, 2))
				.append(new Span().setText(format(idx,data,"{$title}")).setBackgroundColor(0xA0000000).setColor(0xFFFFFFFF).setSize(12).setWidth(-2).setPadding(1, 3).setLeft(-100001).setBottom(5))
			.setMargin(5,0,0,0).setWidth(0.33f).setAlign(5, 2))
		.setHref(format(idx,data,"page://com.dalnera.artist.appj.list.Search?key={$title}"));

	}
}
