/*
 * Builds the invite-friends page as a white scrollable list of six rows, each 50 high and followed
 * by a grey rule. The first four invite QQ, WeChat, Sina Weibo and phone contacts, and the last
 * two share to WeChat Moments and QQ Zone. Every row splits into a 0.9-wide part, with an icon 30
 * high and a label of size 16, and a 0.1-wide part holding a 10-by-10 arrow image.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistFriendlist {
	public static Element generate() throws Exception {
		// Five rows carry ids (friend_qq, friend_weixin, friend_sina, friend_friend, friend_zone)
		// and no link of their own. The phone-contacts row instead sits inside an A element whose
		// href names a page target. That row has no id and uses left margins of 10 instead of 5
		// around its icon and label. To add a row, repeat the row-plus-rule pair and keep the two
		// part widths summing to 1.0.
		return new Div().append(new Div().append(new Div().append(new Image().setHeight(30).setSrc("res://fr2.png").setMargin(0,0,0,5)).append(new Span().setText("邀请QQ好友").setColor(0xFF000000).setSize(16).setMargin(0,0,0,5)).setWidth(0.9f)).append(new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10)).setWidth(0.1f).setAlign(5, 2)).setHeight(50).setWidth(1.0f).setValign(2).setId("friend_qq")).append(new Hr().setColor(0xFFCCCCCC)).append(new Div().append(new Div().append(new Image().setHeight(30).setSrc("res://fr5.png").setMargin(0,0,0,5)).append(new Span().setText("邀请微信好友").setColor(0xFF000000).setSize(16).setMargin(0,0,0,5)).setWidth(0.9f).setValign(2)).append(new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10)).setWidth(0.1f).setAlign(5, 2)).setHeight(50).setWidth(1.0f).setValign(2).setId("friend_weixin")).append(new Hr().setColor(0xFFCCCCCC)).append(new Div().append(new Div().append(new Image().setHeight(30).setSrc("res://fr4.png").setMargin(0,0,0,5)).append(new Span().setText("邀请新浪微博好友").setColor(0xFF000000).setSize(16).setMargin(0,0,0,5)).setWidth(0.9f).setValign(2)).append(new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10)).setWidth(0.1f).setAlign(5, 2)).setHeight(50).setWidth(1.0f).setValign(2).setId("friend_sina")).append(new Hr().setColor(0xFFCCCCCC)).append(new A().append(new Div().append(new Div().append(new Image().setHeight(30).setSrc("res://fr7.png").setMargin(0,0,0,10)).append(new Span().setText("邀请手机好友").setColor(0xFF000000).setSize(16).setMargin(0,0,0,10)).setWidth(0.9f).setValign(2)).append(new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10)).setWidth(0.1f).setAlign(5, 2)).setHeight(50).setWidth(1.0f).setValign(2)).setHref("page://com.dalnera.artist.appj.sublist.MobileFriendList")).append(new Hr().setColor(0xFFCCCCCC)).append(new Div().append(new Div().append(new Image().setHeight(30).setSrc("res://fr1.png").setMargin(0,0,0,5)).append(new Span().setText("推荐到微信朋友圈").setColor(0xFF000000).setSize(16).setMargin(0,0,0,5)).setWidth(0.9f).setValign(2)).append(new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10)).setWidth(0.1f).setAlign(5, 2)).setHeight(50).setWidth(1.0f).setValign(2).setId("friend_friend")).append(new Hr().setColor(0xFFCCCCCC)).append(new Div().append(new Div().append(new Image().setHeight(30).setSrc("res://fr3.png").setMargin(0,0,0,5)).append(new Span().setText("推荐到QQ空间").setColor(0xFF000000).setSize(16).setMargin(0,0,0,5)).setWidth(0.9f).setValign(2)).append(new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10)).setWidth(0.1f).setAlign(5, 2)).setHeight(50).setWidth(1.0f).setValign(2).setId("friend_zone")).append(new Hr().setColor(0xFFCCCCCC)).setBackgroundColor(0xFFFFFFFF).setScrollable(true).setWidth(1.0f);
	}
}
