/*
 * Builds a fixed, scrollable element tree in one expression: two identical white cards, each with
 * a header bar, a 100-high image and a share row, followed by a blue action bar. Nothing is read
 * or stored, and each call to generate returns a new tree.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjNavdiscoverDisscore
{
    public static Element generate() throws java.lang.Exception {
        // Both cards repeat the same chain, so a layout change to one card has to be made in both
        // copies. In each share row the inner widths 0.9f and 0.1f add up to the row's 1.0f. The
        // outer Div combines height 1.0f with setScrollable(true), so the cards and the action bar
        // scroll inside it. No element in this tree is given an id.
        return new Div().append(new Div().append(new Div().append(new Div().setBackgroundColor(0xff005dc7).setHeight(12).setMargin(0,5).setWidth(4)).append(new Span().setText("李明微主页").setColor(0xff333333).setSize(14)).setHeight(30).setWidth(1.0f).setValign(2)).append(new Div().append(new Image().setHeight(1.0f).setSrc("res://bimg7.png?t=1").setWidth(1.0f)).setHeight(100).setWidth(1.0f)).append(new Div().append(new Div().append(new Span().setText("分享得积分").setColor(0xff999999).setSize(14).setMarginLeft(5)).setHeight(40).setWidth(0.9f).setValign(2)).append(new Div().append(new Image().setHeight(20).setSrc("res://fxli.png?t=1").setWidth(20)).setHeight(40).setWidth(0.1f).setAlign(5,2)).setHeight(40).setWidth(1.0f).setValign(2)).setBackgroundColor(0xffffffff).setMargin(0,0,5,0).setWidth(1.0f)).append(new Div().append(new Div().append(new Div().setBackgroundColor(0xff005dc7).setHeight(12).setMargin(0,5).setWidth(4)).append(new Span().setText("李明微名片").setColor(0xff333333).setSize(14)).setHeight(30).setWidth(1.0f).setValign(2)).append(new Div().append(new Image().setHeight(1.0f).setSrc("res://bimg7.png?t=1").setWidth(1.0f)).setHeight(100).setWidth(1.0f)).append(new Div().append(new Div().append(new Span().setText("分享得积分").setColor(0xff999999).setSize(14).setMarginLeft(5)).setHeight(40).setWidth(0.9f).setValign(2)).append(new Div().append(new Image().setHeight(20).setSrc("res://fxli.png?t=1").setWidth(20)).setHeight(40).setWidth(0.1f).setAlign(5,2)).setHeight(40).setWidth(1.0f).setValign(2)).setBackgroundColor(0xffffffff).setMargin(0,0,5,0).setWidth(1.0f)).append(new Div().append(new Image().setHeight(15).setSrc("res://glwdedz.png?t=1").setWidth(15)).append(new Span().setText("管理我的定制").setColor(0xffffffff).setSize(14).setMarginLeft(10)).setBackgroundColor(0xff005dc7).setHeight(30).setMargin(5,10,10,10).setWidth(1.0f).setAlign(5,2)).setBackgroundColor(0xffeeeeee).setHeight(1.0f).setScrollable(true).setWidth(1.0f);
    }
}
