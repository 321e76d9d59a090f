/*
 * Builds one activity row for a JSON item. A 40-high left block, two tenths of the width, holds
 * the item's simg picture with its typeimg badge pinned to the block's bottom-right corner. A text
 * area fills the remaining eight tenths.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjZlactionHotHot extends Snippet {

	@Override
	//@formatter:off
	public Element copy(int index, Object object) throws Exception {
		JSONObject json = (JSONObject) object;

		// The text joins author, typename, the fixed character 此 and imgtxttypename with no
		// separators, so any spacing must come from the data. Each image URL gets a fixed query
		// suffix after the substituted value.
		return new Div()
				.append(
						new Div()
								.append(
										new Div()
											.append(
													new Div()
														.append(
																new Image().setHeight(35).setSrc(format(index, object, "{$simg}?t=hotlistimg")).setWidth(35).setValign(2).setAlign(5, 2)
																).setHeight(0.9f).setWidth(0.9f).setAlign(5, 2)
																
															   ).append(
																		new Image().setHeight(15).setSrc(format(index, object, "{$typeimg}?t=zlhotimg")).setValign(2).setRight(0).setBottom(0)
																													).setHeight(40).setWidth(0.2f).setValign(2).setTop(0).setLeft(0)
																													
								).append(
										new Div().append(
												new com.dalnera.xiaobao.ui.Span().setText(format(index, object, "{$author}{$typename}此{$imgtxttypename}")).setColor(0xff000000).setSize(16).setValign(2)
															).setHeight(40).setWidth(0.8f).setValign(2).setRight(0)
							   ).setHeight(40).setMargin(5, 0, 5, 5).setWidth(1.0f).setValign(2)
								).setBorderColor(0xffc0c1c6).setBorderWidth(0, 0, 1, 0).setWidth(1.0f);
	}
	//@formatter:on

}
