/*
 * Builds a linked comment-history card. A 90-high header shows the {$bimg} image with the {$title}
 * caption held by setBottom(0). Below it, a 30-high row holds two vote bars: the first is labelled
 * 赞 (like) with {$right}, the second 反 (against) with {$wrong}. The whole card sits in an A that
 * links to the ShowComment page with {$id} and {$title}.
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
public class SnippetAppjListDiscoverCommentHistory extends Snippet{
  public SnippetAppjListDiscoverCommentHistory(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    // Throws ClassCastException when _item is not a JSONObject.
    JSONObject _this = (JSONObject)_item;
    // No bar Div calls setWidth. Instead, each bar's width attribute is built from the same
    // template text as its label's number, {$right}% or {$wrong}%, with a literal % after the
    // placeholder, so the label and the attribute always use the same value. Each bar sits in a
    // wrapper Div whose setWidth is -2.
    return new A()
      .append(new Div()
        .append(new Div()
            .append(new Image()
                .setSrc(format(_i,_item,"{$bimg}?t=dcom"))
                .setWidth(1.0f))
            .append(new Div()
                .append(new Span()
                    .setText(format(_i,_item,"{$title}"))
                    .setColor(-1)
                    .setSize(16))
                .setWidth(1.0f)
                .setBottom(0)
                .setAlign(5, 2))
            .setHeight(90)
            .setWidth(1.0f))
        .append(new Div()
            .append(new Div()
                .append(new Div()
                    .append(new Span()
                        .setText(format(_i,_item,"赞：{$right}%"))
                        .setColor(-1)
                        .setSize(16))
                    .setBackgroundColor(-105911)
                    .setAttribute("width",format(_i,_item,"{$right}%"))
                    .setAlign(5, 2))
                .setWidth(-2))
            .append(new Div()
                .append(new Div()
                    .append(new Span()
                        .setText(format(_i,_item,"反：{$wrong}%"))
                        .setColor(-1)
                        .setSize(16))
                    .setBackgroundColor(-10645051)
                    .setAttribute("width",format(_i,_item,"{$wrong}%"))
                    .setAlign(5, 2))
                .setWidth(-2))
            .setHeight(30)
            .setWidth(1.0f))
        .setWidth(1.0f))
      .setHref(format(_i,_item,"page://com.dalnera.artist.appj.show.ShowComment?id={$id}&title={$title}"));
  }
}
