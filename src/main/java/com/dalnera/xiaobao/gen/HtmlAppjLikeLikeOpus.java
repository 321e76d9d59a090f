/*
 * Builds, in one chained expression, the element tree for a screen with a grey notice bar, a row
 * of four link tabs and a body area that holds a scrolling Div. Each nested new call sets up one
 * node with setters and attaches it through append, so the whole tree exists before generate
 * returns the root. Nothing is kept between calls, and every call makes fresh elements. Several
 * nodes are left empty or hidden and marked with setId, such as the tab underline bars "navlike_1"
 * to "navlike_4", "ophottags" and "loadlikedata", so their content or visibility is not decided
 * here.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

/**
 * Html生成工具，请勿修改此文件
 */
public class HtmlAppjLikeLikeOpus {
		
    public static Element generate() throws Exception {
		// Each of the four tabs gets setWidth(0.25f), and four times 0.25f gives the 1.0f used by
		// the row and the other full-width nodes. A tab is an A link around a 40-high label Div,
		// followed by a 1-high Div with display "none". For the first three tabs the href query id
		// matches the underline number, for example id=2 and "navlike_2". The fourth tab ("标签")
		// uses id=99&did=99 while its bar is "navlike_4", so tab position and query id differ
		// there. The bottom Div has setHeight(-3) and holds the hidden "ophottags" Div and the
		// scrollable "body" Div with overScroll 100.
		return /**/new Div()/*0*/
			/*0*/.append(new Div()/*1*/
				/*1*/.append(new Span()/*-1*/
					.setText("已订阅的相关内容会在发现中推荐哦")/*text*//*-1*/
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
					/*3*/.append(new A()/*4*/
						/*4*/.append(new Div()/*5*/
							/*5*/.append(new Span()/*-1*/
								.setText("国画")/*text*//*-1*/
								.setColor(0xff333333)/*color*//*-1*/
								.setSize(12)/*fontSize*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(40)/*height*//*5*/
							.setHoverBackgroundColor(0xffcccccc)/*hoverBackgroundColor*//*5*/
							.setWidth(1.0f)/*width*//*5*/
							.setAlign(5, 2)/*align*//*5*/
						/*5*/)/*5*/
						.setClose("self")/*close*//*4*/
						.setHref("page://com.dalnera.artist.appj.like.LikeOpus?id=1&did=1")/*href*//*4*/
					/*4*/)/*4*/
					.append(new Div()/*6*/
						.setBackgroundColor(0xff005dc7)/*backgroundColor*//*6*/
						.setHeight(1)/*height*//*6*/
						.setWidth(1.0f)/*width*//*6*/
						.setLeft(0)/*left*//*6*/
						.setId("navlike_1")/*id*//*6*/
						.setDisplay("none")/*display*//*6*/
						.setBottom(0)/*bottom*//*6*/
					/*6*/)/*6*/
					.setHeight(40)/*height*//*3*/
					.setWidth(0.25f)/*width*//*3*/
					.setAlign(5, 2)/*align*//*3*/
				/*3*/)/*3*/
				.append(new Div()/*7*/
					/*7*/.append(new A()/*8*/
						/*8*/.append(new Div()/*9*/
							/*9*/.append(new Span()/*-1*/
								.setText("油画")/*text*//*-1*/
								.setColor(0xff333333)/*color*//*-1*/
								.setSize(12)/*fontSize*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(40)/*height*//*9*/
							.setHoverBackgroundColor(0xffcccccc)/*hoverBackgroundColor*//*9*/
							.setWidth(1.0f)/*width*//*9*/
							.setAlign(5, 2)/*align*//*9*/
						/*9*/)/*9*/
						.setClose("self")/*close*//*8*/
						.setHref("page://com.dalnera.artist.appj.like.LikeOpus?id=2&did=2")/*href*//*8*/
					/*8*/)/*8*/
					.append(new Div()/*10*/
						.setBackgroundColor(0xff005dc7)/*backgroundColor*//*10*/
						.setHeight(1)/*height*//*10*/
						.setWidth(1.0f)/*width*//*10*/
						.setLeft(0)/*left*//*10*/
						.setId("navlike_2")/*id*//*10*/
						.setDisplay("none")/*display*//*10*/
						.setBottom(0)/*bottom*//*10*/
					/*10*/)/*10*/
					.setHeight(40)/*height*//*7*/
					.setWidth(0.25f)/*width*//*7*/
					.setAlign(5, 2)/*align*//*7*/
				/*7*/)/*7*/
				.append(new Div()/*11*/
					/*11*/.append(new A()/*12*/
						/*12*/.append(new Div()/*13*/
							/*13*/.append(new Span()/*-1*/
								.setText("书法")/*text*//*-1*/
								.setColor(0xff333333)/*color*//*-1*/
								.setSize(12)/*fontSize*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(40)/*height*//*13*/
							.setHoverBackgroundColor(0xffcccccc)/*hoverBackgroundColor*//*13*/
							.setWidth(1.0f)/*width*//*13*/
							.setAlign(5, 2)/*align*//*13*/
						/*13*/)/*13*/
						.setClose("self")/*close*//*12*/
						.setHref("page://com.dalnera.artist.appj.like.LikeOpus?id=3&did=3")/*href*//*12*/
					/*12*/)/*12*/
					.append(new Div()/*14*/
						.setBackgroundColor(0xff005dc7)/*backgroundColor*//*14*/
						.setHeight(1)/*height*//*14*/
						.setWidth(1.0f)/*width*//*14*/
						.setLeft(0)/*left*//*14*/
						.setId("navlike_3")/*id*//*14*/
						.setDisplay("none")/*display*//*14*/
						.setBottom(0)/*bottom*//*14*/
					/*14*/)/*14*/
					.setHeight(40)/*height*//*11*/
					.setWidth(0.25f)/*width*//*11*/
					.setAlign(5, 2)/*align*//*11*/
				/*11*/)/*11*/
				.append(new Div()/*15*/
					/*15*/.append(new A()/*16*/
						/*16*/.append(new Div()/*17*/
							/*17*/.append(new Span()/*-1*/
								.setText("标签")/*text*//*-1*/
								.setColor(0xff333333)/*color*//*-1*/
								.setSize(12)/*fontSize*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(40)/*height*//*17*/
							.setHoverBackgroundColor(0xffcccccc)/*hoverBackgroundColor*//*17*/
							.setWidth(1.0f)/*width*//*17*/
							.setAlign(5, 2)/*align*//*17*/
						/*17*/)/*17*/
						.setClose("self")/*close*//*16*/
						.setHref("page://com.dalnera.artist.appj.like.LikeOpus?id=99&did=99")/*href*//*16*/
					/*16*/)/*16*/
					.append(new Div()/*18*/
						.setBackgroundColor(0xff005dc7)/*backgroundColor*//*18*/
						.setHeight(1)/*height*//*18*/
						.setWidth(1.0f)/*width*//*18*/
						.setLeft(0)/*left*//*18*/
						.setId("navlike_4")/*id*//*18*/
						.setDisplay("none")/*display*//*18*/
						.setBottom(0)/*bottom*//*18*/
					/*18*/)/*18*/
					.setHeight(40)/*height*//*15*/
					.setWidth(0.25f)/*width*//*15*/
					.setAlign(5, 2)/*align*//*15*/
				/*15*/)/*15*/
				.setBorderColor(0xffcccccc)/*borderColor*//*2*/
				.setBorderWidth(0, 0, 1, 0)/*borderWidth*//*2*/
				.setHeight(40)/*height*//*2*/
				.setWidth(1.0f)/*width*//*2*/
				.setHalign(5)/*halign*//*2*/
			/*2*/)/*2*/
			.append(new Div()/*19*/
				/*19*/.append(new Div()/*20*/
					/*20*/.append(new Span()/*-1*/
						.setText("换一批")/*text*//*-1*/
						.setColor(0xff9ac600)/*color*//*-1*/
						.setSize(14)/*fontSize*//*-1*/
					/*-1*/)/*-1*/
					.setHeight(30)/*height*//*20*/
					.setHoverBackgroundColor(0xffcccccc)/*hoverBackgroundColor*//*20*/
					.setMargin(5, 5, 0, 5)/*margin*//*20*/
					.setWidth(1.0f)/*width*//*20*/
					.setId("ophottags")/*id*//*20*/
					.setDisplay("none")/*display*//*20*/
					.setAlign(5, 2)/*align*//*20*/
				/*20*/)/*20*/
				.append(new Div()/*21*/
					/*21*/.append(new Div()/*22*/
						.setPaddingBottom(40)/*paddingBottom*//*22*/
						.setId("loadlikedata")/*id*//*22*/
					/*22*/)/*22*/
					.setHeight(1.0f)/*height*//*21*/
					.setOverScroll(100)/*overScroll*//*21*/
					.setScrollable(true)/*scrollable*//*21*/
					.setWidth(1.0f)/*width*//*21*/
					.setId("body")/*id*//*21*/
				/*21*/)/*21*/
				.setHeight(-3)/*height*//*19*/
			/*19*/)/*19*/
			.setHeight(1.0f)/*height*//*0*/
			.setWidth(1.0f)/*width*//*0*/
		/*0*/;
    }

}
