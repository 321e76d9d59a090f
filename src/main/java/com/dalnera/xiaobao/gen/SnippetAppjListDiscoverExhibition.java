/*
 * Builds a linked exhibition banner: an 80-high Div holds an Image from {$simg}, set to 1.0f in
 * both height and width, with a {$title} Span over it. The A opens the ShowExhibition page with
 * {$id} and {$title}.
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
public class SnippetAppjListDiscoverExhibition extends Snippet{
  public SnippetAppjListDiscoverExhibition(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    // Throws ClassCastException when _item is not a JSONObject.
    JSONObject _this = (JSONObject)_item;
    // The caption Span gets setLeft(-100001) and setBottom(0), while the container's four-value
    // margin leaves three sides at zero.
    return new A()
      .append(new Div()
        .append(new Image()
            .setHeight(1.0f)
            .setSrc(format(_i,_item,"{$simg}?t=desdexh"))
            .setWidth(1.0f))
        .append(new Span()
            .setText(format(_i,_item,"{$title}"))
            .setColor(-1)
            .setSize(16)
            .setLeft(-100001)
            .setBottom(0))
        .setHeight(80)
        .setMargin(0, 0, 5, 0)
        .setWidth(1.0f))
      .setHref(format(_i,_item,"page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}"));
  }
}
