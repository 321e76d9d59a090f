/*
 * Builds an auction panel from one JSON object: a 拍卖预展 heading followed by rows built from its
 * predata value, then a 拍卖结果 heading followed by rows from enddata. Each heading is a literal
 * label on a coloured badge above a bottom border. Rows come from two anonymous Snippets, each
 * passed to the inherited foreach with an empty Div and the matching JSON value. Every row holds
 * two links to the PmList page: one keyed by pmgsid with fpmgsshortname as title, the other keyed
 * by pmhid with fpmhname.
 */
package com.dalnera.xiaobao.gen;

import org.json.JSONObject;

public class SnippetAppjSublistToolindexPm extends com.dalnera.xiaobao.html.Snippet {
	/**
	 * The anonymous snippets declare their own index and data parameters, which shadow these. Each
	 * row's templates therefore read the values foreach hands in, not the panel's.
	 */
	public com.dalnera.xiaobao.ui.Element copy(final int index, Object data) throws Exception {
		// jsonObject.get throws JSONException when predata or enddata is absent, and copy passes
		// it on to the caller.
		JSONObject jsonObject = (JSONObject) data; // 数据源
		com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.Div()
				.append(new com.dalnera.xiaobao.ui.Div()
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao
										.ui.Span()
								.setText(format(index, data, "拍卖预展")).setColor(0xffffffff).setSize(14).setPadding(0, 5))
								.setBackgroundColor(0xfffe6249).setRadius(3)
								.setWidth(-2).setAlign(5, 2))
						.setBorderColor(0xfffe6249).setBorderWidth(0, 0, 1, 0)
						.setAlign(4, 2))
						.append((com.dalnera.xiaobao.ui.Div) foreach(new com.dalnera.xiaobao.ui.Div(), new com.dalnera.xiaobao.html.Snippet() {
							@Override
							public com.dalnera.xiaobao.ui.Element copy(final int index, Object data)
									throws Exception {
								// One row is two half-width links side by side, each holding a
								// Span with a hover colour. The enddata snippet repeats this exact
								// tree, so a change here does not reach the result rows.
								com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.A()
												.append(new com.dalnera.xiaobao.ui.Div()
														.append(new com.dalnera.xiaobao.ui.Span()
																.setText(format(index, data, "{$fpmgsshortname}")).setColor(0xff333333).setSize(14)).setHoverBackgroundColor(0xffeeeeee).setWidth(0.5f))
														.setHref(format(index, data, "page://com.dalnera.artist.appj.sublist.toollist.PmList?pmgsid={$pmgsid}&title={$fpmgsshortname}")))
														.append(new com.dalnera.xiaobao.ui.A()
																.append(new com.dalnera.xiaobao.ui.Div()
																		.append(new com.dalnera.xiaobao.ui.Span()
																				.setText(format(index, data, "{$fpmhname}")).setColor(0xff333333).setSize(14)).setHoverBackgroundColor(0xffeeeeee).setWidth(0.5f))
																				.setHref(format(index, data, "page://com.dalnera.artist.appj.sublist.toollist.PmList?pmhid={$pmhid}&title={$fpmhname}")))
																				.setWidth(1f).setMarginTop(5);
								return result;
							}
						}, jsonObject.get("predata")))
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Span()
												.setText(format(index, data, "拍卖结果")).setColor(0xffffffff).setSize(14).setPadding(0, 5))
												.setBackgroundColor(0xfffe6249).setRadius(3)
												.setWidth(-2).setAlign(5, 2))
								.setBorderColor(0xfffe6249).setBorderWidth(0, 0, 1, 0)
								.setAlign(4, 2))
								.append((com.dalnera.xiaobao.ui.Div) foreach(new com.dalnera.xiaobao.ui.Div(), new com.dalnera.xiaobao.html.Snippet() {
									@Override
									public com.dalnera.xiaobao.ui.Element copy(final int index, Object data)
											throws Exception {
										// Same row tree as the predata snippet; keep the two in
										// step when either changes.
										com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.Div()
												.append(new com.dalnera.xiaobao.ui.A()
														.append(new com.dalnera.xiaobao.ui.Div()
																.append(new com.dalnera.xiaobao.ui.Span()
																		.setText(format(index, data, "{$fpmgsshortname}")).setColor(0xff333333).setSize(14)).setHoverBackgroundColor(0xffeeeeee).setWidth(0.5f))
																.setHref(format(index, data, "page://com.dalnera.artist.appj.sublist.toollist.PmList?pmgsid={$pmgsid}&title={$fpmgsshortname}")))
																.append(new com.dalnera.xiaobao.ui.A()
																		.append(new com.dalnera.xiaobao.ui.Div()
																				.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$fpmhname}")).setColor(0xff333333).setSize(14)).setHoverBackgroundColor(0xffeeeeee).setWidth(0.5f))
																				.setHref(
																						format(index, data, "page://com.dalnera.artist.appj.sublist.toollist.PmList?pmhid={$pmhid}&title={$fpmhname}")))
																						.setWidth(1f).setMarginTop(5);
										return result;
									}
								}, jsonObject.get("enddata")));
		return result;
	}
}
