/*
 * Builds the element tree for a page offering to bind an official website, with a captioned
 * divider, an explanatory text block and two tappable rows. The first row links to
 * LoginArtistSelect, and the second row links to NewArtistIndexList. Each call returns a new tree.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjLoginLoginArtist {

	public static Element generate() throws Exception {
		// The caption uses the same divider construction as the login form: an Hr at top 15 inside
		// a height-30 row, with the label Div positioned over it. Both rows are A elements with
		// setClose("self") as well as an href, and they share the smmp.png icon and the sz2.png
		// arrow image. Only their text, target page and inner Div id differ, okartist for the
		// first and cancelartist for the second. The Hr between them has a left margin of 10.
		Element self = new Div().append(new Div().append(
				new Hr().setColor(-3355444).setTop(15).setLeft(0)).append(new Div().append(
						new Span().setText("绑定博宝艺术家官方网站").setColor(-16777216).setSize(16).setPadding(0, 15)).setBackgroundColor(-1118482).setHeight(30).setWidth(-2).setValign(2).setTop(0).setLeft(-100001)).setHeight(30).setMargin(20, 10).setWidth(1f).setValign(2)).append(
								new Div().append(new Span().setText("如果您在博宝艺术家有官方网站，那么绑定它，您在官网的作品，相册等图片也会在艺宝同步出现，方便快捷，赶快加入吧！").setColor(-6710887).setSize(12).setWidth(1f).setMargin(4)).setBackgroundColor(-1).setMargin(30, 10, 30, 10).setWidth(1f).setAlign(5, 2)).append(
										new Div().append(new Hr().setColor(-4078905)).append(new A().append(new Div().append(
												new Div().append(new Image().setHeight(25).setSrc("res://smmp.png").setWidth(25)).append(
														new Span().setText("绑定官网，同步您的数据").setColor(-13421773).setSize(14).setMarginLeft(5)).setHeight(40).setWidth(0.9f).setValign(2).setLeft(5)).append(
																new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10)).setHeight(30).setWidth(-2).setTop(5).setRight(10).setAlign(5, 2)).setBackgroundColor(-1).setHeight(40).setHoverBackgroundColor(-1118482).setWidth(1f).setId("okartist")).setClose("self").setHref("page://com.dalnera.artist.appj.finduser.LoginArtistSelect")).append(
																		new Hr().setColor(-4078905).setMargin(0, 0, 0, 10)).append(new A().append(new Div().append(
																				new Div().append(new Image().setHeight(25).setSrc("res://smmp.png").setWidth(25)).append(
																						new Span().setText("没有官网，忽略不计，重新开始").setColor(-13421773).setSize(14).setMarginLeft(5)).setHeight(40).setWidth(0.9f).setValign(2).setLeft(5)).append(
																								new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10)).setHeight(30).setWidth(-2).setTop(5).setRight(10).setAlign(5, 2)).setBackgroundColor(-1).setHeight(40).setHoverBackgroundColor(-1118482).setWidth(1f).setId("cancelartist")).setClose("self").setHref("page://com.dalnera.artist.appj.indexlist.NewArtistIndexList")).setBackgroundColor(-1).setWidth(1f).setMarginTop(30)).setBackgroundColor(-1118482).setHeight(1f).setWidth(1f);

		return self;
	}

}
