/*
 * Builds one row of a hot-tag list: a 42-high image cell and a title cell side by side in a
 * 45-high strip, with a bottom border and hover colour, wrapped in a link to the Search page keyed
 * by the title.
 */
package com.dalnera.xiaobao.gen;

import org.json.JSONObject;

public class SnippetAppjSublistTagTagHot extends com.dalnera.xiaobao.html.Snippet {
	public com.dalnera.xiaobao.ui.Element copy(int index, Object data) throws Exception {
		JSONObject jsonObject = (JSONObject) data; // 数据源
		// The image and title cells take widths 0.2f and 0.8f, which add up to the strip's 1f. The
		// row id is sublist_taghot_{$id}_1, with a fixed _1 suffix after the record id.
		com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.A()
				.append(new com.dalnera.xiaobao.ui.Div()
						.append(new com.dalnera.xiaobao.ui.Div()
								.append(new com.dalnera.xiaobao.ui.Div()
										.append(new com.dalnera.xiaobao.ui.Image()
												.setHeight(42)
												.setSrc(format(index, data, "{$simg}?t=taghotsublist")).setValign(2))
										.setHeight(45).setWidth(0.2f).setTop(0).setLeft(0))
										.append(new com.dalnera.xiaobao.ui.Div()
												.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$title}")).setColor(0xff000000).setSize(16).setValign(2))
												.setHeight(45).setWidth(0.8f).setTop(10).setRight(0)).setHeight(45).setMargin(5, 0, 5, 5).setWidth(1f).setValign(2))
												.setBorderColor(0xffc0c1c6).setBorderWidth(0, 0, 1, 0).setHoverBackgroundColor(0xffeeeeee).setMargin(0, 5).setWidth(1f).setId(format(index, data, "sublist_taghot_{$id}_1")))
												.setHref(format(index, data, "page://com.dalnera.artist.appj.list.Search?key={$title}"));
		return result;
	}
}
