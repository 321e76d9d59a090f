/*
 * Builds one 80-high list row for a person record. The row holds a portrait image wrapped in a
 * link to the PeopleSHow page, a text column with title, hot count, honour and address, and a
 * separate add-friend icon cell. Every text, image source, link and id comes from a template with
 * {$field} placeholders, passed to the inherited format together with index and data, so the same
 * tree shape is rebuilt for each record.
 */
package com.dalnera.xiaobao.gen;

import org.json.JSONObject;

public class SnippetAppjSublistPeoplePeople extends com.dalnera.xiaobao.html.Snippet {
	/**
	 * Each call creates a new element tree from scratch, so one snippet instance can be copied
	 * once per record without rows sharing elements.
	 */
	public com.dalnera.xiaobao.ui.Element copy(int index, Object data) throws Exception {
		// The cast makes copy throw ClassCastException before any element is built when data is
		// not a JSONObject.
		JSONObject jsonObject = (JSONObject) data; // 数据源
		// Only the portrait sits inside the A, so only it opens PeopleSHow with the record's id
		// and title; the text column and the add-friend cell sit outside the link. The add-friend
		// cell is placed with setRight(20) and setBottom(20) on the outer row. It and its icon
		// carry ids built from {$id} twice, so records with distinct ids give each row distinct
		// ids; the row itself gets sublist_people_{$id}.
		com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.Div()
				.append(new com.dalnera.xiaobao.ui.Div()
						.append(new com.dalnera.xiaobao.ui.A()
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Image()
												.setHeight(70)
												.setSrc(format(index, data, "{$simg}?t=peopleimg1")).setWidth(70))
								.setHeight(80).setHoverBackgroundColor(0xffeeeeee).setWidth(0.25f)
								.setAlign(5, 2))
						.setHref(format(index, data, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$id}&title={$title}")))
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$title}")).setColor(0xfffe6249).setSize(14).setMargin(0, 0, 0, 5))
										.append(new com.dalnera.xiaobao.ui.Div()
												.append(new com.dalnera.xiaobao.ui.Image().setHeight(15).setSrc(format(index, data, "res://drzs.png?a=peo")).setWidth(15))
												.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$hot}")).setColor(0xff808080).setSize(12).setMargin(0, 0, 0, 5)).setWidth(-2).setTop(0).setRight(10))
								.setHeight(20).setWidth(1f).setMarginTop(5))
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Div()
												.append(new com.dalnera.xiaobao.ui.Div()
														.append(new com.dalnera.xiaobao.ui.Image()
																.setHeight(15)
																.setSrc(format(index, data, "res://md1.png?x=1")))
														.setWidth(0.1f).setAlign(5, 2))
												.append(new com.dalnera.xiaobao.ui.Div()
														.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$honour}")).setColor(0xff808080).setSize(14).setMargin(0, 0, 0, 5)).setWidth(0.9f)).setWidth(1f))
										.append(new com.dalnera.xiaobao.ui.Div()
												.append(new com.dalnera.xiaobao.ui.Div()
														.append(new com.dalnera.xiaobao.ui.Image()
																.setHeight(15)
																.setSrc(format(index, data, "res://wzim1.png?a=b")))
														.setWidth(0.1f).setAlign(5, 2))
												.append(new com.dalnera.xiaobao.ui.Div()
														.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$address}")).setColor(0xff808080).setSize(14).setMargin(0, 0, 0, 5)).setWidth(0.9f)).setWidth(1f).setMarginTop(2))
										.setMargin(2, 5, 5, 0).setWidth(0.8f)).setHeight(60).setWidth(1f).setMarginTop(2))
						.setHeight(80).setWidth(0.75f)).setHoverBackgroundColor(0xffeeeeee)
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao.ui.Image()
										.setHeight(20)
										.setSrc(format(index, data, "res://hotfriend.png")).setWidth(20).setMarginTop(7).setId(format(index, data, "addimgfriend_{$id}_{$id}")).setAlign(5, 2))
								.setHoverBackgroundColor(0xff000000)
								.setWidth(20)
								.setRight(20).setId(format(index, data, "addfriend_{$id}_{$id}")).setBottom(20).setAlign(5, 2))
						.setBorderColor(0xffb1b1ad).setBorderWidth(0, 0, 1, 0).setHeight(80).setWidth(1f).setId(format(index, data, "sublist_people_{$id}"));
		return result;
	}
}
