/*
 * Builds the tag page as a scrollable grey body (id body, overscroll 100) holding three bordered
 * white boxes. The first, navauthor, has a "related artists" header and a 55-high row around the
 * empty tagauthordata div. The second is a 40-high bar with the opus_tot count label and two icon
 * images. The third is an empty tagdata div.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjShownTag {
	public static Element generate() throws Exception {
		// opus_tot starts at a count of 0. The nav_1 and nav_0 images each set a
		// hover:background-img attribute that names a second image, and nav_1 is appended before
		// nav_0.
		return new Div().append(new Div().append(new Div().append(new Span().setText("相关的艺术家").setColor(0xFF333333).setSize(14).setMarginLeft(5)).append(new Div().append(new Image().setHeight(10).setSrc("res://sz2.png?x=9").setWidth(10).setMarginLeft(3)).setHeight(25).setWidth(-2).setValign(2).setRight(5)).setHeight(25).setHoverBackgroundColor(0xFFCCCCCC).setWidth(1.0f).setValign(2)).append(new Div().append(new Div().setId("tagauthordata")).setHeight(55).setMargin(0,3).setWidth(1.0f).setAlign(5, 2)).setBackgroundColor(0xFFFFFFFF).setBorderColor(0xFFCCCCCC).setBorderWidth(1).setMargin(5,5,0,5).setWidth(1.0f).setId("navauthor")).append(new Div().append(new Span().setText("0参与").setColor(0xFF999999).setSize(14).setMarginLeft(5).setId("opus_tot")).append(new Div().append(new Image().setHeight(15).setSrc("res://haimg1.png").setId("nav_1").setAttribute("hover:background-img", "res://haimg11.png")).append(new Image().setHeight(15).setSrc("res://haimg2.png").setMarginLeft(10).setId("nav_0").setAttribute("hover:background-img", "res://haimg22.png")).setHeight(40).setWidth(-2).setValign(2).setRight(10)).setBackgroundColor(0xFFFFFFFF).setBorderColor(0xFFCCCCCC).setBorderWidth(1).setHeight(40).setMargin(5,5,0,5).setWidth(1.0f).setValign(2)).append(new Div().setBackgroundColor(0xFFFFFFFF).setBorderColor(0xFFCCCCCC).setBorderWidth(1).setMargin(5,5,0,5).setWidth(1.0f).setId("tagdata")).setBackgroundColor(0xFFDCDCDC).setHeight(1.0f).setOverScroll(100).setScrollable(true).setWidth(1.0f).setId("body");
	}
}
