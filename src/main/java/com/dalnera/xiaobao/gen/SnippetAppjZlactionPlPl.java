/*
 * Builds one comment row for a JSON item: a 35 by 35 simg avatar on the left and, beside it, rich
 * text made of the author, a full-width colon and the note.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjZlactionPlPl extends Snippet {

	@Override
	//@formatter:off
	public Element copy(int index, Object object) throws Exception {
		JSONObject json = (JSONObject) object;

		// Two nested Divs each draw a bottom border of width 1 in slightly different greys. The
		// inner one also has a top margin of 5, so each row ends with two separator lines.
		return new Div().append(
				new Div().append(
						new Div().append(
								new Div().append(
										new Div().append(
												new Image().setHeight(35).setSrc(format(index, object, "{$simg}?t=ipl")).setWidth(35)
															).setHeight(35).setWidth(35).setTop(0).setLeft(0)
															
														   ).setHeight(35).setWidth(35).setMarginTop(5)
								).append(
										new Div().append(
												new Div().append(
														new com.dalnera.xiaobao.ui.Span().setColor(0xff000000).setRichText(format(index, object, "{$author}：{$note}")).setSize(16).setValign(2)
																			).setWidth(1.0f).setMarginLeft(5)
																			
														   ).setWidth(-3)
								).setMargin(0, 5, 5, 5).setWidth(1.0f).setRowAlign(1)
								).setBorderColor(0xffc6c6c6).setBorderWidth(0, 0, 1, 0).setWidth(1.0f).setMarginTop(5)
								).setBorderColor(0xffc0c1c6).setBorderWidth(0, 0, 1, 0).setWidth(1.0f);
	}
	//@formatter:on

}
