/*
 * Produces one avatar cell: the simg image with "?t=usd" appended and a corner radius of 10,
 * filling a holder that is 0.9 of a cell 0.14 wide with a top margin of 5.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjShownPeopleViewuserdata extends Snippet {

	@Override
    public Element copy(int index, Object data) throws Exception {
		JSONObject json = (JSONObject) data;

	    Div div = new Div()
	        .append(new Div()
	            .append(new Image()
	                .setRadius(10)
	                .setSrc(format(index, data, "{$simg}?t=usd"))
	                .setWidth((float) 1.0))
	            .setWidth((float) 0.9))
	        .setWidth((float) 0.14)
	        .setMarginTop(5)
	        .setAlign(5, 2);
	    
	    return div;
    }
}
