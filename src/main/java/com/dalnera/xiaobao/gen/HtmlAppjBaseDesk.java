/*
 * Builds a menu "rightdiv_desk", 130 wide at top 45 and right 5, given display "none", with two
 * 40-high rows: "desk_share" (推荐给朋友, recommend to friends) and "desk_home" (添加到桌面, add to
 * desktop).
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseDesk{
	public static Element generate() throws Exception {
			// Colours are negative int literals. Each row pairs a 20x20 image with 12-size text,
			// both with a left margin of 10, and sets its border width as (0,0,1,0). setDisplay is
			// the last call on the root.
			return new Div()
				.append(new Div()
					.append(new Image().setHeight(20).setSrc("res://djim1.png").setWidth(20).setValign(5).setMarginLeft(10))
					.append(new Span().setText("推荐给朋友").setColor(-105911).setSize(12).setMarginLeft(10))
					.setBackgroundColor(-1118482)
					.setBorderColor(-5592406).setBorderWidth(0,0,1,0)
					.setHeight(40)
					.setHoverBackgroundColor(-1118482)
					.setWidth(150)
					.setValign(2)
					.setId("desk_share")
				)
				.append(new Div()
					.append(new Image().setHeight(20).setSrc("res://djimg3.png").setWidth(20).setValign(5).setMarginLeft(10))
					.append(new Span().setText("添加到桌面").setColor(-105911).setSize(12).setMarginLeft(10))
					.setBackgroundColor(-1118482)
					.setBorderColor(-5592406).setBorderWidth(0,0,1,0)
					.setHeight(40)
					.setHoverBackgroundColor(-1118482)
					.setWidth(150)
					.setValign(2)
					.setId("desk_home")
				)
				.setWidth(130)
				.setTop(45)
				.setRight(5)
				.setId("rightdiv_desk")
				.setDisplay("none");
	}
}
