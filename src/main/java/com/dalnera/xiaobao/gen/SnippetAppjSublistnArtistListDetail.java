/*
 * Builds one row of an artist list: a 100×100 thumbnail box beside a text column with the name, a
 * follower count, a note, a tag line and three counters. Both are wrapped in a single link whose
 * target is built from {$uid} and {$title}, and a horizontal rule follows. Every string, including
 * the fixed labels, goes through format with the index i and the record, and the counters' ids are
 * built from {$uid}.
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
 * Adds no fields; each copy call returns a new tree that shares no elements with earlier rows.
 */
public class SnippetAppjSublistnArtistListDetail extends Snippet {
	@Override
	public Element copy(int i, Object data) throws Exception {
		// The cast fails with ClassCastException unless the record is a JSONObject, and copy
		// passes that on through its throws clause, so the row is not built.
		JSONObject _data = (JSONObject) data;
		// The heights nest as follows: the 80×80 image sits in a 100×100 box, the text column is
		// 90 high, and the root is 101, one more than the box, with the Hr appended after the
		// link. Each counter span has id choice_zero_N_{$uid}, and its wrapping Div has
		// divchoice_zero_N_{$uid} with the same N. N is 1 for the follower count and 2 to 4 for
		// the three counters on the bottom line, numbered in display order. The follower-count Div
		// is placed with setTop(0) and setRight(10), and the title span carries attribute "bolod"
		// set to the formatted "true".
		return new Div()
                        .append(new A()
                                .append(new Div()
                                        .append(new Div()
                                                .append(new Image()
                                                        .setHeight(80)
                                                        .setSrc(format(i, data, "{$simg}?t=70_70"))
                                                        .setWidth(80))
                                                .setHeight(100)
                                                .setHoverBackgroundColor(0xffeeeeee)
                                                .setWidth(100)
                                                .setAlign(5, 2))
								.append(new Div()
										.append(new Div()
												.append(new Span()
														.setText(format(i, data,"{$title}"))
														.setColor(0xff333333)
														.setSize(14)
														.setAttribute("bolod",format(i,data,"true")))
												.append(new Div()
														.append(new Span()
																.setText(format(i, data,"{$fanstot}"))
																.setColor(0xfffe6249)
																.setSize(11)
                                                                .setId(format(i,data,"choice_zero_1_{$uid}")))
														.append(new Span()
																.setText(format(i, data,"个粉丝"))
																.setBold(true)
																.setColor(0xff999999)
																.setSize(10)
																.setMarginLeft(3)).setWidth(-2)
														.setTop(0)
														.setRight(10).setId(format(i,data,"divchoice_zero_1_{$uid}")))
												.setWidth(1.0F))
								.append(new Div()
										.append(new Span()
												.setText(format(i, data,"{$note}"))
												.setColor(0xff999999)
												.setSize(12).setWidth(1.0F))
										.setHeight(30)
										.setMargin(1, 5, 0, 0).setWidth(1.0F))
								.append(new Div()
										.append(new Span()
												.setText(format(i, data,"{$tag}"))
												.setColor(0xff999999)
												.setSize(11)).setWidth(1.0F).setMarginTop(1))
								.append(new Div()
										.append(new Div()
												.append(new Image()
														.setHeight(5)
														.setSrc(format(i, data,"res://lidd.png"))
														.setWidth(5)
														.setMarginTop(2))
												.append(new Span()
														.setText(format(i, data,"博宝售出："))
														.setColor(0xff999999)
														.setSize(10)
														.setMarginLeft(3))
												.append(new Span()
														.setText(format(i, data,"{$saletot}"))
														.setBold(true)
														.setColor(0xfffe6249)
														.setSize(11).setId(format(i,data,"choice_zero_2_{$uid}"))).setWidth(-2).setId(format(i,data,"divchoice_zero_2_{$uid}")))
										.append(new Div()
												.append(new Image()
														.setHeight(5)
														.setSrc(format(i, data,"res://lidd.png"))
														.setWidth(5)
														.setMarginTop(2))
												.append(new Span()
														.setText(format(i, data,"欣赏："))
														.setColor(0xff999999)
														.setSize(10)
														.setMarginLeft(3))
												.append(new Span()
														.setText(format(i, data,"{$zptot}"))
														.setBold(true)
														.setColor(0xfffe6249)
														.setSize(11).setId(format(i,data,"choice_zero_3_{$uid}"))).setWidth(-2).setMarginLeft(10).setId(format(i,data,"divchoice_zero_3_{$uid}")))
										.append(new Div()
												.append(new Image()
														.setHeight(5)
														.setSrc(format(i, data,"res://lidd.png"))
														.setWidth(5)
														.setMarginTop(2))
												.append(new Span()
														.setText(format(i, data,"相册："))
														.setColor(0xff999999)
														.setSize(10)
														.setMarginLeft(3))
												.append(new Span()
														.setText(format(i, data,"{$albumtot}"))
														.setBold(true)
														.setColor(0xfffe6249)
														.setSize(11).setId(format(i,data,"choice_zero_4_{$uid}"))).setWidth(-2).setMarginLeft(10).setId(format(i,data,"divchoice_zero_4_{$uid}")))
										.setWidth(1.0F).setMarginTop(1))
								.setHeight(90).setWidth(-3).setValign(2))
                                        .setHoverBackgroundColor(0xffeeeeee)
                                        .setWidth(1.0F))
                                .setHref(format(i, data,"page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$title}")))
				.append(new Hr().setColor(0xffcccccc))
				.setHeight(101).setWidth(1.0F).setValign(2);
	}
}
