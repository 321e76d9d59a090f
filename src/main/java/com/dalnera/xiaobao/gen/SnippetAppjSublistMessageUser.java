/*
 * Builds one user-message entry: a centred {$time} chip on a dark background above a bordered
 * white card. The card shows {$title}, a full-width {$bimg} banner and {$subnote}. A link around
 * the card content opens the message page with {$id} and {$title}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistMessageUser extends Snippet {

	@Override
	public Element copy(int no, Object data) throws Exception {
		// The cast throws ClassCastException when data is not a JSONObject, though json is unused
		// afterwards.
		JSONObject json = (JSONObject)data;
		// The time chip uses width -2 and is centred by the setAlign on both it and its parent.
		// The hover colour is set on the Div that holds the link, so it covers the whole bordered
		// card.
		return new Div().append(new Div().append(new Div().append(new Span().setText(format(no, data, "{$time}")).setColor(0xffffffff).setSize(16).setPadding(5, 5)).setBackgroundColor(0x80000000).setWidth(-2).setAlign(5, 2)).setAlign(5, 2)).append(new Div().append(new A().append(new Div().append(new Span().setText(format(no, data, "{$title}")).setColor(0xff000000).setSize(18)).append(new Div().append(new Image().setSrc(format(no, data, "{$bimg}?t=userbghead")).setWidth(1.0f)).setWidth(1.0f)).append(new Span().setText(format(no, data, "{$subnote}")).setColor(0xff858282).setSize(16).setWidth(1.0f)).setMargin(5, 5, 0, 5).setWidth(1.0f).setPaddingBottom(5)).setHref(format(no, data, "page://com.dalnera.artist.appj.show.ShowMessage?id={$id}&title={$title}"))).setBackgroundColor(0xffffffff).setBorderColor(0xffa8a7a7).setBorderWidth(1, 1, 1, 1).setHoverBackgroundColor(0xffeeeeee).setMargin(5, 0, 0, 0).setWidth(1.0f)).setMargin(5, 5, 0, 5).setWidth(1.0f).setPaddingBottom(5);
	}

}
