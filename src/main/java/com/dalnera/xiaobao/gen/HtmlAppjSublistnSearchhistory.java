/*
 * Builds on each call a new scrollable page of four stacked sections and returns its root. A
 * hot-search header row holds an icon, a label and a refresh control with id ophottags, and sits
 * above an empty Div with id index_tag. A second header row, for search history, holds a control
 * with id clearhistory and sits above an empty Div with id listkeyhistory.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistnSearchhistory {
	static public Element generate() throws Exception {
		// The index_tag and listkeyhistory Divs are created without children, so their content
		// must be appended after generate returns. Both header rows share height 30, background
		// 0xffdddddd and border width (0, 0, 1, 0). The ophottags id is also used by the
		// exhibition menu's refresh control.
		Element _r = //
		new Div().append(//
				new Div()//
						.append(//
						new Image().setHeight(20).setSrc("res://hfdj.png").setMarginLeft(5)//
						)
						.append(new Span().setText("热门搜索").setColor(0xff333333).setSize(16).setMarginLeft(5))//
						.append(new Div()//
								.append(new Image()//
										.setHeight(15).setSrc("res://jhyp.png")//
								)//
								.append(//
								new Span().setText("换一批").setColor(0xff999999).setSize(12)//
										.setMarginLeft(3)//
								)//
								.setHeight(30)//
								.setHoverBackgroundColor(0xffeeeeee)//
								.setWidth(-2)//
								.setValign(2)//
								.setRight(5)//
								.setId("ophottags")//
						)//
						.setBackgroundColor(0xffdddddd)//
						.setBorderColor(0xffcccccc)//
						.setBorderWidth(0, 0, 1, 0)//
						.setHeight(30)//
						.setWidth(1.0F)//
						.setValign(2)//
				)//
				.append(new Div()//
						.setBackgroundColor(0xffffffff)//
						.setPadding(10, 5)//
						.setWidth(1.0F)//
						.setId("index_tag")//
				)//
				.append(new Div()//
						.append(//
						new Image().setHeight(20).setSrc("res://jjsz.png").setMarginLeft(5)//
						)
						.append(new Span().setText("搜索历史").setColor(0xff333333).setSize(16).setMarginLeft(5))//
						.append(//
						new Div()//
								.append(//
								new Span().setText("清除历史").setColor(0xff333333).setSize(14)//
								)//
								.setHeight(30)//
								.setWidth(-2)//
								.setValign(2)//
								.setRight(5)//
								.setId("clearhistory")//
						)//
						.setBackgroundColor(0xffdddddd)//
						.setBorderColor(0xffcccccc)//
						.setBorderWidth(0, 0, 1, 0)//
						.setHeight(30)//
						.setWidth(1.0F)//
						.setValign(2)//
				)//
				.append(new Div()//
						.setBackgroundColor(0xffffffff)//
						.setWidth(1.0F)//
						.setId("listkeyhistory")//
				)//
				.setBackgroundColor(0xffdedede)//
				.setHeight(1.0F)//
				.setScrollable(true)//
				.setWidth(1.0F)//
		;//
		return _r;
	}
}
