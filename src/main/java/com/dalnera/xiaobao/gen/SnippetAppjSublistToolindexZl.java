/*
 * Builds a ranking list panel. A 排行榜 badge heading sits in a full-width Div, which is handed to
 * the inherited foreach together with an anonymous row Snippet and the object's data value. The
 * cast result is then wrapped in an outer Div with margins 5, 5, 0, 5. Each row is a link to the
 * ShowZl page with id and title, showing the entry's num on a coloured cell beside its title.
 */
package com.dalnera.xiaobao.gen;

import org.json.JSONObject;

public class SnippetAppjSublistToolindexZl extends com.dalnera.xiaobao.html.Snippet {
	public com.dalnera.xiaobao.ui.Element copy(int index, Object data) throws Exception {
		// A missing data key makes jsonObject.get throw JSONException out of copy.
		JSONObject jsonObject = (JSONObject) data; // 数据源
		com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.Div()
				.append(((com.dalnera.xiaobao.ui.Div) foreach(new com.dalnera.xiaobao.ui.Div()
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "排行榜")).setColor(0xffffffff).setSize(14).setPadding(0, 5))
										.setBackgroundColor(0xfffe6249).setRadius(3)
										.setWidth(-2).setAlign(5, 2))
										.setBorderColor(0xfffe6249).setBorderWidth(0, 0, 1, 0).setMargin(0, 0, 5, 0).setWidth(1f)), new com.dalnera.xiaobao.html.Snippet() {
											@Override
											public com.dalnera.xiaobao.ui.Element copy(int index, Object data)
													throws Exception {
												// The number and title cells take 0.05f and 0.95f,
												// adding up to the row's 1f. This snippet's index
												// and data shadow the outer ones, so the templates
												// read each entry.
												com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.A()
														.append(new com.dalnera.xiaobao.ui.Div()
																.append(new com.dalnera.xiaobao.ui.Div()
																		.append(new com.dalnera.xiaobao.ui.Span()
																				.setText(format(index, data, "{$num}")).setColor(0xffffffff).setSize(13))
																				.setBackgroundColor(0xfffd6149)
																				.setWidth(0.05f).setAlign(5, 2))
																				.append(new com.dalnera.xiaobao.ui.Div()
																						.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$title}")).setColor(0xff333333).setSize(14).setMarginLeft(5))
																						.setWidth(0.95f))
																						.setHoverBackgroundColor(0xffeeeeee).setWidth(1f).setMarginTop(5))
																						.setHref(format(index, data, "page://com.dalnera.artist.appj.show.toolshow.ShowZl?id={$id}&title={$title}"));
												return result;
											}
										}, jsonObject.get("data"))).setMargin(5, 5, 0, 5).setWidth(1f));
		return result;
	}
}
