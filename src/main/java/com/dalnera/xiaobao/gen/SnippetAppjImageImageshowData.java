/*
 * Builds one thumbnail tile for a single item. A 70-high image from {$img} fills the tile, with a
 * 15 by 15 check mark overlaid near the top-right corner and hidden at first.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjImageImageshowData extends Snippet {
	@Override
	public Element copy(final int position, final Object e)
			throws Exception {
		final JSONObject json = (JSONObject)e;
			// The tile is 0.25 of the parent's width and records the item's imgid and datasrc as
			// the attributes image and datasrc. With imgid 9, the tile id is data_9 and the check
			// mark id is check-9. Note the check id uses a hyphen, not an underscore.
			return new Div()
				.append(new Image()
					.setHeight(70)
					.setSrc(format(position, e, "{$img}"))
					.setWidth(1f))
				.append(new Div()
					.append(new Image()
						.setHeight(15)
						.setSrc(format(position, e, "res://djdj.png?t=ashs"))
						.setWidth(15)
						.setId(format(position, e, "check-{$imgid}"))
						.setDisplay(format(position, e, "none")))
					.setHeight(15)
					.setWidth(15)
					.setTop(5)
					.setRight(0)
					.setAlign(5, 2))
				.setHeight(70)
				.setMargin(5)
				.setWidth(0.25f)
				.setAttribute("image", format(position, e, "{$imgid}"))
				.setId(format(position, e, "data_{$imgid}"))
				.setAttribute("datasrc", format(position, e, "{$datasrc}"));
	}
}
