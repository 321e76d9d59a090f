/*
 * Builds one exhibition list row that links to the ShowZl page with id and title. It has a
 * bordered 70-high image in a 0.3f cell, and a 0.7f column with the title, 展览时间 zltime, 展览地点
 * zlgname and an image count line 展览图片({$tot}).
 */
package com.dalnera.xiaobao.gen;

import org.json.JSONObject;

public class SnippetAppjSublistToollistZllist extends com.dalnera.xiaobao.html.Snippet {
	public com.dalnera.xiaobao.ui.Element copy(int index, Object data) throws Exception {
		JSONObject jsonObject = (JSONObject) data; // 数据源
		// The tot count sits between literal parentheses inside a single template, so label and
		// number share one Span. The link target matches the ranking rows of the Zl index panel,
		// which also open ShowZl with id and title.
		com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.A()
				.append(new com.dalnera.xiaobao.ui.Div()
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao.ui.Image()
										.setHeight(70)
										.setSrc(format(index, data, "{$simg}?t=zllistimg")).setWidth(1f))
								.setBorderColor(0xfff3f3f3).setBorderWidth(1).setMargin(0, 0, 5, 5).setWidth(0.3f).setAlign(5, 2))
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$title}")).setColor(0xff4c4c4c).setSize(12))
										.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "展览时间:{$zltime}")).setColor(0xff666666).setSize(10))
										.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "展览地点:{$zlgname}")).setColor(0xff666666).setSize(10))
										.append(new com.dalnera.xiaobao.ui.Div()
												.append(new com.dalnera.xiaobao.ui.Div()
														.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "展览图片({$tot})")).setColor(0xff666666).setSize(10)).setWidth(0.5f))
														.setWidth(1f))
														.setMargin(0, 5, 5, 5).setWidth(0.7f))
														.setBorderColor(0xff999999).setBorderWidth(0, 0, 1, 0)
														.setHoverBackgroundColor(0xffeeeeee).setWidth(1f).setMarginTop(5))
														.setHref(format(index, data, "page://com.dalnera.artist.appj.show.toolshow.ShowZl?id={$id}&title={$title}"));
		return result;
	}
}
