/*
 * Turns one record into a bare Image whose source is bimg and whose href is set as a plain
 * attribute from url, with no A wrapped around it.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjListindexSlide extends Snippet{public SnippetAppjListindexSlide() {}
@Override public Element copy(int index, Object obj)
throws Exception {JSONObject json = (JSONObject)obj;
return new Image()
.setSrc(format(index, obj, "{$bimg}"))
.setAttribute("href", format(index, obj, "{$url}"));
 }
 }
