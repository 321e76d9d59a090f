/*
 * Builds one activity row for a single item. On the left, a 0.2-wide cell holds the {$simg} image
 * centred, with the {$typeimg} badge pinned to its bottom-right. On the right, a 0.8-wide cell
 * shows author, typename and imgtxttypename around the literal 此.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjImgtxtactionHotHot extends Snippet {
	@Override
	public Element copy(final int position, final Object e)
			throws Exception {
		final JSONObject json = (JSONObject)e;
			// Both image URLs get ?t=ihot appended after the item's value. Pinning the icon cell
			// top-left and the text cell right places the two 40-high cells across the 1f row. The
			// row ends in a 1-unit bottom border.
			return new Div()
				.append(new Div()
					.append(new Div()
						.append(new Div()
							.append(new Image()
								.setHeight(35)
								.setSrc(format(position, e, "{$simg}?t=ihot"))
								.setWidth(35)
								.setValign(2)
								.setAlign(5, 2))
							.setHeight(0.9f)
							.setWidth(0.9f)
							.setAlign(5, 2))
						.append(new Image()
							.setHeight(15)
							.setSrc(format(position, e, "{$typeimg}?t=ihot"))
							.setValign(2)
							.setRight(0)
							.setBottom(0))
						.setHeight(40)
						.setWidth(0.2f)
						.setValign(2)
						.setTop(0)
						.setLeft(0))
					.append(new Div()
						.append(new Span()
							.setText(format(position, e, "{$author}{$typename}此{$imgtxttypename}"))
							.setColor(-16777216)
							.setSize(16)
							.setValign(2))
						.setHeight(40)
						.setWidth(0.8f)
						.setValign(2)
						.setRight(0))
					.setHeight(40)
					.setMargin(5, 0, 5, 5)
					.setWidth(1f)
					.setValign(2))
				.setBorderColor(-4144698)
				.setBorderWidth(0, 0, 1, 0)
				.setWidth(1f);
	}
}
