/*
 * Builds a user tile of width 0.33f, so three fit in a row. It has an 80×80 {$simg} image with
 * radius 10, centred in a 95×95 box. Below that is a 25-high name row, with the title span at top
 * 0, left 0 and a 12×12 icon at right 0. Last is an 18-high strip that shows {$hot} after another
 * icon.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListSearchSearchUserList extends Snippet {
	@Override
	public Element copy(int idx, Object data) throws Exception {

		
		JSONObject json = (JSONObject) data;

		
		// The link target uses the same PeopleSHow page and id/title parameters as the person
		// tile.
		return new A().append(new Div()
				.append(new Div()
					.append(new Image().setHeight(80).setRadius(10).setSrc(format(idx,data,"{$simg}?t=suli")).setWidth(80))
					.setHeight(95).setWidth(95).setAlign(5, 2))
				.append(new Div().append(new Div()
						.append(new Span().setText(format(idx,data,"{$title}")).setSize(12)).setWidth(60).setTop(0).setLeft(0)
						).append(new Image().setHeight(12).setSrc(format(idx,data,"res://bbwb.png")).setWidth(12).setTop(5).setRight(0))
							.setHeight(25).setWidth(80))
				.append(new Div()
						.append(new Image().setHeight(12).setSrc(format(idx,data,"res://bbimg30.png")).setWidth(12).setMargin(0,0,0,5))
						.append(new Span().setText(format(idx,data,"{$hot}")).setSize(12))
					.setBackgroundColor(0xFFDCDCDC).setHeight(18).setRadius(0,3).setWidth(80))
			.setWidth(0.33f).setMarginTop(5).setAlign(5, 2))
		.setHref(format(idx,data,"page://com.dalnera.artist.appj.shown.PeopleSHow?id={$id}&title={$title}"));

	}
}
