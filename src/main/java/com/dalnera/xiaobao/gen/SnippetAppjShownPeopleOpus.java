/*
 * Renders one artwork record as a card: a 90 by 90 thumbnail cell beside a text column of title,
 * author, view and favorite counts, three bulleted detail fields and a row of tag labels. The
 * outer copy builds the fixed parts from the row through format. It then passes the "taglist"
 * value of json to foreach together with an inner Snippet, whose copy builds one label Div per
 * call. The count and detail spans, and their holder Divs, get ids built from the row's id field.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Has no fields; both the outer and the inner Snippet create new elements on every call.
 */
public class SnippetAppjShownPeopleOpus extends Snippet {

	@Override
    public Element copy(int index, Object data) throws Exception {
		// Unlike the other fields, which are read through templates, json is used directly below:
		// the cast must succeed, and org.json's get throws JSONException if "taglist" is absent,
		// so a row without that key fails the whole copy.
		JSONObject json = (JSONObject) data;

	    // For a row whose id is 7, the view count span becomes "choice_zero_1_7" and its holder
	    // "divchoice_zero_1_7"; the favorite pair uses 2 in the same places. The detail spans
	    // become "cellchoice_1_nd_7" to "cellchoice_3_nd_7", each holder adding a "div" prefix, so
	    // two rows with the same id yield the same ids. The counts read viewtot and liketot with
	    // fixed unit texts after them, and the details read sizes, opustime and caizhi.
	    Div div = new Div()
	        .append(new Div()
	            .append(new Div()
	                .append(new Image()
	                    .setHeight(90)
	                    .setSrc(format(index, data, "{$simg}?t=90_90"))
	                    .setWidth(90))
	                .setHeight(100)
	                .setHoverBackgroundColor(0xFFEEEEEE)
	                .setWidth(100)
	                .setAlign(5, 2))
	            .append(new Div()
	                .append(new Div()
	                    .append(new Span()
	                        .setAttribute("bolod", format(index, data, "true"))
	                        .setColor(0xFF333333)
	                        .setSize(13)
	                        .setText(format(index, data, "{$title}")))
	                    .setWidth((float) 1.0))
	                .append(new Div()
	                    .append(new Span()
	                        .setColor(0xFF999999)
	                        .setSize(12)
	                        .setText(format(index, data, "作者:")))
	                    .append(new Span()
	                        .setColor(0xFF999999)
	                        .setSize(12)
	                        .setText(format(index, data, "{$author}")))
	                    .setHeight(15)
	                    .setMargin(1, 5, 0, 0)
	                    .setWidth((float) 1.0))
	                .append(new Div()
	                    .append(new Div()
	                        .append(new Span()
	                            .setColor(0xFF999999)
	                            .setSize(12)
	                            .setText(format(index, data, "围观：")))
	                        .append(new Span()
	                            .setColor(0xFFFE6249)
	                            .setId(format(index, data, "choice_zero_1_{$id}"))
	                            .setSize(12)
	                            .setText(format(index, data, "{$viewtot}")))
	                        .append(new Span()
	                            .setColor(0xFFFE6249)
	                            .setSize(12)
	                            .setText(format(index, data, "次")))
	                        .setId(format(index, data, "divchoice_zero_1_{$id}"))
	                        .setWidth(-2))
	                    .append(new Div()
	                        .append(new Span()
	                            .setColor(0xFF999999)
	                            .setSize(12)
	                            .setText(format(index, data, "收藏：")))
	                        .append(new Span()
	                            .setColor(0xFFFE6249)
	                            .setId(format(index, data, "choice_zero_2_{$id}"))
	                            .setSize(12)
	                            .setText(format(index, data, "{$liketot}")))
	                        .append(new Span()
	                            .setColor(0xFFFE6249)
	                            .setSize(12)
	                            .setText(format(index, data, "人")))
	                        .setId(format(index, data, "divchoice_zero_2_{$id}"))
	                        .setMarginLeft(15)
	                        .setWidth(-2))
	                    .setHeight(15)
	                    .setWidth((float) 1.0)
	                    .setMarginTop(1))
	                .append(new Div()
	                    .append(new Div()
	                        .append(new Image()
	                            .setHeight(5)
	                            .setMarginTop(2)
	                            .setSrc(format(index, data, "res://lidd.png"))
	                            .setWidth(5))
	                        .append(new Span()
	                            .setColor(0xFF999999)
	                            .setId(format(index, data, "cellchoice_1_nd_{$id}"))
	                            .setMarginLeft(3)
	                            .setSize(12)
	                            .setText(format(index, data, "{$sizes}")))
	                        .setHeight(15)
	                        .setId(format(index, data, "divcellchoice_1_nd_{$id}"))
	                        .setWidth(-2))
	                    .append(new Div()
	                        .append(new Image()
	                            .setHeight(5)
	                            .setMarginTop(2)
	                            .setSrc(format(index, data, "res://lidd.png"))
	                            .setWidth(5))
	                        .append(new Span()
	                            .setColor(0xFF999999)
	                            .setId(format(index, data, "cellchoice_2_nd_{$id}"))
	                            .setMarginLeft(3)
	                            .setSize(12)
	                            .setText(format(index, data, "{$opustime}")))
	                        .setHeight(15)
	                        .setId(format(index, data, "divcellchoice_2_nd_{$id}"))
	                        .setMarginLeft(15)
	                        .setWidth(-2))
	                    .append(new Div()
	                        .append(new Image()
	                            .setHeight(5)
	                            .setMarginTop(2)
	                            .setSrc(format(index, data, "res://lidd.png"))
	                            .setWidth(5))
	                        .append(new Span()
	                            .setColor(0xFF999999)
	                            .setId(format(index, data, "cellchoice_3_nd_{$id}"))
	                            .setMarginLeft(3)
	                            .setSize(12)
	                            .setText(format(index, data, "{$caizhi}")))
	                        .setHeight(15)
	                        .setId(format(index, data, "divcellchoice_3_nd_{$id}"))
	                        .setMarginLeft(15)
	                        .setWidth(-2))
	                    .setHeight(15)
	                    .setWidth((float) 1.0)
	                    .setMarginTop(1))
	                // one tag label for each entry of "taglist"
	                .append(((Div) foreach(new Div(), new Snippet() {

	                        // The parameters of this inner copy hide the outer index and data, so
	                        // {$tag} is read from the current taglist entry and not from the
	                        // artwork row; fields of the outer row cannot be reached through these
	                        // names here.
	                        @Override
	                        public Element copy(int index, Object data) throws Exception {
	                    	    
	                    	    // Each label is a gray Div with radius 1, holding a white size-12
	                    	    // span with padding 0 and 5, and a four-value margin whose only
	                    	    // nonzero value, 5, is the second.
	                    	    Div div = new Div()
	                    	        .append(new Span()
	                    	            .setColor(0xFFFFFFFF)
	                    	            .setPadding(0, 5)
	                    	            .setSize(12)
	                    	            .setText(format(index, data, "{$tag}")))
	                    	        .setBackgroundColor(0xFFCCCCCC)
	                    	        .setMargin(0, 5, 0, 0)
	                    	        .setRadius(1)
	                    	        .setWidth(-2);
	                    	    
	                    	    // Returns the label as an Element; the cast to Div at the call
	                    	    // site applies to the value foreach returns, not to this one.
	                    	    return div;
	                        }
	                    }, json.get("taglist")))
	                    .setHeight(18)
	                    .setMargin(1, 5, 0, 0)
	                    .setWidth((float) 1.0))
	                .setHeight(100)
	                .setWidth(-3)
	                .setValign(2))
	            .setHoverBackgroundColor(0xFFEEEEEE)
	            .setWidth((float) 1.0))
	        .setHeight(101)
	        .setWidth((float) 1.0);
	    

	    // Returns the 101-high root; the card inside sets width and hover color but no height,
	    // while its text column sets 100.
	    return div;
    }
}
