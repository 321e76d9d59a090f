/*
 * Builds a text-only like chip: a padded {$title} Span inside a rounded, bordered Div, with no
 * outer wrapper. Its ids use only {$id}, unlike the tagged chip, which adds {$type}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

@SuppressWarnings("all")
public class SnippetAppjLikeLikeTxtele extends Snippet{
  public SnippetAppjLikeLikeTxtele(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    // Throws ClassCastException when _item is not a JSONObject.
    JSONObject _this = (JSONObject)_item;
    // Compared with the tagged chip, the Span padding here is 0, 10 instead of 0, 5, and the
    // margin is two-valued.
    return new Div()
      .append(new Span()
          .setText(format(_i,_item,"{$title}"))
          .setColor(-16777216)
          .setSize(12)
          .setPadding(0, 10)
          .setId(format(_i,_item,"txtlike_{$id}")))
      .setBackgroundColor(-1)
      .setBorderColor(-1118482)
      .setBorderWidth(1)
      .setMargin(3, 3)
      .setRadius(3)
      .setWidth(-2)
      .setId(format(_i,_item,"like_{$id}"));
  }
}
