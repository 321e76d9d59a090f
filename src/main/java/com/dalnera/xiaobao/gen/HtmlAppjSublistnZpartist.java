/*
 * Builds a new scrollable page tree on each call and returns it as one root Element; nothing is
 * kept between calls. The tree holds three identical sections stacked in a column. Each section
 * has a text label row of height 25 above a row of five image cells of height 60, and sets its own
 * height to 90, a border with only the third of its four widths nonzero, and a hover background
 * color. The column has a margin and sits inside two full-width Divs with background colors. The
 * outermost Div has setScrollable(true) and height and width 1.0F.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * Has no fields and only the static generate method, so it keeps no state, and callers use the
 * class name without making an instance. The three sections are written out in full, not made in a
 * loop. A change to one label, image source or size must therefore be repeated in each of the
 * three copies, and in each of the fifteen image cells, if they are to stay the same.
 */
public class HtmlAppjSublistnZpartist {

  /**
   * generate.
   *
   * @return a {@link com.dalnera.xiaobao.ui.Element} object.
   * @throws Exception
   *           if any.
   */
  public static Element generate() throws Exception {
    // Builds the tree from the inside out. Each new element is set up by its chained setters and
    // then passed to its parent's append, so a child is complete before it is attached, and
    // children keep their append order. In each image row the five cells get width 0.2F each, and
    // 5 × 0.2F adds up to the 1.0F set on the row that holds them; a sixth cell at the same width
    // would make the sum 1.2F. Each Image sits in an inner Div of width 0.9F. The label height 25
    // plus the row height 60 comes to 85 of the section's 90.
    return 
    new Div()
    .append(
    new Div()
      .append(
        new Div()
          .append(
            new Div()
              .append(
                new Div()
                  .append(
                    new Span()
                      .setText("1、画家")
                      .setColor(0xFF333333)
                      .setSize(16)
                      .setMargin(0, 5)
                  )
                  .setHeight(25)
                  .setWidth(1.0F)
                  .setValign(2)
              )
              .append(
                new Div()
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .setHeight(60)
                  .setWidth(1.0F)
                  .setValign(2)
              )
              .setBorderColor(0xFFCCCCCC)
              .setBorderWidth(0, 0, 1, 0)
              .setHeight(90)
              .setHoverBackgroundColor(0xFFEEEEEE)
              .setWidth(1.0F)
              .setValign(2)
          )
          .append(
            new Div()
              .append(
                new Div()
                  .append(
                    new Span()
                      .setText("1、画家")
                      .setColor(0xFF333333)
                      .setSize(16)
                      .setMargin(0, 5)
                  )
                  .setHeight(25)
                  .setWidth(1.0F)
                  .setValign(2)
              )
              .append(
                new Div()
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .setHeight(60)
                  .setWidth(1.0F)
                  .setValign(2)
              )
              .setBorderColor(0xFFCCCCCC)
              .setBorderWidth(0, 0, 1, 0)
              .setHeight(90)
              .setHoverBackgroundColor(0xFFEEEEEE)
              .setWidth(1.0F)
              .setValign(2)
          )
          .append(
            new Div()
              .append(
                new Div()
                  .append(
                    new Span()
                      .setText("1、画家")
                      .setColor(0xFF333333)
                      .setSize(16)
                      .setMargin(0, 5)
                  )
                  .setHeight(25)
                  .setWidth(1.0F)
                  .setValign(2)
              )
              .append(
                new Div()
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .append(
                    new Div()
                      .append(
                        new Div()
                          .append(
                            new Image()
                              .setRadius(10)
                              .setSrc("res://bimg7.png")
                              .setWidth(1.0F)
                          )
                          .setWidth(0.9F)
                      )
                      .setHeight(60)
                      .setWidth(0.2F)
                      .setAlign(5, 2)
                  )
                  .setHeight(60)
                  .setWidth(1.0F)
                  .setValign(2)
              )
              .setBorderColor(0xFFCCCCCC)
              .setBorderWidth(0, 0, 1, 0)
              .setHeight(90)
              .setHoverBackgroundColor(0xFFEEEEEE)
              .setWidth(1.0F)
              .setValign(2)
          )
          .setMargin(0, 5)
          .setWidth(1.0F)
      )
      .setBackgroundColor(0xFFDDDDDD)
      .setWidth(1.0F)
    )
    .setBackgroundColor(0xFFDDDDDD)
    .setHeight(1.0F)
    .setScrollable(true)
    .setWidth(1.0F);
  }

}
