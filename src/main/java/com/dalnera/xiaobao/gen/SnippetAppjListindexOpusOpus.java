/*
 * Builds one list cell for a single JSON record: a bordered card holding a cover image, a bold
 * title, and a row with the author on the left and a like icon with liketot on the right. Each
 * text, image source and the link target comes from a template that goes through the inherited
 * format together with index and the record. The whole card sits inside one A, so a tap anywhere
 * on it opens the page URL built from id, uid and title.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListindexOpusOpus extends Snippet{public SnippetAppjListindexOpusOpus() {}
/**
 * The cast throws ClassCastException for a record that is not a JSONObject, before any element is
 * built.
 */
@Override public Element copy(int index, Object obj)
throws Exception {JSONObject json = (JSONObject)obj;
return new Div()
.append(new A()
.append(new Div()
.append(new Div()
.append(new Image().setHeight((int)140).setSrc(format(index, obj, "{$simg}?t=opusin1")).setWidth(1.0f))
.setMargin((int)5, (int)5, (int)0, (int)5).setWidth(1.0f))
.append(new Div()
.append(new Span().setText(format(index, obj, "{$title}")).setBold(true).setColor(-13421773).setSize((int)13).setWidth(1.0f))
.setHeight((int)32).setMargin((int)0, (int)5).setValign((int)2))
.append(new Div()
.append(new Span().setText(format(index, obj, "{$author}")).setColor(-13421773).setSize((int)12))
.append(new Div()
.append(new Image().setHeight((int)15).setSrc(format(index, obj, "res://dzdz.png")))
.append(new Span().setText(format(index, obj, "{$liketot}")).setColor(-13421773).setSize((int)12).setMarginLeft(3))
.setWidth(-2).setRight(0))
.setMargin((int)2, (int)5, (int)2, (int)5))
.setBackgroundColor(-1).setBorderColor(-3355444).setBorderWidth((int)1).setHoverBackgroundColor(-1118482).setWidth(0.95f))
.setHref(format(index, obj, "page://com.dalnera.artist.appj.shown.OpusShow?id={$id}&uid={$uid}&title={$title}")))
.setWidth(0.5f).setMarginTop((int)5).setHalign(5);
 }
 }
