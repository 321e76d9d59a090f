/*
 * Builds the editing form for one exhibition work: two stacked sections on a background value that
 * differs from the sections' own. The first shows a preview Image from {$simg}, 70 high inside an
 * 80-high Div. The second holds an Input whose initial text is {$title} and whose hint is 添加标题
 * (add title).
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;

import org.json.JSONObject;

@SuppressWarnings("all")
public class SnippetAppjListImgtxtExhibitionEditopus extends Snippet{
  public SnippetAppjListImgtxtExhibitionEditopus(){
  }
  public Element copy(int _i, Object _item) throws Exception{
    // Throws ClassCastException when _item is not a JSONObject.
    JSONObject _this = (JSONObject)_item;
    // The ids op_imagesopus, showopusadd and op_opus_title come from templates with no
    // placeholder, so every call gives the same three ids whatever the index or item. The Input
    // sits in a 30-high Div with setValign(2).
    return new Div()
      .append(new Div()
        .append(new Div()
            .append(new Image()
                .setHeight(70)
                .setSrc(format(_i,_item,"{$simg}?t=liexho"))
                .setId(format(_i,_item,"op_imagesopus")))
            .setHeight(80)
            .setMargin(0, 5)
            .setWidth(1.0f)
            .setId(format(_i,_item,"showopusadd"))
            .setAlign(5, 2))
        .setBackgroundColor(-1)
        .setWidth(1.0f))
      .append(new Div()
        .append(new Div()
            .append(new Input()
                .setColor(-16777216)
                .setDefaultText(format(_i,_item,"添加标题"))
                .setText(format(_i,_item,"{$title}"))
                .setTextSize(14)
                .setWidth(1.0f)
                .setId(format(_i,_item,"op_opus_title")))
            .setBackgroundColor(-1)
            .setHeight(30)
            .setWidth(1.0f)
            .setValign(2))
        .setBackgroundColor(-1)
        .setMargin(5, 0)
        .setWidth(1.0f))
      .setBackgroundColor(-1118482);
  }
}
