/*
 * Builds one row of the daily-hot detail list as a link to the item's url. The title span takes
 * 0.83f of the width, and the simg image, 0.9f of the 45-high row, is pinned 5 from the right.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListIndexDayhotDetail extends Snippet {
	@Override
	public Element copy(int id, Object object) throws Exception {
		// The cast throws ClassCastException unless the item is a JSONObject.
		JSONObject o=(JSONObject)object;
		// The row Div's id, dayhotde_touch_{$id}, differs for each item id.
		return new A().append(
				new Div().append(
					new Div().append(
							new Span().setText(format(id, object, "{$title}")).setColor(0xff000000).setHeight(40).setSize(14).setWidth(0.83f).setAlign(4, 2)    
					).append(
							new Image().setHeight(0.9f).setSrc(format(id, object, "{$simg}?t=lidea")).setValign(2).setRight(5)
					).setHeight(45).setMargin(5, 0, 5, 5).setWidth(1f).setValign(2)     
				).setBorderColor(0xffbfc0c4).setBorderWidth(1,0,0,0).setHoverBackgroundColor(0xffeeeeee).setWidth(1f).setId(format(id, object, "dayhotde_touch_{$id}"))
				).setHref(format(id, object, "{$url}"));
	}

}
