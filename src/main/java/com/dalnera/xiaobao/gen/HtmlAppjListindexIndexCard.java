/*
 * Builds the element tree for a scrollable index page of cards as one chained expression: a
 * slideshow strip, a ranking block of four icon links, a hot-tags block and a recommendation
 * block. Each setter and append returns an element that the chain goes on configuring, so each
 * nested expression is fully configured before its parent attaches it. Several containers get an
 * id and no children here, so those ids are the only named points in the returned tree.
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
 * Holds no state; the single static method creates every element with new on each call, so two
 * calls return separate trees, and a caller that changes one leaves the next call's result
 * untouched.
 */
public class HtmlAppjListindexIndexCard {
	/**
	 * Nothing here catches, so any exception raised by the ui constructors, setters or append
	 * calls reaches the caller unchanged; the declared checked Exception forces every caller to
	 * catch or rethrow it.
	 */
	public static Element generate() throws Exception {
		// Each ranking tile is an A wrapping a Div of width 0.25f that holds a 40 by 40 Image with
		// separate src and hoverSrc plus a label Span of size 13, so the four tiles' widths add to
		// exactly 1f, the width of their row. The tile hrefs pass hpt values 1, 2, 3 and 4 in
		// order, and the recommendation header link reuses hpt=4 with a different sexkey. Blocks
		// are separated by Hr elements that share one colour value, and hover backgrounds use the
		// outer Div's background value.
		return new Div()
				.append(new Div()
						.append(new Slideshow().setFitHeight(true)
								.setWidth(1f).setId("index_slideshow")
								.setHeight(100)).setBackgroundColor(-1)
						.setWidth(1f))
				.append(new Div()
						.append(new Hr().setColor(-3355444))
						.append(new Div()
								.append(new Span().setText("排行").setColor(-13421773)
										.setSize(14).setMarginLeft(5)).setHeight(25)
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
																		"res://sharephhov.png")
																.setSrc(
																		"res://shareph.png?x=1")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText(
																		"分享")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(2, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.Cardist?hpt=1&sexkey=分享排行"))
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://scschov.png")
																.setSrc(
																		"res://scsc.png?fd=fsda")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("收藏")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(2, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.Cardist?hpt=2&sexkey=收藏排行"))
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://xgi3hov.png")
																.setSrc("res://xgi3.png")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("咨询")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(2, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.Cardist?hpt=3&sexkey=咨询排行"))
								.append(new A()
										.append(new Div()
												.append(new Div()
														.append(new Image()
																.setHeight(40)
																.setHoverSrc(
																		"res://xhxhhov.png")
																.setSrc(
																		"res://xhxh.png?a=x")
																.setWidth(40))
														.setWidth(0.6f)
														.setAlign(5, 2))
												.append(new Div()
														.append(new Span()
																.setText("喜欢")
																.setColor(
																		-13421773)
																.setSize(13)
																.setMargin(2, 0))
														.setWidth(1f)
														.setHalign(5))
												.setWidth(0.25f).setMarginTop(3)
												.setAlign(5, 2))
										.setHref(
												"page://com.dalnera.artist.appj.sublist.Cardist?hpt=4&sexkey=推荐排行"))
								.setWidth(1f))
						.append(new Hr().setColor(-3355444))
						.setBackgroundColor(-1).setMargin(2, 0, 0, 0)
						.setWidth(1f))
				.append(new Hr().setColor(-3355444))
				.append(new Div()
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
						.setBackgroundColor(-1).setMargin(0, 0, 5, 0)
						.setWidth(1f))
				.append(new Hr().setColor(-3355444))
				.append(new Div()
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
										"page://com.dalnera.artist.appj.sublist.Cardist?hpt=4&sexkey=推荐名片"))
						.append(new Hr().setColor(-3355444))
						.append(new Div()
								.append(new Div().setId("index_card")).setMargin(0,
										0, 0, 2).setWidth(1f))
						.append(new Hr().setColor(-3355444))
						.setBackgroundColor(-1).setMargin(0, 0, 5, 0)
						.setWidth(1f))
				.setBackgroundColor(-1118482).setHeight(1f).setScrollable(true)
				.setWidth(1f);

	}

}
