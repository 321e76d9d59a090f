/*
 * Builds the element tree for one entry of a picture-and-text list from a JSON row. The entry has
 * a header with an avatar, author name and small image, linking to a people page, plus an
 * add-friend icon; a tall main picture linking to a gallery, with a {$tot} badge; the title and
 * note; a row of tag chips; and a five-cell action bar. Every text, image source, link and id
 * comes from format(pos, data, template), where the template names row keys as {$key}. The tags
 * are expanded by foreach with an anonymous Snippet.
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
 * Declares no fields, so each copy call builds a fresh tree and no state carries between rows.
 */
public class SnippetAppjShowPeopleImgtxtlikeList extends Snippet{
	/**
	 * pos and data are passed unchanged into every format call. The result is the outer white Div
	 * with a top margin of 5 and full width, holding six stacked child blocks.
	 */
	@Override
public Element copy(int pos,Object data) throws Exception{
	// The cast throws ClassCastException when data is not a JSONObject. jo is read only for
	// "tags", and JSONObject.get throws JSONException when that key is absent, so a row without
	// tags makes the whole copy fail.
	JSONObject jo=(JSONObject)data;
	// The action bar's widths add up to the full row: 1.0f*4/10 evaluates as 4.0f/10 = 0.4f, and
	// 1.0f*15/100 as 15.0f/100 = 0.15f, so 0.4 + 4 × 0.15 = 1.0. The leading 1.0f forces float
	// math, because 15/100 on its own is integer 0. Ids embed {$id} (and {$uid} for the friend
	// icon), so each row's elements get distinct names. The share cell carries attr_img={$bimg}
	// and a 40x40 image set to display none, which nothing here makes visible. The bar itself
	// starts with attr_tag "0".
	return new Div().append(
   	new Div().append(
   		new Div().append(
   			new A().append(
   				new Div().append(
   					new Image()
   					.setWidth(35)
   					.setHeight(35)
   					.setSrc(format(pos,data,"{$head}?t=imgtxthead"))
   				).append(
   					new Span()
   					.setText(format(pos,data,"{$author}"))
   					.setSize(14)
   					.setMargin(5, 0, 0, 10)
   					.setColor(0xff000000)
   				).append(
   					new Image()
   					.setWidth(15)
   					.setHeight(15)
   					.setSrc(format(pos,data,"{$layerimg}"))
   					.setMargin(5, 0, 0, 5)
   				)
   				.setValign(2)
   				.setWidth(1.0f)
   				.setHeight(40)
   				.setHoverBackgroundColor(0xffeeeeee)
   				.setMarginLeft(5)
   			).setHref(format(pos,data,"page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$author}"))
   		)
   		.setWidth(1.0f)
   		.setHeight(40)
   		.setHoverBackgroundColor(0xffeeeeee)
   	)
   	.append(
   		new Div().append(
   			new Image()
   			.setHeight(20)
   			.setWidth(20)
   			.setSrc(format(pos,data,"res://hotfriend.png"))
   			.setId(format(pos,data,"addimgfriend_{$uid}_{$id}"))
   		)
   		.setTop(5)
   		.setRight(5)
   		.setWidth(20)
   		.setHoverBackgroundColor(0xffeeeeee)
   		.setId(format(pos,data,"addfriend_{$uid}_{$id}"))
   	)
   	.setMarginTop(5)
   	.setHeight(40)
   	.setWidth(1.0f)
   )
   .append(
   	new Div().append(
   		new A().append(
   			new Div().append(
   				new Image()
   				.setHeight(300)
   				.setSrc(format(pos,data,"{$bimg}?t=imgtxtbg"))
   				.setWidth(1.0f)
   			)
   		).setHref(format(pos,data,"page://com.dalnera.xiaobao.page.Gallery?datasrc={$bimgurl}"))
   	)
   	.append(
   		new Span()
   		.setText(format(pos,data,"{$tot}"))
   		.setSize(16)
   		.setColor(0xffffffff)
   		.setBackgroundColor(0xa0000000)
   		.setPadding(3,5)
   		.setRight(0)
   		.setBottom(0)
   	)
   	.setWidth(1.0f)
   	.setMargin(5,0,0,0)
   )
   .append(
   	new Div().append(
   		new Span()
   		.setText(format(pos,data,"{$title}"))
   		.setSize(16)
   		.setPadding(5,0,0,10)
   		.setId(format(pos,data,"share_title_{$id}"))
   	)
   	.setWidth(1.0f)
   	.setMargin(5,0)
   )
   .append(
   	new Div().append(
   		new Span()
   		.setText(format(pos,data,"{$note}"))
   		.setSize(14)
   		.setWidth(1.0f)
   		.setPadding(5,0,0,10)
   		.setId(format(pos,data,"share_content_{$id}"))
   	)
   	.setWidth(1.0f)
   	.setMargin(5,0)
   )
   .append(
   	((Div) foreach(
   		new Div().append(
   			new Image()
   			.setWidth(15)
   			.setHeight(15)
   			.setSrc(format(pos,data,"res://w3a2.png"))
   			.setMargin(0,5,0,5)
   		),
   		new Snippet(){
   			// The anonymous Snippet's own pos and data parameters shadow the outer ones. Its
   			// format calls therefore read whatever foreach hands in, not the row, so {$title} here
   			// is a tag's title rather than the entry's title.
   			@Override
   			public Element copy(int pos,Object data) throws Exception{
   				// Each tag becomes a small rounded Div around one light-grey size-16 span. These
   				// chips follow the 15x15 icon that the container Div already holds.
   				return new Div().append(
   					new Span()
   					.setText(format(pos,data,"{$title}"))
   					.setColor(0xffcccccc)
   					.setSize(16)
   					.setMargin(2)
   				)
   				.setRadius(1)
   				.setWidth(-2);
   			}
   		},
   		jo.get("tags")))
   	.setWidth(1.0f)
   	.setMargin(5,0,10,0)
   )
   .append(
   	new Div().append(
   		new A().append(
   			new Div().append(
   				new Span()
   				.setText(format(pos,data,"{$hot}热度"))
   				.setSize(16)
   				.setColor(0xff333333)
   				.setMarginTop(1)
   				.setHeight(20)
   				.setAlign(5, 2)
   				.setId(format(pos,data,"act_hot_{$id}"))
   			)
   			.setWidth(1.0f*4/10)
   			.setHoverBackgroundColor(0xffeeeeee)
   			.setHeight(30)
   			.setBackgroundColor(0xffdfdfdf)
   			.setBorderWidth(1,1,1,1)
   			.setBorderColor(0xffcccccc)
   			.setAlign(5, 2)
   		)
   		.setHref(format(pos,data,"page://com.dalnera.artist.appj.imgtxtaction.HotList?id={$id}"))
   	)
   	.append(
   		new A().append(
   			new Div().append(
   				new Image()
   				.setWidth(20)
   				.setHeight(20)
   				.setSrc(format(pos,data,"res://b_1.png"))
   				.setMarginTop(5)
   				.setId(format(pos,data,"actimg_pl_{$id}"))
   				.setAlign(5, 2)
   			)
   			.setWidth(1.0f*15/100)
   			.setHoverBackgroundColor(0xffeeeeee)
   			.setHeight(30)
   			.setBackgroundColor(0xffdfdfdf)
   			.setBorderWidth(1,1,1,0)
   			.setBorderColor(0xffcccccc)
   			.setId(format(pos,data,"act_pl_{$id}"))
   			.setAlign(5, 2)
   		)
   		.setHref(format(pos,data,"page://com.dalnera.artist.appj.imgtxtaction.Pl?id={$id}"))
   	)
   	.append(
   		new Div().append(
   			new Image()
   			.setWidth(20)
   			.setHeight(20)
   			.setSrc(format(pos,data,"res://b_2.png"))
   			.setMarginTop(5)
   			.setId(format(pos,data,"actimg_share_{$id}"))
   			.setAttribute("attr_img",format(pos,data,"{$bimg}"))
   			.setAlign(5, 2)
   		)
   		.append(
   			new Image()
   			.setHeight(40)
   			.setSrc(format(pos,data,"{$bimg}?type=attr_img_imgtxtlike"))
   			.setWidth(40)
   			.setId(format(pos,data,"attr_img_{$id}"))
   			.setDisplay(format(pos,data,"none"))
   		)
   		.setWidth(1.0f*15/100)
   		.setHeight(30)
   		.setHoverBackgroundColor(0xffeeeeee)
   		.setBackgroundColor(0xffdfdfdf)
   		.setBorderWidth(1,1,1,0)
   		.setBorderColor(0xffcccccc)
   		.setId(format(pos,data,"act_share_{$id}"))
   		.setAlign(5, 2)
   	)
   	.append(
   		new Div().append(
   			new Image()
   			.setWidth(20)
   			.setHeight(20)
   			.setSrc(format(pos,data,"res://b_3.png"))
   			.setMarginTop(5)
   			.setId(format(pos,data,"actimg_parise_{$id}"))
   			.setAlign(5, 2)
   		)
   		.setWidth(1.0f*15/100)
   		.setHoverBackgroundColor(0xffeeeeee)
   		.setHeight(30)
   		.setBackgroundColor(0xffdfdfdf)
   		.setBorderWidth(1,1,1,0)
   		.setBorderColor(0xffcccccc)
   		.setId(format(pos,data,"act_parise_{$id}"))
   		.setAlign(5, 2)
   	)
   	.append(
   		new Div().append(
   			new Image()
   			.setWidth(20)
   			.setHeight(20)
   			.setSrc(format(pos,data,"res://b_4.png"))
   			.setMarginTop(5)
   			.setId(format(pos,data,"actimg_like_{$id}"))
   			.setAlign(5, 2)
   		)
   		.setWidth(1.0f*15/100)
   		.setHoverBackgroundColor(0xffeeeeee)
   		.setHeight(30)
   		.setBackgroundColor(0xffdfdfdf)
   		.setBorderWidth(1,1,1,0)
   		.setBorderColor(0xffcccccc)
   		.setId(format(pos,data,"act_like_{$id}"))
   		.setAlign(5, 2)
   	)
   	.setWidth(1.0f)
   	.setId(format(pos,data,"acttypeallg_{$id}"))
   	.setAttribute("attr_tag",format(pos,data,"0"))
   	.setAlign(5, 2)
   )
   .setBackgroundColor(0xffffffff)
   .setMargin(5,0,0,0)
   .setWidth(1.0f);
}
}
