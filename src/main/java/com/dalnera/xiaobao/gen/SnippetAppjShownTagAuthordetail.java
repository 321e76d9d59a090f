/*
 * Produces one author cell: the simg image used as given, with radius 100, filling a holder that
 * is 0.9 of a cell 0.16 wide, aligned by setAlign(5, 2).
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjShownTagAuthordetail extends Snippet {

	@Override
    public Element copy(int index, Object data) throws Exception {
		JSONObject json = (JSONObject) data;

	    Div div = new Div()
	        .append(new Div()
	            .append(new Image()
	                .setRadius(100)
	                .setSrc(format(index, data, "{$simg}"))
	                .setWidth((float) 1.0))
	            .setWidth((float) 0.9))
	        .setWidth((float) 0.16)
	        .setAlign(5, 2);
	    
	    return div;
    }
}
