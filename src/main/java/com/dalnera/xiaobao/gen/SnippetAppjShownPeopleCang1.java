/*
 * Builds a four-row link menu for one person record, one row per collection kind, each row holding
 * a label, a bracketed count and a small arrow image. The method reads the row only through
 * format, which gets the copy index, the raw data object and a template whose {$...} placeholders
 * name the fields used: uid, name, simg and layerimg in every link, plus one count field per row.
 * The rows differ only in label, count field and the subtype value 1 to 4 in the link. The order
 * of the append calls fixes the order of the rows from top to bottom.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Has no fields, so copy builds a fresh element tree on each call and nothing carries over between
 * rows.
 */
public class SnippetAppjShownPeopleCang1 extends Snippet {

	/**
	 * Returns the menu root as an Element, and lets any exception from the cast or from format
	 * reach the caller, as the throws clause allows.
	 */
	@Override
    public Element copy(int index, Object data) throws Exception {
		// The cast needs data to be a JSONObject or null; any other type throws ClassCastException
		// before any element is built.
		JSONObject json = (JSONObject) data;

	    // Every href passes the same uid, name, simg and layerimg fields, and its title parameter
	    // is {$name} followed by fixed text. If format substitutes values as they are, a name of
	    // "abc" gives the first link the title "abc收藏的微展览" and the fourth the title "abc收藏的名片".
	    // The count spans read exhibition, zptot, imgtxttot and cardtot in that order, with the
	    // template supplying the parentheses, so a zptot of 12 shows as "(12)". The label
	    // templates have no placeholder and print as written. Only the first three row Divs set a
	    // border color and width; the fourth sets neither.
	    Div div = new Div()
	        .append(new A()
	            .setHref(format(index, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=7&subtype=1&id={$uid}&author={$name}&title={$name}收藏的微展览&headimg={$simg}&layerimg={$layerimg}"))
	            .append(new Div()
	                .append(new Span()
	                    .setColor(0xFF999999)
	                    .setMarginLeft(5)
	                    .setSize(14)
	                    .setText(format(index, data, "微展览")))
	                .append(new Span()
	                    .setColor(0xFFFE6249)
	                    .setMarginLeft(3)
	                    .setSize(12)
	                    .setText(format(index, data, "({$exhibition})")))
	                .append(new Div()
	                    .append(new Image()
	                        .setHeight(10)
	                        .setMarginLeft(3)
	                        .setSrc(format(index, data, "res://sz2.png?x=9"))
	                        .setWidth(10))
	                    .setHeight(25)
	                    .setRight(5)
	                    .setValign(2)
	                    .setWidth(-2))
	                .setBorderColor(0xFFCCCCCC)
	                .setBorderWidth(0, 0, 1, 0)
	                .setHeight(25)
	                .setHoverBackgroundColor(0xFFEEEEEE)
	                .setWidth((float) 1.0)
	                .setValign(2)))
	        .append(new A()
	            .setHref(format(index, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=7&subtype=2&id={$uid}&author={$name}&title={$name}收藏的作品&headimg={$simg}&layerimg={$layerimg}"))
	            .append(new Div()
	                .append(new Span()
	                    .setColor(0xFF999999)
	                    .setMarginLeft(5)
	                    .setSize(14)
	                    .setText(format(index, data, "作品")))
	                .append(new Span()
	                    .setColor(0xFFFE6249)
	                    .setMarginLeft(3)
	                    .setSize(12)
	                    .setText(format(index, data, "({$zptot})")))
	                .append(new Div()
	                    .append(new Image()
	                        .setHeight(10)
	                        .setMarginLeft(3)
	                        .setSrc(format(index, data, "res://sz2.png?x=9"))
	                        .setWidth(10))
	                    .setHeight(25)
	                    .setRight(5)
	                    .setValign(2)
	                    .setWidth(-2))
	                .setBorderColor(0xFFCCCCCC)
	                .setBorderWidth(0, 0, 1, 0)
	                .setHeight(25)
	                .setHoverBackgroundColor(0xFFEEEEEE)
	                .setWidth((float) 1.0)
	                .setValign(2)))
	        .append(new A()
	            .setHref(format(index, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=7&subtype=3&id={$uid}&author={$name}&title={$name}收藏的众乐&headimg={$simg}&layerimg={$layerimg}"))
	            .append(new Div()
	                .append(new Span()
	                    .setColor(0xFF999999)
	                    .setMarginLeft(5)
	                    .setSize(14)
	                    .setText(format(index, data, "众乐")))
	                .append(new Span()
	                    .setColor(0xFFFE6249)
	                    .setMarginLeft(3)
	                    .setSize(12)
	                    .setText(format(index, data, "({$imgtxttot})")))
	                .append(new Div()
	                    .append(new Image()
	                        .setHeight(10)
	                        .setMarginLeft(3)
	                        .setSrc(format(index, data, "res://sz2.png?x=9"))
	                        .setWidth(10))
	                    .setHeight(25)
	                    .setRight(5)
	                    .setValign(2)
	                    .setWidth(-2))
	                .setBorderColor(0xFFCCCCCC)
	                .setBorderWidth(0, 0, 1, 0)
	                .setHeight(25)
	                .setHoverBackgroundColor(0xFFEEEEEE)
	                .setWidth((float) 1.0)
	                .setValign(2)))
	        .append(new A()
	            .setHref(format(index, data, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=7&subtype=4&id={$uid}&author={$name}&title={$name}收藏的名片&headimg={$simg}&layerimg={$layerimg}"))
	            .append(new Div()
	                .append(new Span()
	                    .setColor(0xFF999999)
	                    .setMarginLeft(5)
	                    .setSize(14)
	                    .setText(format(index, data, "名片")))
	                .append(new Span()
	                    .setColor(0xFFFE6249)
	                    .setMarginLeft(3)
	                    .setSize(12)
	                    .setText(format(index, data, "({$cardtot})")))
	                .append(new Div()
	                    .append(new Image()
	                        .setHeight(10)
	                        .setMarginLeft(3)
	                        .setSrc(format(index, data, "res://sz2.png?x=9"))
	                        .setWidth(10))
	                    .setHeight(25)
	                    .setRight(5)
	                    .setValign(2)
	                    .setWidth(-2))
	                .setHeight(25)
	                .setHoverBackgroundColor(0xFFEEEEEE)
	                .setWidth((float) 1.0)
	                .setValign(2)));
	    
	    // The root Div holds exactly the four links, and nothing is added to it after the chain.
	    return div;
    }
}
