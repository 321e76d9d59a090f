/*
 * Builds one tag tile: an 80 by 80 image with the title on a label placed by setLeft(10) and
 * setBottom(5), all wrapped in a link that opens the Search page with the title as key, me=1 and
 * the image path.
 */
package com.dalnera.xiaobao.gen;

import org.json.JSONObject;

public class SnippetAppjSublistTagTag extends com.dalnera.xiaobao.html.Snippet {
	public com.dalnera.xiaobao.ui.Element copy(int index, Object data) throws Exception {
		JSONObject jsonObject = (JSONObject) data; // 数据源
		// The id sublist_tag_{$id} goes on the inner Div, not on the outer A, so lookups by that
		// id reach the tile body rather than the link.
		com.dalnera.xiaobao.ui.Element result = new com.dalnera.xiaobao.ui.A()
				.append(new com.dalnera.xiaobao.ui.Div()
						.append(new com.dalnera.xiaobao.ui.Image()
								.setHeight(80)
								.setSrc(format(index, data, "{$simg}?t=sublisttag")).setWidth(80).setAlign(5, 2))
						.append(new com.dalnera.xiaobao.ui.Span().setText(format(index, data, "{$title}")).setBackgroundColor(0xa0000000).setColor(0xffffffff).setSize(12).setWidth(-2).setPadding(3, 5).setLeft(10).setBottom(5))
						.setHoverBackgroundColor(0xffeeeeee).setMargin(5, 0, 0, 0).setWidth(0.33f).setId(format(index, data, "sublist_tag_{$id}")).setAlign(5, 2))
						.setHref(format(index, data, "page://com.dalnera.artist.appj.list.Search?key={$title}&me=1&img={$simg}"));
		return result;
	}
}
