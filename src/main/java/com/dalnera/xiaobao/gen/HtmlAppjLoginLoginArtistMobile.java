/*
 * Builds the element tree for an SMS verification-code step: an instruction text, one labelled
 * code input and a confirm row. Each call returns a new tree.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjLoginLoginArtistMobile {

	public static Element generate() throws Exception {
		// The code Input is given no id. In this tree, only the confirm Div carries an id, okname,
		// so that is the only element here reachable by id lookup. The label cell is 45 wide,
		// compared with 35 on the login form.
		Element self = new Div().append(new Div().append(
				new Span().setText("如果你选择正确了，我们将会往您的注册艺术家的手机号上发短信，请输入短信验证码").setColor(-6710887).setSize(12).setWidth(1f).setMargin(4)).setBackgroundColor(-1).setMargin(10).setWidth(1f).setAlign(5, 2)).append(
						new Div().append(new Div().append(
								new Div().append(new Span().setText("验证码：").setColor(-13421773).setSize(14)).setHeight(30).setWidth(45).setValign(2)).append(
										new Div().append(new Input().setColor(-6710887).setDefaultText("手机短信验证码").setWidth(1f).setPadding(0).setMarginLeft(5)).setHeight(30).setWidth(-3).setValign(2)).setHeight(30).setMargin(0, 5).setWidth(1f).setValign(2)).setBackgroundColor(-1118482).setHeight(30).setWidth(1f).setAlign(5, 2)).append(
												new Hr().setColor(-3355444)).append(new Div().append(
														new Span().setText("确定").setColor(-6710887).setSize(14).setWidth(120).setAlign(5, 2)).setBackgroundColor(-1118482).setHeight(30).setWidth(1f).setId("okname").setAlign(5, 2)).setBackgroundColor(-1).setHeight(1f).setWidth(1f);

		return self;
	}

}
