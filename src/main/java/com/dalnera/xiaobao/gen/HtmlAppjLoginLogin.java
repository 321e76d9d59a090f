/*
 * Builds the element tree for an account login form, returning a new tree on every call. The tree
 * stacks a framed block with the account Input and the Password field, a solid login button Div, a
 * captioned divider and a white list of three one-tap login rows, each with an icon and a label.
 * No listener or href is set here; the caller has to wire up behaviour through the element ids.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Password;
import com.dalnera.xiaobao.ui.Span;

/**
 * Has no state of its own; generate is its only member and is static.
 */
public class HtmlAppjLoginLogin {

	/**
	 * Returns a new tree on each call. The ids username, password, login_dalnera, login_weixin,
	 * login_qq and login_sinaweibo are the only handles on the inputs and tappable rows. The
	 * button and the rows are plain Divs, not links, so any tap behaviour has to be attached
	 * through these ids.
	 */
	public static Element generate() throws Exception {
		// Empty white Divs with setRadius(3, 0) above and setRadius(0, 3) below sandwich the two
		// input rows, each a width-35 label cell beside a width -3 input cell. The Password
		// element takes the place of Input only in the second row. In the 一键登录 divider, the Hr
		// sits at top 15 of a height-30 row, half its height, and the caption Div is placed over
		// it at top 0. That Div's background uses the same value as the page background. The three
		// login rows are split by Hr rules with a left margin of 10.
		Element self = new Div().append(new Div().append(
				new Div().setBackgroundColor(-1).setRadius(3, 0).setWidth(1f)).append(
						new Div().append(new Div().append(
								new Div().append(new Span().setText("账号：").setColor(-13421773).setSize(14)).setHeight(30).setWidth(35).setValign(2)).append(
										new Div().append(new Input().setColor(-6710887).setDefaultText("博宝用户名或手机号").setWidth(1f).setPadding(0).setMarginLeft(5).setId("username")).setHeight(30).setWidth(-3).setValign(2)).setHeight(30).setMargin(0, 5).setWidth(1f).setValign(2)).append(
												new Hr().setColor(-3355444).setMargin(0, 5)).append(new Div().append(
														new Div().append(new Span().setText("密码：").setColor(-13421773).setSize(14)).setHeight(30).setWidth(35).setValign(2)).append(
																new Div().append(new Password().setColor(-6710887).setDefaultText("请输入密码").setWidth(1f).setPadding(0).setMarginLeft(5).setId("password")).setHeight(30).setWidth(-3).setValign(2)).setHeight(30).setMargin(0, 5).setWidth(1f).setValign(2)).setBackgroundColor(-1).setWidth(1f)).append(
																		new Div().setBackgroundColor(-1).setRadius(0, 3).setWidth(1f)).setMargin(20, 10, 5, 10).setWidth(1f)).append(
																				new Div().append(new Span().setText("登陆").setColor(-1).setSize(16)).setBackgroundColor(-16753209).setHeight(30).setMargin(10).setRadius(3).setWidth(1f).setId("login_dalnera").setAlign(5, 2)).append(
																						new Div().append(new Hr().setColor(-3355444).setTop(15).setLeft(0)).append(new Div().append(new Span().setText("一键登录").setColor(-6710887).setSize(12).setPadding(0, 15)).setBackgroundColor(-1118482).setHeight(30).setWidth(-2).setValign(2).setTop(0).setLeft(-100001)).setHeight(30).setMargin(20, 10).setWidth(1f).setValign(2)).append(
																								new Div().append(new Hr().setColor(-3355444)).append(new Div().append(
																										new Image().setHeight(20).setSrc("res://fr5.png?t=20").setWidth(20).setMargin(0, 10)).append(
																												new Span().setText("使用微信登陆").setColor(-13421773).setSize(12)).setHeight(30).setWidth(1f).setValign(2).setId("login_weixin")).append(
																														new Hr().setColor(-3355444).setMargin(0, 0, 0, 10)).append(new Div().append(
																																new Image().setHeight(20).setSrc("res://fr2.png?t=20").setWidth(20).setMargin(0, 10)).append(
																																		new Span().setText("使用QQ登陆").setColor(-13421773).setSize(12)).setHeight(30).setWidth(1f).setValign(2).setId("login_qq")).append(
																																				new Hr().setColor(-3355444).setMargin(0, 0, 0, 10)).append(new Div().append(
																																						new Image().setHeight(20).setSrc("res://fr4.png?t=20").setWidth(20).setMargin(0, 10)).append(
																																								new Span().setText("使用微博登陆").setColor(-13421773).setSize(12)).setHeight(30).setWidth(1f).setValign(2).setId("login_sinaweibo")).setBackgroundColor(-1).setWidth(1f).setMarginTop(30)).setBackgroundColor(-1118482).setHeight(1f).setWidth(1f);

		// The root Div's own settings are the last four setters on the statement above.
		return self;
	}

}
