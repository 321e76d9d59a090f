/*
 * Builds a message card as a UI element tree from one data item: a padded box with a title, a
 * small row of time and a fixed red label, an image, and a browser area. Each shown text or source
 * comes from the inherited format, given the item index, the data and a template such as {$title}.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShowShowmsg extends Snippet
{

  /**
   * A new tree is returned on each call.
   */
  @Override
  public Element copy(int index, Object data)throws Exception{
    // The data must be a JSONObject, or this cast throws.
    JSONObject json=(JSONObject)data;
    // Negative color literals are 32-bit values with the top byte set, so -0x1 equals 0xFFFFFFFF.
    return new Div()
    		.append(new Div()
    				.append(new Span()
    						.setText(format(index,data,"{$title}"))
    						.setColor(-0xcccccd)
    						.setSize(16)
    						.setWidth(1f)
    				)
    				.append(new Div()
    						.append(new Span()
    								.setText(format(index,data,"{$time}"))
    								.setColor(-0x666667)
    								.setSize(12)
    						)
    						.append(new Span()
    								.setText(format(index,data,"艺宝"))
    								.setColor(-0x10000)
    								.setSize(12)
    								.setMarginLeft(5)
    						)
    						.setWidth(1f)
    				)
    				.append(new Image()
    						.setSrc(format(index,data,"{$bimg}?t=msg"))
    						.setWidth(1f)
    						.setMarginTop(5)
    				)
    				.append(new Div()
    						.append(new Browser()
    								.setId(format(index,data,"bro_content"))
    						)
    						.setWidth(1f)
    						.setMarginTop(5)
    				)
    				.setMargin(5)
    				.setWidth(1f)
    		)
    		.setBackgroundColor(-0x1)
    		.setMargin(5)
    		.setWidth(1f);
  	}
}
