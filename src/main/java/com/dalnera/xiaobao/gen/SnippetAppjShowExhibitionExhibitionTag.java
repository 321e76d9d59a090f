/*
 * Renders a record's tags as a row of linked chips, each opening the exhibition list keyed by that
 * tag's title.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShowExhibitionExhibitionTag extends Snippet {

	@Override
	public Element copy(int i,Object o) throws Exception {
		JSONObject jo=(JSONObject)o;
		// foreach gets an empty Div, the chip snippet and the taglist value, and its result is
		// cast back to Div. jo.get throws JSONException if taglist is absent.
		return new Div().append(
				 ((Div)foreach(new Div(),new Snippet(){
					 @Override
					 public Element copy(int i,Object o) throws Exception {
						 // Inside this class i and o are the inner parameters, so {$title} reads
						 // one tag entry, not the outer record.
						 return new A().append(
								 new Div().append(
										 new Span().setText(format(i,o,"{$title}")).setColor(0xffcccccc).setSize(12).setPadding(0,5)
										 ).setBackgroundColor(0xffffffff).setBorderColor(0xffcccccc).setBorderWidth(1).setHoverBackgroundColor(0xffeeeeee).setMargin(3).setRadius(3).setWidth(-2)
								 ).setHref(format(i,o,"page://com.dalnera.artist.appj.sublist.ExhibitionList?key={$title}"));
					 }
				 },jo.get("taglist"))).setWidth(1.0f)
		).setBackgroundColor(0xffffffff).setMargin(5,0,0,0).setPadding(5,0,5,0).setWidth(1.0f);
	}

}
