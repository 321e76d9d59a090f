/*
 * Builds one image-text post row. It starts with a header linking the avatar and author to the
 * person page by {$uid}, plus an add-friend icon. A large image links to the gallery with
 * {$bimgurl}, overlaid with a {$tot} count. Below come the title, the note, a tag strip and an
 * action bar. The tags come from a nested Snippet given to foreach with the record's tags value.
 * Ids along the row combine a prefix with {$id}, and with {$uid} for the friend icon, so other
 * elements can be matched to a specific post.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistImgtxtImgtxtList extends Snippet {

	@Override
	public Element copy(int no, Object data) throws Exception {
		// The cast throws ClassCastException for non-JSONObject data, and json.get("tags") below
		// throws JSONException if the record lacks a tags key.
		JSONObject json = (JSONObject)data;
		// The add-friend cell sits at top 10, right 5 inside the 40-high header and lies outside
		// the person link, so tapping it does not open the profile. The container given to foreach
		// already holds the w3a2 icon before any tags are added. In the action bar, the hot and
		// comment cells are links, while the share, praise and like cells are plain Divs
		// identified only by their act_ and actimg_ ids. Their widths are 0.4 plus four times
		// 0.15, which fills 1.0. The first cell passes border 1 on all four sides; later cells
		// pass 0 as the last side. The share image keeps {$bimg} in attr_img, and a hidden 40 by
		// 40 copy (attr_img_{$id}) also loads it. The bar's attr_tag starts as 0.
		return new Div().append(new Div().append(new Div().append(new A().append(new Div().append(new Image().setHeight(35).setSrc(format(no, data, "{$head}?t=imgtxthead")).setWidth(35)).append(new Span().setText(format(no, data, "{$author}")).setColor(0xff000000).setSize(14).setMargin(5, 0, 0, 10)).append(new Image().setHeight(15).setSrc(format(no, data, "{$layerimg}")).setWidth(15).setMargin(5, 0, 0, 5)).setHeight(40).setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f).setValign(2).setMarginLeft(5)).setHref(format(no, data, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$author}"))).setHeight(40).setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f)).append(new Div().append(new Image().setHeight(20).setSrc(format(no, data, "res://hotfriend.png")).setWidth(20).setId(format(no, data, "addimgfriend_{$uid}_{$id}"))).setHeight(20).setHoverBackgroundColor(0xffeeeeee).setWidth(20).setTop(10).setRight(5).setId(format(no, data, "addfriend_{$uid}_{$id}"))).setHeight(40).setWidth(1.0f)).append(new Div().append(new A().append(new Div().append(new Image().setHeight(300).setSrc(format(no, data, "{$bimg}?t=imgtxtbg")).setWidth(1.0f))).setHref(format(no, data, "page://com.dalnera.xiaobao.page.Gallery?datasrc={$bimgurl}"))).append(new Span().setText(format(no, data, "{$tot}")).setBackgroundColor(0xa0000000).setColor(0xffffffff).setSize(16).setRight(0).setPadding(3, 5).setBottom(0)).setMargin(5, 0, 0, 0).setWidth(1.0f)).append(new Div().append(new Span().setText(format(no, data, "{$title}")).setSize(16).setPadding(5, 0, 0, 10).setId(format(no, data, "share_title_{$id}"))).setMargin(5, 0).setWidth(1.0f)).append(new Div().append(new Span().setText(format(no, data, "{$note}")).setSize(14).setWidth(1.0f).setPadding(5, 0, 0, 10).setId(format(no, data, "share_content_{$id}"))).setMargin(5, 0).setWidth(1.0f)).append(((Div)foreach(new Div().append(new Image().setHeight(15).setSrc(format(no, data, "res://w3a2.png")).setWidth(15).setMargin(0, 5, 0, 5)), new Snippet() {
			
			// In this nested copy, no and data shadow the outer parameters, so {$title} is the
			// tag's own title, not the post's.
			@Override
			public Element copy(int no, Object data) throws Exception {
				// Each tag is a link with close set to self that opens the image-text list keyed
				// by that tag's title.
				return new Div().append(new A().append(new Span().setText(format(no, data, "{$title}")).setColor(0xffcccccc).setSize(16).setMargin(2)).setClose(format(no, data, "self")).setHref(format(no, data, "page://com.dalnera.artist.appj.sublist.ImgTxtList?key={$title}"))).setRadius(1).setWidth(-2);
			}
			
		}, json.get("tags"))).setMargin(5, 0, 10, 0).setWidth(1.0f)).append(new Div().append(new A().append(new Div().append(new Span().setText(format(no, data, "{$hot}热度")).setColor(0xff333333).setHeight(20).setSize(16).setMarginTop(1).setId(format(no, data, "act_hot_{$id}")).setAlign(5, 2)).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 1).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.4f).setAlign(5, 2)).setHref(format(no, data, "page://com.dalnera.artist.appj.imgtxtaction.HotList?id={$id}"))).append(new A().append(new Div().append(new Image().setHeight(20).setSrc(format(no, data, "res://b_1.png")).setWidth(20).setMarginTop(5).setId(format(no, data, "actimg_pl_{$id}")).setAlign(5, 2)).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(no, data, "act_pl_{$id}")).setAlign(5, 2)).setHref(format(no, data, "page://com.dalnera.artist.appj.imgtxtaction.Pl?id={$id}"))).append(new Div().append(new Image().setHeight(20).setSrc(format(no, data, "res://b_2.png")).setWidth(20).setMarginTop(5).setId(format(no, data, "actimg_share_{$id}")).setAttribute("attr_img", format(no, data, "{$bimg}")).setAlign(5, 2)).append(new Image().setHeight(40).setSrc(format(no, data, "{$bimg}?type=attr_img_sublistimgtxt")).setWidth(40).setId(format(no, data, "attr_img_{$id}")).setDisplay(format(no, data, "none"))).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(no, data, "act_share_{$id}")).setAlign(5, 2)).append(new Div().append(new Image().setHeight(20).setSrc(format(no, data, "res://b_3.png")).setWidth(20).setMarginTop(5).setId(format(no, data, "actimg_parise_{$id}")).setAlign(5, 2)).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(no, data, "act_parise_{$id}")).setAlign(5, 2)).append(new Div().append(new Image().setHeight(20).setSrc(format(no, data, "res://b_4.png")).setWidth(20).setMarginTop(5).setId(format(no, data, "actimg_like_{$id}")).setAlign(5, 2)).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1, 1, 1, 0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(no, data, "act_like_{$id}")).setAlign(5, 2)).setWidth(1.0f).setId(format(no, data, "acttypeallg_{$id}")).setAttribute("attr_tag", format(no, data, "0")).setAlign(5, 2)).setBackgroundColor(0xffffffff).setMargin(5, 0, 0, 0).setWidth(1.0f);
	}

}
