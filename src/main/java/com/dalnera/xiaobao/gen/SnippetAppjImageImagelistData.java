/*
 * Builds one album cell for a single item. A 100 by 100 cover from {$img} sits centred on a 160 by
 * 160 background drawn once, with no repeat. Below it is a caption of {$title} followed by {$tot}
 * in parentheses.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjImageImagelistData extends Snippet {
	@Override
	public Element copy(final int position, final Object e)
			throws Exception {
		final JSONObject json = (JSONObject)e;
			// The cell is 0.5 of its parent's width. With title Trip and tot 12, the caption reads
			// Trip(12). The inner block's id is album_list_ followed by the item's id.
			return new Div()
				.append(new Div()
					.append(new Div()
						.append(new Image()
							.setHeight(100)
							.setSrc(format(position, e, "{$img}"))
							.setWidth(100))
						.setBackgroundImage(format(position, e, "res://album_bg.png?a=b"))
						.setBackgroundRepeat(false, false)
						.setBackgroundSize(160, 160)
						.setHeight(160)
						.setWidth(160)
						.setAlign(5, 2))
					.append(new Div()
						.append(new Span()
							.setText(format(position, e, "{$title}({$tot})"))
							.setColor(-13421773)
							.setSize(16))
						.setWidth(1f)
						.setAlign(5, 2))
					.setId(format(position, e, "album_list_{$id}")))
				.setWidth(0.5f)
				.setMarginTop(5)
				.setAlign(5, 2);
	}
}
