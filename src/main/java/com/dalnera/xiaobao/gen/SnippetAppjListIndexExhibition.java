/*
 * Builds one exhibition card as a half-width link to the ShowExhibition page, passing the item's
 * id and title. A 25-high header pins left.jpg and right.jpg to its corners with center.jpg
 * between, over a repeating lines.png background sized 18 by 25. Below it, a bordered box holds
 * the simg image and the centred title.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListIndexExhibition  extends Snippet{
	@Override
	public Element copy(int id, Object object) throws Exception {
		// The cast throws ClassCastException unless the item is a JSONObject.
		JSONObject o=(JSONObject)object;
		// The header and the box both take 0.95f of the card's 0.5f width, so their edges line up.
		return new A().append(
			new Div().append(
					new Div().append(
							new Image().setHeight(25).setSrc(format(id, object, "res://left.jpg")).setTop(0).setLeft(0)   
					).append(
							new Image().setHeight(25).setSrc(format(id,object, "res://center.jpg"))
					).append(
							new Image().setHeight(25).setSrc(format(id,object, "res://right.jpg")).setTop(0).setRight(0)    
					).setBackgroundImage(format(id,object, "res://lines.png")).setBackgroundRepeat(true, true).setBackgroundSize(18, 25).setHeight(25).setWidth(0.95f).setHalign(5)     
			).append(
					new Div().append(
							new Image().setSrc(format(id, object, "{$simg}?x=a")).setWidth(1f).setMargin(10, 10, 0, 10)
					).append(
							new Div().append(
									new Span().setText(format(id, object, "{$title}")).setSize(14)
							).setPadding(3, 0).setWidth(1f).setAlign(5, 2)   
					).setBorderColor(0xffcccccc).setBorderWidth(0,2,2,2).setHoverBackgroundColor(0xffeeeeee).setWidth(0.95f).setAlign(5, 2)   
			
			).setMargin(5, 0, 5, 0).setWidth(0.5f).setHalign(5)
		).setHref(format(id, object, "page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}"));
	}

}
