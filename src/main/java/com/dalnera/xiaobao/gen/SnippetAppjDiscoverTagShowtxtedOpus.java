/*
 * Builds one opus-tag row for a single item: a title link opening the tag page given in its href
 * with title as the query parameter, and a status column with two hidden blocks. The link and
 * column split the row 0.7 to 0.3. Each text, image source, id and href is a template passed to
 * the inherited format together with position and item.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjDiscoverTagShowtxtedOpus extends Snippet {
	@Override
	public Element copy(final int position, final Object e)
			throws Exception {
		// The item must be a JSONObject or null, or this cast throws ClassCastException.
		final JSONObject json = (JSONObject)e;
			// The height of 46 leaves room for the 1-unit bottom border under the 45-high
			// children. If {$id} resolves to 3, the ids are read_3, tagreading_3, tagreaded_3 and
			// allread_3. Both status blocks start with display none, so neither shows until
			// something changes it.
			return new Div()
				.append(new A()
					.append(new Div()
						.append(new Div()
							.append(new Span()
								.setText(format(position, e, "{$title}"))
								.setColor(-13421773)
								.setSize(14)
								.setId(format(position, e, "read_{$id}")))
							.setMarginLeft(5))
						.setHeight(45)
						.setHoverBackgroundColor(-1118482)
						.setWidth(0.7f)
						.setValign(2))
					.setHref(format(position, e, "page://com.dalnera.artist.appj.shown.TagOpusShow?title={$title}")))
				.append(new Div()
					.append(new Div()
						.append(new Image()
							.setHeight(20)
							.setSrc(format(position, e, "res://qxdy.png"))
							.setWidth(20))
						.append(new Span()
							.setText(format(position, e, "订阅"))
							.setColor(-6710887)
							.setSize(14)
							.setMarginLeft(5))
						.setHeight(45)
						.setWidth(1f)
						.setValign(2)
						.setId(format(position, e, "tagreading_{$id}"))
						.setDisplay(format(position, e, "none")))
					.append(new Div()
						.append(new Image()
							.setHeight(20)
							.setSrc(format(position, e, "res://dydydy.png"))
							.setWidth(20))
						.append(new Span()
							.setText(format(position, e, "已订"))
							.setColor(-6710887)
							.setSize(14)
							.setMarginLeft(5))
						.setHeight(45)
						.setWidth(1f)
						.setId(format(position, e, "tagreaded_{$id}"))
						.setDisplay(format(position, e, "none"))
						.setAlign(5, 2))
					.setHeight(45)
					.setWidth(0.3f)
					.setValign(2)
					.setId(format(position, e, "allread_{$id}")))
				.setBorderColor(-3355444)
				.setBorderWidth(0, 0, 1, 0)
				.setHeight(46)
				.setMargin(0, 10, 0, 15)
				.setWidth(1f);
	}
}
