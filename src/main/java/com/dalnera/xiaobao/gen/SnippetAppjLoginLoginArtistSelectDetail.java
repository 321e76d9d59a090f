/*
 * Builds a selectable person tile for one record, with an image and the name inside a bordered
 * box, and the whole tile wrapped in a link.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjLoginLoginArtistSelectDetail extends Snippet{public SnippetAppjLoginLoginArtistSelectDetail() {}
@Override public Element copy(int index, Object obj)
throws Exception {JSONObject json = (JSONObject)obj;
// The link has close set to "self" and passes name (as key), uid, artistid and mobile in its page
// URL. The inner box's id is built from uid, not id, so it is unique only if uids are.
return new A()
.append(new Div()
.append(new Div()
.append(new Image().setSrc(format(index, obj, "{$img}?t=99")).setWidth(1.0f).setMargin((int)5, (int)5, (int)0, (int)5))
.append(new Div()
.append(new Span().setText(format(index, obj, "{$name}")).setColor(-16777216).setSize((int)12))
.setMargin((int)5, (int)0).setWidth(1.0f).setAlign(5, 2))
.setBackgroundColor(-1).setBorderColor(-105911).setBorderWidth((int)1).setWidth(0.9f).setId(format(index, obj, "selpeople_{$uid}")))
.setWidth(0.25f).setMarginTop((int)5).setAlign(5, 2))
.setClose(format(index, obj, "self")).setHref(format(index, obj, "page://com.dalnera.artist.appj.finduser.LoginArtistMobile?key={$name}&uid={$uid}&artistid={$artistid}&mobile={$mobile}"));
 }
 }
