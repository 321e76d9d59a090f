/*
 * Builds the element tree for a scrollable index page of exhibitions. It has the same shape as the
 * card index: a slideshow strip, a ranking block of icon links, a hot-tags block and a
 * recommendation block. Here the ranking row holds eight tiles, and every link opens the
 * ExhibitionList page with its own hpt and sexkey query values. Containers with ids such as
 * index_tag and index_exhibition get no children in this code, so those ids are the only named
 * points left in the returned tree. The whole tree is one expression in which each setter and
 * append returns an element to keep configuring.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Slideshow;
import com.dalnera.xiaobao.ui.Span;

/**
 * Has no fields. Its single static method allocates every element anew, so each call yields an
 * independent tree that callers can alter without affecting later calls.
 */
public class HtmlAppjListindexIndexExhibition {
	/**
	 * Nothing is caught, so any exception from the ui constructors, setters or append surfaces
	 * directly. The declared checked Exception makes each caller handle or propagate it. The
	 * element ids repeat the literals used by the card index builder, such as index_slideshow,
	 * ph_more_div, ophottags and index_tag. Code that looks elements up by id can therefore treat
	 * both trees alike, apart from the index_exhibition container.
	 */
	public static Element generate() throws Exception {
		// Each tile nests an A, a Div of width 0.25f with marginTop 3, and two inner Divs: a
		// 0.6f-wide one holding a 40 by 40 Image with hoverSrc, and a 1f-wide one holding the
		// label. With eight tiles the row's children add up to 2f against its own width of 1f. In
		// tile order the hpt values run 1, 2, 7, 8, 5, 6, 9, 3. The recommendation header reuses
		// hpt=2 with another sexkey. Unlike the card page, no Hr sits between the outer blocks.
		// Each block opens with its own Hr and uses setMargin(5, 0, 0, 0). Three labels use
		// setMargin(3, 0) instead of (2, 0).
		return new Div()
				.append(new Div()
						.append(new Slideshow().setFitHeight(true)
								.setWidth(1f).setId("index_slideshow")
								.setHeight(100)).setBackgroundColor(-1)
						.setWidth(1f))
				.append(new Div()
						.append(new Hr().setColor(-3355444))
						.append(new Div()
								.append(new Span().setText("排行榜")
										.setColor(-13421773).setSize(14)
										.setMarginLeft(5)).setHeight(25)
								.setHoverBackgroundColor(-1118482).setWidth(1f)
								.setValign(2).setId("ph_more_div"))
						.append(new Hr().setColor(-3355444))
						.append(new Div()
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://hotxhihov.png")
																.setSrc(
																		"res://hotxhi.png")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("热门")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(2, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=1&sexkey=最热展览"))
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://sharephhov.png")
																.setSrc("res://shareph.png")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("分享")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(2, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=2&sexkey=分享排行"))
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://nei4hov.png")
																.setSrc("res://nei4.png")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("收藏")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(3, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=7&sexkey=收藏展览"))
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://areaexhhov.png")
																.setSrc(
																		"res://areaexh.png")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("围观")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(3, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=8&sexkey=围观展览"))
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://nei2hov.png")
																.setSrc("res://nei2.png")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("今日")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(2, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=5&sexkey=今日展览"))
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://nei3hov.png")
																.setSrc("res://nei3.png")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("周榜")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(2, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=6&sexkey=一周展览"))
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://montexhhov.png")
																.setSrc(
																		"res://montexh.png")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("月榜")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(2, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=9&sexkey=一月展览"))
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://bbzll1hov.png")
																.setSrc("res://bbzll1.png")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("博宝")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(3, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=3&sexkey=博宝展览"))
								.setWidth(1f))
						.append(new Hr().setColor(-3355444))
						.setBackgroundColor(-1).setMargin(2, 0, 0, 0)
						.setWidth(1f))
				.append(new Div()
						.append(new Hr().setColor(-3355444))
						.append(new Div()
								.append(new Span().setText("热门标签")
										.setColor(-13421773).setSize(14)
										.setMarginLeft(5))
								.append(new Div()
										.append(new Image().setHeight(15)
												.setSrc("res://jhyp.png?x=1")
												.setWidth(15).setMarginLeft(3))
										.setHeight(25)
										.setHoverBackgroundColor(-1118482)
										.setWidth(-2).setValign(2).setRight(5)
										.setId("ophottags")).setHeight(25)
								.setHoverBackgroundColor(-1118482).setWidth(1f)
								.setValign(2))
						.append(new Hr().setColor(-3355444))
						.append(new Div().append(new Div().setId("index_tag"))
								.setMargin(2, 2).setWidth(1f))
						.append(new Hr().setColor(-3355444))
						.setBackgroundColor(-1).setMargin(5, 0, 0, 0)
						.setWidth(1f))
				.append(new Div()
						.append(new Hr().setColor(-3355444))
						.append(new A()
								.append(new Div()
										.append(new Span().setText("推荐")
												.setColor(-13421773).setSize(14)
												.setMarginLeft(5))
										.append(new Div()
												.append(new Image()
														.setHeight(10)
														.setSrc(
																"res://sz2.png?x=9")
														.setWidth(10)
														.setMarginLeft(3))
												.setHeight(25).setWidth(-2)
												.setValign(2).setRight(5))
										.setHeight(25).setHoverBackgroundColor(-1118482)
										.setWidth(1f).setValign(2))
								.setHref(
										"page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=2&sexkey=推荐展览"))
						.append(new Hr().setColor(-3355444))
						.append(new Div()
								.append(new Div().setId("index_exhibition"))
								.setWidth(1f)).append(new Hr().setColor(-3355444))
						.setBackgroundColor(-1).setMargin(5, 0, 0, 0)
						.setWidth(1f))
				.setBackgroundColor(-1118482).setHeight(1f).setScrollable(true)
				.setWidth(1f);
	}
}
