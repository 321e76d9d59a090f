/*
 * Builds a daily-hot banner linking to the item's url. The bimg image fills an 80-high Div, and
 * the title is laid over it in white with setBottom(0).
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListIndexDayhot extends Snippet {
	@Override
	public Element copy(int id, Object object) throws Exception {
		// The cast throws ClassCastException unless the item is a JSONObject.
		JSONObject o=(JSONObject)object;
		return new A().append(
			new Div().append(
				new Image().setHeight(1f).setSrc(format(id, object, "{$bimg}?t=lidy")).setWidth(1f)    
			).append(
				new Span().setText(format(id, object, "{$title}")).setColor(0xffffffff).setSize(16).setLeft(-100001).setBottom(0) 
			).setHeight(80).setMargin(0, 0,5, 0).setWidth(1f)
		).setHref(format(id, object, "{$url}"));
	}

}
