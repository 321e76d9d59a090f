/*
 * Builds, on each call to generate, a new scrollable tree of Div, Span, Image and A nodes for an
 * exhibition menu and returns its root, keeping no state between calls. The root stacks three
 * blocks. The first is a header row with a find-by-tag label and a refresh control. The second is
 * an empty Div reachable by the id tagshotdata. The third holds nine link rows, each built the
 * same way: a fixed-size icon box and a two-line text column with a bottom border, inside a Div
 * with a hover colour. Each row is wrapped in an A whose href opens ExhibitionList with an hpt
 * number and the row's title as sexkey.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds only the static generate method and no fields, so nothing is shared between calls and no
 * instance is needed.
 */
public class HtmlAppjSublistnHpexhibition {
	/**
	 * Because generate declares throws Exception, every caller must catch or declare it. The
	 * parentheses of the append calls set the nesting, not the indentation. Settings chained after
	 * a node's appends apply to that node, which is how setHref lands on each A after its row Div.
	 * The rows do not send hpt in row order: from top to bottom they send 5, 1, 2, 3, 4, 6, 9, 7,
	 * 8. So the first row, titled today's exhibitions, opens ExhibitionList?hpt=5&sexkey=今日展览.
	 */
	static public Element generate() throws Exception {
		// The header row and its refresh control both use height 30. The control carries the id
		// ophottags, the same id the search-history tree gives its own refresh control. The
		// tagshotdata Div is created with no children, so anything shown under the header must be
		// appended after generate returns. Every link row repeats the same sizes: row height 70, a
		// 70 by 70 box around a 55 by 55 image, and a size 16 title over size 14 text. Changing
		// the row look therefore means editing all nine copies. Each sexkey is written as raw text
		// equal to its row's title, so renaming a label and its sexkey are separate edits.
		Element _r = //
		new Div().append(//
				new Div()//
						.append(new Span().setText("按标签查找").setColor(0xff333333).setSize(16))//
						.append(new Div()//
								.append(new Image()//
										.setHeight(15).setSrc("res://jhyp.png")//
								)//
								.append(//
								new Span().setText("换一批").setColor(0xff999999).setSize(12)//
										.setMarginLeft(3)//
								)//

								.setHeight(30)//
								.setHoverBackgroundColor(0xffdddddd)//
								.setWidth(-2)//
								.setValign(2)//
								.setRight(0)//
								.setId("ophottags")//
						)//
						.setHeight(30)//
						.setMargin(0, 5)//
						.setWidth(1.0F)//
						.setValign(2)//
				)//
				.append(new Div()//
						.append(//
						new Div()//
								.setMargin(3, 3)//
								.setWidth(1.0F)//
								.setId("tagshotdata")//
						)//
						.setWidth(1.0F)//
				)//
				.append(new Div().append(new A().append(new Div() //
								.append(new Div()//
										.append(new Image()//
												.setHeight(55)//
												.setSrc("res://nei2.png")//
												.setWidth(55)//
										)//
										.setHeight(70)//
										.setWidth(70)//
										.setAlign(5, 2)//
								)//
								.append(new Div()//
										.append(new Div()//
												.append(//
												new Span().setText("今日展览").setColor(0xff333333).setSize(16)//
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
						.setHref( "page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=5&sexkey=今日展览" ) )//
						.append(new A()//
								.append(new Div()//
										.append(new Div()//
												.append(new Image()//
														.setHeight(55)//
														.setSrc("res://hotxhi.png")//
														.setWidth(55)//
												)//
												.setHeight(70)//
												.setWidth(70)//
												.setAlign(5, 2)//
										)//
										.append(new Div()//
												.append(new Div()//
														.append(//
														new Span().setText("最热展览").setColor(0xff333333).setSize(16)//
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
								.setHref("page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=1&sexkey=最热展览")//
						)//
						.append(new A()//
								.append(new Div()//
										.append(new Div()//
												.append(new Image()//
														.setHeight(55)//
														.setSrc("res://shareph.png")//
														.setWidth(55)//
												)//
												.setHeight(70)//
												.setWidth(70)//
												.setAlign(5, 2)//
										)//
										.append(new Div()//
												.append(new Div()//
														.append(//
														new Span().setText("分享排行").setColor(0xff333333).setSize(16)//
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
								.setHref("page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=2&sexkey=分享排行")//
						)//
						.append(new A()//
								.append(new Div()//
										.append(new Div()//
												.append(new Image()//
														.setHeight(55)//
														.setSrc("res://bbzll1.png")//
														.setWidth(55)//
												)//
												.setHeight(70)//
												.setWidth(70)//
												.setAlign(5, 2)//
										)//
										.append(new Div()//
												.append(new Div()//
														.append(//
														new Span().setText("博宝展览").setColor(0xff333333).setSize(16)//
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
								.setHref("page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=3&sexkey=博宝展览")//
						)//
						.append(new A()//
								.append(new Div()//
										.append(new Div()//
												.append(new Image()//
														.setHeight(55)//
														.setSrc("res://nei5.png")//
														.setWidth(55)//
												)//
												.setHeight(70)//
												.setWidth(70)//
												.setAlign(5, 2)//
										)//
										.append(new Div()//
												.append(new Div()//
														.append(//
														new Span().setText("名家展览").setColor(0xff333333).setSize(16)//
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
								.setHref("page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=4&sexkey=名家展览")//
						)//
						.append(new A()//
								.append(new Div()//
										.append(new Div()//
												.append(new Image()//
														.setHeight(55)//
														.setSrc("res://nei3.png")//
														.setWidth(55)//
												)//
												.setHeight(70)//
												.setWidth(70)//
												.setAlign(5, 2)//
										)//
										.append(new Div()//
												.append(new Div()//
														.append(//
														new Span().setText("一周展览").setColor(0xff333333).setSize(16)//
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
								.setHref("page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=6&sexkey=一周展览")//
						)//
						.append(new A()//
								.append(new Div()//
										.append(new Div()//
												.append(new Image()//
														.setHeight(55)//
														.setSrc("res://montexh.png")//
														.setWidth(55)//
												)//
												.setHeight(70)//
												.setWidth(70)//
												.setAlign(5, 2)//
										)//
										.append(new Div()//
												.append(new Div()//
														.append(//
														new Span().setText("一月展览").setColor(0xff333333).setSize(16)//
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
								.setHref("page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=9&sexkey=一月展览" )//
						)//
						.append(new A()//
								.append(new Div()//
										.append(new Div()//
												.append(new Image()//
														.setHeight(55)//
														.setSrc("res://nei4.png")//
														.setWidth(55)//
												)//
												.setHeight(70)//
												.setWidth(70)//
												.setAlign(5, 2)//
										)//
										.append(new Div()//
												.append(new Div()//
														.append(//
														new Span().setText("历史展览").setColor(0xff333333).setSize(16)//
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
								.setHref("page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=7&sexkey=历史展览")//
						)//
						.append(new A()//
								.append(new Div()//
										.append(new Div()//
												.append(new Image()//
														.setHeight(55)//
														.setSrc("res://areaexh.png")//
														.setWidth(55)//
												)//
												.setHeight(70)//
												.setWidth(70)//
												.setAlign(5, 2)//
										)//
										.append(new Div()//
												.append(new Div()//
														.append(//
														new Span().setText("去美术馆看展览").setColor(0xff333333).setSize(16)//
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
								.setHref("page://com.dalnera.artist.appj.sublist.ExhibitionList?hpt=8&sexkey=去美术馆看展览")//
						)//
						.setBackgroundColor(0xffdddddd)//
						.setWidth(1.0F)//
						.setPaddingBottom(10)//
				)//
				.setBackgroundColor(0xffeeeeee)//
				.setHeight(1.0F)//
				.setScrollable(true)//
				.setWidth(1.0F)//
		;
		// Returns the outer Div, the only node in this tree set scrollable and given height 1.0F;
		// its background 0xffeeeeee differs from the 0xffdddddd of the link block.
		return _r;
	}
}
