package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Slideshow;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds only the static generate method and no fields, so it is called without creating an
 * instance.
 */
public class HtmlAppjListindexIndexOpus {

	/**
	 * The ranking grid is one width-1f Div holding eight A tiles, each an A wrapping a width-0.25f
	 * Div with a 40×40 image, its hover variant and a label. The tiles open OpusList with hpt
	 * numbered 1 to 8 in append order: 围观, 热门, 分享, 周榜, 月榜, 国画, 油画, 书法. The sexkey value is the
	 * label with 排行 appended, except 周榜 and 月榜, which pass the label alone. For example, the
	 * seventh tile, 油画, links to OpusList?hpt=7&sexkey=油画排行. The ranking header with id
	 * ph_more_div is a plain Div, not a link.
	 */
	public static Element generate() throws Exception {
		// Which element a setter reaches depends only on where its call sits in the chain, so
		// moving a closing parenthesis moves a setting onto another element. The category block
		// reverses the ranking nesting: each width-0.25f Div wraps an A whose inner Div is width
		// 1f. Its header links to FindTags?type=2, and its four tiles pass id/did pairs 1/4 (plus
		// html=1), 1/1, 2/2 and 3/3. They reuse the zpi1, zpi2 and zpi3 images of the ranking
		// tiles. Each block is bracketed by Hr rules, and the ranking block's top margin of 2
		// differs from the 5 used below it.
		Element self = new Div().append(new Div().append(
				new Slideshow().setFitHeight(true).setWidth(1f).setId("index_slideshow").setHeight(100)).setBackgroundColor(-1).setWidth(1f)).append(
				new Div().append(new Hr().setColor(-3355444)).append(new Div().append(
						new Span().setText("排行榜").setColor(-13421773).setSize(14).setMarginLeft(5)).setHeight(25).setHoverBackgroundColor(-1118482).setWidth(1f).setValign(2).setId("ph_more_div")).append(
								new Hr().setColor(-3355444)).append(new Div().append(
										new A().append(new Div().append(
												new Div().append(
														new Image().setHeight(40).setHoverSrc("res://wgwghov.png").setSrc("res://wgwg.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																new Div().append(
																		new Span().setText("围观").setColor(-13421773).setSize(13).setMargin(2, 0)).setWidth(1f).setHalign(5)).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.sublistn.OpusList?hpt=1&sexkey=围观排行")).append(
																				new A().append(new Div().append(
																						new Div().append(
																								new Image().setHeight(40).setHoverSrc("res://xgi8hov.png").setSrc("res://xgi8.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																										new Div().append(
																												new Span().setText("热门").setColor(-13421773).setSize(13).setMargin(2, 0)).setWidth(1f).setHalign(5)).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.sublistn.OpusList?hpt=2&sexkey=热门排行")).append(
																														new A().append(new Div().append(
																																new Div().append(
																																		new Image().setHeight(40).setHoverSrc("res://bbshhov.png").setSrc("res://bbsh.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																																				new Div().append(
																																						new Span().setText("分享").setColor(-13421773).setSize(13).setMargin(2, 0)).setWidth(1f).setHalign(5)).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.sublistn.OpusList?hpt=3&sexkey=分享排行")).append(
																																						new A().append(new Div().append(
																																								new Div().append(
																																										new Image().setHeight(40).setHoverSrc("res://nei3hov.png").setSrc("res://nei3.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																																												new Div().append(
																																														new Span().setText("周榜").setColor(-13421773).setSize(13).setMargin(2, 0)).setWidth(1f).setHalign(5)).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.sublistn.OpusList?hpt=4&sexkey=周榜")).append(
																																														new A().append(new Div().append(
																																																new Div().append(
																																																		new Image().setHeight(40).setHoverSrc("res://montexhhov.png").setSrc("res://montexh.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																																																				new Div().append(
																																																						new Span().setText("月榜").setColor(-13421773).setSize(13).setMargin(2, 0)).setWidth(1f).setHalign(5)).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.sublistn.OpusList?hpt=5&sexkey=月榜")).append(
																																																						new A().append(new Div().append(
																																																								new Div().append(
																																																										new Image().setHeight(40).setHoverSrc("res://zpi1hov.png").setSrc("res://zpi1.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																																																												new Div().append(
																																																														new Span().setText("国画").setColor(-13421773).setSize(13).setMargin(2, 0)).setWidth(1f).setHalign(5)).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.sublistn.OpusList?hpt=6&sexkey=国画排行")).append(
																																																														new A().append(new Div().append(
																																																																new Div().append(
																																																																		new Image().setHeight(40).setHoverSrc("res://zpi2hov.png").setSrc("res://zpi2.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																																																																				new Div().append(
																																																																						new Span().setText("油画").setColor(-13421773).setSize(13).setMargin(2, 0)).setWidth(1f).setHalign(5)).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.sublistn.OpusList?hpt=7&sexkey=油画排行")).append(
																																																																						new A().append(new Div().append(
																																																																								new Div().append(
																																																																										new Image().setHeight(40).setHoverSrc("res://zpi3hov.png").setSrc("res://zpi3.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																																																																												new Div().append(
																																																																														new Span().setText("书法").setColor(-13421773).setSize(13).setMargin(2, 0)).setWidth(1f).setHalign(5)).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.sublistn.OpusList?hpt=8&sexkey=书法排行")).setWidth(1f)).append(
																																																																														new Hr().setColor(-3355444)).setBackgroundColor(-1).setMargin(2, 0, 0, 0).setWidth(1f)).append(
																																																																																new Div().append(
																																																																																		new Hr().setColor(-3355444)).append(new A().append(
																																																																																				new Div().append(
																																																																																						new Span().setText("分类").setColor(-13421773).setSize(14).setMarginLeft(5)).append(
																																																																																								new Div().append(
																																																																																										new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10).setMarginLeft(3)).setHeight(25).setWidth(-2).setValign(2).setRight(5)).setHeight(25).setHoverBackgroundColor(-1118482).setWidth(1f).setValign(2)).setHref("page://com.dalnera.artist.appj.list.FindTags?type=2")).append(
																																																																																												new Hr().setColor(-3355444)).append(new Div().append(new Div().append(
																																																																																														new A().append(new Div().append(
																																																																																																new Div().append(
																																																																																																		new Image().setHeight(40).setHoverSrc("res://hotxhihov.png").setSrc("res://hotxhi.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																																																																																																				new Div().append(
																																																																																																						new Span().setText("名家国画").setColor(-13421773).setSize(13).setMargin(3, 0)).setWidth(1f).setHalign(5)).setWidth(1f).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.list.FindTags?type=2&id=1&did=4&html=1")).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).append(
																																																																																																						new Div().append(new A().append(new Div().append(
																																																																																																								new Div().append(
																																																																																																										new Image().setHeight(40).setHoverSrc("res://zpi1hov.png").setSrc("res://zpi1.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																																																																																																												new Div().append(
																																																																																																														new Span().setText("国画").setColor(-13421773).setSize(13).setMargin(3, 0)).setWidth(1f).setHalign(5)).setWidth(1f).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.list.FindTags?type=2&id=1&did=1")).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).append(
																																																																																																														new Div().append(new A().append(new Div().append(
																																																																																																																new Div().append(
																																																																																																																		new Image().setHeight(40).setHoverSrc("res://zpi2hov.png").setSrc("res://zpi2.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																																																																																																																				new Div().append(
																																																																																																																						new Span().setText("油画").setColor(-13421773).setSize(13).setMargin(3, 0)).setWidth(1f).setHalign(5)).setWidth(1f).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.list.FindTags?type=2&id=2&did=2")).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).append(
																																																																																																																						new Div().append(new A().append(new Div().append(
																																																																																																																								new Div().append(
																																																																																																																										new Image().setHeight(40).setHoverSrc("res://zpi3hov.png").setSrc("res://zpi3.png").setWidth(40)).setWidth(0.6f).setAlign(5, 2)).append(
																																																																																																																												new Div().append(
																																																																																																																														new Span().setText("书法").setColor(-13421773).setSize(13).setMargin(3, 0)).setWidth(1f).setHalign(5)).setWidth(1f).setAlign(5, 2)).setHref("page://com.dalnera.artist.appj.list.FindTags?type=2&id=3&did=3")).setWidth(0.25f).setMarginTop(3).setAlign(5, 2)).setWidth(1f)).append(
																																																																																																																														new Hr().setColor(-3355444)).setBackgroundColor(-1).setMargin(5, 0, 0, 0).setWidth(1f)).append(
																																																																																																																																new Div().append(
																																																																																																																																		new Hr().setColor(-3355444)).append(new Div().append(
																																																																																																																																				new Span().setText("热门标签").setColor(-13421773).setSize(14).setMarginLeft(5)).append(
																																																																																																																																						new Div().append(
																																																																																																																																								new Image().setHeight(15).setSrc("res://jhyp.png?x=1").setWidth(15).setMarginLeft(3)).setHeight(25).setHoverBackgroundColor(-1118482).setWidth(-2).setValign(2).setRight(5).setId("ophottags")).setHeight(25).setHoverBackgroundColor(-1118482).setWidth(1f).setValign(2)).append(
																																																																																																																																										new Hr().setColor(-3355444)).append(new Div().append(
																																																																																																																																												new Div().setId("index_tag")).setMargin(2, 2).setWidth(1f)).append(
																																																																																																																																														new Hr().setColor(-3355444)).setBackgroundColor(-1).setMargin(5, 0, 0, 0).setWidth(1f)).append(
																																																																																																																																																new Div().append(
																																																																																																																																																		new Hr().setColor(-3355444)).append(new A().append(
																																																																																																																																																				new Div().append(
																																																																																																																																																						new Span().setText("推荐").setColor(-13421773).setSize(14).setMarginLeft(5)).append(
																																																																																																																																																								new Div().append(
																																																																																																																																																										new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10).setMarginLeft(3)).setHeight(25).setWidth(-2).setValign(2).setRight(5)).setHeight(25).setHoverBackgroundColor(-1118482).setWidth(1f).setValign(2)).setHref("page://com.dalnera.artist.appj.sublistn.OpusList")).append(
																																																																																																																																																												new Hr().setColor(-3355444)).append(new Div().append(
																																																																																																																																																														new Div().setId("index_opus")).setMargin(0, 0, 0, 2).setWidth(1f)).append(
																																																																																																																																																																new Hr().setColor(-3355444)).setBackgroundColor(-1).setMargin(5, 0, 0, 0).setWidth(1f)).setBackgroundColor(-1118482).setHeight(1f).setScrollable(true).setWidth(1f);

		// The trailing setters on this statement, including setScrollable(true) and setHeight(1f),
		// apply to the outermost Div, which is the element returned here.
		return self;
	}

}
