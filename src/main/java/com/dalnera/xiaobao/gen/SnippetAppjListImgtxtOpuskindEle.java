/*
 * Builds one group of a kind-selection list from a JSON item: a heading row with the item's title
 * and a hidden marker image, a rule, and a block of child tags. The child tags come from the inner
 * snippet below, run through foreach over the item's data value. The outer tree reuses that
 * foreach result as its last block.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * 图文编辑，选择类型中，左侧列表
 *
 */
public class SnippetAppjListImgtxtOpuskindEle extends  Snippet{
	@Override
	public Element copy(int id, Object object) throws Exception {
		// The cast throws ClassCastException unless the item is a JSONObject, and o.get("data")
		// throws JSONException when the key is absent.
		JSONObject o=(JSONObject)object;
		//这一部分生成单个标签数据
		Div ip1= this.<Div>foreach(new Div(),new Snippet(){

			// The inner copy's id and object parameters shadow the outer ones, so its format calls
			// read the values foreach passes in, not the group item's.
			@Override
			public Element copy(int id, Object object) throws Exception {
				// Each tag id pairs refid with id, as tag_{$refid}_{$id}, and the inner span takes
				// the same pair under a txttag_ prefix.
				return new Div().append(
					new Span()
							.setText(format(id,object,"{$title}"))
							.setColor(0xff999999)
							.setSize(12)
							.setPadding(0, 5)
							.setId(format(id,object,"txttag_{$refid}_{$id}"))
				)
				.setBackgroundColor(0xffffffff)
				.setBorderColor(0xffeeeeee)
				.setBorderWidth(1)
				.setMargin(5, 5, 0, 5)
				.setRadius(3)
				.setWidth(-2)
				.setId(format(id,object,"tag_{$refid}_{$id}"));
			}
			
		},o.get("data"));
		
		
		// The child block carries the item's isend value in attr-name and the id showele_{$id};
		// the marker image imgparenttag_{$id} starts with display none.
		return new Div().append(
			
				new Div().append(						
						new Div().append(//标签第一行
								new Span()
										.setText(format(id,object,"{$title}"))
										.setColor(0xff333333)
										.setSize(16)
										.setMarginLeft(10)
										.setId(format(id,object,"txtparenttag_{$id}"))									
						)
						.append(
							new Image()
									.setHeight(15)
									.setSrc(format(id,object,"res://kindbigsel.png"))
									.setWidth(15)
									.setRight(10)
									.setId(format(id,object,"imgparenttag_{$id}"))
									.setDisplay(format(id,object,"none"))			
						)						
						.setWidth(1f)
						.setValign(2)
						.setMarginTop(5)
						.setId(format(id,object,"parenttag_{$id}"))				
				
				)	
				.append(
						new Hr().setColor(0xffdddddd).setMargin(3, 10, 0, 10)
				)
				.append(
						ip1.setMargin(5, 5, 5, 20)
						.setWidth(1f)
						.setId(format(id,object,"showele_{$id}"))
						.setAttribute("attr-name", format(id,object,"{$isend}"))
						)
		)
				.setBackgroundColor(0xffffffff)		
				.setWidth(1f)
				.setValign(2);
		
	}

}
