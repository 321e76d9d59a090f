/*
 * Builds one artist card for a single item in three parts. First, a header with a round avatar
 * linking to the person page, plus the title, time and a follow area. Second, a strip of images
 * built by running an inner snippet over the item's imgdata. Third, a footer of view, fans and
 * share counts. The image strip and the counts sit under one more link to the same person page as
 * the avatar.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjIndexlistNewartistindexlistDetail extends Snippet {
	@Override
	public Element copy(final int position, final Object e)
			throws Exception {
		// json is used below: json.get("imgdata") feeds foreach. So the cast must succeed, and
		// org.json's get throws JSONException when imgdata is absent.
		final JSONObject json = (JSONObject)e;
			// The follow area isuidme_{$uid} holds two blocks that start hidden: noisuidme_ with
			// 关注 and okisuidme_ with 取消关注. It carries the item's isuid as attr_vid. With uid 42,
			// the ids are isuidme_42, noisuidme_42 and okisuidme_42. Both hrefs send {$uid} as id
			// and {$title} as title. The footer's three count cells are each 0.33 wide, 0.99
			// together, and are centred in the 1f row.
			return new Div()
				.append(new Div()
					.append(new A()
						.append(new Div()
							.append(new Image()
								.setHeight(40)
								.setRadius(100)
								.setSrc(format(position, e, "{$simg}?t=44"))
								.setWidth(40))
							.setHeight(50)
							.setWidth(50)
							.setAlign(5, 2))
						.setHref(format(position, e, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$title}")))
					.append(new Div()
						.append(new Div()
							.append(new Span()
								.setText(format(position, e, "{$title}"))
								.setColor(-13421773)
								.setSize(16)))
						.append(new Div()
							.append(new Span()
								.setText(format(position, e, "{$time}"))
								.setColor(-6710887)
								.setSize(12)))
						.setHeight(50)
						.setWidth(0.65f)
						.setValign(2))
					.append(new Div()
						.append(new Div()
							.append(new Image()
								.setHeight(15)
								.setSrc(format(position, e, "res://hotfriend.png")))
							.append(new Span()
								.setText(format(position, e, "关注"))
								.setColor(-6699008)
								.setSize(12)
								.setMarginLeft(5))
							.setWidth(-2)
							.setId(format(position, e, "noisuidme_{$uid}"))
							.setDisplay(format(position, e, "none")))
						.append(new Div()
							.append(new Div()
								.append(new Span()
									.setText(format(position, e, "取消关注"))
									.setColor(-1)
									.setSize(12)
									.setPadding(0, 5))
								.setBackgroundColor(-6710887)
								.setRadius(3)
								.setWidth(-2))
							.setWidth(-2)
							.setId(format(position, e, "okisuidme_{$uid}"))
							.setDisplay(format(position, e, "none")))
						.setWidth(-2)
						.setTop(10)
						.setRight(5)
						.setId(format(position, e, "isuidme_{$uid}"))
						.setAttribute("attr_vid", format(position, e, "{$isuid}")))
					.setHeight(50)
					.setWidth(1f)
					.setValign(2))
				.append(new A()
					.append(new Div()
						.append(((Div) foreach(new Div(), new Snippet() {
							// Here position and e are the inner snippet's own parameters,
							// shadowing the card's, so {$simg} is formatted against one imgdata
							// entry and its position rather than the card's item. Each image fills
							// 0.9 of a cell 0.25 of the strip wide, so four cells add up to the
							// strip's full width.
							@Override
							public Element copy(final int position, final Object e)
									throws Exception {
								return new Div()
									.append(new Div()
										.append(new Image()
											.setSrc(format(position, e, "{$simg}"))
											.setWidth(1f))
										.setWidth(0.9f)
										.setAlign(5, 2))
									.setWidth(0.25f)
									.setAlign(5, 2);
							}
						}, json.get("imgdata")))
							.setMargin(3, 0)
							.setWidth(1f))
						.append(new Div()
							.append(new Div()
								.append(new Image()
									.setHeight(10)
									.setSrc(format(position, e, "res://i_view.png"))
									.setWidth(10))
								.append(new Span()
									.setText(format(position, e, "{$viewtot}"))
									.setColor(-13421773)
									.setSize(12)
									.setMarginLeft(5))
								.setHeight(25)
								.setWidth(0.33f)
								.setAlign(5, 3))
							.append(new Div()
								.append(new Image()
									.setHeight(10)
									.setSrc(format(position, e, "res://i_fans.png"))
									.setWidth(10))
								.append(new Span()
									.setText(format(position, e, "{$fanstotbt}"))
									.setColor(-13421773)
									.setSize(12)
									.setMarginLeft(5))
								.setHeight(25)
								.setWidth(0.33f)
								.setAlign(5, 3))
							.append(new Div()
								.append(new Image()
									.setHeight(10)
									.setSrc(format(position, e, "res://i_share.png"))
									.setWidth(10))
								.append(new Span()
									.setText(format(position, e, "{$sharetotbt}"))
									.setColor(-13421773)
									.setSize(12)
									.setMarginLeft(5))
								.setHeight(25)
								.setWidth(0.33f)
								.setAlign(5, 3))
							.setHeight(25)
							.setWidth(1f)
							.setAlign(5, 2))
						.setHoverBackgroundColor(-1118482))
					.setHref(format(position, e, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$title}")))
				.setBackgroundColor(-1)
				.setMargin(3, 0, 0, 0)
				.setWidth(1f);
	}
}
