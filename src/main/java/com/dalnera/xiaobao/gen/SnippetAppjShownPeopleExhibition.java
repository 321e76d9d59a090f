/*
 * Renders one exhibition record as a fixed-height card, with a thumbnail cell on the left and a
 * text column beside it. The column stacks the title, a participants line, a time line and two
 * rows of half-width stat cells, each stat led by the same bullet image. All values come from
 * format placeholders on the row: simg, title, authors, zltime, sharetot, zptot, sctot and hotimg.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Has no fields, so each copy call builds an independent tree from its own data argument.
 */
public class SnippetAppjShownPeopleExhibition extends Snippet {

	/**
	 * Gets its result from a single nested expression, so the whole card exists only once the
	 * chain completes, and any exception in it leaves nothing partly returned.
	 */
	@Override
    public Element copy(int index, Object data) throws Exception {
		// Casting to JSONObject fails with ClassCastException for any other non-null type, before
		// any UI object exists.
		JSONObject json = (JSONObject) data;

	    // A setter written after an append's closing parenthesis acts on the container, not on the
	    // child just appended. For example, setHeight(100) after the thumbnail Image sizes its
	    // holder, while the Image itself stays 90 by 90. The stat templates put the value between
	    // fixed texts, so a sharetot of 3 reads "分享：3次". The fourth stat cell has no bullet and
	    // shows the hotimg image with "?a=1" appended. The outer Div is 101 high around an inner
	    // card of 100.
	    Div div = new Div()
	        .append(new Div()
	            .append(new Div()
	                .append(new Image()
	                    .setHeight(90)
	                    .setSrc(format(index, data, "{$simg}?t=99"))
	                    .setWidth(90))
	                .setHeight(100)
	                .setWidth(100)
	                .setAlign(5, 2))
	            .append(new Div()
	                .append(new Div()
	                    .append(new Span()
	                        .setBold(true)
	                        .setColor(0xFF333333)
	                        .setSize(13)
	                        .setText(format(index, data, "{$title}")))
	                    .setWidth((float) 1.0))
	                .append(new Div()
	                    .append(new Span()
	                        .setColor(0xFF999999)
	                        .setSize(12)
	                        .setText(format(index, data, "参展人：{$authors}")))
	                    .setWidth((float) 1.0)
	                    .setMarginTop(2))
	                .append(new Div()
	                    .append(new Span()
	                        .setColor(0xFF999999)
	                        .setSize(12)
	                        .setText(format(index, data, "展览时间：{$zltime}")))
	                    .setWidth((float) 1.0)
	                    .setMarginTop(2))
	                .append(new Div()
	                    .append(new Div()
	                        .append(new Image()
	                            .setHeight(5)
	                            .setMarginTop(2)
	                            .setSrc(format(index, data, "res://lidd.png"))
	                            .setWidth(5))
	                        .append(new Span()
	                            .setColor(0xFF999999)
	                            .setMarginLeft(5)
	                            .setSize(11)
	                            .setText(format(index, data, "分享：{$sharetot}次")))
	                        .setWidth((float) 0.5))
	                    .append(new Div()
	                        .append(new Image()
	                            .setHeight(5)
	                            .setMarginTop(2)
	                            .setSrc(format(index, data, "res://lidd.png"))
	                            .setWidth(5))
	                        .append(new Span()
	                            .setColor(0xFF999999)
	                            .setMarginLeft(5)
	                            .setSize(11)
	                            .setText(format(index, data, "作品数量：{$zptot}")))
	                        .setWidth((float) 0.5))
	                    .setWidth((float) 1.0)
	                    .setMarginTop(2))
	                .append(new Div()
	                    .append(new Div()
	                        .append(new Image()
	                            .setHeight(5)
	                            .setMarginTop(2)
	                            .setSrc(format(index, data, "res://lidd.png"))
	                            .setWidth(5))
	                        .append(new Span()
	                            .setColor(0xFF999999)
	                            .setMarginLeft(5)
	                            .setSize(11)
	                            .setText(format(index, data, "收藏：{$sctot}人")))
	                        .setWidth((float) 0.5))
	                    .append(new Div()
	                        .append(new Image()
	                            .setHeight(10)
	                            .setSrc(format(index, data, "{$hotimg}?a=1")))
	                        .setWidth((float) 0.5))
	                    .setWidth((float) 1.0)
	                    .setMarginTop(2))
	                .setHeight(100)
	                .setWidth(-3)
	                .setValign(2))
	            .setHeight(100)
	            .setHoverBackgroundColor(0xFFEEEEEE)
	            .setWidth((float) 1.0))
	        .setHeight(101)
	        .setWidth((float) 1.0);
	    // Returns the root, whose only child is the card Div.
	    return div;
    }
}
