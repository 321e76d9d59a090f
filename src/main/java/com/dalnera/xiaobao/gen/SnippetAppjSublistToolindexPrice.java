/*
 * Builds a price ranking table from one JSON object: a badge showing its name, a header row of
 * four column labels (排名, 姓名, 季度, 均价), and rows for the entries in its data value. The header Div
 * is passed as the container to the inherited foreach, together with an anonymous row Snippet and
 * the data value. foreach's result, cast to Div, is the whole return value. Each row is a link to
 * the ShowPrice page keyed by author, and shows num, author, sping and zhi.
 */
package com.dalnera.xiaobao.gen;

import org.json.JSONObject;

public class SnippetAppjSublistToolindexPrice extends com.dalnera.xiaobao.html.Snippet {
	public com.dalnera.xiaobao.ui.Element copy(final int index, Object data) throws Exception {
		// get throws JSONException when the object has no data key.
		JSONObject jsonObject = (JSONObject) data; // 数据源
		// The header columns use widths 0.08f, 0.21f, 0.36f and 0.35f, which sum to 1f, with left
		// margins 20 and 25 on the second and third. The row cells below repeat these exactly, so
		// the labels line up over the values; change both together. The {$name} badge is formatted
		// with this method's index and data, while row templates use the snippet's own parameters.
		com.dalnera.xiaobao.ui.Element result = (com.dalnera.xiaobao.ui.Div) foreach(new com.dalnera.xiaobao.ui.Div()
				.append(new com.dalnera.xiaobao.ui.Div()
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao
												.ui.Span()
										.setText(format(index, data, "{$name}")).setColor(0xffffffff).setSize(14).setPadding(0, 5))
										.setBackgroundColor(0xfffe6249).setRadius(3)
										.setWidth(-2).setAlign(5, 2))
								.setBorderColor(0xfffe6249).setBorderWidth(0, 0, 1, 0)
								.setAlign(4, 2))
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Span()
												.setText(format(index, data, "排名")).setColor(0xff878787).setSize(12).setWidth(-2))
												.setWidth(0.08f))
												.append(new com.dalnera.xiaobao.ui.Div()
														.append(new com.dalnera.xiaobao.ui.Span()
																.setText(format(index, data, "姓名")).setColor(0xff878787).setSize(12).setWidth(-2))
																.setWidth(0.21f).setMarginLeft(20).setAlign(4, 2))
																.append(new com.dalnera.xiaobao.ui.Div()
																		.append(new com.dalnera.xiaobao.ui.Span()
																				.setText(format(index, data, "季度")).setColor(0xff878787).setSize(12).setWidth(-2))
																				.setWidth(0.36f).setMarginLeft(25).setAlign(4, 2))
																				.append(new com.dalnera.xiaobao.ui.Div()
																						.append(new com.dalnera.xiaobao.ui.Span()
																								.setText(format(index, data, "均价(元/平方尺)")).setColor(0xff878787).setSize(12).setWidth(-2)).setWidth(0.35f).setAlign(5, 2))
																								.setMargin(5, 1).setWidth(1f).setAlign(4, 2))
																								.setWidth(1f).setMarginTop(5).setAlign(4, 2)), new com.dalnera.xiaobao.html.Snippet() {
					@Override
					public com.dalnera.xiaobao.ui.Element copy(final int index, Object data)
							throws Exception {
						// The row id is tool_price_a_{$startid}, taken from each entry's startid
						// rather than its position, and the rank shown comes from {$num} in the
						// entry, not from index.
						com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.A()
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Div()
												.append(new com.dalnera.xiaobao.ui.Span()
														.setText(format(index, data, "{$num}")).setBackgroundColor(0xff000000).setColor(0xffffffff).setSize(13).setWidth(-2).setPadding(1, 7))
														.setWidth(0.08f)).append(new com.dalnera.xiaobao.ui.Div()
																.append(new com.dalnera.xiaobao.ui.Span()
																		.setText(format(index, data, "{$author}")).setColor(0xff333333).setSize(14).setWidth(-2))
																		.setWidth(0.21f).setMarginLeft(20).setAlign(4, 2))
																		.append(new com.dalnera.xiaobao.ui.Div()
																				.append(new com.dalnera.xiaobao.ui.Span()
																						.setText(format(index, data, "{$sping}")).setColor(0xff333333).setSize(14).setWidth(-2))
																						.setWidth(0.36f).setMarginLeft(25).setAlign(4, 2))
																						.append(new com.dalnera.xiaobao.ui.Div()
																								.append(new com.dalnera.xiaobao.ui.Span()
																										.setText(format(index, data, "{$zhi}")).setColor(0xff333333).setSize(14).setWidth(-2))
																										.setWidth(0.35f).setAlign(5, 2))
																										.setHoverBackgroundColor(0xffeeeeee).setMargin(1).setWidth(1f).setId(format(index, data, "tool_price_a_{$startid}")).setAlign(4, 2))
																										.setHref(format(index, data, "page://com.dalnera.artist.appj.show.toolshow.ShowPrice?key={$author}"));
						return result;
					}
				}, jsonObject.get("data"));
		return result;
	}
}
