/*
 * Builds one fixed widget tree for a scrollable panel in a single chained expression. The tree has
 * a header row with a title and a clickable image-and-text control, then an empty container, then
 * four link rows in a shaded block. No state is kept, and every call returns a new tree. Only two
 * elements get ids, "ophottags" and "tagshotdata", so code that fills or wires the panel can find
 * them by id.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjSublistnHpcard {
    /**
     * Takes no input and builds only constants, yet declares Exception, so callers must handle it.
     */
    public static Element generate() throws Exception {
        // Each append returns the element it was called on, so the setters after an append's
        // closing parenthesis style that parent, not the child just added. The four A rows share
        // one layout: a 70-unit icon cell, then a text column with a bottom border. They differ
        // only in icon source, title, subtitle and link, whose hpt value runs from 1 to 4 and
        // whose sexkey repeats the row title. A new row must copy that nesting exactly.
        return new Div().append(new Div().append(new Span().setText("按标签查找").setColor(-13421773).setSize(16)).append(new Div().append(new Image().setHeight(15).setSrc("res://jhyp.png")).append(new Span().setText("换一批").setColor(-6710887).setSize(12).setMarginLeft(3)).setHeight(30).setHoverBackgroundColor(-2236963).setWidth(-2).setValign(2).setRight(0).setId("ophottags")).setHeight(30).setMargin(0, 5).setWidth(1.0f).setValign(2)).append(new Div().append(new Div().setMargin(3, 3).setWidth(1.0f).setId("tagshotdata")).setWidth(1.0f)).append(new Div().append(new A().append(new Div().append(new Div().append(new Image().setHeight(55).setSrc("res://xgi7.png").setWidth(55)).setHeight(70).setWidth(70).setAlign(5, 2)).append(new Div().append(new Div().append(new Span().setText("分享排行").setColor(-13421773).setSize(16)).setWidth(1.0f)).append(new Div().append(new Span().setText("关注排行关注排行").setColor(-6710887).setSize(14)).setWidth(1.0f)).setBorderColor(-3355444).setBorderWidth(0, 0, 1, 0).setHeight(70).setWidth(-3).setValign(2)).setHeight(70).setHoverBackgroundColor(-1118482).setWidth(1.0f).setValign(2)).setHref("page://com.dalnera.artist.appj.sublist.Cardist?hpt=1&sexkey=分享排行")).append(new A().append(new Div().append(new Div().append(new Image().setHeight(55).setSrc("res://xgi1.png").setWidth(55)).setHeight(70).setWidth(70).setAlign(5, 2)).append(new Div().append(new Div().append(new Span().setText("收藏排行").setColor(-13421773).setSize(16)).setWidth(1.0f)).append(new Div().append(new Span().setText("关注排行关注排行").setColor(-6710887).setSize(14)).setWidth(1.0f)).setBorderColor(-3355444).setBorderWidth(0, 0, 1, 0).setHeight(70).setWidth(-3).setValign(2)).setHeight(70).setHoverBackgroundColor(-1118482).setWidth(1.0f).setValign(2)).setHref("page://com.dalnera.artist.appj.sublist.Cardist?hpt=2&sexkey=收藏排行")).append(new A().append(new Div().append(new Div().append(new Image().setHeight(55).setSrc("res://xgi3.png").setWidth(55)).setHeight(70).setWidth(70).setAlign(5, 2)).append(new Div().append(new Div().append(new Span().setText("咨询排行").setColor(-13421773).setSize(16)).setWidth(1.0f)).append(new Div().append(new Span().setText("关注排行关注排行").setColor(-6710887).setSize(14)).setWidth(1.0f)).setBorderColor(-3355444).setBorderWidth(0, 0, 1, 0).setHeight(70).setWidth(-3).setValign(2)).setHeight(70).setHoverBackgroundColor(-1118482).setWidth(1.0f).setValign(2)).setHref("page://com.dalnera.artist.appj.sublist.Cardist?hpt=3&sexkey=咨询排行")).append(new A().append(new Div().append(new Div().append(new Image().setHeight(55).setSrc("res://xgi2.png").setWidth(55)).setHeight(70).setWidth(70).setAlign(5, 2)).append(new Div().append(new Div().append(new Span().setText("推荐排行").setColor(-13421773).setSize(16)).setWidth(1.0f)).append(new Div().append(new Span().setText("将分享当成一个参数").setColor(-6710887).setSize(14)).setWidth(1.0f)).setBorderColor(-3355444).setBorderWidth(0, 0, 1, 0).setHeight(70).setWidth(-3).setValign(2)).setHeight(70).setHoverBackgroundColor(-1118482).setWidth(1.0f).setValign(2)).setHref("page://com.dalnera.artist.appj.sublist.Cardist?hpt=4&sexkey=推荐排行")).setBackgroundColor(-2236963).setWidth(1.0f).setPaddingBottom(10)).setBackgroundColor(-1118482).setHeight(1.0f).setScrollable(true).setWidth(1.0f);
    }
}
