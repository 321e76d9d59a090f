package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseFooterIndex {

	/**
	 * Creates every element inside the returned expression, so each call yields a separate tree
	 * and the class keeps no state between calls.
	 */
	public static Element generate() throws Exception {
		// Home, discover and mine each carry a 10x10 message.png in a small Div placed at top 3
		// and right 20, with ids ending in _mes. Publish is a plain Div with no href and no badge;
		// it differs only by its hover icon, its hover color and its id add_imgtxtexception. All
		// of these ids match the ones HtmlAppjBaseFooterMe uses.
		return new Div().append(new Div().append(new Image()
				.setHeight(28)
				.setSrc("res://a_index_sel.png")
				.setWidth(28)
				.setMarginTop(2)
				.setId("a_index_img")).append(new Div().append(new Image()
				.setHeight(10)
				.setSrc("res://message.png")
				.setWidth(10)).setHeight(10)
				.setWidth(10)
				.setTop(3)
				.setRight(20)
				.setId("a_index_mes")).append(new Div().append(new Span()
				.setText("首页")
				.setColor(0xff005dc7)
				.setSize(12)).setAlign(5, 2)).setHeight(50)
				.setWidth(0.25F)
				.setAlign(5, 2)).append(new A().append(new Div()
				.append(new Image()
				.setHeight(28)
				.setSrc("res://a_tagartist.png")
				.setWidth(28)
				.setMarginTop(2)
				.setId("a_tagartist_img")).append(new Div().append(new Image()
				.setHeight(10)
				.setSrc("res://message.png")
				.setWidth(10)).setHeight(10)
				.setWidth(10)
				.setTop(3)
				.setRight(20)
				.setId("a_tagartist_mes")).append(new Div().append(new Span()
				.setText("发现")
				.setColor(0xff999999)
				.setSize(12)).setAlign(5, 2)).setHeight(50)
				.setWidth(0.25F)
				.setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.discover.TagArtist"))
				.append(new Div().append(new Image()
				.setHeight(28)
				.setHoverSrc("res://a_imgtxt_sel.png")
				.setSrc("res://a_imgtxt.png")
				.setWidth(28)
				.setMarginTop(2)
				.setId("a_imgtxt_img")).append(new Div().append(new Span()
				.setText("发布")
				.setColor(0xff999999)
				.setHoverColor(0xff005dc7)
				.setSize(12)).setAlign(5, 2)).setHeight(50)
				.setWidth(0.25F)
				.setId("add_imgtxtexception")
				.setAlign(5, 2))
				.append(new A().append(new Div()
				.append(new Image()
				.setHeight(28)
				.setSrc("res://a_showmenav.png")
				.setWidth(28)
				.setMarginTop(2)
				.setId("a_showmenav_img")).append(new Div().append(new Image()
				.setHeight(10)
				.setSrc("res://message.png")
				.setWidth(10)).setHeight(10)
				.setWidth(10)
				.setTop(3)
				.setRight(20)
				.setId("a_showmenav_mes")).append(new Div().append(new Span()
				.setText("我的")
				.setColor(0xff999999)
				.setSize(12)).setAlign(5, 2)).setHeight(50)
				.setWidth(0.25F)
				.setAlign(5, 2)).setClose("self")
				.setHref("page://com.dalnera.artist.appj.list.ShowMeNav")).setBackgroundColor(0xffeeeeee)
				.setBorderColor(0xffe1e0e0)
				.setBorderWidth(1, 0, 0, 0)
				.setHeight(50)
				.setWidth(1.0F);
	}
}
