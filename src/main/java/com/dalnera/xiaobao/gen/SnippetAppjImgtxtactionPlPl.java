/*
 * Builds one comment row for a single item. It places a 35 by 35 avatar from {$simg}, with ?t=ipl
 * appended, beside rich text joining {$author}, a full-width colon and {$note}. Two bottom borders
 * are drawn, one by the inner block and one by the outer wrapper.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjImgtxtactionPlPl extends Snippet {
	@Override
	public Element copy(final int position, final Object e)
			throws Exception {
		final JSONObject json = (JSONObject)e;
			// The avatar column is fixed at 35 wide, with a top margin of 5. The text column is
			// set to width -3, and the row uses setRowAlign(1). The note is passed to setRichText
			// rather than setText.
			return new Div()
				.append(new Div()
					.append(new Div()
						.append(new Div()
							.append(new Div()
								.append(new Image()
									.setHeight(35)
									.setSrc(format(position, e, "{$simg}?t=ipl"))
									.setWidth(35))
								.setHeight(35)
								.setWidth(35)
								.setTop(0)
								.setLeft(0))
							.setHeight(35)
							.setWidth(35)
							.setMarginTop(5))
						.append(new Div()
							.append(new Div()
								.append(new Span()
									.setColor(-16777216)
									.setRichText(format(position, e, "{$author}：{$note}"))
									.setSize(16)
									.setValign(2))
								.setWidth(1f)
								.setMarginLeft(5))
							.setWidth(-3))
						.setMargin(0, 5, 5, 5)
						.setWidth(1f)
						.setRowAlign(1))
					.setBorderColor(-3750202)
					.setBorderWidth(0, 0, 1, 0)
					.setWidth(1f)
					.setMarginTop(5))
				.setBorderColor(-4144698)
				.setBorderWidth(0, 0, 1, 0)
				.setWidth(1f);
	}
}
