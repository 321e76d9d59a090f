/*
 * Builds a new white, scrollable list of three account-binding rows, each followed by an Hr
 * divider in 0xffcccccc. Every row holds an icon, a title, a status span with no text, a prompt
 * text and a small image. The row and each of these parts carry an id built from one suffix per
 * row, as in share_X, titleshare_X, spanshare_X, txtshare_X and imgshare_X. The method returns
 * fresh nodes on each call and keeps no state.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSettingOtheruserlist {

	public static Element generate() throws Exception {

		// The three rows differ only in the icon resource, the title text and the id suffix. Each
		// row splits its width into .7f for the icon and text, .2f for the prompt and .1f for the
		// image, adding up to 1f. All three prompts start with the same text, and all three small
		// images use sz2.png with the same ?x=9 query. The spanshare_ spans are created empty, so
		// any status text must be set on them by id after the tree is built.
		return new Div().append(
				new Div().append(
						new Div().append(
								new Image().setHeight(30).setSrc(
										"res://fr4.png").setMargin(0, 0, 0, 5))
								.append(
										new Span().setText("新浪微博绑定")
												.setColor(0xff000000).setSize(16)
												.setMargin(0, 0, 0, 5).setId("titleshare_sina"))
								.append(
										new Span().setColor(0xff333333)
												.setSize(14).setMargin(0, 0, 0,
														5).setId("spanshare_sina"))
								.setWidth(.7f).setValign(2))
						.append(
								new Div().append(
										new Span().setText("去绑定")
												.setColor(0xff333333).setSize(14).setId("txtshare_sina"))
										.setWidth(.2f).setAlign(6, 2))
								.append(
										new Div().append(
												new Image().setHeight(10).setSrc(
														"res://sz2.png?x=9")
														.setWidth(10).setId("imgshare_sina"))
												.setWidth(.1f).setAlign(5, 2))
						.setHeight(50).setWidth(1f).setValign(2).setId("share_sina"))
				.append(new Hr().setColor(0xffcccccc))
				.append(
						new Div().append(
								new Div().append(
										new Image().setHeight(30).setSrc(
												"res://qqweibo_share.png")
												.setMargin(0, 0, 0, 5)).append(
										new Span().setText("腾讯微博绑定").setColor(
												0xff000000).setSize(16).setMargin(0,
												0, 0, 5).setId("titleshare_qqweibo")).append(
										new Span().setColor(0xff333333).setSize(
												14).setMargin(0, 0, 0, 5).setId("spanshare_qqweibo"))
								.setWidth(.7f).setValign(2)).append(
								new Div().append(
										new Span().setText("去绑定").setColor(
												0xff333333).setSize(14).setId("txtshare_qqweibo"))
										.setWidth(.2f).setAlign(6, 2)).append(
										new Div().append(
												new Image().setHeight(10)
														.setSrc(
																"res://sz2.png?x=9")
														.setWidth(10).setId("imgshare_qqweibo"))
												.setWidth(.1f).setAlign(5, 2))
								.setHeight(50).setWidth(1f).setValign(2).setId("share_qqweibo")).append(
						new Hr().setColor(0xffcccccc)).append(
								new Div().append(
										new Div().append(
												new Image().setHeight(30)
														.setSrc("res://renren_share.png").setMargin(0, 0, 0, 5))
														.append(
																new Span().setText("人人网绑定").setColor(0xff000000).setSize(16).setMargin(0, 0, 0, 5).setId("titleshare_renren"))
														.
																	append(
																			new Span().setColor(0xff333333).setSize(14).setMargin(0, 0, 0, 5).setId("spanshare_renren")
																			).
																	setWidth(.7f).setValign(2)).append(
								new Div().append(
										new Span().setText("去绑定").setColor(0xff333333).setSize(14).setId("txtshare_renren")).setWidth(.2f).setAlign(6, 2))
															.append(
																	new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10).setId("imgshare_renren")).setWidth(.1f).setAlign(5, 2))
																	.setHeight(50).setWidth(1f).setValign(2).setId("share_renren"))
															.append(new Hr().setColor(0xffcccccc)
																	).setBackgroundColor(0xffffffff).setScrollable(true).setWidth(1f
																			);
	}

}
