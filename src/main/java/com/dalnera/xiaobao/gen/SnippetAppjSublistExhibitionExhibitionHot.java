/*
 * Builds one featured-exhibition card: a 300-high cover image, a fixed "热荐" label over a
 * background image in the top-right corner, and the title and summary text. The image and text are
 * wrapped in a link to the exhibition page with {$id} and {$title}. All displayed strings and ids
 * pass through format with the row number and record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistExhibitionExhibitionHot extends Snippet {

	@Override
	public Element copy(int no, Object data) throws Exception {
		// The cast throws ClassCastException when data is not a JSONObject, even though nothing
		// below reads json.
		JSONObject json = (JSONObject)data;
		// The title and summary spans get ids share_title_{$id}_1 and share_content_{$id}_1; the
		// _1 suffix keeps them apart from the share_title_{$id} form used by the image-text rows.
		return new Div().append(new A().append(new Div().append(new Image().setHeight(300).setSrc(format(no, data, "{$bimg}?t=sublistecxhot")).setWidth(1.0f).setMargin(5, 5)).append(new Div().append(new Span().setText(format(no, data, "热荐")).setColor(0xffffffff).setSize(16).setMargin(3, 3, 3, 3)).setBackgroundImage(format(no, data, "res://waimg3.png")).setBackgroundRepeat(false, false).setBackgroundSize(48, 36).setHeight(36).setWidth(48).setTop(5).setRight(5)).append(new Div().append(new Span().setText(format(no, data, "{$title}")).setBold(true).setColor(0xff000000).setSize(16).setId(format(no, data, "share_title_{$id}_1"))).append(new Span().setText(format(no, data, "{$subnote}")).setColor(0xff555555).setSize(12).setWidth(1.0f).setMarginTop(5).setId(format(no, data, "share_content_{$id}_1"))).setMargin(5, 5, 0, 5).setWidth(1.0f))).setHref(format(no, data, "page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}"))).setBackgroundColor(0xffffffff).setMargin(5, 5, 5, 5).setWidth(1.0f).setPaddingBottom(5);
	}

}
