/*
 * Builds the person page shell: a header link, then a wrapped empty Div, all inside a scrollable
 * root. The header stacks a full-size background image with a badge and the person's name over it.
 * The badge layers a white circle shape, the avatar and a layer image. Fields read are uid and
 * name for the link, and simg, layerimg and name for the badge and label.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Shape;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShownPeopleList extends Snippet {

	@Override
    public Element copy(int index, Object data) throws Exception {
		// The cast throws ClassCastException for a non-null data object that is not a JSONObject.
		JSONObject json = (JSONObject) data;

	    // The href carries id from uid and title from name. The ids "dataing" and "body" come from
	    // templates without placeholders, so every copy carries the same two ids whatever the row.
	    // The badge is 55 by 55 with the circle shape at the same size and the avatar at 50, while
	    // the header fills the width at height 120.
	    Div div = new Div()
	        .append(new A()
	            .setHref(format(index, data, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$name}"))
	            .append(new Div()
	                .append(new Image()
	                    .setHeight((float) 1.0)
	                    .setSrc(format(index, data, "res://happbj.jpg"))
	                    .setWidth((float) 1.0))
	                .append(new Div()
	                    .append(new Div()
	                        .append(new Shape()
	                            .setColor(0xFFFFFFFF)
	                            .setType(format(index, data, "circle"))
	                            .setWidth(55)
	                            .setHeight(55))
	                        .append(new Image()
	                            .setHeight(50)
	                            .setLeft(-100001)
	                            .setRadius(100)
	                            .setSrc(format(index, data, "{$simg}?t=55"))
	                            .setWidth(50)
	                            .setTop(-100002))
	                        .append(new Image()
	                            .setBottom(0)
	                            .setRight(2)
	                            .setSrc(format(index, data, "{$layerimg}"))
	                            .setWidth(15))
	                        .setHeight(55)
	                        .setWidth(55)
	                        .setAlign(5, 2))
	                    .append(new Span()
	                        .setColor(0xFFFFFFFF)
	                        .setMarginTop(5)
	                        .setSize(12)
	                        .setText(format(index, data, "{$name}")))
	                    .setWidth(55)
	                    .setLeft(10)
	                    .setBottom(5)
	                    .setAlign(5, 2))
	                .setHeight(120)
	                .setWidth((float) 1.0)))
	        .append(new Div()
	            .append(new Div()
	                .setId(format(index, data, "dataing")))
	            .setMargin(5)
	            .setWidth((float) 1.0))
	        .setBackgroundColor(0xFFEEEEEE)
	        .setHeight((float) 1.0)
	        .setOverScroll(100)
	        .setScrollable(true)
	        .setWidth((float) 1.0)
	        .setId(format(index, data, "body"));
	    
	    // Returns the root with two children: the header link and the margin Div holding the
	    // "dataing" element.
	    return div;
    }
}
