/*
 * Builds a new registration screen tree with the same icon, heading style and link row as the
 * login screens, but with three entry fields. The first is a number-type Input for the phone, with
 * id username and max length 16, sharing its row with a Button with id btn_authcode. The second is
 * a number-type Input with id authcode, and the third a Password with id password. Below them come
 * a register Button (id btn_register) and a login Button (id btn_login), wrapped in Divs with ids
 * ref_reg_2 and ref_login_2, and then the link Div with id login_2.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Button;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Password;
import com.dalnera.xiaobao.ui.Span;

/**
 * Has no fields and only a static generate method. It reuses the ids username, password, btn_login
 * and btn_register from the login layouts, so code shared between screens that reads username gets
 * the phone Input here.
 */
public class HtmlCommonRegisterBody {

  /**
   * generate.
   *
   * @return a {@link com.dalnera.xiaobao.ui.Element} object.
   * @throws Exception
   *           if any.
   */
  public static Element generate() throws Exception {
    // The phone and authcode Inputs are each 0.6F wide, narrower than the 0.8F Password. The phone
    // row also holds the btn_authcode Button, 100 wide, placed with top and right offsets inside
    // that row's Div. The heading Span has size 18 here, against 14 in the login layouts. The
    // login Button's text is size 16, against 20 for the register Button. Unlike the login
    // screens, the link row's outer Div sets only setHalign(5) and no top margin.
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
                  .setText("注册一个新的博宝账号")
                  .setColor(0xFFE22E2D)
                  .setSize(18)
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
                      .setDefaultText("手机号")
                      .setMaxLength(16)
                      .setTextSize(18)
                      .setType("number")
                      .setWidth(0.6F)
                      .setId("username")
                  )
                  .append(
                    new Button()
                      .setBackgroundColor(0xFFEF5756)
                      .setHeight(30)
                      .setText(" 获取手机验证码 ")
                      .setTextColor(0xFFFFFFFF)
                      .setTextSize(14)
                      .setWidth(100)
                      .setTop(-100002)
                      .setRight(5)
                      .setPadding(0, 2)
                      .setAttribute("max-length","4")
                      .setId("btn_authcode")
                  )
              )
              .append(
                new Hr()
                  .setColor(0xFF666666)
              )
              .append(
                new Div()
                  .append(
                    new Input()
                      .setColor(0xFF000000)
                      .setDefaultText("手机验证码")
                      .setTextSize(18)
                      .setType("number")
                      .setWidth(0.6F)
                      .setId("authcode")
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
                      .setDefaultText("设置登陆密码")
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
          				new Button()
          				.setBackgroundColor(0xFFEF5756)
          				.setHeight(40)
          				.setText("免费注册")
          				.setTextColor(0xFFFFFFFF)
          				.setTextSize(20)
          				.setWidth(0.9F)
          				.setId("btn_register")
          				)
          		.setMargin(10)
          		.setId("ref_reg_2")
          		.setHalign(5)
          )
          
          .append(
        		  new Div()
        		  .append(
        				  new Button()
        				  .setBackgroundColor(0xFF387CD1)
        				  .setHeight(40)
        				  .setText("使用博宝账号登陆")
        				  .setTextColor(0xFFFFFFFF)
        				  .setTextSize(16)
        				  .setWidth(0.9F)
        				  .setId("btn_login")
        				  )
        		  .setMargin(10)
        		  .setId("ref_login_2")
        		  .setHalign(5)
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
                      .setId("login_2")
                      .setAlign(5, 2)
                  )
                  .setClose("self")
                  .setHref("page://com.dalnera.artist.appj.indexlist.NewArtistIndexList")
              )
              .setHalign(5)
          )
          .setHeight(0.7F)
      )
      .setBackgroundColor(0xFFEEEEEE)
      .setHeight(1.0F);
  }

}
