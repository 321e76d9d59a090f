/*
 * Builds a text-only tagged like chip: one padded {$title} Span inside a rounded, bordered Div,
 * with no outer wrapper. The Span id and the Div id both embed {$type} and {$id}, so the caption
 * and its chip stay paired.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

@SuppressWarnings("all")
public class SnippetAppjLikeLikeTagtxtele extends Snippet{
  public SnippetAppjLikeLikeTagtxtele(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    // Throws ClassCastException when _item is not a JSONObject.
    JSONObject _this = (JSONObject)_item;
    return new Div()
      .append(new Span()
          .setText(format(_i,_item,"{$title}"))
          .setColor(-13421773)
          .setSize(12)
          .setPadding(0, 5)
          .setId(format(_i,_item,"txtlike_{$type}_{$id}")))
      .setBackgroundColor(-1)
      .setBorderColor(-1118482)
      .setBorderWidth(1)
      .setMargin(5, 5, 0, 5)
      .setRadius(3)
      .setWidth(-2)
      .setId(format(_i,_item,"like_{$type}_{$id}"));
  }
}
