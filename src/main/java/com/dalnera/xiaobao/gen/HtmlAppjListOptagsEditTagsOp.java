/*
 * Builds a tag-editing screen on a grey background. A 30-high text input with id text sits at the
 * top, and its hint asks for tags separated by ';'. Below it is a scrollable area with a section
 * of existing tags and a section of suggested popular tags. The tag lists hastagdata and
 * hottagdata are empty Divs, so any tags they show must be added after the tree is returned.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjListOptagsEditTagsOp {
    public static Element generate() throws Exception {
        // The popular-tags header has an extra control: a Div with id ophottags, 50 wide, holding
        // a 15 by 15 image and placed with setTop(-100002) and setRight(0). The existing-tags
        // header has nothing like it. The scrollable Div takes height 1.0 inside a wrapper whose
        // height is set to -3.
        return new Div(
                new Div(
                        new Input().setWidth(1.0f).setDefaultText("请输入标签,以;分隔,最多10个字").setType("text").setId("text").setColor(0xFF333333).setPadding(5)
                ).setHeight(30).setWidth(1.0f).setValign(2).setBackgroundColor(0xFFffffff).setMargin(5, 0)
                , new Div(
                        new Div(
                                new Div(
                                        new Div(
                                                new Image().setHeight(20).setSrc("res://bqxt.png?a=has").setWidth(20).setMargin(5, 0, 0, 5)
                                                , new Span().setText("已有标签").setColor(0xFF333333).setSize(14).setMarginLeft(5)
                                        ).setHeight(30).setWidth(1.0f).setValign(2)
                                        , new Div().setId("hastagdata").setMargin(10)
                                ).setWidth(1.0f).setBackgroundColor(0xFFffffff).setMargin(5, 0)
                                , new Div(
                                        new Image().setHeight(20).setSrc("res://bqxt.png?a=has").setWidth(20).setMargin(5, 0, 0, 5)
                                        , new Span().setText("推荐热门标签").setColor(0xFF333333).setSize(14).setMarginLeft(5)
                                        , new Div(
                                                new Image().setHeight(15).setSrc("res://jhyp.png?x=1").setWidth(15).setMarginRight(5)
                                        ).setTop(-100002).setAlign(6, 2).setRight(0).setWidth(50).setId("ophottags")
                                ).setWidth(1.0f).setBackgroundColor(0xFFffffff).setMargin(5, 0).setPadding(5, 0)
                                , new Div().setBackgroundColor(0xFFffffff).setMargin(5, 0).setPadding(5, 0).setId("hottagdata")
                        ).setHeight(1.0f).setScrollable(true)
                ).setHeight(-3)
        ).setBackgroundColor(0xFFDDDDDD).setHeight(1.0f).setWidth(1.0f);
    }
}
