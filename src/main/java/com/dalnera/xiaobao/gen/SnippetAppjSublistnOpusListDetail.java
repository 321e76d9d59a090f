/*
 * Builds one row of an artwork list. A 110×110 box holds the 90×90 thumbnail, next to a 100-high
 * text column with the title, the author, two counters, three detail cells and a row of tag chips.
 * Both sit inside one link to the work's page, followed by a rule. The outer copy formats every
 * text and id from the work record with index i, while the tag chips come from an anonymous
 * Snippet handed to foreach together with the record's "taglist" value.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Adds no fields; copy builds a new tree on every call.
 */
public class SnippetAppjSublistnOpusListDetail extends Snippet {
	@Override
	public Element copy(int i, Object data) throws Exception {
		// Throws ClassCastException if the record is not a JSONObject. Further down, org.json's
		// get throws JSONException if the record lacks "taglist". Either failure stops the row,
		// because copy passes exceptions on through its throws clause.
		JSONObject _data = (JSONObject) data;
		// Ids here use {$id}, whereas the artist list uses {$uid}. The two counter spans are
		// choice_zero_1_ and choice_zero_2_, and the three detail spans are cellchoice_1_nd_ to
		// cellchoice_3_nd_, each wrapper sharing its span's id with a div prefix. The text column
		// stacks lines of 15, 15, 15 and 15 plus the 18-high tag row, 78 before margins, within
		// its height of 100. The root is 111, one more than the 110 image box. The href carries
		// {$id}, {$uid} and {$title}.
		return new Div()
                .append(new A()
                .append(new Div()
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(90)
                                        .setSrc(format(i,data,"{$simg}?t=80_80"))
                                        .setWidth(90)).setHeight(110).setWidth(110).setAlign(5, 2))
                        .append(new Div()
                                .append(new Div()
                                        .append(new Span()
                                                .setText(format(i,data,"{$title}"))
                                        .setColor(0xff333333)
                                        .setSize(13)
                                        .setAttribute("bolod",format(i,data,"true"))).setHeight(15).setWidth(1.0F))
                                .append(new Div()
                                        .append(new Span()
                                        .setText(format(i,data,"作者:"))
	                                    .setColor(0xff999999)
	                                    .setSize(12))
                                        .append(new Span()
                                        .setText(format(i,data,"{$author}"))
                                        .setColor(0xff999999)
                                        .setSize(12)).setHeight(15).setMargin(1, 5, 0, 0).setWidth(1.0F))
				.append(new Div()
						.append(new Div()
								.append(new Span()
										.setText(format(i,data,"围观："))
										.setColor(0xff999999)
										.setSize(12))
								.append(new Span()
										.setText(format(i,data,"{$viewtot}"))
                                        .setColor(0xfffe6249)
                                        .setSize(12).setId(format(i,data,"choice_zero_1_{$id}")))
										.append(new Span()
										.setText(format(i,data,"次"))
										.setColor(0xfffe6249)
										.setSize(12)).setWidth(-2).setId(format(i,data,"divchoice_zero_1_{$id}")))
								.append(new Div()
										.append(new Span()
												.setText(format(i,data,"收藏："))
												.setColor(0xff999999)
												.setSize(12))
										.append(new Span()
												.setText(format(i,data,"{$liketot}"))
												.setColor(0xfffe6249)
												.setSize(12).setId(format(i,data,"choice_zero_2_{$id}")))
												.append(new Span()
														.setText(format(i,data,"人"))
														.setColor(0xfffe6249)
														.setSize(12)).setWidth(-2).setMarginLeft(15).setId(format(i,data,"divchoice_zero_2_{$id}")))
												.setHeight(15).setWidth(1.0F).setMarginTop(1))
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(5)
																.setSrc(format(i, data,"res://lidd.png"))
																.setWidth(5)
																.setMarginTop(2))
														.append(new Span()
																.setText(format(i,data,"{$sizes}"))
                                                                .setColor(0xff999999)
                                                                .setSize(12)
                                                                .setMarginLeft(3).setId(format(i,data,"cellchoice_1_nd_{$id}"))).setHeight(15).setWidth(-2)
														.setId(format(i,data,"divcellchoice_1_nd_{$id}")))
                                                .append(new Div()
                                                        .append(new Image()
                                                                .setHeight(5)
                                                                .setSrc(format(i, data,"res://lidd.png"))
                                                                .setWidth(5)
                                                                .setMarginTop(2))
                                                        .append(new Span()
                                                                .setText(format(i,data,"{$opustime}"))
                                                                .setColor(0xff999999)
                                                                .setSize(12)
                                                                .setMarginLeft(3).setId(format(i,data,"cellchoice_2_nd_{$id}"))).setHeight(15).setWidth(-2).setMarginLeft(15).setId(format(i,data,"divcellchoice_2_nd_{$id}")))
                                                .append(new Div()
                                                        .append(new Image()
                                                                .setHeight(5)
                                                                .setSrc(format(i, data,"res://lidd.png"))
                                                                .setWidth(5)
                                                                .setMarginTop(2))
                                                        .append(new Span()
                                                                .setText(format(i,data,"{$caizhi}"))
                                                                .setColor(0xff999999)
                                                                .setSize(12)
                                                                .setMarginLeft(3).setId(format(i,data,"cellchoice_3_nd_{$id}"))).setHeight(15).setWidth(-2).setMarginLeft(15).setId(format(i,data,"divcellchoice_3_nd_{$id}")))
												.setHeight(15).setWidth(1.0F).setMarginTop(1))
										.append(((Div) foreach( new Div(),
												new Snippet() {
														// Template for the tag chips. foreach is given an
														// empty container Div, this snippet and the
														// "taglist" value. Its result is cast back to Div so
														// setHeight and setMargin chain, and the cast throws
														// ClassCastException if anything else comes back.
														@Override
														public Element copy(int j,
																Object data)
																throws Exception {
														// j and data are this method's own parameters and
														// shadow the outer record, so {$tag} is formatted
														// from what foreach supplies rather than from the
														// work. Each chip is white size-12 text with
														// horizontal padding on a 0xffcccccc background with
														// radius 1.
														return new Div()
																.append(new Span()
																.setText(format(j,data,"{$tag}"))
																.setColor(0xffffffff)
																.setSize(12)
																.setPadding(0, 5))
																.setBackgroundColor(0xffcccccc)
																.setMargin(0, 5, 0, 0)
                                                                .setRadius(1).setWidth(-2);
														}
									}, _data.get("taglist"))).setHeight(18)
									.setMargin(1, 5, 0, 0).setWidth(1.0F)).setHeight(100).setWidth(-3).setValign(2))
									.setHoverBackgroundColor(0xffeeeeee).setWidth(1.0F))
									.setHref(format(i, data, "page://com.dalnera.artist.appj.shown.OpusShow?id={$id}&uid={$uid}&title={$title}")))
                .append(new Hr().setColor(0xffcccccc))
                .setHeight(111).setWidth(1.0F).setValign(2);
	}
}
