/*
 * Builds one card that links to the ShowPm page with id and title. It shows a full-width image,
 * the title, then labelled lines for 编号 fnumber, 估价 rmb, 拍卖日期 saletime, 拍卖专场 fpmzcname and 公司简称
 * fpmgsshortname, inside a bordered white Div of width 0.5f.
 */
package com.dalnera.xiaobao.gen;

import org.json.JSONObject;

public class SnippetAppjSublistToollistPmlist extends com.dalnera.xiaobao.html.Snippet {
	public com.dalnera.xiaobao.ui.Element copy(int index, Object data) throws Exception {
		// The cast throws ClassCastException for any data that is not a JSONObject, before the
		// card is built.
		JSONObject jsonObject = (JSONObject) data; // 数据源
		// Labels are literal text inside the templates, so each line is one Span. The exception is
		// 估价, where the label and the rmb value are separate Spans so that the value takes its own
		// colour. The image sets width 1f but no height.
		com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.A()
				.append(new com.dalnera.xiaobao.ui.Div()
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao.ui.Image()
										.setSrc(format(index, data, "{$simg}?t=pmimglist")).setWidth(1f))
								.setMargin(5, 5).setWidth(1f).setAlign(5, 2))
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$title}")).setColor(0xff4c4c4c).setSize(12))
										.setMargin(0, 5))
										.append(new com.dalnera.xiaobao.ui.Div()
												.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "编号：{$fnumber}")).setColor(0xff4c4c4c).setSize(10))
												.setMargin(0, 5))
												.append(new com.dalnera.xiaobao.ui.Div()
														.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "估价:")).setColor(0xff4c4c4c).setSize(10))
														.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$rmb}")).setColor(0xfffd6149).setSize(10))
														.setMargin(0, 5).setWidth(1f))
														.append(new com.dalnera.xiaobao.ui.Div()
																.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "拍卖日期:{$saletime}")).setColor(0xff4c4c4c).setSize(10))
																.setMargin(0, 5))
																.append(new com.dalnera.xiaobao.ui.Div()
																		.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "拍卖专场:{$fpmzcname}")).setColor(0xff4c4c4c).setSize(10))
																		.setMargin(0, 5))
																		.append(new com.dalnera.xiaobao.ui.Div()
																				.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "公司简称:{$fpmgsshortname}")).setColor(0xff4c4c4c).setSize(10))
																				.setMargin(0, 5))
																				.setBackgroundColor(0xffffffff)
																				.setBorderColor(0xffdfdfdf).setBorderWidth(1)
																				.setHoverBackgroundColor(0xffeeeeee).setMargin(5)
																				.setWidth(0.5f))
																				.setHref(format(index, data, "page://com.dalnera.artist.appj.show.toolshow.ShowPm?id={$id}&title={$title}"));
		return result;
	}
}
