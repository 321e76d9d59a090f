/*
 * Builds the widget tree for a person's profile page from one JSON record, as a Snippet whose copy
 * method returns a single scrollable Div. Every text, image source, link and id passes through the
 * inherited format call together with the position and the record, and most templates hold {$key}
 * placeholders such as {$uid}, {$name}, {$simg} or {$layerimg}. The page is a column of white
 * cards, and six of them are wrapped in a link to PeopleList that differs only in its type value.
 * The tag card alone reads the record directly: it hands taglist to foreach along with an inner
 * anonymous Snippet that builds one link per tag.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Shape;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Keeps no fields, so each copy call builds a fresh tree from its arguments alone. In the header,
 * a 55×55 circle Shape, a 50×50 {$simg} avatar with ?t=55 appended and a 15-wide {$layerimg} badge
 * at right 2, bottom 0 share one 55×55 box above the name. In 简介, {$subbio} sits in a 35-high box
 * while {$bio} waits in the hidden bio_more_bio. The bio_more row has a hover color but no link,
 * and nothing in copy switches between the two texts.
 */
public class SnippetAppjShownPeople extends Snippet {

	/**
	 * Returns a root Div that stacks twelve cards in this order: header, 简介, 标签, 众乐, 微展览, 作品, 收藏,
	 * 关注, 粉丝, 微名片, 最近访客, 评论. The root then takes height and width 1.0F and scrolling, so the cards
	 * scroll inside it. Of the titled cards, only 简介, 标签 and 收藏 carry no link. 微名片 links to
	 * ShowCard and 评论 to Pllist, with a separate PlAction link around the 说说你的看法 row, whose icon
	 * and field split the width as 0.1f plus 0.9f. The remaining cards link to PeopleList with
	 * type 1 to 6.
	 */
	@Override
	public Element copy(int position, Object data) throws Exception {
		// data must be a JSONObject, or this cast throws ClassCastException before anything is
		// built. json itself is read only for taglist, and JSONObject.get throws JSONException
		// when that key is absent, so a record without taglist fails the whole page. A null data
		// passes the cast, and json.get then throws NullPointerException unless an earlier format
		// call has already failed. Any of these exceptions propagates out of copy, as its throws
		// Exception clause allows.
		JSONObject json = (JSONObject) data;
		// Most cards share one pattern: a white Div with margin(5, 0, 0, 0), an Hr, and a 25-high
		// title row holding a size-14 title, a size-12 count such as ({$zptot}) and a
		// right-aligned 10×10 arrow. Then comes another Hr and an empty Div with an id such as
		// imgtxtdata, opusdata, cangdata, frienddata, fansdata, viewuserdata or pldata. Those Divs
		// get no children here, and their ids are the only handle to them. The 微展览 card
		// (artist_2), the 微名片 detail block (artist_1) and bio_more_bio all start with display
		// none.
		return new Div()
		.append(
			new Div()
			.append(
				new Div()
				.append(
					new Image()
					.setHeight(1.0F)
					.setSrc(format(position, data, "res://happbj.jpg"))
					.setWidth(1.0F)
				)
				.append(
					new Div()
					.append(
						new Div()
						.append(
							new Shape()
							.setColor(-1)
							.setType(format(position, data, "circle"))
							.setWidth(55)
							.setHeight(55)
						)
						.append(
							new Image()
							.setHeight(50)
							.setRadius(100)
							.setSrc(format(position, data, "{$simg}?t=55"))
							.setWidth(50)
							.setTop(-100002)
							.setLeft(-100001)
						)
						.append(
							new Image()
							.setSrc(format(position, data, "{$layerimg}"))
							.setWidth(15)
							.setRight(2)
							.setBottom(0)
						)
						.setHeight(55)
						.setWidth(55)
						.setAlign(5, 2)//居中
					)
					.append(//昵称
						new Span()
						.setText(format(position, data, "{$name}"))
						.setColor(-1)
						.setSize(12)
						.setMarginTop(5)
					)
					.setWidth(55)
					.setLeft(10)
					.setBottom(5)
					.setAlign(5, 2)//居中
				)
				.setHeight(120)
				.setWidth(1.0F)
			)
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
		)
		.append(
			new Div()
			.append(new Hr().setColor(-3355444))
			.append(
				new Div()
				.append(new Span().setText(format(position, data, "简介")).setColor(-13421773).setSize(14).setMarginLeft(5))
				.append(
					new Div()
					.append(new Span().setColor(-13421773).setSize(12).setMarginLeft(3))//约定占位
					.append(new Image().setHeight(5).setSrc(format(position, data, "res://zxl.png")).setMarginLeft(3).setId(format(position, data, "bio_more_img")))
					.setHeight(25)
					.setWidth(-2)
					.setValign(2)
					.setRight(5)
				)
				.setHeight(25)
				.setHoverBackgroundColor(-1118482)
				.setWidth(1.0F)
				.setValign(2)
				.setId(format(position, data, "bio_more"))
			)
			.append(new Hr().setColor(-3355444))
			.append(
				new Div()
				.append(new Span().setText(format(position, data, "{$subbio}")).setColor(-6710887).setSize(14).setWidth(1.0F))
				.setHeight(35)
				.setMargin(5)
				.setWidth(1.0F)
				.setId(format(position, data, "bio_more_subbio"))
			)
			.append(
				new Div()
				.append(new Span().setText(format(position, data, "{$bio}")).setColor(-6710887).setSize(14).setWidth(1.0F))
				.setMargin(5)
				.setWidth(1.0F)
				.setId(format(position, data, "bio_more_bio"))
				.setDisplay(format(position, data, "none"))
			)
			.append(new Hr().setColor(-3355444))
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
		)
		.append(
			new Div()
			.append(new Hr().setColor(-3355444))
			.append(
				new Div()
				.append(new Span().setText(format(position, data, "标签")).setColor(-13421773).setSize(14).setMarginLeft(5))
				.setHeight(25)
				.setWidth(1.0F)
				.setValign(2)
			)
			.append(new Hr().setColor(-3355444))
			.append(
				((Div) foreach(new Div(), new Snippet(){
					// Builds one tag per item of taglist. foreach receives the empty Div as
					// container, this snippet, and the raw taglist value. Its result is cast back
					// to Div so that margin and width can be set, and that cast throws
					// ClassCastException if foreach returns anything else.
					@Override
					public Element copy(int position, Object data) throws Exception {
						// position and data here are this method's own parameters, which shadow
						// the outer ones, so {$title} in both the label and the href is formatted
						// against whatever foreach passes in, not the profile record. Each tag is
						// a link to ArtistList whose key comes from that same title. It wraps a
						// rounded, bordered Div of width -2 holding a size-12 label padded (0,
						// 10), and margin(3, 3) spaces neighbouring tags apart.
						return new A()
						.append(
							new Div()
							.append(new Span().setText(format(position, data, "{$title}")).setColor(-6710887).setSize(12).setPadding(0, 10))
							.setBackgroundColor(-1)
							.setBorderColor(-1118482)
							.setBorderWidth(1)
							.setMargin(3, 3)
							.setRadius(3)
							.setWidth(-2)
						)
						.setHref(format(position, data, "page://com.dalnera.artist.appj.sublistn.ArtistList?key={$title}"));
					}
				}, json.get("taglist")))
				.setMargin(2, 2)
				.setWidth(1.0F)
			)
			.append(new Hr().setColor(-3355444))
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
		)
		.append(
			new Div().append(
				new A()
				.append(
					new Div()
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.append(new Span().setText(format(position, data, "众乐")).setColor(-13421773).setSize(14).setMarginLeft(5))
						.append(new Span().setText(format(position, data, "({$imgtxttot})")).setColor(-6710887).setSize(12).setMarginLeft(3))
						.append(
							new Div()
							.append(new Image().setHeight(10).setSrc(format(position, data, "res://sz2.png?x=9")).setWidth(10).setMarginLeft(3))//箭头
							.setHeight(25)
							.setWidth(-2)
							.setValign(2)
							.setRight(5)
						)
						.setHeight(25)
						.setWidth(1.0F)
						.setValign(2)
					)
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.setMargin(5)
						.setWidth(1.0F)
						.setId(format(position, data, "imgtxtdata"))
					)
					.setHoverBackgroundColor(-1118482)
				)
				.setHref(format(position, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=1&id={$uid}&author={$name}&title={$name}的众乐&headimg={$simg}&layerimg={$layerimg}"))
			)
			.append(new Hr().setColor(-3355444))
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
			.setId(format(position, data, "pshow_imgtxttot"))
		)
		.append(
			new Div().append(
				new A()
				.append(
					new Div()
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.append(new Span().setText(format(position, data, "微展览")).setColor(-13421773).setSize(14).setMarginLeft(5))
						.append(new Span().setText(format(position, data, "({$exhibitiontot})")).setColor(-6710887).setSize(12).setMarginLeft(3))
						.append(
							new Div()
							.append(new Image().setHeight(10).setSrc(format(position, data, "res://sz2.png?x=9")).setWidth(10).setMarginLeft(3))//箭头
							.setHeight(25)
							.setWidth(-2)
							.setValign(2)
							.setRight(5)
						)
						.setHeight(25)
						.setWidth(1.0F)
						.setValign(2)
					)
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.setId(format(position, data, "exhibitiondata"))
					)
					.setHoverBackgroundColor(-1118482)
				)
				.setHref(format(position, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=3&id={$uid}&author={$name}&title={$name}的微展览&headimg={$simg}&layerimg={$layerimg}"))
			)
			.append(new Hr().setColor(-3355444))
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
			.setId(format(position, data, "artist_2"))
			.setDisplay(format(position, data, "none"))
		)
		.append(
			new Div().append(
				new A()
				.append(
					new Div()
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.append(new Span().setText(format(position, data, "作品")).setColor(-13421773).setSize(14).setMarginLeft(5))
						.append(new Span().setText(format(position, data, "({$zptot})")).setColor(-6710887).setSize(12).setMarginLeft(3))
						.append(
							new Div()
							.append(new Image().setHeight(10).setSrc(format(position, data, "res://sz2.png?x=9")).setWidth(10).setMarginLeft(3))//箭头
							.setHeight(25)
							.setWidth(-2)
							.setValign(2)
							.setRight(5)
						)
						.setHeight(25)
						.setWidth(1.0F)
						.setValign(2)
					)
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.setId(format(position, data, "opusdata"))
					)
					.setHoverBackgroundColor(-1118482)
				)
				.setHref(format(position, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=4&id={$uid}&author={$name}&title={$name}的作品&headimg={$simg}&layerimg={$layerimg}"))
			)
			.append(new Hr().setColor(-3355444))
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
			.setId(format(position, data, "pshow_zptot"))
		)
		.append(
			new Div().append(new Hr().setColor(-3355444))
			.append(
				new Div()
				.append(new Span().setText(format(position, data, "收藏")).setColor(-13421773).setSize(14).setMarginLeft(5))
				.setHeight(25)
				.setWidth(1.0F)
				.setValign(2)
			)
			.append(new Hr().setColor(-3355444))
			.append(
				new Div()
				.setId(format(position, data, "cangdata"))
			)
			.append(new Hr().setColor(-3355444))
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
			.setId(format(position, data, "pshow_sctot"))
		)
		.append(
			new Div().append(
				new A()
				.append(
					new Div()
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.append(new Span().setText(format(position, data, "关注")).setColor(-13421773).setSize(14).setMarginLeft(5))
						.append(new Span().setText(format(position, data, "({$friendtot})")).setColor(-6710887).setSize(12).setMarginLeft(3))
						.append(
							new Div()
							.append(new Image().setHeight(10).setSrc(format(position, data, "res://sz2.png?x=9")).setWidth(10).setMarginLeft(3))//箭头
							.setHeight(25)
							.setWidth(-2)
							.setValign(2)
							.setRight(5)
						)
						.setHeight(25)
						.setWidth(1.0F)
						.setValign(2)
					)
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.setMargin(0, 0, 0, 2)
						.setWidth(1.0F)
						.setId(format(position, data, "frienddata"))
					)
					.setHoverBackgroundColor(-1118482)
				)
				.setHref(format(position, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=5&id={$uid}&author={$name}&title={$name}的关注&headimg={$simg}&layerimg={$layerimg}"))
			)
			.append(new Hr().setColor(-3355444))
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
			.setId(format(position, data, "pshow_friendtot"))
		)
		.append(
			new Div().append(
				new A()
				.append(
					new Div()
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.append(new Span().setText(format(position, data, "粉丝")).setColor(-13421773).setSize(14).setMarginLeft(5))
						.append(new Span().setText(format(position, data, "({$fanstot})")).setColor(-6710887).setSize(12).setMarginLeft(3))
						.append(
							new Div()
							.append(new Image().setHeight(10).setSrc(format(position, data, "res://sz2.png?x=9")).setWidth(10).setMarginLeft(3))//箭头
							.setHeight(25)
							.setWidth(-2)
							.setValign(2)
							.setRight(5)
						)
						.setHeight(25)
						.setWidth(1.0F)
						.setValign(2)
					)
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.setMargin(0, 0, 0, 2)
						.setWidth(1.0F)
						.setId(format(position, data, "fansdata"))
					)
					.setHoverBackgroundColor(-1118482)
				)
				.setHref(format(position, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=6&id={$uid}&author={$name}&title={$name}的粉丝&headimg={$simg}&layerimg={$layerimg}"))
			)
			.append(new Hr().setColor(-3355444))
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
			.setId(format(position, data, "pshow_fanstot"))
		)
		.append(
			new Div().append(
				new A()
				.append(
					new Div()
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.append(new Span().setText(format(position, data, "微名片")).setColor(-13421773).setSize(14).setMarginLeft(5))
						.append(
							new Div()
							.append(new Image().setHeight(10).setSrc(format(position, data, "res://sz2.png?x=9")).setWidth(10).setMarginLeft(3))//箭头
							.setHeight(25)
							.setWidth(-2)
							.setValign(2)
							.setRight(5)
						)
						.setHeight(25)
						.setWidth(1.0F)
						.setValign(2)
					)
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.append(
							new Div()//人生格言
							.append(new Span().setText(format(position, data, "人生格言")).setColor(-13421773).setSize(14))
							.setMargin(2, 5, 0, 5)
							.setWidth(1.0F)
						)
						.append(
							new Div()//人生格言内容
							.append(new Span().setText(format(position, data, "{$note}")).setColor(-6710887).setSize(12).setWidth(1.0F))
							.setMargin(2, 5, 0, 5)
							.setWidth(1.0F)
						)
						.setPadding(5, 0)
						.setWidth(1.0F)
					)
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.append(
							new Div()
							.append(
								new Div()//师承
								.append(new Span().setText(format(position, data, "师承")).setColor(-13421773).setSize(14))
								.setMargin(2, 5, 0, 5)
								.setWidth(1.0F)
							)
							.append(
								new Div()//师承内容
								.append(new Span().setText(format(position, data, "{$teacher}")).setColor(-6710887).setSize(12).setWidth(1.0F))
								.setMargin(2, 5, 0, 5)
								.setWidth(1.0F)
							)
							.setPadding(5, 0)
							.setWidth(1.0F)
						)
						.append(new Hr().setColor(-3355444))
						.append(
							new Div()
							.append(
								new Div()//头衔
								.append(new Span().setText(format(position, data, "头衔")).setColor(-13421773).setSize(14))
								.setMargin(2, 5, 0, 5)
								.setWidth(1.0F)
							)
							.append(
								new Div()//头衔内容
								.append(new Span().setText(format(position, data, "{$honour}")).setColor(-6710887).setSize(12).setWidth(1.0F))
								.setMargin(2, 5, 0, 5)
								.setWidth(1.0F)
							)
							.setPadding(5, 0)
							.setWidth(1.0F)
						)
						.append(new Hr().setColor(-3355444))
						.append(
							new Div()
							.append(
								new Div()//院校
								.append(new Span().setText(format(position, data, "院校")).setColor(-13421773).setSize(14))
								.setMargin(2, 5, 0, 5)
								.setWidth(1.0F)
							)
							.append(
								new Div()//院校内容
								.append(new Span().setText(format(position, data, "{$school}")).setColor(-6710887).setSize(12).setWidth(1.0F))
								.setMargin(2, 5, 0, 5)
								.setWidth(1.0F)
							)
							.setPadding(5, 0)
							.setWidth(1.0F)
						)
						.append(new Hr().setColor(-3355444))
						.append(
							new Div()
							.append(
								new Div()//润格
								.append(new Span().setText(format(position, data, "润格")).setColor(-13421773).setSize(14))
								.setMargin(2, 5, 0, 5)
								.setWidth(1.0F)
							)
							.append(
								new Div()//润格内容
								.append(new Span().setText(format(position, data, "{$price}")).setColor(-6710887).setSize(12).setWidth(1.0F))
								.setMargin(2, 5, 0, 5)
								.setWidth(1.0F)
							)
							.setPadding(5, 0)
							.setWidth(1.0F)
						)
						.append(new Hr().setColor(-3355444))
						.append(
							new Div()
							.append(
								new Div()//代表作
								.append(new Span().setText(format(position, data, "代表作")).setColor(-13421773).setSize(14))
								.setMargin(2, 5, 0, 5)
								.setWidth(1.0F)
							)
							.append(
								new Div()//代表作内容
								.append(new Span().setText(format(position, data, "{$opus}")).setColor(-6710887).setSize(12).setWidth(1.0F))
								.setMargin(2, 5, 0, 5)
								.setWidth(1.0F)
							)
							.setPadding(5, 0)
							.setWidth(1.0F)
						)
						.append(new Hr().setColor(-3355444))
						.setId(format(position, data, "artist_1"))
						.setDisplay(format(position, data, "none"))
					)
					.setHoverBackgroundColor(-1118482)
				)
				.setHref(format(position, data, "page://com.dalnera.artist.appj.show.ShowCard?id={$uid}&title={$name}"))
			)
			//微名片外框
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
		)
		.append(
			new Div().append(
				new A()
				.append(
					new Div()
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.append(new Span().setText(format(position, data, "最近访客")).setColor(-13421773).setSize(14).setMarginLeft(5))
						.append(
							new Div()
							.append(new Image().setHeight(10).setSrc(format(position, data, "res://sz2.png?x=9")).setWidth(10).setMarginLeft(3))//箭头
							.setHeight(25)
							.setWidth(-2)
							.setValign(2)
							.setRight(5)
						)
						.setHeight(25)
						.setHoverBackgroundColor(-1118482)
						.setWidth(1.0F)
						.setValign(2)
					)
					.append(new Hr().setColor(-3355444))
					.append(
						new Div()
						.setMargin(0, 3)
						.setWidth(1.0F)
						.setId(format(position, data, "viewuserdata"))
					)
					.setHoverBackgroundColor(-1118482)
				)
				.setHref(format(position, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=2&id={$uid}&author={$name}&title={$name}的访客&headimg={$simg}&layerimg={$layerimg}"))
			)
			.append(new Hr().setColor(-3355444))
			.setBackgroundColor(-1)
			.setMargin(5, 0, 0, 0)
			.setWidth(1.0F)
		)
		.append(
			new Div()
			.append(new Hr().setColor(-3355444))
			.append(
				new A()
				.append(
					new Div()
					.append(
						new Div()
						.append(new Span().setText(format(position, data, "评论")).setColor(-13421773).setSize(14).setMarginLeft(5))
						.append(new Span().setText(format(position, data, "({$pltot})")).setColor(-6710887).setSize(12).setMarginLeft(3))
						.append(
							new Div()
							.append(new Image().setHeight(10).setSrc(format(position, data, "res://sz2.png?x=9")).setWidth(10).setMarginLeft(3))//箭头
							.setHeight(25)
							.setWidth(-2)
							.setValign(2)
							.setRight(5)
						)
						.setHeight(25)
						.setHoverBackgroundColor(-3355444)
						.setWidth(1.0F)
						.setValign(2)
					)
					.append(new Div().setId(format(position, data, "pldata")))
					.setHoverBackgroundColor(-1118482)
				)
				.setHref(format(position, data, "page://com.dalnera.artist.appj.pl.Pllist?type=1&id={$uid}&title={$name}"))
			)
			.append(
				new Div()
				.append(
					new A()
					.append(
						new Div()
						.append(new Div().append(new Span().setText(format(position, data, "发表评论")).setColor(-13421773).setSize(14)).setWidth(1.0F))
						.append(//评论框
							new Div()
							.append(
								new Div()
								.append(new Image().setHeight(25).setSrc(format(position, data, "res://plt.png")))
								.setHeight(30)
								.setWidth(0.1f)
								.setValign(2)
							)
							.append(
								new Div()
								.append(
									new Span()
									.setText(format(position, data, "说说你的看法"))
									.setColor(-13421773)
									.setSize(12)
									.setMarginLeft(5)
								)
								.setBackgroundColor(-1)
								.setBorderColor(-3355444)
								.setBorderWidth(1)
								.setHeight(25)
								.setRadius(5)
								.setWidth(0.9f)
								.setValign(2)
							)
							.setHeight(30)
							.setWidth(1.0F)
							.setValign(2)
							.setMarginTop(5)
						)
						.setHoverBackgroundColor(-3355444)
						.setMargin(5, 10, 5, 10)
						.setWidth(1.0F)
					)
					.setHref(format(position, data, "page://com.dalnera.artist.appj.pl.PlAction?type=1&id={$uid}&title={$name}"))
				)
				.setHeight(-2)
				.setWidth(1.0F)
			)
			.append(new Hr().setColor(-3355444))
			.setBackgroundColor(-1)
			.setMargin(5, 0, 5, 0)
			.setWidth(1.0F)
		)
		//全体外框
		.setBackgroundColor(-1118482)
		.setHeight(1.0F)
		.setScrollable(true)
		.setWidth(1.0F);
	}

}
