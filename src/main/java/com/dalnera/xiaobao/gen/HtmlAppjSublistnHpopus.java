/*
 * Builds, on each call to generate, a new scrollable menu tree of seven rows for artwork rankings
 * and returns its root, keeping no state between calls. The root holds a single block whose rows
 * share the icon box, two-line text column, bottom border and hover colour used by the exhibition
 * menu rows. Only three rows are wrapped in an A with an href: the first opens sublistn.OpusList,
 * the second sublist.ZpList and the last sublistn.ZpArtist, none with a query string. The four
 * middle rows are plain Div nodes with no href.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds only the static generate method and no fields, so each call is independent and no instance
 * is needed.
 */
public class HtmlAppjSublistnHpopus {
	/**
	 * Because generate declares throws Exception, every caller must catch or declare it. The
	 * parentheses of the append calls set the nesting, not the uneven indentation. For example,
	 * the first two setHref calls close on the same line as their A, and the last one follows the
	 * seventh row's Div.
	 */
	static public Element generate() throws Exception {
		// Every row uses row height 70, a 70 by 70 box around a 55 by 55 image, a size 16 title
		// and size 14 text. The images run zpi6, zpi1 to zpi5, then xgi5, so the first row shows
		// zpi6 rather than zpi1. An unlinked row becomes a link the same way the others are built:
		// its row Div goes inside an A that carries the href.
		Element _r = //
		new Div().append(//
				                 new Div()//
										 .append(//
												 new A().append(new Div() //
														 .append(new Div()//
																 .append(new Image()//
																		 .setHeight(55)//
																		 .setSrc("res://zpi6.png")//
																		 .setWidth(55)//
																 )//
																 .setHeight(70)//
																 .setWidth(70)//
																 .setAlign(5, 2)//
														 )//
														 .append(new Div()//
																 .append(new Div()//
																		 .append(//
																				 new Span().setText("推荐作品排行").setColor(0xff333333).setSize(16)//
																		 )//
																		 .setWidth(1.0F)//
																 )//
																 .append(new Div()//
																		 .append(new Span().setText("名家展览名家展览").setColor(0xff999999).setSize(14))//
																		 .setWidth(1.0F)//
																 )//
																 .setBorderColor(0xffcccccc)//
																 .setBorderWidth(0, 0, 1, 0)//
																 .setHeight(70)//
																 .setWidth(-3)//
																 .setValign(2)//
														 )//
														 .setHeight(70)//
														 .setHoverBackgroundColor(0xffeeeeee)//
														 .setWidth(1.0F)//
														 .setValign(2)//
												 )//
														 .setHref("page://com.dalnera.artist.appj.sublistn.OpusList" ) )//
										 .append(new A()//
												 .append(new Div()//
														 .append(new Div()//
																 .append(new Image()//
																		 .setHeight(55)//
																		 .setSrc("res://zpi1.png")//
																		 .setWidth(55)//
																 )//
																 .setHeight(70)//
																 .setWidth(70)//
																 .setAlign(5, 2)//
														 )//
														 .append(new Div()//
																 .append(new Div()//
																		 .append(//
																				 new Span().setText("国画收藏作品排行").setColor(0xff333333).setSize(16)//
																		 )//
																		 .setWidth(1.0F)//
																 )//
																 .append(new Div()//
																		 .append(new Span().setText("博宝展览博宝展览").setColor(0xff999999).setSize(14))//
																		 .setWidth(1.0F)//
																 )//
																 .setBorderColor(0xffcccccc)//
																 .setBorderWidth(0, 0, 1, 0)//
																 .setHeight(70)//
																 .setWidth(-3)//
																 .setValign(2)//
														 )//
														 .setHeight(70)//
														 .setHoverBackgroundColor(0xffeeeeee)//
														 .setWidth(1.0F)//
														 .setValign(2)//
												 )//
														 .setHref( "page://com.dalnera.artist.appj.sublist.ZpList" ) )//
										 .append(new Div()//
												 .append(//
														 new Div()//
																 .append(new Image()//
																		 .setHeight(55)//
																		 .setSrc("res://zpi2.png")//
																		 .setWidth(55)//
																 )//
																 .setHeight(70)//
																 .setWidth(70)//
																 .setAlign(5, 2)//
												 )//
												 .append(new Div()//
														 .append(new Div()//
																 .append(//
																		 new Span().setText("油画收藏作品排行").setColor(0xff333333).setSize(16)//
																 )//
																 .setWidth(1.0F)//
														 )//
														 .append(new Div()//
																 .append(new Span().setText("今日展览今日展览").setColor(0xff999999).setSize(14))//
																 .setWidth(1.0F)//
														 )//
														 .setBorderColor(0xffcccccc)//
														 .setBorderWidth(0, 0, 1, 0)//
														 .setHeight(70)//
														 .setWidth(-3)//
														 .setValign(2)//
												 )//
												 .setHeight(70)//
												 .setHoverBackgroundColor(0xffeeeeee)//
												 .setWidth(1.0F)//
												 .setValign(2)//
										 )//
										 .append(new Div()//
												 .append(new Div()//
														 .append(new Image()//
																 .setHeight(55)//
																 .setSrc("res://zpi3.png")//
																 .setWidth(55)//
														 )//
														 .setHeight(70)//
														 .setWidth(70)//
														 .setAlign(5, 2)//
												 )//
												 .append(new Div()//
														 .append(new Div()//
																 .append(//
																		 new Span().setText("书法收藏作品排行").setColor(0xff333333).setSize(16)//
																 )//
																 .setWidth(1.0F)//
														 )//
														 .append(new Div()//
																 .append(new Span().setText("一周展览一周展览").setColor(0xff999999).setSize(14))//
																 .setWidth(1.0F)//
														 )//
														 .setBorderColor(0xffcccccc)//
														 .setBorderWidth(0, 0, 1, 0)//
														 .setHeight(70)//
														 .setWidth(-3)//
														 .setValign(2)//
												 )//
												 .setHeight(70)//
												 .setHoverBackgroundColor(0xffeeeeee)//
												 .setWidth(1.0F)//
												 .setValign(2)//
										 )//
										 .append(new Div()//
												 .append(//
														 new Div()//
																 .append(new Image()//
																		 .setHeight(55)//
																		 .setSrc("res://zpi4.png")//
																		 .setWidth(55)//
																 )//
																 .setHeight(70)//
																 .setWidth(70)//
																 .setAlign(5, 2)//
												 )//
												 .append(new Div()//
														 .append(new Div()//
																 .append(//
																		 new Span().setText("金榜题名作品").setColor(0xff333333).setSize(16)//
																 )//
																 .setWidth(1.0F)//
														 )//
														 .append(new Div()//
																 .append(new Span().setText("历史展览历史展览").setColor(0xff999999).setSize(14))//
																 .setWidth(1.0F)//
														 )//
														 .setBorderColor(0xffcccccc)//
														 .setBorderWidth(0, 0, 1, 0)//
														 .setHeight(70)//
														 .setWidth(-3)//
														 .setValign(2)//
												 )//
												 .setHeight(70)//
												 .setHoverBackgroundColor(0xffeeeeee)//
												 .setWidth(1.0F)//
												 .setValign(2)//
										 )//
										 .append(new Div()//
												 .append(new Div()//
														 .append(new Image()//
																 .setHeight(55)//
																 .setSrc("res://zpi5.png")//
																 .setWidth(55)//
														 )//
														 .setHeight(70)//
														 .setWidth(70)//
														 .setAlign(5, 2)//
												 )//
												 .append(new Div()//
														 .append(new Div()//
																 .append(//
																		 new Span().setText("名家作品").setColor(0xff333333).setSize(16)//
																 )//
																 .setWidth(1.0F)//
														 )//
														 .append(new Div()//
																 .append(new Span().setText("名家展览名家展览").setColor(0xff999999).setSize(14))//
																 .setWidth(1.0F)//
														 )//
														 .setBorderColor(0xffcccccc)//
														 .setBorderWidth(0, 0, 1, 0)//
														 .setHeight(70)//
														 .setWidth(-3)//
														 .setValign(2)//
												 )//
												 .setHeight(70)//
												 .setHoverBackgroundColor(0xffeeeeee)//
												 .setWidth(1.0F)//
												 .setValign(2)//
										 )//
										 .append(new A().append(new Div()//
												 .append(new Div()//
														 .append(new Image()//
																 .setHeight(55)//
																 .setSrc("res://xgi5.png")//
																 .setWidth(55)//
														 )//
														 .setHeight(70)//
														 .setWidth(70)//
														 .setAlign(5, 2)//
												 )//
												 .append(new Div()//
														 .append(new Div()//
																 .append(//
																		 new Span().setText("一周喜欢榜").setColor(0xff333333).setSize(16)//
																 )//
																 .setWidth(1.0F)//
														 )//
														 .append(new Div()//
																 .append(new Span().setText("关注排行关注排行" ).setColor(0xff999999).setSize(14))//
																 .setWidth(1.0F)//
														 )//
														 .setBorderColor(0xffcccccc)//
														 .setBorderWidth(0, 0, 1, 0)//
														 .setHeight(70)//
														 .setWidth(-3)//
														 .setValign(2)//
												 )//
												 .setHeight(70)//
												 .setHoverBackgroundColor(0xffeeeeee)//
												 .setWidth(1.0F)//
												 .setValign(2)//
										 )//
												 .setHref("page://com.dalnera.artist.appj.sublistn.ZpArtist" ) )//
										 .setBackgroundColor(0xffdddddd)//
										 .setWidth(1.0F)//
										 .setPaddingBottom(10)//
								 )//
										 .setBackgroundColor(0xffdddddd)//
										 .setHeight(1.0F)//
										 .setScrollable( true )//
										 .setWidth(1.0F)//
		;
		// Returns the outer Div, the only node set scrollable and given height 1.0F; its
		// background 0xffdddddd matches the inner block, unlike the exhibition menu whose root
		// uses 0xffeeeeee.
		return _r;
	}
}
