/*
 * Builds the editing form for one image-text work from a JSON object. At the top is a note
 * textarea, an image strip with an add-image button, and a title input. Below are labelled rows
 * for 年代, 尺寸, 体裁, 类别 and 标签, followed by two share blocks that start hidden. Field values come
 * from the object through format templates such as {$note}, {$title}, {$year}, {$size}, {$caizhi},
 * {$kindtags} and {$tags}. The image strip is the only part built per item, by foreach over the
 * imglist value with an inner snippet. The root Div is scrollable and takes full width and height
 * on a grey background.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

import org.json.JSONObject;

/**
 * Element ids here are fixed strings without an {$id} placeholder, for example op_note, op_title
 * and add_img. Two trees built by this class on one page would therefore share ids. Each field
 * value sits in an element whose id starts with op_: op_note, op_title, op_year, op_size,
 * op_caizhi, op_kindtags and op_tags. Of these, op_year, op_size, op_kindtags and op_tags are
 * inputs wrapped in Divs with display none.
 */
public class SnippetAppjListImgtxtTemeditopus extends Snippet {
	/**
	 * The root holds four things, in order. First comes the white top block with the note, the
	 * images, a rule and the title. Next is a white block, 10 down from it, holding the year row,
	 * its hidden popup, a rule, the size row, a rule and the 体裁 row. Then comes a white block with
	 * margin 10 above and below, holding the 类别 and 标签 rows split by a rule. Last are the 朋友圈
	 * share row and the 朋友圈组图示例 sample. Every format call receives the same id and object.
	 */
	@Override
	public Element copy(int id, Object object) throws Exception {
		// The cast throws ClassCastException for a non-JSONObject. o.get("imglist") below throws
		// JSONException when the key is missing, so a work with no images still needs an imglist
		// entry.
		final JSONObject o=(JSONObject)object;

		// The year row shows {$year} in value_year and also holds it in the hidden input op_year.
		// Its popup divbaseopus_year starts hidden, and its inner elebaseopus_year is built empty.
		// The size row keeps {$size} only in hidden op_size, while the number inputs size_width
		// and size_height start with no text. Its label takes 0.2f, and the 0.8f fill Div holds
		// boxes of 0.3f, 0.1f, 0.3f and 0.2f. The 类别 and 标签 rows each show their value in a value_
		// span, mirror it in a hidden op_ input, and end with an edit icon. Those rows have the
		// ids edit_kindtags and edit_tags. The share blocks divshowweixinfriend and wxixin_showall
		// start with display none.
		return new Div().append(			
			new Div().append(//标题，图片描述&图片
				new Div().append(//描述文本框
					new Textarea().setColor(0xff000000)
					.setDefaultText(format(id,object,"描述"))
					.setText(format(id,object,"{$note}"))
					.setTextSize(16)
					.setWidth(1f)
					.setPadding(0, 0, 0, 4)
					.setId(format(id,object,"op_note"))

					.setHeight(1f)
				).setHeight(60)
				 .setMargin(5)		
				 .setWidth(1f)			
			).append(//图片			
				new Div()
				.append(
					this.<Div>foreach(new Div(),new Snippet(){
						// Run by foreach for the imglist value. Its id and object parameters
						// shadow the work's, so simg and id are read from what foreach passes in.
						@Override
						public Element copy(int id, Object object) throws Exception {
							// Each image is 70 by 70 in a 75 by 75 cell, the same sizes as the
							// add_img button cell appended after the strip. delimg_{$id} is the
							// only id in this form that varies per element.
							return new Div().append(
								new Image()
										.setHeight(70)
										.setSrc(format(id,object,"{$simg}"))
										.setWidth(70)
										.setId(format(id,object,"delimg_{$id}"))    
							).setHeight(75)
							 .setWidth(75)
							 .setAlign(5, 2);
						}						
					},o.get("imglist"))
					.setWidth(-2)
					.setId(format(id,object,"imgs_appenddiv"))//用于追加图片
				)			
				.append(
					new Div().append(//添加图片按钮
						new Image()
								.setHeight(70)
								.setSrc(format(id,object,"res://za1.png"))
								.setWidth(70)
								.setId(format(id,object,"add_img"))    
					).setHeight(75)
					 .setWidth(75)
					 .setAlign(5, 2)	
					 
				).setMargin(5)		
				.setWidth(1f)
			)			
			.append(
				new Hr().setColor(0xffdddddd).setMargin(0, 5, 0, 5)
					
			)
			.append(	
				new Div().append(//标题，标题文本框
					new Input().setColor(0xff000000)
					.setDefaultText(format(id,object,"标题"))
					.setText(format(id,object,"{$title}"))
					.setTextSize(16)
					.setWidth(1f)
					.setPadding(4, 4, 4, 4)
					.setId(format(id,object,"op_title"))
				).setHeight(30)
				 .setMargin(5)		
				 .setWidth(1f)
				 .setAlign(5, 2)						
			)
			.setBackgroundColor(0xffffffff)
		).append(
			new Div().append(
				new Div().append(//年代					 
					new Div().append(
						new Image()
								.setHeight(15)
								.setSrc(format(id,object,"res://wfpl.png"))
								.setMarginLeft(5)								
					).append(
							new Span()
							.setText(format(id,object,"年代"))
							.setColor(0xff000000)
							.setSize(16)
							.setMarginLeft(4)
							
					).setHeight(30)
							.setWidth(-2)
							.setValign(2)
				)				
				.append(//显示文字
						new Div()
							.append(
									new Span().setText(format(id, object, "{$year}")).setColor(0xff999999).setSize(16)
											.setId(format(id, object, "value_year")))
									.setHeight(30)
									.setWidth(-2)
									.setValign(2)
									.setPaddingLeft(20)
				)
				.append(
						new Div().append(
											new Image()
											.setHeight(15)
											.setSrc(format(id,object,"res://qxdy.png"))										
									).setHeight(30)			
									.setWidth(-2)
									.setValign(2)
									.setRight(5)
				)
				.append(
						new Div().append(	
							new Input().setText(format(id,object,"{$year}"))
							.setId(format(id,object,"op_year"))									
							).setDisplay(format(id,object,"none"))
				)			
				.setHeight(30)
				.setMargin(5)						
				.setWidth(1f)
				.setValign(2)
				.setId(format(id,object,"baseopus_year"))
			
			)
			.append(
			
				new Div().append(//弹出选中年代div
					new Div()							
					.setBackgroundColor(0xffffffff)
					.setBorderColor(0xffdddddd)
					.setBorderWidth(1)
					.setMargin(5)
					.setRadius(3)
					.setWidth(1f)
					.setId(format(id,object,"elebaseopus_year"))	
				).setWidth(1f)								
				 .setValign(2)
				 .setId(format(id,object,"divbaseopus_year"))
				 .setDisplay(format(id,object,"none"))
			)											
				.append(
					new Hr().setColor(0xffdddddd).setMargin(0, 5, 0, 5)
						
				)
				.append(
							
					new Div().append(//尺寸
						new Div()
						.append(
							new Image()
									.setHeight(15)
									.setSrc(format(id,object,"res://wfpl.png"))
									.setMarginLeft(5)								
						).append(
							new Span().setText(format(id,object,"尺寸"))
									.setColor(0xff000000)
									.setSize(16)
									.setMarginLeft(4)
									
							).setHeight(30)
									.setWidth(0.2f)
									.setValign(2)							
					)
					.append(
							new Div().append(	
								new Input().setText(format(id,object,"{$size}"))
								.setId(format(id,object,"op_size"))									
								).setDisplay(format(id,object,"none"))
					)
					.append(
						new Div().append(//填写尺寸
								
							new Div().append(									
									new Input().setColor(0xff000000)
									.setDefaultText(format(id,object,"宽"))
									.setTextSize(12)
									.setType(format(id,object,"number"))
									.setWidth(1f)
									.setPadding(0, 0, 0, 5)
									.setId(format(id,object,"size_width"))   
							).setBackgroundColor(0xffffffff)
								.setBorderColor(0xffdddddd)
								.setBorderWidth(1)
								.setHeight(25)
								.setRadius(2)
								.setWidth(0.3f)
								.setAlign(5, 2)
													
						).append(//分隔符
								
								new Div().append(									
										new Span().setText(format(id,object,"*"))
										.setColor(0xff333333)
										.setSize(20)
								).setHeight(25)
									.setWidth(0.1f)
									.setAlign(5, 2)
								
								
						).append(										
							new Div().append(									
								new Input().setColor(0xff000000)
								.setDefaultText(format(id,object,"高"))
								.setTextSize(12)
								.setType(format(id,object,"number"))
								.setWidth(1f)
								.setPadding(0, 0, 0, 5)
								.setId(format(id,object,"size_height"))

						).setBackgroundColor(0xffffffff)
						.setBorderColor(0xffdddddd)
						.setBorderWidth(1)
						.setHeight(25)
						.setRadius(2)
						.setWidth(0.3f)
						.setAlign(5, 2)
													
						).append(//单位
								
								new Div().append(									
										new Span().setText(format(id,object,"cm"))
										.setColor(0xff999999)
										.setSize(18).setMarginLeft(3)
								).setHeight(25)
								.setWidth(0.2f)
								.setAlign(5, 2)
								
					).setWidth(0.8f)
					 .setPaddingLeft(20)
					 .setAttribute("hegiht", format(id,object,"30"))
					 .setAlign(4, 2)
										
				).setHeight(30)
						.setMargin(5)						
						.setWidth(1f)
						.setValign(2)
						.setId(format(id,object,"baseopus_size"))
					
													
				)

				.append(
						new Hr().setColor(0xffdddddd).setMargin(0, 5, 0, 5)
							
					)
				
				.append(
							
					new Div().append(//体裁
						new Div()
						.append(
							new Image()
									.setHeight(15)
									.setSrc(format(id,object,"res://wfpl.png"))
									.setMarginLeft(5)								
						).append(
							new Span().setText(format(id,object,"体裁"))
									.setColor(0xff000000)
									.setSize(16)
									.setMarginLeft(4)
									
							).setHeight(30)
									.setWidth(0.2f)
									.setValign(2)							
					)
					.append(
						new Div().append(
								new Input().setColor(0xff000000)
								.setText(format(id,object,"{$caizhi}"))
								.setTextSize(16)
								.setWidth(1f)
								.setPadding(4, 4, 4, 4)
								.setId(format(id,object,"op_caizhi"))

							).setHeight(30)
							 .setWidth(0.8f)
							 .setValign(2)	
					)
					
					.setHeight(30)
						.setMargin(5)						
						.setWidth(1f)
						.setAlign(5, 2)
				).setBackgroundColor(0xffffffff)
				 .setMargin(10, 0, 0, 0)				
			)
			
			.append(	
				new Div().append(
				new Div().append(//类别
					new Div().append(
							new Image()
							.setSrc(format(id,object,"res://imgtxt_opus_op.png?t=15"))
							.setWidth(15)
							.setMarginLeft(5)								
							).append(
									new Span().setText(format(id,object,"类别"))
									.setColor(0xff000000)
									.setSize(16)
									.setMarginLeft(4)
									.setId(format(id,object,"title_kindtags"))
							).setHeight(30)
							.setWidth(0.2f)
							.setValign(2)
					
				).append(//显示文字								
						new Div().append(
								new Span().setText(format(id,object,"{$kindtags}"))
								.setColor(0xff000000)
								.setSize(16)
								.setPadding(4, 4, 4, 4)
								.setId(format(id,object,"value_kindtags"))

							).setHeight(30)
							 .setWidth(0.7f)
							 .setValign(2)	
					
				).append(//编辑当前显示框用的
						new Div().append(	
							new Input().setText(format(id,object,"{$kindtags}"))
							.setId(format(id,object,"op_kindtags"))									
							).setDisplay(format(id,object,"none"))
				).append(//编辑
						new Div().append(
								new Image()
								.setHeight(10)
								.setSrc(format(id,object,"res://sz2.png?x=9"))
								.setWidth(10)
								
				).setHeight(30)
						.setWidth(-2)
						.setTop(-100002)
						.setRight(10)
						.setAlign(5, 2)
				
					)
				.setHeight(30)			
				.setHoverBackgroundColor(0xffcccccc)
				.setMargin(5)
				.setWidth(1f)
				.setId(format(id,object,"edit_kindtags"))
				.setAlign(4, 2)							
			)											
				.append(
						new Hr().setColor(0xffdddddd).setMargin(0, 5, 0, 5)
							
					)
				.append(	
							new Div().append(//标签
								new Div().append(
										new Image()
										.setSrc(format(id,object,"res://imgtxt_opus_op.png?t=15"))
										.setWidth(15)
										.setMarginLeft(5)								
										).append(
												new Span().setText(format(id,object,"标签"))
												.setColor(0xff000000)
												.setSize(16)
												.setMarginLeft(4)
												.setId(format(id,object,"title_tags"))
										).setHeight(30)
										.setWidth(0.2f)
										.setValign(2)
								
							).append(//显示文字								
									new Div().append(
											new Span().setText(format(id,object,"{$tags}"))
											.setColor(0xff000000)
											.setSize(16)
											.setPadding(4, 4, 4, 4)
											.setId(format(id,object,"value_tags"))

										).setHeight(30)
										 .setWidth(0.7f)
										 .setValign(2)	
								
							).append(//编辑当前显示框用的
									new Div().append(	
										new Input().setText(format(id,object,"{$tags}"))
										.setId(format(id,object,"op_tags"))									
										).setDisplay(format(id,object,"none"))
							).append(//编辑
									new Div().append(
											new Image()
											.setHeight(10)
											.setSrc(format(id,object,"res://sz2.png?x=9"))
											.setWidth(10)
											
							).setHeight(30)
									.setWidth(-2)
									.setTop(-100002)
									.setRight(10)
									.setAlign(5, 2)
							
								)
							.setHeight(30)			
							.setHoverBackgroundColor(0xffcccccc)
							.setMargin(5)
							.setWidth(1f)
							.setId(format(id,object,"edit_tags"))
							.setAlign(4, 2)
						)
				.setBackgroundColor(0xffffffff)	
				.setMargin(10, 0, 10, 0)
				)
			.append(//forwx
					new Div().append(	
						new Div()
						.append(//wxfriend ico
									new Image().setHeight(20).setSrc(format(id, object, "res://wxfriend.png")).setWidth(20)
											.setId(format(id,object,"imgshowweixinfriend"))								
											)
									.append(//朋友圈
											new Span().setText(format(id,object,"朋友圈"))
											.setColor(0xff333333)
											.setSize(14)
											.setMarginLeft(5)												
									)
									.setHeight(25)
									.setWidth(1f)
									.setId(format(id,object,"showweixinfriend"))
									.setAlign(4, 2)
					)
					.setMargin(0, 5, 5, 5)
					.setWidth(1f)
					.setId(format(id,object,"divshowweixinfriend"))
					.setDisplay(format(id,object,"none"))
								
				)
				
				.append(//朋友圈组图示例
						new Div().append(	
								new Div()				
										.append(
												new Hr().setColor(0xffdedede)
												.setWidth(80)
										)
										.append(
												new Span().setText(format(id,object,"朋友圈组图示例"))
												.setSize(16)
												.setMargin(0,5,0,5)
										)
										.append(
												new Hr().setColor(0xffdedede)
												.setWidth(80)
										)
										.setHeight(30)
										.setMargin(5)
										.setHalign(5)
										
										
										
								)
								.append(
										new Div()
										.append(
												new Image()
												.setSrc(format(id, object, "res://imgtxtshare.jpg?a=b"))											
												.setWidth(300)
										)
										.setMargin(2, 5, 5, 5)
										.setAlign(5, 2)
										
								)
								.setBackgroundColor(0xffeeeeee)
								.setBorderColor(0xffdddddd)
								.setBorderWidth(1)
								.setMargin(5)
								.setWidth(1f)
							.setId(format(id,object,"wxixin_showall"))
							.setDisplay(format(id,object,"none"))
				
					)
		
			.setBackgroundColor(0xffdddddd)			
			.setHeight(1f)
			.setScrollable(true)
			.setWidth(1f);		
	}
}
