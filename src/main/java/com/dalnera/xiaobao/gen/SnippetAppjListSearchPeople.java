/*
 * Builds a search-result person tile: a 50×50 {$simg} image inside a Div of width 0.25f, wrapped
 * in a link to the PeopleSHow page with the item's id and title.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjListSearchPeople extends Snippet {
	@Override
	public Element copy(int idx, Object data) throws Exception {

		
		JSONObject json = (JSONObject) data;

		
		return new A().append(new Div()
				.append(new Image().setHeight(50).setSrc(format(idx,data,"{$simg}?t=sp")).setWidth(50))
				
		.setWidth(0.25f))
		.setHref(format(idx,data,"page://com.dalnera.artist.appj.shown.PeopleSHow?id={$id}&title={$title}"));

	}
}
