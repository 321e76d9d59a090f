/*
 * Builds one person tile for a like list: a bordered Div holds an Image from {$simg} above a Div
 * with the {$title} Span, and an outer Div wraps it all. Templates go to the inherited format with
 * the item's index. The tile's id is built from {$uid}, not {$id}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

@SuppressWarnings("all")
public class SnippetAppjLikeLikePeopleEle extends Snippet{
  public SnippetAppjLikeLikePeopleEle(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    // Throws ClassCastException when _item is not a JSONObject.
    JSONObject _this = (JSONObject)_item;
    // Unlike the other like image tiles, the image source gets no query suffix. The four-value
    // image margin leaves one side at zero.
    return new Div()
      .append(new Div()
        .append(new Image()
            .setSrc(format(_i,_item,"{$simg}"))
            .setWidth(1.0f)
            .setMargin(5, 5, 0, 5))
        .append(new Div()
            .append(new Span()
                .setText(format(_i,_item,"{$title}"))
                .setColor(-16777216)
                .setSize(12))
            .setMargin(5, 0)
            .setWidth(1.0f)
            .setAlign(5, 2))
        .setBackgroundColor(-1)
        .setBorderColor(-105911)
        .setBorderWidth(1)
        .setWidth(0.9f)
        .setId(format(_i,_item,"likepeople_{$uid}")))
      .setWidth(0.25f)
      .setMarginTop(5)
      .setAlign(5, 2);
  }
}
