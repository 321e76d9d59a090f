/*
 * Renders one comment as a row: a round 40 by 40 avatar in a cell 0.15 wide, and a column 0.85
 * wide with the title in the accent color, a "发表于: " line for time, and the note text below. The
 * fields read are simg, title, time and note.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShownPeoplePl extends Snippet {

	@Override
    public Element copy(int index, Object data) throws Exception {
		// Throws ClassCastException if data is neither a JSONObject nor null.
		JSONObject json = (JSONObject) data;

	    // The title and time spans sit in a 40-high Div that is 0.8 wide, wrapped in another
	    // 40-high Div at full width, and both use setValign(2). The root puts 1 in the first of
	    // the four border-width values, with color DEDEDE, and a two-value margin of 5 and 0.
	    Div div = new Div()
	        .append(new Div()
	            .append(new Image()
	                .setHeight(40)
	                .setRadius(100)
	                .setSrc(format(index, data, "{$simg}?t=pl44"))
	                .setWidth(40))
	            .setWidth((float) 0.15)
	            .setHalign(5))
	        .append(new Div()
	            .append(new Div()
	                .append(new Div()
	                    .append(new Span()
	                        .setColor(0xFFFE6249)
	                        .setSize(12)
	                        .setText(format(index, data, "{$title}"))
	                        .setWidth((float) 1.0))
	                    .append(new Span()
	                        .setColor(0xFF999999)
	                        .setSize(12)
	                        .setText(format(index, data, "发表于: {$time}"))
	                        .setWidth((float) 1.0))
	                    .setHeight(40)
	                    .setWidth((float) 0.8)
	                    .setValign(2))
	                .setHeight(40)
	                .setWidth((float) 1.0)
	                .setValign(2))
	            .append(new Div()
	                .append(new Span()
	                    .setColor(0xFF333333)
	                    .setSize(14)
	                    .setText(format(index, data, "{$note}"))
	                    .setWidth((float) 1.0))
	                .setWidth((float) 1.0))
	            .setWidth((float) 0.85))
	        .setBorderColor(0xFFDEDEDE)
	        .setBorderWidth(1, 0, 0, 0)
	        .setHeight(-2)
	        .setMargin(5, 0)
	        .setWidth((float) 1.0)
	        .setRowAlign(1);
	    
	    return div;
    }
}
