/*
 * Builds one exhibition row as a tree of UI elements. A linked card holds a 90 by 90 thumbnail,
 * the title, participants, exhibition time and three counters, followed by a strip of work
 * thumbnails and a note line. A corner badge and a rule sit below the link. Every text, image
 * source, link, id, display value and attribute value passes through format with the row number
 * and the record, so the {$...} templates decide what appears. The work strip comes from a nested
 * Snippet handed to foreach with the record's zpdata value.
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

public class SnippetAppjSublistExhibitionExhibition extends Snippet {

	@Override
	public Element copy(int no, Object data) throws Exception {
		// The cast throws ClassCastException unless the row data is a JSONObject. Here json serves
		// only the zpdata lookup, and JSONObject.get throws JSONException when that key is
		// missing, so every record must carry it.
		JSONObject json = (JSONObject)data;
		// The href on A opens the exhibition page with {$id} and {$title}, so the whole card is
		// one tap target. Each counter span and its cell get matching ids (choice_zero_n and
		// divchoice_zero_n for n from 1 to 3, each suffixed with {$id}), which pairs a count with
		// its cell per record. The state image, work strip, note line and corner badge all start
		// with display none and carry {$zlstate}, {$haszp}, {$hasnote} or {$isrehot} as
		// attributes. Nothing in this method switches them on. The cast on foreach's result throws
		// ClassCastException if it returns anything other than a Div.
		return new Div().append(new A().append(new Div().append(new Div().append(new Image().setHeight(90).setSrc(format(no, data, "{$simg}?t=99")).setWidth(90)).setHeight(100).setWidth(100).setAlign(5, 2)).append(new Div().append(new Div().append(new Span().setText(format(no, data, "{$title}")).setBold(true).setColor(0xff333333).setSize(13)).setWidth(1.0f)).append(new Div().append(new Span().setText(format(no, data, "参展人：{$authors}")).setColor(0xff999999).setSize(12)).setWidth(1.0f).setMarginTop(2)).append(new Div().append(new Span().setText(format(no, data, "展览时间：{$zltime}")).setColor(0xff999999).setSize(12)).setWidth(1.0f).setMarginTop(2)).append(new Div().append(new Div().append(new Image().setHeight(5).setSrc(format(no, data, "res://lidd.png")).setWidth(5).setMarginTop(2)).append(new Span().setText(format(no, data, "分享：")).setColor(0xff999999).setSize(11).setMarginLeft(5)).append(new Span().setText(format(no, data, "{$sharetot}")).setColor(0xff999999).setSize(11).setId(format(no, data, "choice_zero_1_{$id}"))).setWidth(0.5f).setId(format(no, data, "divchoice_zero_1_{$id}"))).append(new Div().append(new Image().setHeight(5).setSrc(format(no, data, "res://lidd.png")).setWidth(5).setMarginTop(2)).append(new Span().setText(format(no, data, "作品数量：")).setColor(0xff999999).setSize(11).setMarginLeft(5)).append(new Span().setText(format(no, data, "{$zptot}")).setColor(0xff999999).setSize(11).setId(format(no, data, "choice_zero_2_{$id}"))).setWidth(0.5f).setId(format(no, data, "divchoice_zero_2_{$id}"))).setWidth(1.0f).setMarginTop(2)).append(new Div().append(new Div().append(new Image().setHeight(5).setSrc(format(no, data, "res://lidd.png")).setWidth(5).setMarginTop(2)).append(new Span().setText(format(no, data, "收藏：")).setColor(0xff999999).setSize(11).setMarginLeft(5)).append(new Span().setText(format(no, data, "{$sctot}")).setColor(0xff999999).setSize(11).setId(format(no, data, "choice_zero_3_{$id}"))).setWidth(0.5f).setId(format(no, data, "divchoice_zero_3_{$id}"))).append(new Div().append(new Image().setHeight(10).setSrc(format(no, data, "{$hotimg}?a=1"))).setWidth(0.5F)).setWidth(1.0F).setMarginTop(2)).append(new Div().append(new Image().setSrc(format(no, data, "res://exh_end.png")).setWidth(35).setId(format(no, data, "imgzlstate_img_{$id}"))).setWidth(35).setTop(40).setRight(10).setId(format(no, data, "zlstate_img_{$id}")).setDisplay(format(no, data, "none")).setAttribute("attr_state", format(no, data, "{$zlstate}"))).setHeight(100).setWidth(-3).setValign(2)).append(((Div)foreach(new Div(), new Snippet() {
			
			// Inside this anonymous Snippet, no and data are the inner copy's own parameters and
			// shadow the outer ones, so {$simg} is read from the arguments this copy receives, not
			// from the exhibition record.
			@Override
			public Element copy(int no, Object data) throws Exception {
				// Each work becomes a 50 by 50 image centred in a cell 0.33f wide, so three cells
				// fill one line of the strip.
				return new Div().append(new Image().setHeight(50).setSrc(format(no, data, "{$simg}?t=x1")).setWidth(50)).setHeight(50).setWidth(0.33f).setAlign(5, 2);
			}
			
		}, json.get("zpdata"))).setWidth(1.0f).setMarginTop(5).setId(format(no, data, "wxshow_zpaa_{$id}")).setDisplay(format(no, data, "none")).setAttribute("attr-tag", format(no, data, "{$haszp}")).setAlign(5, 2)).append(new Div().append(new Span().setText(format(no, data, "{$subnote}")).setColor(0xff999999).setSize(12).setWidth(1.0f).setMargin(0, 5)).setWidth(1.0f).setMarginTop(5).setId(format(no, data, "wxshow_note_{$id}")).setDisplay(format(no, data, "none")).setAttribute("attr-tag", format(no, data, "{$hasnote}")).setAlign(5, 2)).setHoverBackgroundColor(0xffeeeeee).setPadding(5, 0).setWidth(1.0f)).setHref(format(no, data, "page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}"))).append(new Div().append(new Image().setHeight(20).setSrc(format(no, data, "{$imgrehot}?t=12")).setWidth(20)).setHeight(20).setWidth(20).setTop(0).setLeft(0).setId(format(no, data, "wxshow_tags_{$id}")).setDisplay(format(no, data, "none")).setAttribute("attr-tag", format(no, data, "{$isrehot}"))).append(new Hr().setColor(0xffcccccc)).setWidth(1.0f);
	}

}
