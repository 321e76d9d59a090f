/*
 * Builds one row of a post feed. It starts with an author bar linking to that author's list page,
 * then the note linking to the post page. Next comes a grid of thumbnails built from the record's
 * "imgdata" value, linking to a gallery, and finally a type label and a horizontal rule. The outer
 * copy formats its placeholders from the post record, while an anonymous Snippet handed to foreach
 * builds the thumbnail cells.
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

public class SnippetAppjSublistnImgtxtListDetail extends Snippet {
	@Override
	public Element copy(int i, Object data) throws Exception {
		// Only "imgdata" is read straight from the JSONObject. org.json's get throws JSONException
		// when that key is absent, so each post record has to carry it for the row to be built.
		JSONObject _data = (JSONObject) data;
		// The author link's href carries {$uid}, {$author}, {$head} and {$layerimg}, and builds
		// its title by appending a fixed suffix to {$author}. The 35×35 avatar sits in a 35-high,
		// 45-wide box, and the note and image block below is set off with setMargin(0, 5, 5, 40).
		return new Div()
        .append(new Div()
        		.append(new A()
            		.append(new Div()
                        .append(new Div()
                                .append(new Image()
                                        .setHeight(35)
                                        .setSrc(format(i,data,"{$head}?t=33"))
                                        .setWidth(35))
                                .setHeight(35).setWidth(45).setHalign(5))
                        .append(new Div()
                                .append(new Span()
                                        .setText(format(i,data,"{$author}"))
            					.setBold(true)
            					.setColor(0xff333333)
            					.setSize(14))
                        .append(new Image()
            					.setHeight(12)
            					.setSrc(format(i,data,"{$layerimg}?t=wh"))
            					.setWidth(12).setMargin(5, 0, 0, 1))
            			.append(new Span()
            					.setText(format(i,data,"{$time}"))
            					.setColor(0xff999999)
            					.setSize(12)
            					.setTop(3)
            					.setRight(5))
                                .setHeight(35).setWidth(-3))
                        .setHoverBackgroundColor(0xffeeeeee))
                .setHref(format(i,data,"page://com.dalnera.artist.appj.shown.people.PeopleList?type=1&id={$uid}&author={$author}&title={$author}的众乐&headimg={$head}&layerimg={$layerimg}")))
                .setHeight(35).setWidth(1.0F))
        .append(new Div()
        		.append(new Div()
            			.append(new A()
                			.append(new Div()
                            		.append(new Span()
									.setText(format(i,data,"{$note}"))
									.setColor(0xff777777)
                                    .setSize(14).setWidth(1.0F))
                            .setHoverBackgroundColor(0xffeeeeee).setWidth(1.0F))
        			.setHref(
        					format(i,data,"page://com.dalnera.artist.appj.shown.ImgtxtShow?id={$id}&title={$title}")))
        		.append(new A()
        				.append(((Div) foreach(new Div(), new Snippet() {
        					// Here i and data are this method's own parameters and shadow those of
        					// the outer copy, so format reads the object foreach supplies, not the
        					// post. Each cell is 0.33 wide with an inner 0.96 box, so three cells
        					// take 0.99 of a row. The image gets only a width of 1.0F and no fixed
        					// height.
        					@Override
        					public Element copy(int i, Object data) throws Exception {
        						return new Div()
										.append(new Div()
												.append(new Image()
														.setSrc(format(i,data,"{$simg}?a=1"))
														.setWidth(1.0F))
												.setWidth((float) 0.96).setAlign(5, 2))
										.setWidth((float) 0.33).setMarginTop(5)
										.setAlign(5, 2);
        					}
        				}, _data.get("imgdata")))
        					.setHoverBackgroundColor(0xffeeeeee).setWidth(1.0F))
        				.setHref(format(i,data,"page://com.dalnera.xiaobao.page.Gallery?url={$bimgurl}"))))
        				.setMargin(0, 5, 5, 40).setWidth(1.0F))
      	.append(new Div()
      			.append(new Image()
        			.setHeight(15)
					.setSrc(format(i,data,"res://w3a2.png")))
				.append(new Span()
					.setText(format(i,data,"{$typename}"))
					.setColor(0xff999999)
					.setSize(12)
					.setMarginLeft(3))
				.setMargin(5).setWidth(1.0F))
		.append(new Hr().setColor(0xffcccccc)).setBackgroundColor(0xffffffff).setPadding(5, 0, 0, 0).setWidth(1.0F);
	}
}
