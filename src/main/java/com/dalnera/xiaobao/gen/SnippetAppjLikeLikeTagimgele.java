/*
 * Builds a tagged like image tile: an Image and a caption Span sit in a rounded, bordered Div,
 * wrapped by an outer Div. Both ids combine {$type} and {$id}, so the type is part of each id
 * along with the id.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

@SuppressWarnings("all")
public class SnippetAppjLikeLikeTagimgele extends Snippet{
  public SnippetAppjLikeLikeTagimgele(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    // Throws ClassCastException when _item is not a JSONObject.
    JSONObject _this = (JSONObject)_item;
    // The layout matches the untagged image tile, with two changes: setRadius(3) on the inner Div,
    // and a four-value image margin.
    return new Div()
      .append(new Div()
        .append(new Image()
            .setSrc(format(_i,_item,"{$img}?t=like"))
            .setWidth(1.0f)
            .setMargin(5, 5, 0, 5))
        .append(new Span()
            .setText(format(_i,_item,"{$title}"))
            .setColor(-13421773)
            .setSize(12)
            .setId(format(_i,_item,"txtlike_{$type}_{$id}")))
        .setBackgroundColor(-1)
        .setBorderColor(-1118482)
        .setBorderWidth(1)
        .setRadius(3)
        .setWidth(0.9f)
        .setId(format(_i,_item,"like_{$type}_{$id}"))
        .setAlign(5, 2))
      .setWidth(0.2f)
      .setMarginTop(5)
      .setAlign(5, 2);
  }
}
