package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopbaseTopPaihang {
	public static Element generate() throws Exception{
		// The three parts take 0.15, 0.7 and 0.15 of the width, together 1.0. Inside the prompt,
		// the icon and text cells split 0.12 and 0.88, and each cap and the middle row take 0.99.
		// The 消息 button's width is set on the Div inside the A element, not on the A element
		// itself.
		return new Div().append(
							new Div().append(
								new Image().setHeight(18).setSrc("res://ass.png").setWidth(18)
							).append(
								new Div().append(
									new Span().setText("扫一扫").setColor(-16753209).setSize(10)
								).setAlign(5, 2)
							).setHeight(45).setWidth((float)(0.15)).setId("scaner").setAlign(5, 2)
						).append(
							new Div().append(
								new Div().setBackgroundColor(-1).setBorderColor(-3355444).setBorderWidth(1, 1, 0, 1).setRadius(3, 0).setWidth((float)(0.99)).setAlign(5, 2)
							).append(
								new Div().append(
									new Div().append(
										new Image().setHeight(15).setSrc("res://aimg2.png").setWidth(15)
									).setHeight(18).setWidth((float)(0.12)).setAlign(5, 2)
								).append(
									new Div().append(
										new Span().setText("搜索艺术家/作品/微展览").setColor(-6710887).setSize(14)
									).setHeight(18).setWidth((float)(0.88)).setAlign(4, 2)
								).setBackgroundColor(-1).setBorderColor(-3355444).setBorderWidth(0, 1, 0, 1).setHeight(18).setWidth((float)(0.99)).setAlign(5, 2)
							).append(
								new Div().setBackgroundColor(-1).setBorderColor(-3355444).setBorderWidth(0, 1, 1, 1).setRadius(0, 3).setWidth((float)(0.99)).setAlign(5, 2)
							).setHeight(40).setWidth((float)(0.7)).setId("searchallkeynav").setAlign(5, 2)
						).append(
							new A().append(
								new Div().append(
									new Image().setHeight(18).setSrc("res://axx.png").setWidth(18)
								).append(
									new Div().append(
										new Span().setText("消息").setColor(-16753209).setSize(10)
									).setAlign(5, 2)
								).setHeight(45).setWidth((float)(0.15)).setAlign(5, 2)
							).setHref("page://com.dalnera.artist.appj.sublist.MessageList")
						).setBackgroundColor(-1).setBorderColor(-1974048).setBorderWidth(1, 0, 1, 0).setHeight(45).setWidth((float)(1.0));
	}
}
