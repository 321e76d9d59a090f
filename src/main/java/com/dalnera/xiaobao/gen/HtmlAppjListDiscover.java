/*
 * Builds a scrollable feed page on a light grey root made of four white cards, each with
 * setMargin(5, 5, 5, 5). Every card opens with an A link around a 30-high header Div, so the whole
 * header is one link. The header holds a title Span in a 100-wide Div with left 0 and a "更多>>"
 * Span in a 55-wide Div with right 0. Below each header sit empty Divs with ids such as
 * "discover_commenthot", "discover_artist", "discover_exhibition" and "discover_zl", whose content
 * is not set here. The first card also wraps a second block in another A that points at the same
 * CommentList page as its header.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

/**
 * Html生成工具，请勿修改此文件
 */
public class HtmlAppjListDiscover {
		
    public static Element generate() throws Exception {
		// setWidth takes whole numbers for the header halves (100, 55) and 1.0f for full-width
		// nodes. setMargin is used with two values, as in (0, 5), and with four. The "今日观点" block
		// (marker 6) has border colour 0xff000000, and the "往期观点" block (9) has 0xffdfdfdf. Each
		// block has only the first of its four border widths set. The exhibition card (17) holds
		// two holders, "discover_exhibition" and "discover_exhibition_detail", and is the only
		// card with no paddingBottom. The last card sets a hover colour on both its header (26)
		// and itself (24). Its "discover_zl" holder has setAlign(5, 2).
		return /**/new Div()/*0*/
			/*0*/.append(new Div()/*1*/
				/*1*/.append(new A()/*2*/
					/*2*/.append(new Div()/*3*/
						/*3*/.append(new Div()/*4*/
							/*4*/.append(new Span()/*-1*/
								.setText("观点")/*text*//*-1*/
								.setColor(0xff635f64)/*color*//*-1*/
								.setSize(16)/*fontSize*//*-1*/
								.setMargin(5, 0, 0, 0)/*margin*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(30)/*height*//*4*/
							.setWidth(100)/*width*//*4*/
							.setLeft(0)/*left*//*4*/
						/*4*/)/*4*/
						.append(new Div()/*5*/
							/*5*/.append(new Span()/*-1*/
								.setText("更多>>")/*text*//*-1*/
								.setColor(0xfffd6349)/*color*//*-1*/
								.setSize(16)/*fontSize*//*-1*/
								.setMargin(5, 0, 0, 0)/*margin*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(30)/*height*//*5*/
							.setWidth(55)/*width*//*5*/
							.setRight(0)/*right*//*5*/
						/*5*/)/*5*/
						.setHeight(30)/*height*//*3*/
						.setHoverBackgroundColor(0xffeeeeee)/*hoverBackgroundColor*//*3*/
						.setMargin(0, 0, 0, 5)/*margin*//*3*/
						.setWidth(1.0f)/*width*//*3*/
						.setId("dis_comment")/*id*//*3*/
					/*3*/)/*3*/
					.setHref("page://com.dalnera.artist.appj.sublist.CommentList")/*href*//*2*/
				/*2*/)/*2*/
				.append(new Div()/*6*/
					/*6*/.append(new Span()/*-1*/
						.setText("今日观点")/*text*//*-1*/
						.setColor(0xfffd6349)/*color*//*-1*/
						.setHeight(25)/*height*//*-1*/
						.setSize(16)/*fontSize*//*-1*/
						.setWidth(1.0f)/*width*//*-1*/
						.setMargin(5, 0, 0, 0)/*margin*//*-1*/
					/*-1*/)/*-1*/
					.append(new Div()/*7*/
						.setId("discover_commenthot")/*id*//*7*/
					/*7*/)/*7*/
					.setBorderColor(0xff000000)/*borderColor*//*6*/
					.setBorderWidth(1, 0, 0, 0)/*borderWidth*//*6*/
					.setMargin(0, 5)/*margin*//*6*/
					.setWidth(1.0f)/*width*//*6*/
				/*6*/)/*6*/
				.append(new A()/*8*/
					/*8*/.append(new Div()/*9*/
						/*9*/.append(new Span()/*-1*/
							.setText("往期观点")/*text*//*-1*/
							.setColor(0xff79737b)/*color*//*-1*/
							.setHeight(20)/*height*//*-1*/
							.setSize(16)/*fontSize*//*-1*/
							.setWidth(1.0f)/*width*//*-1*/
							.setMargin(5, 0, 0, 0)/*margin*//*-1*/
						/*-1*/)/*-1*/
						.append(new Div()/*10*/
							.setId("discover_commenthistory")/*id*//*10*/
						/*10*/)/*10*/
						.setBorderColor(0xffdfdfdf)/*borderColor*//*9*/
						.setBorderWidth(1, 0, 0, 0)/*borderWidth*//*9*/
						.setHoverBackgroundColor(0xffeeeeee)/*hoverBackgroundColor*//*9*/
						.setMargin(5, 5, 0, 5)/*margin*//*9*/
						.setWidth(1.0f)/*width*//*9*/
						.setId("dis_commentold")/*id*//*9*/
					/*9*/)/*9*/
					.setHref("page://com.dalnera.artist.appj.sublist.CommentList")/*href*//*8*/
				/*8*/)/*8*/
				.setBackgroundColor(0xffffffff)/*backgroundColor*//*1*/
				.setMargin(5, 5, 5, 5)/*margin*//*1*/
				.setWidth(1.0f)/*width*//*1*/
				.setPaddingBottom(5)/*paddingBottom*//*1*/
			/*1*/)/*1*/
			.append(new Div()/*11*/
				/*11*/.append(new A()/*12*/
					/*12*/.append(new Div()/*13*/
						/*13*/.append(new Div()/*14*/
							/*14*/.append(new Span()/*-1*/
								.setText("最新艺术家")/*text*//*-1*/
								.setColor(0xff635f64)/*color*//*-1*/
								.setSize(16)/*fontSize*//*-1*/
								.setMargin(5, 0, 0, 0)/*margin*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(30)/*height*//*14*/
							.setWidth(100)/*width*//*14*/
							.setLeft(0)/*left*//*14*/
						/*14*/)/*14*/
						.append(new Div()/*15*/
							/*15*/.append(new Span()/*-1*/
								.setText("更多>>")/*text*//*-1*/
								.setColor(0xfffd6349)/*color*//*-1*/
								.setSize(16)/*fontSize*//*-1*/
								.setMargin(5, 0, 0, 0)/*margin*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(30)/*height*//*15*/
							.setWidth(55)/*width*//*15*/
							.setRight(0)/*right*//*15*/
						/*15*/)/*15*/
						.setHeight(30)/*height*//*13*/
						.setHoverBackgroundColor(0xffeeeeee)/*hoverBackgroundColor*//*13*/
						.setMargin(0, 0, 0, 5)/*margin*//*13*/
						.setWidth(1.0f)/*width*//*13*/
						.setId("dis_artist")/*id*//*13*/
					/*13*/)/*13*/
					.setHref("page://com.dalnera.artist.appj.sublist.PeopleList?order=1")/*href*//*12*/
				/*12*/)/*12*/
				.append(new Div()/*16*/
					.setMargin(0, 5)/*margin*//*16*/
					.setWidth(1.0f)/*width*//*16*/
					.setId("discover_artist")/*id*//*16*/
				/*16*/)/*16*/
				.setBackgroundColor(0xffffffff)/*backgroundColor*//*11*/
				.setMargin(5, 5, 5, 5)/*margin*//*11*/
				.setWidth(1.0f)/*width*//*11*/
				.setPaddingBottom(5)/*paddingBottom*//*11*/
			/*11*/)/*11*/
			.append(new Div()/*17*/
				/*17*/.append(new A()/*18*/
					/*18*/.append(new Div()/*19*/
						/*19*/.append(new Div()/*20*/
							/*20*/.append(new Span()/*-1*/
								.setText("微展览")/*text*//*-1*/
								.setColor(0xff635f64)/*color*//*-1*/
								.setSize(16)/*fontSize*//*-1*/
								.setMargin(5, 0, 0, 0)/*margin*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(30)/*height*//*20*/
							.setWidth(100)/*width*//*20*/
							.setLeft(0)/*left*//*20*/
						/*20*/)/*20*/
						.append(new Div()/*21*/
							/*21*/.append(new Span()/*-1*/
								.setText("更多>>")/*text*//*-1*/
								.setColor(0xfffd6349)/*color*//*-1*/
								.setSize(16)/*fontSize*//*-1*/
								.setMargin(5, 0, 0, 0)/*margin*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(30)/*height*//*21*/
							.setWidth(55)/*width*//*21*/
							.setRight(0)/*right*//*21*/
						/*21*/)/*21*/
						.setHeight(30)/*height*//*19*/
						.setHoverBackgroundColor(0xffeeeeee)/*hoverBackgroundColor*//*19*/
						.setMargin(0, 0, 0, 5)/*margin*//*19*/
						.setWidth(1.0f)/*width*//*19*/
						.setId("dis_exhi")/*id*//*19*/
					/*19*/)/*19*/
					.setHref("page://com.dalnera.artist.appj.sublist.ExhibitionList")/*href*//*18*/
				/*18*/)/*18*/
				.append(new Div()/*22*/
					.setId("discover_exhibition")/*id*//*22*/
				/*22*/)/*22*/
				.append(new Div()/*23*/
					.setId("discover_exhibition_detail")/*id*//*23*/
				/*23*/)/*23*/
				.setBackgroundColor(0xffffffff)/*backgroundColor*//*17*/
				.setMargin(5, 5, 5, 5)/*margin*//*17*/
				.setWidth(1.0f)/*width*//*17*/
			/*17*/)/*17*/
			.append(new Div()/*24*/
				/*24*/.append(new A()/*25*/
					/*25*/.append(new Div()/*26*/
						/*26*/.append(new Div()/*27*/
							/*27*/.append(new Span()/*-1*/
								.setText("最新展览")/*text*//*-1*/
								.setColor(0xff635f64)/*color*//*-1*/
								.setSize(16)/*fontSize*//*-1*/
								.setMargin(5, 0, 0, 0)/*margin*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(30)/*height*//*27*/
							.setWidth(100)/*width*//*27*/
							.setLeft(0)/*left*//*27*/
						/*27*/)/*27*/
						.append(new Div()/*28*/
							/*28*/.append(new Span()/*-1*/
								.setText("更多>>")/*text*//*-1*/
								.setColor(0xfffd6349)/*color*//*-1*/
								.setSize(16)/*fontSize*//*-1*/
								.setMargin(5, 0, 0, 0)/*margin*//*-1*/
							/*-1*/)/*-1*/
							.setHeight(30)/*height*//*28*/
							.setWidth(55)/*width*//*28*/
							.setRight(0)/*right*//*28*/
						/*28*/)/*28*/
						.setBorderColor(0xff000000)/*borderColor*//*26*/
						.setBorderWidth(0, 0, 1, 0)/*borderWidth*//*26*/
						.setHeight(30)/*height*//*26*/
						.setHoverBackgroundColor(0xffeeeeee)/*hoverBackgroundColor*//*26*/
						.setMargin(0, 0, 0, 5)/*margin*//*26*/
						.setWidth(1.0f)/*width*//*26*/
						.setId("dis_zl")/*id*//*26*/
					/*26*/)/*26*/
					.setHref("page://com.dalnera.artist.appj.sublist.toollist.ZlList?key=")/*href*//*25*/
				/*25*/)/*25*/
				.append(new Div()/*29*/
					.setMargin(0, 5, 0, 5)/*margin*//*29*/
					.setWidth(1.0f)/*width*//*29*/
					.setId("discover_zl")/*id*//*29*/
					.setAlign(5, 2)/*align*//*29*/
				/*29*/)/*29*/
				.setBackgroundColor(0xffffffff)/*backgroundColor*//*24*/
				.setHoverBackgroundColor(0xffeeeeee)/*hoverBackgroundColor*//*24*/
				.setMargin(5, 5, 5, 5)/*margin*//*24*/
				.setWidth(1.0f)/*width*//*24*/
				.setPaddingBottom(5)/*paddingBottom*//*24*/
			/*24*/)/*24*/
			.setBackgroundColor(0xffdcdcdc)/*backgroundColor*//*0*/
			.setScrollable(true)/*scrollable*//*0*/
			.setWidth(1.0f)/*width*//*0*/
		/*0*/;
    }

}
