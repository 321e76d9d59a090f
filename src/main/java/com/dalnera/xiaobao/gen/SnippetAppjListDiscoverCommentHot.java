/*
 * Builds a linked hot-comment card. A 90-high header shows the {$bimg} image with a 14-size
 * {$title} caption held by setLeft(0) and setBottom(0). Below it, a 30-high row holds a 赞 (like)
 * bar and a 反 (against) bar. The A links to the ShowComment page with {$id} and {$title}.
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
public class SnippetAppjListDiscoverCommentHot extends Snippet{
  public SnippetAppjListDiscoverCommentHot(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    // Throws ClassCastException when _item is not a JSONObject.
    JSONObject _this = (JSONObject)_item;
    // Each bar gets setWidth(0.5f), so the row starts evenly split. Its comment_width attribute
    // holds the bare {$right} or {$wrong} value with no % sign, while the label Span adds the %.
    // The bar id templates contain no placeholder, so every card built here carries the same two
    // ids.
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
                    .setSize(14))
                .setWidth(1.0f)
                .setLeft(0)
                .setBottom(0)
                .setAlign(5, 2))
            .setHeight(90)
            .setWidth(1.0f))
        .append(new Div()
            .append(new Div()
                .append(new Span()
                    .setText(format(_i,_item,"赞：{$right}%"))
                    .setColor(-1)
                    .setSize(16))
                .setBackgroundColor(-105911)
                .setWidth(0.5f)
                .setId(format(_i,_item,"commet_hot_width_right"))
                .setAttribute("comment_width",format(_i,_item,"{$right}"))
                .setAlign(5, 2))
            .append(new Div()
                .append(new Span()
                    .setText(format(_i,_item,"反：{$wrong}%"))
                    .setColor(-1)
                    .setSize(16))
                .setBackgroundColor(-10645051)
                .setWidth(0.5f)
                .setId(format(_i,_item,"commet_hot_width_wrong"))
                .setAttribute("comment_width",format(_i,_item,"{$wrong}"))
                .setAlign(5, 2))
            .setHeight(30)
            .setWidth(1.0f))
        .setWidth(1.0f))
      .setHref(format(_i,_item,"page://com.dalnera.artist.appj.show.ShowComment?id={$id}&title={$title}"));
  }
}
