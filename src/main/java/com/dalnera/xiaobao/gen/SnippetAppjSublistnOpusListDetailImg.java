/*
 * Builds one card of an artwork grid: a 150-high image area, the title, and a footer with the
 * author and a like count. All of it sits inside one link to the work's page, whose target is
 * built from {$id}, {$uid} and {$title}. Each text, the image sources and the link target go
 * through format with the index i and the record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSublistnOpusListDetailImg extends Snippet {
	@Override
	public Element copy(int i, Object data) throws Exception {
		// Throws ClassCastException unless the record is a JSONObject, which copy passes on
		// through its throws clause.
		JSONObject _data = (JSONObject) data;
		// The widths nest: the outer Div is 0.5 wide and the bordered white card inside it is
		// 0.95. The image is set to 1.0F in both height and width with a margin of 5, inside a box
		// 150 high and 1.0F wide. The title box is 30 high. In the footer, the like icon and count
		// share a Div placed with setRight(0), next to the author span.
		return new Div()
                .append(new A()
                        .append(new Div()
                                .append(new Div()
                                        .append(new Image().setHeight(1.0F)
                                                .setSrc(format(i,data,"{$simg}?t=wh150"))
                                                .setWidth(1.0F).setMargin(5)).setHeight(150).setWidth(1.0F))
                                .append(new Div()
                                        .append(new Span()
                                                .setText(format(i,data,"{$title}"))
                                                .setBold(true)
                                                .setColor(0xff000000)
                                                .setSize(13).setWidth(1.0F)).setHeight(30).setMargin(0, 5))
                                .append(new Div()
                                        .append(new Span()
                                        .setText(format(i,data,"{$author}"))
                                        .setColor(0xff333333)
                                        .setSize(11))
											.append(new Div()
                                        		.append(new Image()
	                                        		.setHeight(15)
	                                        		.setSrc(format(i,data,"res://dzdz.png")))
	                                        	.append(new Span()
	                                        		.setText(format(i,data,"{$liketot}"))
	                                        		.setColor(0xff333333)
	                                        		.setSize(11)
	                                        		.setMarginLeft(3)).setWidth(-2).setRight(0)).setMargin(0, 5, 2, 5))
										.setBackgroundColor(0xffffffff)
										.setBorderColor(0xffcccccc)
										.setBorderWidth(1)
										.setHoverBackgroundColor(0xffeeeeee)
										.setWidth((float) 0.95))
										.setHref(format(i,data,"page://com.dalnera.artist.appj.shown.OpusShow?id={$id}&uid={$uid}&title={$title}")))
						.setWidth((float) 0.5).setMarginTop(5).setHalign(5);
	}
}
