/*
 * Builds, in one expression, the element tree for a screen with a single-line text input at the
 * top and a scrollable list of eleven fixed option rows under a heading made of an icon and a
 * prompt. generate() keeps no state: it creates new elements on each call and returns the root, so
 * each caller gets its own tree. Every row uses the same template, a bordered white box with a
 * hover colour holding a label area and an icon area, and the rows differ only in id and label
 * text. The input carries the id "text", the same id the note screen's textarea uses.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds only a static method and no fields, so no instance is needed. Nothing here ties it to any
 * other class beyond the ui types it builds.
 */
public class HtmlAppjShowPeoplePeopleEditHonourOp {

    /**
     * Gets its result by building the root Div, appending a header holding the input and then a
     * body holding the scroll area, and returning that root typed as Element. The throws clause
     * forces every caller to catch or declare Exception, whatever the builders actually throw.
     * Each call rebuilds all the elements, so changes made to one returned tree do not reach a
     * tree returned by another call.
     */
    public static Element generate() throws Exception {
        // The cast keeps root typed as Div, so the following append chain is made on a Div
        // reference. The float sizes here, and 0.5f, 0.85f and 0.15f further down, go to a
        // different setter overload from the integer sizes such as 40, 30 and 20. Every colour in
        // this method is a 32-bit int literal whose top byte is 0xff.
        Div root = (Div) new Div().setBackgroundColor(0xffdfdfdf).setWidth(1.0f).setHeight(1.0f);
        // The header is 40 high and holds a 30-high box with the input, whose placeholder asks the
        // user to enter a title. In each row, setWidth(0.85f) comes after the Span's closing
        // parenthesis, so it acts on what append returns and not on the Span. The label area
        // (0.85f) and the icon area (0.15f) add up to 1.0f of the row's inner box. That inner box
        // is 25 high while the icon area is 30 high, inside a row that is 35 high. To add a row,
        // copy one whole block, then give it the next id (arthonour_add_12) and its own label.
        return root
            .append(new Div()//my_header
                .setBackgroundColor(0xffffffff)
                .setMargin(5)
                .setWidth(1.0f)
                .setRadius(5)
                .setHeight(40)
                .append(new Div()
                    .setHeight(30)
                    .setWidth(1.0f)
                    .append(new Input().setDefaultText("请填写头衔").
                            setColor(0xff333333).
                            setType("text").
                            setId("text")
                        .setWidth(1.0f))))
            .append(new Div()
                .setHeight(-3)
                .append(new Div()
                    .setHeight(1.0f)
                    .setScrollable(true)
                    .append(new Div()
                        .setWidth(1.0f)
                        .setMarginTop(10)
                        .setPaddingBottom(80)
                        .append(new Div()//sub_title
                                .setWidth(1.0f)
                                .setHeight(30)
                                .append(
                                        new Image().setSrc("res://bqxt.png?a=has")
                                        .setWidth(20).
                                        setHeight(20)
                                        .setMargin(5,0,0,5)

                                )
                                .append(
                                        new Span().
                                                setText("以下哪个头衔是您的呢").
                                                setSize(14).
                                                setColor(0xff333333).
                                                setMarginLeft(5)
                                )
                            .setValign(2))
                        .append(new Div()
                                .setId("arthonour_add_1")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("美协主席")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                        .append(new Div()
                                .setId("arthonour_add_2")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("美协理事")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                        .append(new Div()
                                .setId("arthonour_add_3")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("美协会员")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                        .append(new Div()
                                .setId("arthonour_add_4")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("书协主席")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                        .append(new Div()
                                .setId("arthonour_add_5")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("书协理事")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                        .append(new Div()
                                .setId("arthonour_add_6")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("书协会员")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                        .append(new Div()
                                .setId("arthonour_add_7")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("美院院长")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                        .append(new Div()
                                .setId("arthonour_add_8")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("美院教授")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                        .append(new Div()
                                .setId("arthonour_add_9")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("美院老师")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                        .append(new Div()
                                .setId("arthonour_add_10")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("美术师")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                        .append(new Div()
                                .setId("arthonour_add_11")
                                .setRadius(5)
                                .setBackgroundColor(0xffffffff)
                                .setHoverBackgroundColor(0xffeeeeee)
                                .setBorderWidth(1).
                                setBorderColor(0xffdddddd).
                                setHeight(35).
                                setWidth(0.5f)
                                .setValign(2)
                                .setMargin(0,3)
                                .append(new Div()
                                        .setHeight(25)
                                        .setWidth(1.0f)
                                        .append(new Div()
                                                .setHeight(25)
                                                .append(new Span()
                                                        .setText("馆长")
                                                        .setSize(12)
                                                        .setColor(0xff333333)
                                                        .setMarginLeft(5)).setWidth(0.85f)
                                                .setValign(2))
                                        .append(new Div()
                                                .append(new Image()
                                                        .setSrc("res://bqxj.png?type=add")
                                                        .setWidth(20)
                                                        .setHeight(25))
                                                .setWidth(0.15f)
                                                .setHeight(30)
                                                .setValign(2))))
                    )));
    }

}
