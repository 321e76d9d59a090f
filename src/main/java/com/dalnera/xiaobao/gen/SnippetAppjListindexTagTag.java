/*
 * Renders one record as a small tag chip, a bordered Div around a Span that shows the record's
 * title.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListindexTagTag extends Snippet{public SnippetAppjListindexTagTag() {}
@Override public Element copy(int index, Object obj)
throws Exception {JSONObject json = (JSONObject)obj;
// Both ids come from the record's id (key_ on the Span, singletag_ on the Div), so two records
// with the same id yield duplicate ids.
return new Div()
.append(new Span()
.setText(format(index, obj, "{$title}"))
.setColor(-6710887)
.setSize((int)12)
.setPadding(0, 10)
.setId(format(index, obj, "key_{$id}")))
.setBackgroundColor(-1).setBorderColor(-1118482).setBorderWidth((int)1).setMargin((int)3, (int)3).setRadius(3).setWidth(-2)
.setId(format(index, obj, "singletag_{$id}"));
 }
 }
