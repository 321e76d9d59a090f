/*
 * Builds the element tree for a scrollable white page: a grey notice bar on top, then a white
 * block holding a "换一批" button Div with id "ophottags" and an empty Div with id "load_likepeople",
 * whose content is not set here.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

/**
 * Html生成工具，请勿修改此文件
 */
public class HtmlAppjLikeLikePeople {
		
    /**
     * Returns a fresh tree on each call, and callers must handle the declared Exception.
     */
    public static Element generate() throws Exception {
		// The root itself is scrollable, with paddingBottom 10, so there is no inner scroll Div.
		// Unlike HtmlAppjLikeLikeOpus, "ophottags" gets no display setting here.
		return /**/new Div()/*0*/
			/*0*/.append(new Div()/*1*/
				/*1*/.append(new Span()/*-1*/
					.setText("已订阅的相关内容会在众乐中推荐哦")/*text*//*-1*/
					.setColor(0xff999999)/*color*//*-1*/
					.setSize(14)/*fontSize*//*-1*/
				/*-1*/)/*-1*/
				.setBackgroundColor(0xffeeeeee)/*backgroundColor*//*1*/
				.setBorderColor(0xffcccccc)/*borderColor*//*1*/
				.setBorderWidth(0, 0, 1, 0)/*borderWidth*//*1*/
				.setHeight(30)/*height*//*1*/
				.setWidth(1.0f)/*width*//*1*/
				.setAlign(5, 2)/*align*//*1*/
			/*1*/)/*1*/
			.append(new Div()/*2*/
				/*2*/.append(new Div()/*3*/
					/*3*/.append(new Span()/*-1*/
						.setText("换一批")/*text*//*-1*/
						.setColor(0xff9ac600)/*color*//*-1*/
						.setSize(14)/*fontSize*//*-1*/
					/*-1*/)/*-1*/
					.setHeight(30)/*height*//*3*/
					.setHoverBackgroundColor(0xffcccccc)/*hoverBackgroundColor*//*3*/
					.setMargin(5, 5, 0, 5)/*margin*//*3*/
					.setWidth(1.0f)/*width*//*3*/
					.setId("ophottags")/*id*//*3*/
					.setAlign(5, 2)/*align*//*3*/
				/*3*/)/*3*/
				.append(new Div()/*4*/
					.setId("load_likepeople")/*id*//*4*/
				/*4*/)/*4*/
				.setBackgroundColor(0xffffffff)/*backgroundColor*//*2*/
				.setWidth(1.0f)/*width*//*2*/
			/*2*/)/*2*/
			.setBackgroundColor(0xffffffff)/*backgroundColor*//*0*/
			.setHeight(1.0f)/*height*//*0*/
			.setScrollable(true)/*scrollable*//*0*/
			.setWidth(1.0f)/*width*//*0*/
			.setPaddingBottom(10)/*paddingBottom*//*0*/
		/*0*/;
    }

}
