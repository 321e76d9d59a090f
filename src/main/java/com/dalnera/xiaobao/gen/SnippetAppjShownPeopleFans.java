/*
 * Builds one person tile: a 50 by 50 avatar from simg with a margin, centered in its holder, and
 * the bold title below it, inside a white card whose background changes on hover.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShownPeopleFans extends Snippet {

	@Override
    public Element copy(int index, Object data) throws Exception {
		// The cast requires data to be a JSONObject or null; any other type throws
		// ClassCastException.
		JSONObject json = (JSONObject) data;

	    // Widths written with a (float) cast, such as 0.2 and 0.95, call the float overload of
	    // setWidth, and plain integers call another overload, so changing a literal's type changes
	    // which method runs.
	    Div div = new Div()
	        .append(new Div()
	            .append(new Div()
	                .append(new Image()
	                    .setHeight(50)
	                    .setMargin(2)
	                    .setSrc(format(index, data, "{$simg}?t=66"))
	                    .setWidth(50))
	                .setHeight(50)
	                .setWidth((float) 1.0)
	                .setAlign(5, 2))
	            .append(new Div()
	                .append(new Span()
	                    .setBold(true)
	                    .setColor(0xFF999999)
	                    .setSize(12)
	                    .setText(format(index, data, "{$title}")))
	                .setMargin(0, 3)
	                .setHalign(5))
	            .setBackgroundColor(0xFFFFFFFF)
	            .setHoverBackgroundColor(0xFFEEEEEE)
	            .setWidth((float) 0.95))
	        .setWidth((float) 0.2)
	        .setMarginTop(3)
	        .setHalign(5);

	    return div;
    }
}
