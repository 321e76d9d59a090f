/*
 * Builds one row of an image-and-text result list from a JSONObject item. The row has an author
 * header that links to the PeopleSHow page, a 300-high image that links to the Gallery page with a
 * {$tot} badge over it, the title, the note, a row of tags, and a five-cell action bar. Each text,
 * image source, link and id comes from a template string with {$name} placeholders, passed through
 * the inherited format together with the row index and the item. The element ids embed {$id}, and
 * in the header {$uid}, so each row's controls carry distinct ids as long as the item ids differ.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListSearchImgtxtList extends Snippet {
	/**
	 * Builds a new element tree on every call. It throws ClassCastException when the item is not a
	 * JSONObject. It throws JSONException when the item has no tags key, because org.json's get
	 * does not accept a missing key.
	 */
	@Override
	public Element copy(int idx, Object data) throws Exception {

		
		// json is read only for the tags value near the end; every other field goes through
		// format.
		JSONObject json = (JSONObject) data;

		
		// The outer Div stacks six children in order: the 40-high header, the image block, the
		// title, the note, the tags row and the action bar. In the header, the add-friend icon
		// sits at top 5 and right 5 beside the author link. In the action bar, the hot cell takes
		// width 0.4f and the pl, share, parise and like cells take 0.15f each, so 0.4 + 4 × 0.15 =
		// 1.0, which matches the bar's own 1f. Widening one cell therefore means shrinking
		// another. The share cell also holds a 40×40 image whose display starts as none, and the
		// bar starts with attr_tag "0".
		return new Div().append(new Div()
				.append(new Div()
						.append(new A()
								.append(new Div()
										.append(new Image()
												.setHeight(35)
												.setSrc(format(idx,data,"{$head}?t=sebg"))
												.setWidth(35))
											.append(new Span().setText(format(idx,data,"{$author}")).setColor(0xFF000000).setSize(14).setMargin(5,0,0,10))
											.append(new Image().setHeight(15).setSrc(format(idx,data,"{$layerimg}")).setWidth(15).setMargin(5,0,0,5))
										.setHeight(40).setHoverBackgroundColor(0xFFEEEEEE).setWidth(
												1f).setValign(2).setMarginLeft(5))
								.setHref(format(idx,data,"page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$author}")))
						.setHeight(40).setHoverBackgroundColor(0xFFEEEEEE).setWidth(
								1f))
						.append(new Div()
						.append(new Image().setHeight(20).setSrc(format(idx,data,"res://hotfriend.png")).setWidth(20).setId(format(idx,data,"addimgfriend_{$uid}_{$id}")))
						.setHoverBackgroundColor(0xFFEEEEEE).setWidth(20).setTop(5).setRight(5).setId(format(idx,data,"addfriend_{$uid}_{$id}"))).setHeight(40).setWidth(1f)
				).append(new Div().append(new A().append(new Div()
						.append(new Image().setHeight(300).setSrc(format(idx,data,"{$bimg}?x=fsad")).setWidth(1f)))
					.setHref(format(idx,data,"page://com.dalnera.xiaobao.page.Gallery?datasrc={$bimgurl}")))
					.append(new Span().setText(format(idx,data,"{$tot}")).setBackgroundColor(0xA0000000).setColor(0xFFFFFFFF).setSize(16).setRight(0).setPadding(3, 5).setBottom(0))
					.setMargin(5,0,0,0).setWidth(1f)
				).append(new Div()
						.append(new Span().setText(format(idx,data,"{$title}")).setSize(16).setPadding(5, 0, 0, 10).setId(format(idx,data,"share_title_{$id}")))
								.setMargin(5, 0).setWidth(1f))
								.append(new Div()
										.append(new Span().setText(format(idx,data,"{$note}")).setSize(14).setWidth(1f).setPadding(5, 0, 0, 10).setId(format(idx,data,"share_content_{$id}")))
										.setMargin(5, 0).setWidth(1f))
										// one tag span per entry of "tags", after the tag icon
										.append(((Div) foreach(new Div().append(
												new Image().setHeight(15).setSrc(format(idx,data,"res://w3a2.png")).setWidth(15).setMargin( 0, 5, 0, 5)),
								new Snippet(){
				// Copies one entry of the tags value. Its idx and data parameters shadow the outer
				// ones, so {$title} here is read from the tag entry rather than from the post. The
				// format called here is the one this anonymous Snippet inherits.
				@Override
				public Element copy(int idx, Object data)
						throws Exception {
					return new Div().append(new Span().setText(format(idx,data,"{$title}")).setColor(0xFFCCCCCC).setSize(16).setMargin(2)).setRadius(1).setWidth(-2);
				}}, json.get("tags"))).setMargin(5,0,10,0).setWidth(1f)
				)
				.append(new Div()
							.append(new A()
									.append(new Div().append(new Span().setText(format(idx,data,"{$hot}\u70ed\u5ea6")).setColor(0xFF333333)
												.setHeight(20).setSize(16).setMarginTop(1).setId(format(idx,data,"act_hot_{$id}")).setAlign(5, 2))
												.setBackgroundColor(0xFFDFDFDF).setBorderColor(0xFFCCCCCC).setBorderWidth(1,1,1,1)
												.setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(0.4f).setAlign(5, 2))
										.setHref(format(idx,data,"page://com.dalnera.artist.appj.imgtxtaction.HotList?id={$id}")))
							.append(new A()
									.append(new Div()
										.append(new Image().setHeight(20).setSrc(format(idx,data,"res://b_1.png")).setWidth(20).setMarginTop(5).setId(format(idx,data,"actimg_pl_{$id}")).setAlign(5, 2))
										.setBackgroundColor(0xFFDFDFDF).setBorderColor(0xFFCCCCCC).setBorderWidth(1,1,1,0)
												.setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(0.15f).setId(format(idx,data,"act_pl_{$id}")).setAlign(5, 2))
										.setHref(format(idx,data,"page://com.dalnera.artist.appj.imgtxtaction.Pl?id={$id}")))
							.append(new Div()
									.append(new Image().setHeight(20).setSrc(format(idx,data,"res://b_2.png")).setWidth(20).setMarginTop(5).setId(format(idx,data,"actimg_share_{$id}"))
											.setAttribute("attr_img", format(idx,data,"{$bimg}"))
											.setAlign(5, 2))
									.append(new Image().setHeight(40).setSrc(format(idx,data,"{$bimg}?type=attr_img_imgtxt")).setWidth(40).setId(format(idx,data,"attr_img_{$id}")).setDisplay(format(idx,data,"none")))
									.setBackgroundColor(0xFFDFDFDF).setBorderColor(0xFFCCCCCC).setBorderWidth(1,1,1,0)
											.setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(0.15f).setId(format(idx,data,"act_share_{$id}")).setAlign(5, 2))
							.append(new Div()
									.append(new Image().setHeight(20).setSrc(format(idx,data,"res://b_3.png")).setWidth(20).setMarginTop(5).setId(format(idx,data,"actimg_parise_{$id}")).setAlign(5, 2))
									.setBackgroundColor(0xFFDFDFDF).setBorderColor(0xFFCCCCCC).setBorderWidth(1,1,1,0)
											.setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(0.15f).setId(format(idx,data,"act_parise_{$id}")).setAlign(5, 2))
							
							.append(new Div()
									.append(new Image().setHeight(20).setSrc(format(idx,data,"res://b_4.png")).setWidth(20).setMarginTop(5).setId(format(idx,data,"actimg_like_{$id}")).setAlign(5, 2))
									.setBackgroundColor(0xFFDFDFDF).setBorderColor(0xFFCCCCCC).setBorderWidth(1,1,1,0)
											.setHeight(30).setHoverBackgroundColor(0xFFEEEEEE).setWidth(0.15f).setId(format(idx,data,"act_like_{$id}")).setAlign(5, 2))
			
							.setWidth(1f).setId(format(idx,data,"acttypeallg_{$id}")).setAttribute("attr_tag", format(idx,data,"0")).setAlign(5, 2)
			)
		.setBackgroundColor(0xFFFFFFFF).setMargin(5,0,0,0).setWidth(1f)
		;

	}
}
