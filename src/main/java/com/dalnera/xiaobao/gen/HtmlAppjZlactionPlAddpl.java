/*
 * Builds a new comment-entry layout as one full-width root Div holding two white, rounded boxes.
 * The first box holds a Textarea with id op_note, limited to 200 characters, and a small "200"
 * label placed at right 0 and bottom 0. The second box holds a row of seven emoticon images. Each
 * image has an id from qq_1 to qq_7 and an attr_tag attribute holding a bracketed tag, so code
 * that finds an image by its id can read that tag string from it.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

/**
 * Has no fields and only the static generate method. Each call makes new element objects, so two
 * calls never share children.
 */
public class HtmlAppjZlactionPlAddpl {

  /**
   * generate.
   *
   * @return a {@link com.dalnera.xiaobao.ui.Element} object.
   * @throws Exception
   *           if any.
   */
  public static Element generate() throws Exception {
    // The counter label's text "200" equals the Textarea's setMaxLength(200), so changing one
    // value leaves the other showing the old number unless both are edited. Each emoticon Image is
    // 30 by 30 inside a 33 by 33 cell, which leaves 3 spare in each dimension. The ids qq_1 to
    // qq_7 follow append order, but the image files do not: qq_1 uses emot_7 and qq_2 uses emot_3.
    // An id's number therefore says nothing about its image source.
    return 
    new Div()
      .append(
        new Div()
          .append(
            new Div()
              .append(
                new Textarea()
                  .setDefaultText("说点什么")
                  .setMaxLength(200)
                  .setWidth(1.0F)
                  .setAttribute("text-color","#000000")
                  .setId("op_note")
                  .setHeight(1.0F)
              )
              .setHeight(150)
              .setWidth(1.0F)
          )
          .append(
            new Div()
              .append(
                new Span()
                  .setText("200")
                  .setColor(0xFF000000)
                  .setSize(12)
              )
              .setWidth(0.1F)
              .setRight(0)
              .setBottom(0)
          )
          .setBackgroundColor(0xFFFFFFFF)
          .setHeight(150)
          .setMargin(5)
          .setRadius(5)
          .setWidth(1.0F)
      )
      .append(
        new Div()
          .append(
            new Div()
              .append(
                new Image()
                  .setHeight(30)
                  .setSrc("res://emot_7.png")
                  .setWidth(30)
                  .setId("qq_1")
                  .setAttribute("attr_tag","[微笑]")
              )
              .setHeight(33)
              .setWidth(33)
              .setAlign(5, 2)
          )
          .append(
            new Div()
              .append(
                new Image()
                  .setHeight(30)
                  .setSrc("res://emot_3.png")
                  .setWidth(30)
                  .setId("qq_2")
                  .setAttribute("attr_tag","[叶舌]")
              )
              .setHeight(33)
              .setWidth(33)
              .setAlign(5, 2)
          )
          .append(
            new Div()
              .append(
                new Image()
                  .setHeight(30)
                  .setSrc("res://emot_8.png")
                  .setWidth(30)
                  .setId("qq_3")
                  .setAttribute("attr_tag","[流汗]")
              )
              .setHeight(33)
              .setWidth(33)
              .setAlign(5, 2)
          )
          .append(
            new Div()
              .append(
                new Image()
                  .setHeight(30)
                  .setSrc("res://emot_2.png")
                  .setWidth(30)
                  .setId("qq_4")
                  .setAttribute("attr_tag","[大笑]")
              )
              .setHeight(33)
              .setWidth(33)
              .setAlign(5, 2)
          )
          .append(
            new Div()
              .append(
                new Image()
                  .setHeight(30)
                  .setSrc("res://emot_9.png")
                  .setWidth(30)
                  .setId("qq_5")
                  .setAttribute("attr_tag","[大哭]")
              )
              .setHeight(33)
              .setWidth(33)
              .setAlign(5, 2)
          )
          .append(
            new Div()
              .append(
                new Image()
                  .setHeight(30)
                  .setSrc("res://emot_6.png")
                  .setWidth(30)
                  .setId("qq_6")
                  .setAttribute("attr_tag","[愤怒]")
              )
              .setHeight(33)
              .setWidth(33)
              .setAlign(5, 2)
          )
          .append(
            new Div()
              .append(
                new Image()
                  .setHeight(30)
                  .setSrc("res://emot_4.png")
                  .setWidth(30)
                  .setId("qq_7")
                  .setAttribute("attr_tag","[惊讶]")
              )
              .setHeight(33)
              .setWidth(33)
              .setAlign(5, 2)
          )
          .setBackgroundColor(0xFFFFFFFF)
          .setMargin(5)
          .setPadding(5)
          .setRadius(5)
          .setAttribute("wicth","100%")
          .setId("qq_zl_pl_all")
      )
      .setWidth(1.0F);
  }

}
