/*
 * Builds a fixed, static element tree of area filter links, with no parameters, state or
 * branching. The root Div stacks ten rows, each with 5 top margin and width 1.0F. The first row
 * pairs a header Span with one link to the JgList page that carries no query. Each of the nine
 * later rows pairs a header Span with an inner Div of links. Each of those links opens the same
 * page with an area query equal to its own label text. All Spans share the same colour and size
 * 14.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds only the static generate method, so callers need no instance and each call returns a fresh
 * tree.
 */
public class HtmlAppjSublistToolindexJg
{
	/**
	 * Every call builds new element objects, so a caller may change the returned tree without
	 * affecting later calls. Unlike the list page builders in this package, the root Div here gets
	 * no id, width or scrolling settings. Whatever page embeds it supplies those. The 36 link Divs
	 * carry ids zl_al and zl_<letter>_<n>, with n counting from 1 inside each row. The letter
	 * groups have 5, 3, 6, 3, 4, 5, 5, 3 and 1 links, so any code that looks these ids up must
	 * follow that scheme.
	 */
	public static Element generate() throws Exception
	{
		// The chain only works because append and each setter return an element that can be
		// chained further; each closing parenthesis hands the finished child to its parent's
		// append. The first row is laid out differently from the rest. Its link sits directly in
		// the row, its Span has margin left 5, and it has no area query. In the other rows each
		// link Div has margin left 3 and hover background -1118482. Each area value is the same
		// escaped text as that link's Span, placed in the string without encoding. A renamed label
		// therefore needs its area value changed to match.
		return new Div().append(new Div().append(new Div().append(new Span().setText("\u3010\u5168\u90e8\u3011").setColor(-16777216).setSize(
		        14)).setWidth(-2)).append(new A().append(new Div().append(new Span().setText("\u5168\u90e8").setColor(
		        -16777216).setSize(14).setMarginLeft(5)).setHoverBackgroundColor(-1118482).setWidth(-2)
		        .setId("zl_al")).setHref("page://com.dalnera.artist.appj.sublist.toollist.JgList")).setWidth(1.0F).setMarginTop(5)).append(new Div().append(new Div().append(new Span().setText(
		        "\u3010\u534e\u5317\u3011").setColor(-16777216).setSize(14)).setWidth(-2)).append(new Div().append(new A().append(new Div()
		        .append(new Span().setText("\u5317\u4eac").setColor(-16777216).setSize(14))
		        .setHoverBackgroundColor(-1118482).setWidth(-2).setMarginLeft(3)
		        .setId("zl_h_1")).setHref(
		        "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u5317\u4eac"))
		        .append(new A().append(new Div().append(
		        new Span().setText("\u5929\u6d25").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		        -1118482).setWidth(-2).setMarginLeft(3).setId("zl_h_2")).setHref(
		        "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u5929\u6d25")).append(new A()
		        .append(new Div().append(
		                new Span().setText("\u6cb3\u5317").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_h_3")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u6cb3\u5317")).append(new A()
		                .append(new Div().append(
		                new Span().setText("\u5c71\u897f").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_h_4")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u5c71\u897f")).append(new A()
		                .append(new Div().append(
		                new Span().setText("\u5185\u8499\u53e4").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_h_5")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u5185\u8499\u53e4")).setWidth(-2))
		                .setWidth(1.0F).setMarginTop(5)).append(new Div().append(new Div().append(new Span()
		                .setText(
		                "\u3010\u4e1c\u5317\u3011").setColor(-16777216).setSize(14)).setWidth(-2)).append(new Div().append(new A()
		                .append(new Div().append(
		                new Span().setText("\u5409\u6797").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_d_1")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u5409\u6797")).append(new A()
		                .append(new Div().append(
		                new Span().setText("\u8fbd\u5b81").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_d_2")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u8fbd\u5b81")).append(new A()
		                .append(new Div().append(
		                new Span().setText("\u9ed1\u9f99\u6c5f").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_d_3")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u9ed1\u9f99\u6c5f")).setWidth(
		                -2)).setWidth(1.0F).setMarginTop(5)).append(new Div().append(new Div().append(new Span()
		                .setText(
		                "\u3010\u534e\u4e1c\u3011").setColor(-16777216).setSize(14)).setWidth(-2)).append(new Div().append(new A()
		                .append(new Div().append(
		                new Span().setText("\u5c71\u4e1c").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_x_1")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u5c71\u4e1c")).append(new A()
		                .append(new Div().append(
		                new Span().setText("\u6c5f\u82cf").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_x_2")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u6c5f\u82cf")).append(new A()
		                .append(new Div().append(
		                new Span().setText("\u5b89\u5fbd").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_x_3")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u5b89\u5fbd")).append(new A().append(new Div()
		                .append(new Span().setText("\u6d59\u6c5f").setColor(-16777216).setSize(14))
		                .setHoverBackgroundColor(-1118482).setWidth(-2).setMarginLeft(3)
		                .setId("zl_x_4")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u6d59\u6c5f"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u798f\u5efa").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_x_5")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u798f\u5efa"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u4e0a\u6d77").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_x_6")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u4e0a\u6d77"))
		                .setWidth(-2)).setWidth(1.0F).setMarginTop(5)).append(new Div()
		                .append(new Div().append(new Span().setText("\u3010\u534e\u5357\u3011").setColor(
		                -16777216).setSize(14)).setWidth(-2)).append(new Div().append(new A().append(new Div()
		                .append(new Span().setText("\u5e7f\u4e1c").setColor(-16777216).setSize(14))
		                .setHoverBackgroundColor(-1118482).setWidth(-2).setMarginLeft(3)
		                .setId("zl_s_1")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u5e7f\u4e1c"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u5e7f\u897f").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_s_2")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u5e7f\u897f"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u6d77\u5357").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_s_3")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u6d77\u5357"))
		                .setWidth(-2)).setWidth(1.0F).setMarginTop(5)).append(new Div().append(new Div().append(
		                new Span().setText("\u3010\u534e\u4e2d\u3011").setColor(-16777216).setSize(
		                14)).setWidth(-2)).append(new Div().append(
		                new A().append(new Div().append(
		                new Span().setText("\u6e56\u5317").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_m_1")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u6e56\u5317"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u6e56\u5357").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_m_2")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u6e56\u5357"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u6cb3\u5357").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_m_3")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u6cb3\u5357"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u6c5f\u897f").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_m_4")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u6c5f\u897f")).setWidth(
		                -2)).setWidth(1.0F).setMarginTop(5)).append(new Div().append(new Div().append(new Span()
		                .setText("\u3010\u897f\u5317\u3011").setColor(-16777216).setSize(14)).setWidth(-2)).append(new Div().append(new A()
		                .append(new Div().append(
		                new Span().setText("\u5b81\u590f").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_w_1")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u5b81\u590f")).append(new A()
		                .append(new Div().append(
		                new Span().setText("\u65b0\u7586").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_w_2")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u65b0\u7586")).append(new A()
		                .append(new Div().append(
		                new Span().setText("\u9752\u6d77").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_w_3")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u9752\u6d77")).append(new A().append(new Div()
		                .append(new Span().setText("\u9655\u897f").setColor(-16777216).setSize(14))
		                .setHoverBackgroundColor(-1118482).setWidth(-2).setMarginLeft(3)
		                .setId("zl_w_4")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u9655\u897f"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u7518\u8083").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_w_5")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u7518\u8083")).setWidth(
		                -2)).setWidth(1.0F).setMarginTop(5)).append(new Div().append(new Div()
		                .append(new Span().setText("\u3010\u897f\u5357\u3011").setColor(-16777216).setSize(
		                14)).setWidth(-2)).append(new Div().append(new A().append(new Div()
		                .append(new Span().setText("\u56db\u5ddd").setColor(-16777216).setSize(14))
		                .setHoverBackgroundColor(-1118482).setWidth(-2).setMarginLeft(3)
		                .setId("zl_q_1")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u56db\u5ddd"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u4e91\u5357").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_q_2")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u4e91\u5357"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u8d35\u5dde").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_q_3")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u8d35\u5dde"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u897f\u85cf").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_q_4")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u897f\u85cf"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u91cd\u5e86").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_q_5")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u91cd\u5e86"))
		                .setWidth(-2)).setWidth(1.0F).setMarginTop(5)).append(new Div().append(
		                new Div().append(new Span().setText("\u3010\u6e2f\u6fb3\u53f0\u3011").setColor(
		                -16777216).setSize(14)).setWidth(-2)).append(new Div().append(
		                new A().append(new Div().append(
		                new Span().setText("\u53f0\u6e7e").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_e_1")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u53f0\u6e7e"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u9999\u6e2f").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_e_2")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u9999\u6e2f"))
		                .append(new A().append(new Div().append(
		                new Span().setText("\u6fb3\u95e8").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_e_3")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u6fb3\u95e8"))
		                .setWidth(-2)).setWidth(1.0F).setMarginTop(5)).append(new Div().append(new Div().append(new Span()
		                .setText("\u3010\u56fd\u5916\u3011").setColor(-16777216).setSize(14)).setWidth(-2)).append(new Div().append(new A()
		                .append(new Div().append(
		                new Span().setText("\u56fd\u5916").setColor(-16777216).setSize(14)).setHoverBackgroundColor(
		                -1118482).setWidth(-2).setMarginLeft(3).setId("zl_o_1")).setHref(
		                "page://com.dalnera.artist.appj.sublist.toollist.JgList?area=\u56fd\u5916"))
		                .setWidth(-2)).setWidth(1.0F).setMarginTop(5));
	}
}
