/*
 * Builds one list row that links to the ShowJg page with the record's id and title. The row holds
 * a bordered 70-high image, a text cell with the title over the address, and a cell holding the
 * kzaa.png icon.
 */
package com.dalnera.xiaobao.gen;

import org.json.JSONObject;

public class SnippetAppjSublistToollistJglist extends com.dalnera.xiaobao.html.Snippet {
	public com.dalnera.xiaobao.ui.Element copy(int index, Object data) throws Exception {
		JSONObject jsonObject = (JSONObject) data; // 数据源
		// The image and text cells (0.3f + 0.7f) fill the 0.9f content block, which together with
		// the 0.1f icon cell adds up to the row's 1f. The whole row sits inside the A, so every
		// part of it, the icon included, opens ShowJg.
		com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.A()
				.append(new com.dalnera.xiaobao.ui.Div()
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Image()
												.setHeight(70)
												.setSrc(format(index, data, "{$simg}?t=jgimglist1")).setWidth(1f))
										.setBorderColor(0xfff3f3f3).setBorderWidth(1).setWidth(0.3f)
												.setAlign(5, 2))
												.append(new com.dalnera.xiaobao.ui.Div()
														.append(new com.dalnera.xiaobao.ui.Span()
																.setText(format(index, data, "{$title}")).setColor(0xff4c4c4c).setSize(12).setWidth(1f))
																.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$address}")).setColor(0xff7b7b7b).setSize(10)
																		.setWidth(1f)).setWidth(0.7f).setMarginLeft(5).setAlign(5, 2))
																		.setPadding(5, 0).setWidth(0.9f).setAlign(5, 2))
																		.append(new com.dalnera.xiaobao.ui.Div().append(new com.dalnera.xiaobao.ui.Image()
																				.setSrc(format(index, data, "res://kzaa.png?type=jglist2")).setWidth(15)).setPadding(10, 0).setWidth(0.1f).setAlign(5, 2))
																				.setBorderColor(0xff999999).setBorderWidth(0, 0, 1, 0).setHoverBackgroundColor(0xffeeeeee)
																				.setMargin(0, 5, 0, 5).setWidth(1f))
																				.setHref(format(index, data, "page://com.dalnera.artist.appj.show.toolshow.ShowJg?id={$id}&title={$title}"));
		return result;
	}
}
