/*
 * Builds one image-and-title cell for the right tag panel from a JSON row, with no link. The row's
 * title, refid, isend and id are copied onto the cell as attr_ attributes.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListNtagsTagsRight extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		JSONObject json = (JSONObject) obj;
		// The id detail_{$id} is the handle for the whole cell. For a row whose id is 12 it
		// becomes detail_12, while attr_did holds 12 alone.
		return
			 new Div()
			 .append(
			  new Div()
			 .append(
			  new Image()
			 .setSrc(format(index, obj, "{$img}"))
			 .setWidth(1.0f))
			 .setWidth(0.9f)
			 .setAlign(5, 2))
			 .append(
			  new Span()
			 .setText(format(index, obj, "{$title}"))
			 .setColor(0xff333333)
			 .setSize(12))
			 .setHoverBackgroundColor(0xffcccccc)
			 .setWidth(0.33f)
			 .setMarginTop(5)
			 .setId(format(index, obj, "detail_{$id}"))
			 .setAttribute("attr_title", format(index, obj, "{$title}"))
			 .setAttribute("attr_refid", format(index, obj, "{$refid}"))
			 .setAttribute("attr_end", format(index, obj, "{$isend}"))
			 .setAttribute("attr_did", format(index, obj, "{$id}"))
			 .setAlign(5, 2);
	}

}
