/*
 * Builds one liked-image tile for a single item: a bordered card holding an image from {$img},
 * with ?t=like appended, and the {$title} caption below it.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjLikeLikeImgele extends Snippet {
	@Override
	public Element copy(final int position, final Object e)
			throws Exception {
		final JSONObject json = (JSONObject)e;
			// The outer cell is 0.2 of the parent's width, and the card inside takes 0.9 of that.
			// With id 5, the card's id is like_5 and its caption's id is txtlike_5.
			return new Div()
				.append(new Div()
					.append(new Image()
						.setSrc(format(position, e, "{$img}?t=like"))
						.setWidth(1f)
						.setMargin(5))
					.append(new Span()
						.setText(format(position, e, "{$title}"))
						.setColor(-13421773)
						.setSize(12)
						.setId(format(position, e, "txtlike_{$id}")))
					.setBackgroundColor(-1)
					.setBorderColor(-1118482)
					.setBorderWidth(1)
					.setWidth(0.9f)
					.setId(format(position, e, "like_{$id}"))
					.setAlign(5, 2))
				.setWidth(0.2f)
				.setMarginTop(5)
				.setAlign(5, 2);
	}
}
