/*
 * Builds a row of four link cells for a person's collected items, 微展览, 作品, 众乐 and 名片, from one
 * record. Each cell shows a title above a count and links to PeopleList with type=7 and subtype 1
 * to 4 in that order. Like the profile page's own links, each one carries uid, name, simg and
 * layerimg.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Has no fields; each copy call builds new elements from its arguments.
 */
public class SnippetAppjShownPeopleCang extends Snippet {

	/**
	 * Each cell is 0.25f wide, so the four fill a width of 1.0, and each is 50 high with a hover
	 * color. The first three also set a border color and setBorderWidth(0, 1, 0, 0). The 名片 cell
	 * omits both, so it draws no border.
	 */
	@Override
	public Element copy(int position, Object data) throws Exception {
		final JSONObject json = (JSONObject) data;
		// The count templates name different keys: {$exhibition} for 微展览 and {$zptot},
		// {$imgtxttot} and {$cardtot} for the rest. The 作品 and 众乐 counts use the same keys as the
		// matching counts on the profile page.
		return 
		new Div()
		.append(
			new A()
			.append(
				new Div()
				.append(new Div().append(new Span().setText(format(position, data, "微展览")).setColor(-6710887).setSize(14).setMarginLeft(5)).setAlign(5, 2))
				.append(new Div().append(new Span().setText(format(position, data, "{$exhibition}")).setColor(-105911).setSize(12).setMarginLeft(3)).setAlign(5, 2))
				.setBorderColor(-3355444)
				.setBorderWidth(0, 1, 0, 0)
				.setHeight(50)
				.setHoverBackgroundColor(-1118482)
				.setWidth(0.25f)
				.setValign(2)
			)
			.setHref(format(position, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=7&subtype=1&id={$uid}&author={$name}&title={$name}收藏的微展览&headimg={$simg}&layerimg={$layerimg}"))
		)
		.append(
			new A()
			.append(
				new Div()
				.append(new Div().append(new Span().setText(format(position, data, "作品")).setColor(-6710887).setSize(14).setMarginLeft(5)).setAlign(5, 2))
				.append(new Div().append(new Span().setText(format(position, data, "{$zptot}")).setColor(-105911).setSize(12).setMarginLeft(3)).setAlign(5, 2))
				.setBorderColor(-3355444)
				.setBorderWidth(0, 1, 0, 0)
				.setHeight(50)
				.setHoverBackgroundColor(-1118482)
				.setWidth(0.25f)
				.setValign(2)
			)
			.setHref(format(position, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=7&subtype=2&id={$uid}&author={$name}&title={$name}收藏的作品&headimg={$simg}&layerimg={$layerimg}"))
		)
		.append(
			new A()
			.append(
				new Div()
				.append(new Div().append(new Span().setText(format(position, data, "众乐")).setColor(-6710887).setSize(14).setMarginLeft(5)).setAlign(5, 2))
				.append(new Div().append(new Span().setText(format(position, data, "{$imgtxttot}")).setColor(-105911).setSize(12).setMarginLeft(3)).setAlign(5, 2))
				.setBorderColor(-3355444)
				.setBorderWidth(0, 1, 0, 0)
				.setHeight(50)
				.setHoverBackgroundColor(-1118482)
				.setWidth(0.25f)
				.setValign(2)
			)
			.setHref(format(position, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=7&subtype=3&id={$uid}&author={$name}&title={$name}收藏的众乐&headimg={$simg}&layerimg={$layerimg}"))
		)
		.append(
			new A()
			.append(
				new Div()
				.append(new Div().append(new Span().setText(format(position, data, "名片")).setColor(-6710887).setSize(14).setMarginLeft(5)).setAlign(5, 2))
				.append(new Div().append(new Span().setText(format(position, data, "{$cardtot}")).setColor(-105911).setSize(12).setMarginLeft(3)).setAlign(5, 2))
				.setHeight(50)
				.setHoverBackgroundColor(-1118482)
				.setWidth(0.25f)
				.setValign(2)
			)
			.setHref(format(position, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=7&subtype=4&id={$uid}&author={$name}&title={$name}收藏的名片&headimg={$simg}&layerimg={$layerimg}"))
		);
	}

}
