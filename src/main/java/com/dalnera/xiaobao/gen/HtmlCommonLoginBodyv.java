/*
 * Builds a new login screen with the same icon, heading, username and password fields and link row
 * as the Button-based login layout. Its two actions are built from Divs instead of Buttons. An
 * outer Div of height 40 carries the id btn_login or btn_register. It wraps an inner colored Div,
 * also of height 40 and 0.9F wide, whose only child is a Span. Each inner Div also sets its own
 * hover background color, which the Button layout does not set on its buttons.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Password;
import com.dalnera.xiaobao.ui.Span;

/**
 * Has no fields and only a static generate method, and each call returns new objects. The wrapper
 * ids ref_login_1 and ref_reg_1 are not set here, so code that expects those ids will not find
 * them in this tree.
 */
public class HtmlCommonLoginBodyv {

  /**
   * generate.
   *
   * @return a {@link com.dalnera.xiaobao.ui.Element} object.
   * @throws Exception
   *           if any.
   */
  public static Element generate() throws Exception {
    // A lookup of the id btn_login here returns the outer Div, not the colored inner Div or its
    // Span, and the same holds for btn_register. The outer and inner heights are both 40, so the
    // outer Div adds no height of its own beyond its margin of 10. Both Spans use text size 20,
    // the same as the Button text size in the other login layout.
    return 
    new Div()
      .append(
        new Div()
          .append(
            new Div()
              .append(
                new Image()
                  .setHeight(150)
                  .setSrc("res://appicon.png")
                  .setWidth(150)
              )
              .setWidth(150)
              .setMarginTop(10)
              .setAlign(5, 2)
          )
          .setWidth(1.0F)
          .setAlign(5, 2)
      )
      .append(
        new Div()
          .append(
            new Div()
              .append(
                new Hr()
                  .setColor(0xFFCCCCCC)
                  .setWidth(0.1F)
                  .setMargin(0, 5, 0, 0)
              )
              .append(
                new Span()
                  .setText("使用博宝用户名或手机号登陆")
                  .setColor(0xFFE22E2D)
                  .setSize(14)
              )
              .append(
                new Hr()
                  .setColor(0xFFCCCCCC)
                  .setWidth(0.1F)
                  .setMargin(0, 0, 0, 5)
              )
              .setMargin(20, 0, 0, 0)
              .setHalign(5)
          )
          .append(
            new Div()
              .append(
                new Div()
                  .append(
                    new Input()
                      .setColor(0xFF000000)
                      .setDefaultText("博宝用户名或手机号")
                      .setTextSize(18)
                      .setWidth(0.8F)
                      .setId("username")
                  )
              )
              .append(
                new Hr()
                  .setColor(0xFF666666)
              )
              .append(
                new Div()
                  .append(
                    new Password()
                      .setColor(0xFF000000)
                      .setDefaultText("登陆密码")
                      .setTextSize(18)
                      .setWidth(0.8F)
                      .setId("password")
                  )
              )
              .append(
                new Hr()
                  .setColor(0xFF666666)
              )
              .setMargin(10)
          )
          .append(
            new Div()
              .append(
                new Div()
                  .append(
                    new Span()
                      .setText("登陆")
                      .setColor(0xFFFFFFFF)
                      .setSize(20)
                  )
                  .setBackgroundColor(0xFFEF5756)
                  .setHeight(40)
                  .setHoverBackgroundColor(0xFFF29898)
                  .setWidth(0.9F)
                  .setAlign(5, 2)
              )
              .setHeight(40)
              .setMargin(10)
              .setId("btn_login")
              .setAlign(5, 2)
          )
          .append(
            new Div()
              .append(
                new Div()
                  .append(
                    new Span()
                      .setText("免费注册")
                      .setColor(0xFFFFFFFF)
                      .setSize(20)
                  )
                  .setBackgroundColor(0xFF387CD1)
                  .setHeight(40)
                  .setHoverBackgroundColor(0xFF7AAFF1)
                  .setWidth(0.9F)
                  .setAlign(5, 2)
              )
              .setHeight(40)
              .setMargin(10)
              .setId("btn_register")
              .setAlign(5, 2)
          )
          .append(
            new Div()
              .append(
                new A()
                  .append(
                    new Div()
                      .append(
                        new Hr()
                          .setColor(0xFF387CD1)
                          .setWidth(30)
                          .setMargin(0, 5, 0, 0)
                          .setHeight(2)
                      )
                      .append(
                        new Div()
                          .append(
                            new Span()
                              .setText("·随便看看·")
                              .setColor(0xFF387CD1)
                              .setSize(14)
                          )
                          .setWidth(-2)
                          .setAlign(5, 2)
                      )
                      .append(
                        new Hr()
                          .setColor(0xFF387CD1)
                          .setWidth(30)
                          .setMargin(0, 0, 0, 5)
                          .setHeight(2)
                      )
                      .setHoverBackgroundColor(0xFFEF5756)
                      .setWidth(0.85F)
                      .setId("login_1")
                      .setAlign(5, 2)
                  )
                  .setClose("self")
                  .setHref("page://com.dalnera.artist.appj.indexlist.NewArtistIndexList")
              )
              .setMargin(10, 0, 0, 0)
              .setHalign(5)
          )
          .setHeight(0.7F)
      )
      
      .setBackgroundColor(0xFFEEEEEE)
      .setHeight(1.0F);
  }

}
