/*
 * Builds a tag picker from one record: a text input on top, then a scrollable area listing two
 * sets of tag items. One set comes from the record's taguiddata value and the other from its
 * taghotdata value. Each set is made by the inherited foreach, which receives a header Div, an
 * item Snippet and the JSON value. Each item pairs a title span with an icon and gets an id of
 * tagsel_delete_{$id} or tagsel_add_{$id}, so the two sets differ by id prefix.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Only copy is overridden. The per-item layouts are anonymous Snippet instances created on each
 * copy call.
 */
public class SnippetAppjShowPeoplePeopleEditTagsOp extends Snippet {

	/**
	 * Stores nothing; copy works from its arguments alone.
	 */
	public SnippetAppjShowPeoplePeopleEditTagsOp() {
	}
	
	/**
	 * Returns an outer Div with two children in order: the rounded white input box, then a Div
	 * with setHeight(-3) that wraps the scrollable list area.
	 */
	@Override
	public Element copy(int index, Object object) throws Exception {
		// If object is null, the cast passes but the json.get calls throw NullPointerException.
		// With org.json, get on a key the record lacks throws JSONException. Either exception
		// leaves copy through its throws clause.
		JSONObject json = (JSONObject)object;
		// Both (Div) casts below assume foreach returns a Div. Any other result type throws
		// ClassCastException at that cast.
		return new Div()
				.append(new Div()
						.append(new Div()
								.append(
										new Input().setColor(-13421773).setDefaultText(format(index, object, "请输入标签,最多10个字")).setType(format(index, object, "text")).setWidth(1.f)
												.setId(format(index, object, "text"))
								)
								.setHeight(30)
								.setWidth(1.f)
						)
						.setBackgroundColor(-1)
						.setHeight(40).setMargin(5).setRadius(5)
						.setWidth(1.f)
				)
				.append(new Div()
						.append(new Div()
								.append(((Div)foreach(
										new Div()
												.append(new Div()
																.append(
																		new Image().setHeight(20).setSrc(format(index, object, "res://bqxt.png?a=has")).setWidth(20).setMargin(5, 0, 0, 5)
																)
																.append(
																		new Span().setText(format(index, object, "已有标签")).setColor(-13421773).setSize(14).setMarginLeft(5)
																)
																.setHeight(30)
																.setWidth(1.f)
																.setValign(2)
																),
										new Snippet() {
											// These parameters shadow the outer copy's, so format
											// here reads whatever index and object this copy is
											// called with, not the outer record.
											@Override
											public Element copy(int index, Object object)
													throws Exception {
												// The title cell (.85f) and the icon cell (.15f)
												// fill the 1.f inner row. The item itself is .5f
												// wide and 35 high, with a 1-wide border and radius
												// 5.
												return new Div()
														.append(new Div()
																		.append(new Div()
																				.append(
																						new Span().setText(format(index, object, "{$title}")).setColor(-13421773).setSize(12).setMarginLeft(5)
																				)
																				.setHeight(25)
																				.setWidth(.85f)
																				.setValign(2)
																		)
																		.append(new Div()
																				.append(
																						new Image().setHeight(25).setSrc(format(index, object, "res://bqx.png?type=del")).setWidth(20)
																				)
																				.setHeight(30)
																				.setWidth(.15f)
																				.setValign(2)
																		)
																		.setHeight(25)
																		.setWidth(1.f)
																)
														.setBackgroundColor(-1).setBorderColor(-2236963).setBorderWidth(1).setHeight(35).setMargin(0, 3).setRadius(5)
														.setWidth(.5f).setValign(2)
														.setId(format(index, object, "tagsel_delete_{$id}"));
											}}, json.get("taguiddata"))).setWidth(1.f)
											)
								.append(((Div)foreach(
										new Div()
												.append(new Div()
																.append(
																		new Image().setHeight(20).setSrc(format(index, object, "res://bqxt.png?a=has")).setWidth(20).setMargin(5, 0, 0, 5)
																)
																.append(
																		new Span().setText(format(index, object, "推荐热门标签")).setColor(-13421773).setSize(14).setMarginLeft(5)
																)
																.setHeight(30)
																.setWidth(1.f)
																.setValign(2)
																),
										new Snippet() {
											// Same shadowing as in the first item Snippet: format
											// reads this call's own arguments.
											@Override
											public Element copy(int index, Object object)
													throws Exception {
												// Built like the first item layout except for the
												// icon source and the tagsel_add_ id prefix. Layout
												// changes must be made in both places to keep the
												// two sets alike.
												return new Div()
														.append(new Div()
																		.append(new Div()
																				.append(
																						new Span().setText(format(index, object, "{$title}")).setColor(-13421773).setSize(12).setMarginLeft(5)
																				)
																				.setHeight(25)
																				.setWidth(.85f)
																				.setValign(2)
																		)
																		.append(new Div()
																				.append(
																						new Image().setHeight(25).setSrc(format(index, object, "res://bqxj.png?type=add")).setWidth(20)
																				)
																				.setHeight(30)
																				.setWidth(.15f)
																				.setValign(2)
																		)
																		.setHeight(25)
																		.setWidth(1.f)
																)
														.setBackgroundColor(-1).setBorderColor(-2236963).setBorderWidth(1).setHeight(35).setMargin(0, 3).setRadius(5)
														.setWidth(.5f).setValign(2)
														
														.setId(format(index, object, "tagsel_add_{$id}"));
											}}, json.get("taghotdata"))).setWidth(1.f).setPaddingBottom(80).setMarginTop(10)
							)			
				.setHeight(1.f).setScrollable(true)
				)
			.setHeight(-3)).setBackgroundColor(-2105377).setHeight(1.f).setWidth(1.f);
	}
}
