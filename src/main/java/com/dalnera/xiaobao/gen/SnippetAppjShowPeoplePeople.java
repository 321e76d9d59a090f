/*
 * Builds the header block of a person's page from one JSON row. It holds a tappable card (70x70
 * image, title, honour, address) that links to ShowCard, and two icon cells, an edit link and an
 * add-friend icon, both hidden at build. Below come the note, and an intro section with a "简介"
 * (intro) label, a "更多" (more) toggle, a {$subbio}... preview and a hidden Browser area. Last is a
 * row of tag chips ending in a hidden add-tag button. Texts, sources, links and ids come from
 * format templates, and the tags go through foreach with an anonymous Snippet.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Has no fields, so nothing is shared between copy calls.
 */
public class SnippetAppjShowPeoplePeople extends Snippet{
	/**
	 * Returns the outer Div of four stacked blocks, passing pos and data unchanged to every format
	 * call.
	 */
	@Override
public Element copy(int pos,Object data) throws Exception{
	// The cast fails with ClassCastException for non-JSONObject data. jo is used only for
	// jo.get("tags"), which throws JSONException when the row has no "tags" key.
	JSONObject jo=(JSONObject)data;
	// Most ids here are fixed strings (op_peopleimghead, show_me_op, show_me_zl, show_me_zl_nav,
	// bro_content, meaddtag), so a lookup by one of them reaches a single element only while one
	// copy is on the page. The add-friend ids follow the addfriend_A_B shape, with {$id} in both
	// slots. show_me_op, the add-friend cell, show_bio_bio and meaddtag all start with display
	// none, and nothing in this code shows them.
	return new Div().append(
   	new Div().append(
   		new A().append(
   			new Div().append(
   				new Div().append(
   					new Image()
   					.setWidth(70)
   					.setHeight(70)
   					.setSrc(format(pos,data,"{$simg}?t=sopeple12"))
   					.setId(format(pos,data,"op_peopleimghead"))
   				)
   				.setWidth(80)
   				.setAlign(5, 2)
   			)
   			.append(
   				new Div().append(
   					new Div().append(
   						new Span()
   						.setText(format(pos,data,"{$title}"))
   						.setColor(0xff333333)
   						.setSize(14)
   					)
   					.setWidth(1.0f)
   					.setMargin(5, 0,0,5)
   				)
   				.append(
   					new Div().append(
   						new Span()
   						.setText(format(pos,data,"{$honour}"))
   						.setColor(0xff929191)
   						.setSize(12)
   					)
   					.setWidth(1.0f)
   					.setMargin(3, 0,0,5)
   				)
   				.append(
   					new Div().append(
   						new Image()
   						.setWidth(15)
   						.setHeight(15)
   						.setSrc(format(pos,data,"res://wzim1.png?a=x12321"))
   					)
   					.append(
   						new Span()
   						.setText(format(pos,data,"{$address}"))
   						.setColor(0xff808080)
   						.setSize(12)
   						.setMargin(0, 0,0,3)
   					)
   					.setWidth(1.0f)
   					.setMargin(7,0,0,5)
   				)
   				.setWidth(-3)
   			)
   			.setWidth(0.85f)
   		)
   		.setHref(format(pos,data,"page://com.dalnera.artist.appj.show.ShowCard?id={$id}&title={$title}"))
   	)
   	.append(
   		new Div().append(
   			new A().append(
   				new Div().append(
   					new Image()
   					.setWidth(20)
   					.setHeight(20)
   					.setSrc(format(pos,data,"res://b_6.png?me=edit1"))
   				)
   			)
   			.setHref(format(pos,data,"page://com.dalnera.artist.appj.show.ShowPeopleAction"))
   		)
   		.setWidth(0.1f)
   		.setId(format(pos,data,"show_me_op"))
   		.setDisplay(format(pos,data,"none"))
   		.setAlign(5, 2)
   	)
   	.append(
   		new Div().append(
   			new Image()
   			.setWidth(20)
   			.setHeight(20)
   			.setSrc(format(pos,data,"res://hotfriend.png"))
   			.setId(format(pos,data,"addimgfriend_{$id}_{$id}"))
   		)
   		.setWidth(0.1f)
   		.setId(format(pos,data,"addfriend_{$id}_{$id}"))
   		.setDisplay(format(pos,data,"none"))
   		.setAlign(5, 2)
   	)
   	.setMargin(10, 5,0,5)
   	.setWidth(1.0f)
   	.setPaddingBottom(10)
   )
   .append(
   	new Div().append(
   		new Span()
   		.setText(format(pos,data,"{$note}"))
   		.setWidth(1.0f)
   		.setColor(0xff666666)
   		.setSize(14)
   	)
   	.setWidth(1.0f)
   	.setMargin(0,5,5,5)
   )
   .append(
   	new Div()
   	.append(
   		new Div().append(
   			new Span()
   			.setText(format(pos,data,"简介"))
   			.setColor(0xfffe6249)
   			.setSize(12)
   		)
   		.append(
   			new Div().append(
   				new Span()
   				.setText(format(pos,data,"更多"))
   				.setColor(0xff999999)
   				.setSize(11)
   				.setId(format(pos,data,"show_me_zl_txt"))
   			)
   			.append(
   				new Image()
   				.setWidth(10)
   				.setHeight(10)
   				.setSrc(format(pos,data,"res://zxl.png"))
   				.setMarginLeft(3)
   				.setId(format(pos,data,"show_me_zl"))
   			)
   			.setWidth(-2)
   			.setRight(0)
   			.setHoverBackgroundColor(0xffeeeeee)
   			.setId(format(pos,data,"show_me_zl_nav"))
   		)
   		.setWidth(1.0f)
   	)
   	.append(
   		new Div().append(
   			new Span()
   			.setText(format(pos,data,"{$subbio}..."))
   			.setWidth(1.0f)
   			.setColor(0xff666666)
   			.setSize(12)
   		)
   		.setWidth(1.0f)
   		.setId(format(pos,data,"show_bio_subbio"))
   	)
   	.append(
   		new Div().append(
   			new Browser().setId(format(pos,data,"bro_content"))
   		)
   		.setWidth(1.0f)
   		.setId(format(pos,data,"show_bio_bio"))
   		.setDisplay(format(pos,data,"none"))
   	)
   	.setMargin(0, 5,0,5)
   	.setWidth(1.0f)
   )
   .append(
   	((Div) foreach(new Div(), new Snippet(){
   		// The inner pos and data shadow the outer ones, so these templates read each tag's data as
   		// passed by foreach. For example, a tag with title "x" and tot 3 renders as the two spans
   		// "x" and "(3)".
   		@Override
   		public Element copy(int pos,Object data) throws Exception{
   			// Each chip is a bordered Div whose id tags_single_{$id} uses the tag's own id, not
   			// the row's.
   			return new Div().append(
   				new Div().append(
   					new Span()
   					.setText(format(pos,data,"{$title}"))
   					.setColor(0xff333333)
   					.setSize(12)
   				)
   				.append(
   					new Span()
   					.setText(format(pos,data,"({$tot})"))
   					.setColor(0xff333333)
   					.setSize(12)
   				)
   				.setHeight(-2)
   				.setPadding(3,5)
   				.setWidth(-2)
   			)
   			.setBorderWidth(1)
   			.setBorderColor(0xffdddddd)
   			.setHeight(-2)
   			.setWidth(-2)
   			.setMargin(5,3,0,3)
   			.setHoverBackgroundColor(0xffeeeeee)
   			.setId(format(pos,data,"tags_single_{$id}"));
   		}
   	}, jo.get("tags")))
   	.append(
   		new Div()
   		.append(
   			new Div().append(
   				new Image()
   				.setWidth(20)
   				.setHeight(20)
   				.setHoverSrc(format(pos,data,"res://bqxj_selpeople.png?a=ax"))
   				.setSrc(format(pos,data,"res://bqxj.png?type=ax"))
   			)
   			.setWidth(-2)
   			.setHeight(-2)
   		)
   		.setHeight(-2)
   		.setWidth(-2)
   		.setMargin(5,3,0,3)
   		.setId(format(pos,data,"meaddtag"))
   		.setDisplay(format(pos,data,"none"))
   	)
   	.setMargin(5)
   	.setWidth(1.0f)
   );
}
}
