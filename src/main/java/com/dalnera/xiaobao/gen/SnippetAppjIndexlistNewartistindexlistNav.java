/*
 * Builds a 30-high horizontal tag bar. A fixed 推荐 link with id 0 comes first, then one link per
 * entry of the item's data array. Each link opens the artist index list filtered by that entry's
 * tag and id.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjIndexlistNewartistindexlistNav extends Snippet {
	@Override
	public Element copy(final int position, final Object e)
			throws Exception {
		final JSONObject json = (JSONObject)e;
			// foreach is given a Div that already holds the 推荐 link, so tabs built from data are
			// appended after it. The fixed link's ids are txtnavartid_0 and navartid_0, and its
			// href sends nid=0 with no key. Its close value is _self.
			return new Div()
				.append(((Div) foreach(new Div().append(new A()
					.append(new Div()
						.append(new Div()
							.append(new Span()
								.setText(format(position, e, "推荐"))
								.setColor(-13421773)
								.setSize(12)
								.setPadding(0, 8)
								.setId(format(position, e, "txtnavartid_0")))
							.setBackgroundColor(-1)
							.setRadius(3)
							.setWidth(-2)
							.setId(format(position, e, "navartid_0")))
						.setHeight(30)
						.setWidth(-2)
						.setAlign(5, 2))
					.setClose(format(position, e, "_self"))
					.setHref(format(position, e, "page://com.dalnera.artist.appj.indexlist.NewArtistIndexList?nid=0"))),new Snippet() {
					// Here position and e are one data entry, not the bar's item. So with tag Oil
					// and id 3, the ids are txtnavartid_3 and navartid_3, and the href ends
					// key=Oil&nid=3.
					@Override
					public Element copy(final int position, final Object e)
							throws Exception {
						return new A()
							.append(new Div()
								.append(new Div()
									.append(new Span()
										.setText(format(position, e, "{$tag}"))
										.setColor(-13421773)
										.setSize(12)
										.setPadding(0, 8)
										.setId(format(position, e, "txtnavartid_{$id}")))
									.setBackgroundColor(-1)
									.setRadius(3)
									.setWidth(-2)
									.setId(format(position, e, "navartid_{$id}")))
								.setHeight(30)
								.setWidth(-2)
								.setAlign(5, 2))
							.setClose(format(position, e, "self"))
							.setHref(format(position, e, "page://com.dalnera.artist.appj.indexlist.NewArtistIndexList?key={$tag}&nid={$id}"));
					}
				}, json.get("data")))
				.setHeight(30)
				.setScrollDirection(0)
				.setWidth(1f)
				.setValign(2)
				.setMarginLeft(3))
				.setHeight(30)
				.setWidth(1f)
				.setValign(2);
	}
}
