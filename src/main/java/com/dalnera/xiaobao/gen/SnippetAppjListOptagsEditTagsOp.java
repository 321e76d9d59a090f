/*
 * Builds the whole tag-editing panel from one JSON object. A white rounded box with a text input
 * sits on top, followed by a scrollable area. That area lists the existing tags, then shows a
 * recommended-tags header with a clickable icon and an empty container. The existing-tags list
 * comes from the inherited foreach, which takes a header Div, an inner snippet and the taguiddata
 * value and returns the Div that is appended. Literal strings with no placeholders, such as text,
 * are still passed through format.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjListOptagsEditTagsOp extends Snippet {

	@Override
	public Element copy(int index, Object obj) throws Exception {
		// json is read only for taguiddata. org.json's get throws JSONException when that key is
		// absent, so the panel cannot be built without it.
		JSONObject json = (JSONObject) obj;
		// The input gets type text and id text, under a hint allowing at most 10 characters. The
		// hot-tags part ends in a Div with id hottasdata and no children, and the icon beside its
		// header has id ophottags. Neither has content or a link set here.
		return
			 new Div()
			 .append(
			  new Div()
			  .append(
			   new Div()
			   .append(
			    new Input()
			    .setColor(0xff333333)
			    .setDefaultText(format(index, obj, "请输入标签,最多10个字"))
			    .setType(format(index, obj, "text"))
			    .setWidth(1.0f)
			    .setId(format(index, obj, "text")))
			   .setHeight(30)
			   .setWidth(1.0f))
			  .setBackgroundColor(0xffffffff)
			  .setHeight(40)
			  .setMargin(5)
			  .setRadius(5)
			  .setWidth(1.0f))
			 .append(
			  new Div()
			  .append(
			   new Div()
			   .append(
			    ((Div) foreach(new Div()
			     .append(
			      new Div()
			      .append(
			       new Image()
			       .setHeight(20)
			       .setSrc(format(index, obj, "res://bqxt.png?a=has"))
			       .setWidth(20)
			       .setMargin(5, 0, 0, 5))
			      .append(
			       new Span()
			       .setText(format(index, obj, "已有标签"))
			       .setColor(0xff333333)
			       .setSize(14)
			       .setMarginLeft(5))
			      .setHeight(30)
			      .setWidth(1.0f)
			      .setValign(2)), new Snippet() {

			    // This is the inner row builder for foreach. Its index and obj parameters shadow
			    // the outer ones, so each format call here reads the current element of
			    // taguiddata, not the panel's object. An element with id 8 yields tagsel_delete_8.
			    @Override
			    public Element copy(int index, Object obj) throws Exception {
			        // No cast to JSONObject happens here. The chips are grey with white text,
			        // unlike the white bordered chips that use the same ids elsewhere in this
			        // package.
			        return
			             new Div()
			             .append(
			              new Span()
			             .setText(format(index, obj, "{$title}"))
			             .setColor(0xffffffff)
			             .setSize(12)
			             .setPadding(0, 10)
			             .setId(format(index, obj, "txttagsel_delete_{$id}")))
			             .setBackgroundColor(0xffaaaaaa)
			             .setMargin(3, 3)
			             .setRadius(3)
			             .setWidth(-2)
			             .setId(format(index, obj, "tagsel_delete_{$id}"));
			    }

			}, json.get("taguiddata")))
			    .setWidth(1.0f))
			   .append(
			    new Div()
			    .append(
			     new Image()
			     .setHeight(20)
			     .setSrc(format(index, obj, "res://bqxt.png?a=has"))
			     .setWidth(20)
			     .setMargin(5, 0, 0, 5))
			    .append(
			     new Span()
			     .setText(format(index, obj, "推荐热门标签"))
			     .setColor(0xff333333)
			     .setSize(14)
			     .setMarginLeft(5))
			    .append(
			     new Div()
			     .append(
			      new Image()
			      .setHeight(15)
			      .setSrc(format(index, obj, "res://jhyp.png?x=1"))
			      .setWidth(15)
			      .setMarginLeft(3))
			     .setHeight(25)
			     .setHoverBackgroundColor(0xffeeeeee)
			     .setWidth(-2)
			     .setValign(2)
			     .setRight(5)
			     .setId(format(index, obj, "ophottags")))
			    .setHeight(30)
			    .setWidth(1.0f)
			    .setValign(2))
			   .append(
			    new Div()
			    .setId(format(index, obj, "hottasdata")))
			   .setHeight(1.0f)
			   .setScrollable(true))
			  .setHeight(-3))
			 .setBackgroundColor(0xffdfdfdf)
			 .setHeight(1.0f)
			 .setWidth(1.0f);
	}

}
