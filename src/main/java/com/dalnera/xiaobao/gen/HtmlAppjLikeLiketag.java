package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Html生成工具，请勿修改此文件
 */
public class HtmlAppjLikeLiketag {
		
    /**
     * Stateless factory: each call builds and returns a new root, and callers must handle the
     * declared Exception.
     */
    public static Element generate() throws Exception {
		// The root is the scroll container, with setScrollable(true), height 1.0f and
		// paddingBottom 10. The sections stack in append order: artist (marker 2), then opus (7),
		// then exhibition (12). To move a section, move its whole append(new Div()...) block,
		// including the closing parenthesis and the setters tagged with the same marker number, or
		// its settings will land on another node.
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
					/*3*/.append(new Image()/*-1*/
						.setHeight(10)/*height*//*-1*/
						.setSrc("res://fkfk.png")/*src*//*-1*/
					/*-1*/)/*-1*/
					.append(new Span()/*-1*/
						.setText("艺术家标签")/*text*//*-1*/
						.setColor(0xff005dc7)/*color*//*-1*/
						.setSize(14)/*fontSize*//*-1*/
						.setMarginLeft(5)/*marginLeft*//*-1*/
					/*-1*/)/*-1*/
					.setHeight(30)/*height*//*3*/
					.setMargin(5, 5, 0, 5)/*margin*//*3*/
					.setWidth(1.0f)/*width*//*3*/
					.setValign(2)/*valign*//*3*/
				/*3*/)/*3*/
				.append(new Div()/*4*/
					/*4*/.append(new Div()/*5*/
						.setId("loadlikeartist_img")/*id*//*5*/
					/*5*/)/*5*/
					.append(new Div()/*6*/
						.setWidth(1.0f)/*width*//*6*/
						.setMarginTop(5)/*marginTop*//*6*/
						.setId("loadlikeartist_txt")/*id*//*6*/
					/*6*/)/*6*/
					.setWidth(1.0f)/*width*//*4*/
				/*4*/)/*4*/
				.setBackgroundColor(0xffffffff)/*backgroundColor*//*2*/
				.setWidth(1.0f)/*width*//*2*/
			/*2*/)/*2*/
			.append(new Div()/*7*/
				/*7*/.append(new Div()/*8*/
					/*8*/.append(new Image()/*-1*/
						.setHeight(10)/*height*//*-1*/
						.setSrc("res://fkfk.png")/*src*//*-1*/
					/*-1*/)/*-1*/
					.append(new Span()/*-1*/
						.setText("作品标签")/*text*//*-1*/
						.setColor(0xff005dc7)/*color*//*-1*/
						.setSize(14)/*fontSize*//*-1*/
						.setMarginLeft(5)/*marginLeft*//*-1*/
					/*-1*/)/*-1*/
					.setHeight(30)/*height*//*8*/
					.setMargin(5, 5, 0, 5)/*margin*//*8*/
					.setWidth(1.0f)/*width*//*8*/
					.setValign(2)/*valign*//*8*/
				/*8*/)/*8*/
				.append(new Div()/*9*/
					/*9*/.append(new Div()/*10*/
						.setId("loadlikeopus_img")/*id*//*10*/
					/*10*/)/*10*/
					.append(new Div()/*11*/
						.setWidth(1.0f)/*width*//*11*/
						.setMarginTop(5)/*marginTop*//*11*/
						.setId("loadlikeopus_txt")/*id*//*11*/
					/*11*/)/*11*/
					.setWidth(1.0f)/*width*//*9*/
				/*9*/)/*9*/
				.setBackgroundColor(0xffffffff)/*backgroundColor*//*7*/
				.setWidth(1.0f)/*width*//*7*/
			/*7*/)/*7*/
			.append(new Div()/*12*/
				/*12*/.append(new Div()/*13*/
					/*13*/.append(new Image()/*-1*/
						.setHeight(10)/*height*//*-1*/
						.setSrc("res://fkfk.png")/*src*//*-1*/
					/*-1*/)/*-1*/
					.append(new Span()/*-1*/
						.setText("微展览标签")/*text*//*-1*/
						.setColor(0xff005dc7)/*color*//*-1*/
						.setSize(14)/*fontSize*//*-1*/
						.setMarginLeft(5)/*marginLeft*//*-1*/
					/*-1*/)/*-1*/
					.setHeight(30)/*height*//*13*/
					.setMargin(5, 5, 0, 5)/*margin*//*13*/
					.setWidth(1.0f)/*width*//*13*/
					.setValign(2)/*valign*//*13*/
				/*13*/)/*13*/
				.append(new Div()/*14*/
					/*14*/.append(new Div()/*15*/
						.setWidth(1.0f)/*width*//*15*/
						.setMarginTop(5)/*marginTop*//*15*/
						.setId("loadlikeexhibition_txt")/*id*//*15*/
					/*15*/)/*15*/
					.setWidth(1.0f)/*width*//*14*/
				/*14*/)/*14*/
				.setBackgroundColor(0xffffffff)/*backgroundColor*//*12*/
				.setWidth(1.0f)/*width*//*12*/
			/*12*/)/*12*/
			.setBackgroundColor(0xffffffff)/*backgroundColor*//*0*/
			.setHeight(1.0f)/*height*//*0*/
			.setScrollable(true)/*scrollable*//*0*/
			.setWidth(1.0f)/*width*//*0*/
			.setPaddingBottom(10)/*paddingBottom*//*0*/
		/*0*/;
    }

}
