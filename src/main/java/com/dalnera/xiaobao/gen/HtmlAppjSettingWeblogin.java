package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Has no fields, and generate keeps nothing between calls, so each call returns a newly built
 * tree.
 */
public class HtmlAppjSettingWeblogin {

    /**
     * Declared to throw Exception, so every caller must catch it or declare it, even though no
     * line here throws one explicitly.
     */
    public static Element generate() throws Exception {
        // The first section wraps the image and heading in a column of width 0.5f. The second
        // holds the button "登陆网页版" (log in to web version), with id saveLoginweb, an 0xfffe6249
        // background, radius 5 and top margin 20. Below it sits the smaller "取消登陆" (cancel login)
        // text, with id saveLoginoutweb, at size 12 and width 0.2f.
        return new Div()
                .append(new Div()
                        .append(new Div()
                                .append(new Image()
                                        .setSrc("res://dl1.jpg")
                                        .setWidth(1.0f))
                                .append(new Div()
                                        .append(new Span().setText("网页版登陆确认")
                                                .setColor(0xff333333)
                                                .setSize(16))
                                        .setWidth(1.0f)
                                        .setAlign(5, 2))
                                .setWidth(0.5f)
                                .setAlign(5, 2))
                        .setWidth(1.0f)
                        .setAlign(5, 2))
                .append(new Div()
                        .append(new Div()
                                .append(new Span().setText("登陆网页版")
                                        .setColor(0xffffffff)
                                        .setSize(16))
                                .setBackgroundColor(0xfffe6249)
                                .setBorderColor(0xffdddddd)
                                .setBorderWidth(1)
                                .setHeight(30)
                                .setRadius(5)
                                .setWidth(1.0f)
                                .setMarginTop(20)
                                .setId("saveLoginweb")
                                .setAlign(5, 2))
                        .append(new Div()
                                .append(new Span().setText("取消登陆")
                                        .setColor(0xff333333)
                                        .setSize(12))
                                .setWidth(0.2f)
                                .setMarginTop(10)
                                .setId("saveLoginoutweb")
                                .setAlign(5, 2))
                        .setWidth(1.0f)
                        .setAlign(5, 2))
                .setBackgroundColor(0xffffffff)
                .setHeight(1.0f)
                .setWidth(1.0f);
    }
}
