/*
 * Builds one linked exhibition detail row: a 40-high row splits into a title Div with
 * setWidth(0.83f) and an image Div with setWidth(0.17f), which add up to 1.0f. The outer Div has a
 * hover background and the id dis_ex_del_{$id}. The A opens the same ShowExhibition page as the
 * banner, with {$id} and {$title}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

@SuppressWarnings("all")
public class SnippetAppjListDiscoverExhibitionDetail extends Snippet{
  public SnippetAppjListDiscoverExhibitionDetail(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    // Throws ClassCastException when _item is not a JSONObject.
    JSONObject _this = (JSONObject)_item;
    // Only the first of the four border widths is nonzero, so the border is drawn on a single
    // side. The row, both cells and the image all use height 40, with setValign(2) on the text
    // cell and the row.
    return new A()
      .append(new Div()
        .append(new Div()
            .append(new Div()
                .append(new Span()
                    .setText(format(_i,_item,"{$title}"))
                    .setColor(-13421773)
                    .setSize(16))
                .setHeight(40)
                .setWidth(0.83f)
                .setValign(2))
            .append(new Div()
                .append(new Image()
                    .setHeight(40)
                    .setSrc(format(_i,_item,"{$simg}?t=dexd")))
                .setHeight(40)
                .setWidth(0.17f)
                .setAlign(5, 2))
            .setHeight(40)
            .setMargin(5, 0)
            .setWidth(1.0f)
            .setValign(2))
        .setBorderColor(-4144698)
        .setBorderWidth(1, 0, 0, 0)
        .setHoverBackgroundColor(-1118482)
        .setMargin(0, 5)
        .setWidth(1.0f)
        .setId(format(_i,_item,"dis_ex_del_{$id}")))
      .setHref(format(_i,_item,"page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}"));
  }
}
