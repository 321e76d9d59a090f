/*
 * Produces one grid cell holding a single image from simg with "?a=imgs" appended, spanning the
 * full width of an inner holder that is 0.9 of a cell 0.33 wide.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjShownPeopleImgtxt extends Snippet {

	@Override
    public Element copy(int index, Object data) throws Exception {
		// Throws ClassCastException if data is neither a JSONObject nor null.
		JSONObject json = (JSONObject) data;

	    Div div = new Div()
	        .append(new Div()
	            .append(new Image()
	                .setSrc(format(index, data, "{$simg}?a=imgs"))
	                .setWidth((float) 1.0))
	            .setWidth((float) 0.9)
	            .setAlign(5, 2))
	        .setWidth((float) 0.33)
	        .setAlign(5, 2);
	    
	    return div;
    }
}
