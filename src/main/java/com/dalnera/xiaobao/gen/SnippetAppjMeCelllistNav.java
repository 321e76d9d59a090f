/*
 * Builds a three-tab header, one column for each state 0, 1 and 2. The columns are labelled 待审核
 * (pending review), 已通过 (approved) and 未通过 (not approved), and the record's values s0, s1 and s2
 * sit above those labels. Each tab is a link with close set to "self". It opens CellList with the
 * record's type and title plus its own fixed state. Each column also holds a thin bar pinned to
 * its bottom, and every bar is built hidden.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjMeCelllistNav extends Snippet{public SnippetAppjMeCelllistNav() {}
@Override public Element copy(int index, Object obj)
throws Exception {JSONObject json = (JSONObject)obj;
// The bar ids nav0, nav1 and nav2 are fixed strings and do not come from the record, so building
// this snippet twice repeats them. Nothing here shows a bar again. Only the first two columns set
// a border width of (0, 1, 0, 0), and the third sets none. The three labels are literal text that
// still passes through format.
return new Div()
.append(new Div()
.append(new A()
.append(new Div()
.append(new Div()
.append(new Span().setText(format(index, obj, "{$s0}")).setColor(-6710887).setSize((int)11).setWidth(-2))
.setAlign(5, 2))
.append(new Div()
.append(new Span().setText(format(index, obj, "待审核")).setColor(-13421773).setSize((int)14).setWidth(-2))
.setAlign(5, 2))
.append(new Div()
.setBackgroundColor(-105911).setHeight((int)2).setWidth(1.0f)
.setLeft(0)
.setId(format(index, obj, "nav0"))
.setDisplay(format(index, obj, "none"))
.setBottom(0))
).setClose(format(index, obj, "self")).setHref(format(index, obj, "page://com.dalnera.artist.appj.me.CellList?type={$type}&state=0&title={$title}"))
)
.setBorderColor(-3355444).setBorderWidth(0, 1, 0, 0).setHeight(40).setWidth(0.33f).setAlign(5, 2)
)
.append(new Div()
.append(new A()
.append(new Div()
.append(new Div()
.append(new Span().setText(format(index, obj, "{$s1}")).setColor(-6710887).setSize((int)11).setWidth(-2))
.setAlign(5, 2))
.append(new Div()
.append(new Span().setText(format(index, obj, "已通过")).setColor(-13421773).setSize((int)14).setWidth(-2))
.setAlign(5, 2))
.append(new Div()
.setBackgroundColor(-105911).setHeight((int)2).setWidth(1.0f)
.setLeft(0)
.setId(format(index, obj, "nav1"))
.setDisplay(format(index, obj, "none"))
.setBottom(0))
).setClose(format(index, obj, "self")).setHref(format(index, obj, "page://com.dalnera.artist.appj.me.CellList?type={$type}&state=1&title={$title}"))
)
.setBorderColor(-3355444).setBorderWidth(0, 1, 0, 0).setHeight(40).setWidth(0.33f).setAlign(5, 2)
)
.append(new Div()
.append(new A()
.append(new Div()
.append(new Div()
.append(new Span().setText(format(index, obj, "{$s2}")).setColor(-6710887).setSize((int)11).setWidth(-2))
.setAlign(5, 2))
.append(new Div()
.append(new Span().setText(format(index, obj, "未通过")).setColor(-13421773).setSize((int)14).setWidth(-2))
.setAlign(5, 2))
.append(new Div()
.setBackgroundColor(-105911).setHeight((int)2).setWidth(1.0f)
.setLeft(0)
.setId(format(index, obj, "nav2"))
.setDisplay(format(index, obj, "none"))
.setBottom(0))
).setClose(format(index, obj, "self")).setHref(format(index, obj, "page://com.dalnera.artist.appj.me.CellList?type={$type}&state=2&title={$title}"))
)
.setHeight(40).setWidth(0.33f).setAlign(5, 2))
.setBackgroundColor(-1).setBorderColor(-3355444).setBorderWidth(0, 0, 1, 0).setHeight(40).setWidth(1.0f).setAlign(5, 2);
 }
 }
