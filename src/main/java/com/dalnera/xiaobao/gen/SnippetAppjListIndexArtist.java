/*
 * Builds one recommended-artist card as a link. The item's simg image sits above a caption row
 * with the title on the left, and on the right a like icon followed by the hot count. Tapping the
 * card opens the PeopleSHow page with the item's id and title in the query.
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
 * 这个是artist推荐艺术家
 *
 */
public class SnippetAppjListIndexArtist extends Snippet{
	@Override
	public Element copy(int id, Object object) throws Exception {
		// The cast throws ClassCastException unless the item is a JSONObject.
		JSONObject o=(JSONObject)object;
		// The card Div is 0.33f wide, and inside it the image Div takes 0.97f and the caption row
		// 0.95f. The image source appends a fixed query suffix to simg. The like group is pinned
		// with setRight(0), so it sits at the row's right edge whatever the title's width.
		return new A().append(//整个div
				new Div().append(//图片
						new Div().append(//line 1
								new Image().setRadius(10)
								.setSrc(format(id,object,"{$simg}?t=liar"))
								.setWidth(1f)
						)
						.setHoverBackgroundColor(0xffeeeeee)
						.setWidth(0.97f)	
						.setAlign(5, 2)			
				)											
				.append(//标题和热度
						new Div()
						.append(
							new Div()
							.append(
									new Div().append(
											new Span()
											.setText(format(id,object,"{$title}"))
											.setSize(12)
											)
									.setWidth(-2)
									
							)
							.append(
								new Div()
										
											.append(
												new Image()
												.setHeight(12)
												.setSrc(format(id,object,"res://bblike.png?t=lx"))
												
											)
											.append(
												new Span()
													.setText(format(id,object,"{$hot}"))
													.setColor(0xff888888)
													.setSize(12)
													.setMarginLeft(2)

											)
											.setHeight(25)
											.setWidth(-2)
											.setValign(2)		
											.setRight(0)
										
								)			
							.setHeight(25)
							.setWidth(1f)
							.setValign(2)
						)
				.setHeight(25)
				.setWidth(0.95f)
				.setValign(2)			
				)
				
				.setWidth(0.33f)
				.setAlign(5, 1)
		)
		.setHref(format(id, object, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$id}&title={$title}"));
		
	}

}
