/*
 * Builds one row for an exhibition record. The top part shows a thumbnail beside three lines of
 * text: title, note and statemark. Below a rule sits an action bar of three equal columns, each
 * holding an icon, and a second rule closes the row. The image, title, note, delete and share
 * columns and the row itself get ids built from the record's id, so each record's parts can be
 * found by id, and a repeated id repeats them all.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjMeCelllistExhibitionDetail extends Snippet{public SnippetAppjMeCelllistExhibitionDetail() {}
@Override public Element copy(int index, Object obj)
throws Exception {JSONObject json = (JSONObject)obj;
// Only the first icon is wrapped in an A, which opens ExhibitionEdit with nothing but the id. The
// actdelete_ and actshare_ columns carry no href, so their ids are their only hook.
return new Div()
.append(new Div()
.append(new Div()
.append(new Image().setHeight((int)80).setSrc(format(index, obj, "{$simg}?t=88")).setWidth((int)80).setId(format(index, obj, "shareimg_{$id}")))
.setHeight((int)90).setWidth((int)90).setAlign(5, 2)
)
.append(new Div()
.append(new Div()
.append(new Span().setText(format(index, obj, "{$title}")).setColor(-13421773).setSize((int)14).setId(format(index, obj, "sharetitle_{$id}")).setAttribute("bolod", format(index, obj, "true"))))
.append(new Div()
.append(new Span().setText(format(index, obj, "{$note}")).setColor(-13421773).setSize((int)12).setWidth(1.0f).setId(format(index, obj, "sharenote_{$id}"))))
.append(new Div()
.append(new Span().setText(format(index, obj, "{$statemark}")).setColor(-105911).setSize((int)12)))
.setHeight(60).setWidth(-3).setValign(2))
.setHeight(90).setWidth(1.0f))
.append(new Hr().setColor(-3355444))
.append(new Div()
.append(new Div()
.append(new A()
.append(new Div()
.append(new Image().setHeight((int)15).setSrc(format(index, obj, "res://b_6.png")))
.setAlign(5, 2)).setHref(format(index, obj, "page://com.dalnera.artist.appj.list.ExhibitionEdit?id={$id}"))
)
.setHeight(30).setWidth(0.33f).setAlign(5, 2)
)
.append(new Div()
.append(new Div()
.append(new Image().setHeight((int)15).setSrc(format(index, obj, "res://b_5.png")))
.setAlign(5, 2))
.setHeight(30).setWidth(0.33f).setId(format(index, obj, "actdelete_{$id}")).setAlign(5, 2)
)
.append(new Div()
.append(new Div()
.append(new Image().setHeight((int)15).setSrc(format(index, obj, "res://b_2.png")))
.setAlign(5, 2))
.setWidth(0.33f).setId(format(index, obj, "actshare_{$id}"))
)
.setHeight(30).setWidth(1.0f).setAlign(5, 2))
.append(new Hr().setColor(-3355444))
.setBackgroundColor(-1).setWidth(1.0f).setId(format(index, obj, "show_{$id}"));
 }
 }
