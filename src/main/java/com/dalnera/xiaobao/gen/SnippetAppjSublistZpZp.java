/*
 * Builds the view for one image-and-text post in a list. It shows an author header with a follow
 * icon, a large linked image with a count laid over it, the title and note, a row of tag links and
 * a five-cell action bar. The single copy method casts the record to a JSONObject and reads only
 * its "tags" value directly. Every text, image source, link target and id is passed to format as a
 * template with {$...} placeholders, together with the index i and the record. The tag chips come
 * from an anonymous Snippet run through foreach, whose own copy method receives its own index j.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Adds no fields of its own, and each call to copy builds a tree of newly created UI objects, so
 * rows built from different records share no elements.
 */
public class SnippetAppjSublistZpZp extends Snippet  {
	@Override
	public Element copy(int i, Object data) throws Exception {
		// The cast throws ClassCastException when data is not a JSONObject. Later, org.json's get
		// throws JSONException when the record has no "tags" key. Either way the whole row fails
		// instead of rendering without chips, since copy passes exceptions on through its throws
		// clause.
		JSONObject _data = (JSONObject) data;
		// The root holds six children in order: header, image block, title, note, tag row and
		// action bar. In the action bar the first cell is 0.4f wide and the other four are 0.15
		// each, so 0.4 + 4 × 0.15 = 1.0, matching the bar's own 1.0F. Only the first two cells are
		// wrapped in links, and only the first cell passes 1 as its fourth border value. The share
		// cell keeps {$bimg} as attribute attr_img on its icon and adds a 40×40 image, id
		// attr_img_{$id}, whose display is "none". The follow box and icon ids combine {$uid} and
		// {$id}.
		return new Div()
				.append(new Div()
						.append(new Div()
								.append(new A()
										.append(new Div()
												.append(new Image()
														.setHeight(35)
														.setSrc(format(i, data, "{$head}?t=imgtxthead"))
														.setWidth(35))
												.append(new Span()
														.setText(format(i, data, "{$author}"))
														.setColor(0xff000000)
														.setSize(14)
														.setMargin(5, 0, 0, 10))
												.append(new Image()
														.setHeight(15)
														.setSrc(format(i, data, "{$layerimg}"))
														.setWidth(15)
														.setMargin(5, 0, 0, 5))
												.setHeight(40)
												.setHoverBackgroundColor(
														0xffeeeeee)
												.setWidth(1.0F).setValign(2)
												.setMarginLeft(5))
										.setHref(format(
												i,
												data,
												"page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$author}"))).setHeight(40)
								.setHoverBackgroundColor(0xffeeeeee)
								.setWidth(1.0F))
						.append(new Div()
								.append(new Image().setHeight(20)
										.setSrc(format(i, data, "res://hotfriend.png"))
										.setWidth(20)
										.setId(format(i, data, "addimgfriend_{$uid}_{$id}"))).setHeight(20)
								.setHoverBackgroundColor(0xffeeeeee).setWidth(20)
								.setTop(10).setRight(5).setId(format(i, data, "addfriend_{$uid}_{$id}")))
						.setHeight(40).setWidth(1.0F))
				.append(new Div()
						.append(new A()
								.append(new Div()
												.append(new Image().setHeight(
														300)
														.setSrc(format(
																i,
																data,
																"{$bimg}?t=imgtxtbg"))
														.setWidth(1.0F)))
								.setHref(format(i, data,
										"page://com.dalnera.xiaobao.page.Gallery?datasrc={$bimgurl}")))
						.append(new Span().setText(format(i, data, "{$tot}"))
								.setBackgroundColor(0xa0000000)
								.setColor(0xffffffff).setSize(16).setRight(0)
								.setPadding(3, 5).setBottom(0))
						.setMargin(5, 0, 0, 0).setWidth(1.0F))
				.append(new Div()
						.append(new Span()
								.setText(format(i, data, "{$title}"))
								.setSize(16).setPadding(5, 0, 0, 10)
								.setId(format(i, data, "share_title_{$id}")))
						.setMargin(5, 0).setWidth(1.0F))
				.append(new Div()
						.append(new Span().setText(format(i, data, "{$note}"))
								.setSize(14).setWidth(1.0F).setPadding(5, 0, 0, 10)
								.setId(format(i, data, "share_content_{$id}")))
						.setMargin(5, 0).setWidth(1.0F))
				.append(((Div) foreach(new Div().append(new Image()
						.setHeight(15).setSrc(format(i, data, "res://w3a2.png"))
						.setWidth(15).setMargin(0, 5, 0, 5)), new Snippet() {
					@Override
					public Element copy(int j, Object data) throws Exception {
						// j and data are this method's own parameters, so format reads whatever
						// object foreach supplies for a chip, not the post record. That object's
						// {$title} becomes the key query of the list page link, while the post's
						// own {$title} feeds share_title_ in the outer method.
						return new Div().append(new A()
								.append(new Span()
										.setText(format(j, data, "{$title}"))
										.setColor(0xffcccccc).setSize(16)
										.setMargin(2)).setClose(format(j, data, "self"))
								.setHref(format(
										j,
										data,
										"page://com.dalnera.artist.appj.sublist.ImgTxtList?key={$title}")))
								.setRadius(1).setWidth(-2);
					};
				}, _data.get("tags")))
						.setMargin(5, 0, 10, 0).setWidth(1.0F))
				.append(new Div()
						.append(new A()
						.append(new Div()
								.append(new Span()
										.setText(format(i, data, "{$hot}热度"))
										.setColor(0xff333333)
										.setHeight(20).setSize(16)
										.setMarginTop(1)
										.setId(format(i, data, "act_hot_{$id}")).setAlign(
												5, 2))
								.setBackgroundColor(0xffdfdfdf)
								.setBorderColor(0xffcccccc)
								.setBorderWidth(1, 1, 1, 1)
								.setHeight(30)
								.setHoverBackgroundColor(0xffeeeeee)
								.setWidth(0.4f).setAlign(5, 2))
								.setHref(format(
										i,
										data,
										"page://com.dalnera.artist.appj.imgtxtaction.HotList?id={$id}")))
						.append(new A()
								.append(new Div()
										.append(new Image()
												.setHeight(20)
												.setSrc(format(i, data, "res://b_1.png"))
												.setWidth(20)
												.setMarginTop(5)
												.setId(format(i, data, "actimg_pl_{$id}"))
												.setAlign(5, 2))
										.setBackgroundColor(0xffdfdfdf)
										.setBorderColor(0xffcccccc)
										.setBorderWidth(1, 1, 1, 0).setHeight(30)
										.setHoverBackgroundColor(0xffeeeeee)
										.setWidth((float) 0.15).setId(format(i, data, "act_pl_{$id}")).setAlign(5, 2)).setHref(format(i, data, "page://com.dalnera.artist.appj.imgtxtaction.Pl?id={$id}")))
						.append(new Div()
								.append(new Image().setHeight(20)
										.setSrc(format(i, data, "res://b_2.png"))
										.setWidth(20).setMarginTop(5)
										.setId(format(i, data, "actimg_share_{$id}"))
										.setAttribute("attr_img", format(i, data, "{$bimg}")).setAlign(5, 2))
								.append(new Image()
										.setHeight(40)
										.setSrc(format(i, data, "{$bimg}?type=attr_img_sublistimgtxt"))
										.setWidth(40)
										.setId(format(i, data, "attr_img_{$id}"))
										.setDisplay(format(i, data, "none")))
								.setBackgroundColor(0xffdfdfdf)
								.setBorderColor(0xffcccccc)
								.setBorderWidth(1, 1, 1, 0).setHeight(30)
								.setHoverBackgroundColor(0xffeeeeee)
								.setWidth((float) 0.15).setId(format(i, data, "act_share_{$id}")).setAlign(5, 2))
						.append(new Div()
								.append(new Image().setHeight(20)
										.setSrc(format(i, data, "res://b_3.png"))
										.setWidth(20).setMarginTop(5)
										.setId(format(i, data, "actimg_parise_{$id}")).setAlign(5, 2))
								.setBackgroundColor(0xffdfdfdf)
								.setBorderColor(0xffcccccc)
								.setBorderWidth(1, 1, 1, 0).setHeight(30)
								.setHoverBackgroundColor(0xffeeeeee)
								.setWidth((float) 0.15)
								.setId(format(i, data, "act_parise_{$id}")).setAlign(5, 2))
						.append(new Div()
								.append(new Image().setHeight(20)
										.setSrc(format(i, data, "res://b_4.png"))
										.setWidth(20).setMarginTop(5)
										.setId(format(i, data, "actimg_like_{$id}")).setAlign(5, 2))
								.setBackgroundColor(0xffdfdfdf)
								.setBorderColor(0xffcccccc)
								.setBorderWidth(1, 1, 1, 0).setHeight(30)
								.setHoverBackgroundColor(0xffeeeeee)
								.setWidth((float) 0.15).setId(format(i, data, "act_like_{$id}")).setAlign(5, 2))
						.setWidth(1.0F).setId(format(i, data, "acttypeallg_{$id}")).setAttribute("attr_tag", format(i, data, "0")).setAlign(5, 2)).setBackgroundColor(
								0xffffffff).setMargin(5, 0, 0, 0).setWidth(1.0F);
	}
}
