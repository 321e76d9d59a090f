package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

@SuppressWarnings("all")
public class SnippetAppjListDiscoverArtist extends Snippet{
  public SnippetAppjListDiscoverArtist(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    JSONObject _this = (JSONObject)_item;
    // Making the A the root puts the link on the whole cell, not only on the image.
    return new A()
      .append(new Div()
        .append(new Image()
            .setHeight(60)
            .setSrc(format(_i,_item,"{$simg}?t=dart"))
            .setWidth(60))
        .setWidth(0.25f)
        .setMarginTop(5)
        .setAlign(5, 2))
      .setHref(format(_i,_item,"page://com.dalnera.artist.appj.shown.PeopleSHow?id={$id}&title={$title}"));
  }
}
