/*
 * Builds a customer-service ("客服") request dialog. Its full-size root has id card_kfall, starts
 * hidden through display "none", and holds one panel that is 300 wide. Top to bottom, the panel
 * stacks: a border cap; a title bar with the label and an image control (id cacelop_0); a rule; a
 * textarea for the request (id note) beside a number input for a phone number (id mobile); another
 * rule; a row with "提交" (submit, id saveop) and "取消" (cancel, id cacelop_1); and a closing border
 * cap. generate builds a fresh tree on each call.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

/**
 * Has only the static generate method and no fields. The ids set in the tree are card_kfall,
 * cacelop_0, note, mobile, saveop and cacelop_1, and each appears once. The two cancel controls
 * share the prefix cacelop_ and differ by the suffixes 0 and 1. Any code that looks these elements
 * up by id depends on those exact strings.
 */
public class HtmlAppjShowCardmeCardZx {

    /**
     * Declared to throw Exception, so callers need a catch or their own throws clause. Nothing in
     * the body throws one explicitly. Because every element is created inside this call, two calls
     * never return the same element objects.
     */
    public static Element generate() throws Exception {
        // The root's color 0x8033393c is the only one in this file whose top byte is 0x80 rather
        // than 0xff. The top cap, title bar and bottom cap differ in which of their four border
        // widths are 0. The caps use the mirrored radius pairs (5, 0) and (0, 5). In the button
        // row, each 0.5f-wide holder carries the id and wraps a 0.9f-wide colored box with hover
        // background 0xffeeeeee. The textarea's font size is passed as the attribute "size" =
        // "14", not through a setter.
        return new Div()
                .append(new Div()
                        .append(new Div()
                                .setBackgroundColor(0xffefefef)
                                .setBorderColor(0xffcccccc)
                                .setBorderWidth(1, 1, 0, 1)
                                .setRadius(5, 0)
                                .setWidth(1.0f))
                        .append(new Div()
                                .append(new Span().setText("客服")
                                        .setBold(true)
                                        .setColor(0xff555555)
                                        .setSize(16)
                                        .setMarginLeft(10))
                                .append(new Div()
                                        .append(new Image().setHeight(20)
                                                .setSrc("res://i_14.png"))
                                        .setHeight(30)
                                        .setWidth(-2)
                                        .setValign(2)
                                        .setRight(10)
                                        .setId("cacelop_0"))
                                .setBackgroundColor(0xffefefef)
                                .setBorderColor(0xffcccccc)
                                .setBorderWidth(0, 1, 0, 1)
                                .setHeight(30)
                                .setWidth(1.0f)
                                .setValign(2))
                        .append(new Hr().setColor(0xffdddddd).setWidth(1.0f))
                        .append(new Div()
                                .append(new Div()
                                        .append(new Textarea().setColor(0xff999999)
                                                .setDefaultText("请填写您的需求")
                                                .setType("text")
                                                .setWidth(1.0f)
                                                .setAttribute("size", "14")
                                                .setId("note"))
                                        .setBackgroundColor(0xffffffef)
                                        .setHeight(70)
                                        .setMargin(5)
                                        .setRadius(3)
                                        .setWidth(1.0f)
                                        .setValign(2))
                                .append(new Div()
                                        .append(new Div()
                                                .append(new Image().setHeight(20)
                                                        .setSrc("res://kfa.png"))
                                                .setWidth(25))
                                        .append(new Div()
                                                .append(new Div()
                                                        .append(new Input().setColor(0xff000000)
                                                                .setDefaultText("填写手机号")
                                                                .setHeight(32)
                                                                .setType("number")
                                                                .setId("mobile"))
                                                        .setBackgroundColor(0xffbfdfff)
                                                        .setHeight(30)
                                                        .setRadius(3)
                                                        .setWidth(0.9f)
                                                        .setValign(2))
                                                .setHeight(30)
                                                .setWidth(-3)
                                                .setValign(2))
                                        .setHeight(30)
                                        .setMargin(0, 0, 5, 5)
                                        .setWidth(1.0f)
                                        .setValign(2))
                                .setBackgroundColor(0xffffffff)
                                .setWidth(1.0f))
                        .append(new Hr().setColor(0xffdddddd).setWidth(1.0f))
                        .append(new Div()
                                .append(new Div()
                                        .append(new Div()
                                                .append(new Div()
                                                        .append(new Div()
                                                                .append(new Span().setText("提交")
                                                                        .setBold(true)
                                                                        .setColor(0xffffffff)
                                                                        .setSize(16))
                                                                .setBackgroundColor(0xffffa800)
                                                                .setHeight(30)
                                                                .setHoverBackgroundColor(0xffeeeeee)
                                                                .setRadius(5)
                                                                .setWidth(0.9f)
                                                                .setAlign(5, 2))
                                                        .setHeight(30)
                                                        .setWidth(0.5f)
                                                        .setId("saveop")
                                                        .setAlign(5, 2))
                                                .append(new Div()
                                                        .append(new Div()
                                                                .append(new Span().setText("取消")
                                                                        .setBold(true)
                                                                        .setColor(0xff555555)
                                                                        .setSize(16))
                                                                .setBackgroundColor(0xffe7e0e5)
                                                                .setHeight(30)
                                                                .setHoverBackgroundColor(0xffeeeeee)
                                                                .setRadius(5)
                                                                .setWidth(0.9f)
                                                                .setAlign(5, 2))
                                                        .setHeight(30)
                                                        .setWidth(0.5f)
                                                        .setId("cacelop_1")
                                                        .setAlign(5, 2))
                                                .setHeight(30)
                                                .setMargin(0, 10)
                                                .setWidth(1.0f)
                                                .setAlign(5, 2))
                                        .setHeight(30)
                                        .setWidth(0.9f)
                                        .setMarginTop(5)
                                        .setAlign(5, 2))
                                .setBackgroundColor(0xffffffff)
                                .setHeight(35)
                                .setWidth(1.0f)
                                .setAlign(5, 2))
                        .append(new Div()
                                .setBackgroundColor(0xffffffff)
                                .setBorderColor(0xffcccccc)
                                .setBorderWidth(0, 1, 1, 1)
                                .setRadius(0, 5)
                                .setWidth(1.0f))
                        .setWidth(300)
                        .setTop(145)
                        .setLeft(-100001))
                .setBackgroundColor(0x8033393c)
                .setHeight(1.0f)
                .setWidth(1.0f)
                .setTop(0)
                .setLeft(0)
                .setId("card_kfall")
                .setDisplay("none");
    }
}
