/*
 * Builds the same 41-unit top bar as the image variant, but with two differences: the right slot
 * op_action holds a text button instead of an image, and the title slot uses setAlign(5, 2) rather
 * than (4, 2). Each call returns a new tree.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseTopntxt{

public static Element generate() throws Exception{
return new Div()
.append(new Div()
.append(new Div().append(new Image().setHeight(20).setSrc("res://backhome.png?a=sb")).setBackgroundColor(0x00000000).setHeight(40).setWidth(30).setId("top_leftid").setAlign(5, 2))
.append(new Div().append(new Span().setColor(0xff333333).setSize(16).setId("top_middleid")).setHeight(40).setWidth(0.75f).setAlign(5, 2))
.append(new Div().append(new Div().append(new Span().setText("保存").setColor(0xffffffff).setSize(12).setId("op_actionname")).setBackgroundColor(0xff005dc7).setPadding(0,5).setRadius(2).setWidth(-2).setId("op_actionnamediv").setDisplay("none")).setHeight(40).setWidth(-2).setValign(2).setRight(13).setId("op_action").setAttribute("hover:background", "#eeeeee"))
.setBackgroundImage("res://bj.jpg").setBackgroundRepeat(true, false).setBackgroundSize(100,40).setBorderColor(0xffffffff).setBorderWidth(0,0,1,0).setHeight(40).setWidth(1.0f))
.setBorderColor(0xffe1e0e0).setBorderWidth(0,0,1,0).setHeight(41).setWidth(1.0f);
}
}
