/*
 * Builds a linked exhibition listing row: a 115 by 115 box centres a 95 by 95 Image from {$simg},
 * and a text column beside it stacks four Spans. The Spans show the {$title}, the exhibition time
 * 展览时间 from {$zltime}, the location 展览地点 from {$zlgname}, and exhibition pictures 展览图片 with {$tot}
 * in parentheses. The A opens the ShowZl page with {$id} and {$title}.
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
public class SnippetAppjListDiscoverZl extends Snippet{
  public SnippetAppjListDiscoverZl(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    // Throws ClassCastException when _item is not a JSONObject.
    JSONObject _this = (JSONObject)_item;
    // The image box, the text column, its inner stack and the row all use height 115 so their tops
    // and bottoms line up, and the column takes setWidth(-3) instead of a fixed size. Only the
    // third border width is nonzero. The row's align attribute comes from a template with no
    // placeholder, "center", so every row built here gets the same value, alongside
    // setRowAlign(1).
    return new A()
      .append(new Div()
        .append(new Div()
            .append(new Image()
                .setHeight(95)
                .setSrc(format(_i,_item,"{$simg}?t=dzl"))
                .setWidth(95))
            .setHeight(115)
            .setWidth(115)
            .setAlign(5, 2))
        .append(new Div()
            .append(new Div()
                .append(new Div()
                    .append(new Span()
                        .setText(format(_i,_item,"{$title}"))
                        .setColor(-16777216)
                        .setSize(14))
                    .setWidth(1.0f))
                .append(new Div()
                    .append(new Span()
                        .setText(format(_i,_item,"展览时间:{$zltime}"))
                        .setColor(-9277328)
                        .setSize(12)
                        .setMarginTop(5))
                    .setWidth(1.0f))
                .append(new Div()
                    .append(new Span()
                        .setText(format(_i,_item,"展览地点 : {$zlgname}"))
                        .setColor(-9277328)
                        .setSize(12)
                        .setMarginTop(5))
                    .setWidth(1.0f))
                .append(new Div()
                    .append(new Span()
                        .setText(format(_i,_item,"展览图片({$tot})"))
                        .setColor(-9277328)
                        .setSize(12)
                        .setMarginTop(5))
                    .setWidth(1.0f))
                .setHeight(115)
                .setMargin(0, 5)
                .setWidth(1.0f)
                .setValign(2))
            .setHeight(115)
            .setWidth(-3)
            .setValign(2))
        .setBorderColor(-5592406)
        .setBorderWidth(0, 0, 1, 0)
        .setHeight(115)
        .setHoverBackgroundColor(-1118482)
        .setWidth(1.0f)
        .setRowAlign(1)
        .setAttribute("align",format(_i,_item,"center")))
      .setHref(format(_i,_item,"page://com.dalnera.artist.appj.show.toolshow.ShowZl?id={$id}&title={$title}"));
  }
}
