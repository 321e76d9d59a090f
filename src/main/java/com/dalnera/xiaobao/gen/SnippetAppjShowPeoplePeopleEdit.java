/*
 * Builds the element tree for an edit form of labelled fields from one record: a scrollable column
 * of white grouped blocks, each block a stack of label and value rows. Every visible text, image
 * source and id goes through the inherited format with the same index and object. Rows differ
 * mainly in the {$...} marker inside their value template. Each row gives itself, its label and
 * its value ids that share one suffix, such as edit_mobile, op_mobile and span_mobile, so those
 * three can be matched by suffix.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Subclasses Snippet only to supply copy; it adds no fields and relies on the inherited format for
 * every string. The scroll area holds eight groups, in this order: head and name; province and
 * sex; mobile and email; six rows from honour to artworktype; teacher, price and opus; tags; note;
 * bio. Every group after the first gets setMarginTop(10), which spaces the groups apart. The first
 * group sits directly under the scroll area, which has its own setMarginTop(5).
 */
public class SnippetAppjShowPeoplePeopleEdit extends Snippet {

	/**
	 * Takes no arguments and sets nothing, since copy takes everything it needs from its own
	 * parameters.
	 */
	public SnippetAppjShowPeoplePeopleEdit() {
	}
	
	/**
	 * The result is one expression. Every new Div, Span or Image is configured by chained setters
	 * and appended to its parent, so each setter must return the element it was called on.
	 * Children keep the order in which they are appended, so moving an append moves that row or
	 * group in the tree. Cell widths in each row add up to the row's 1.f: .8f + .2f for the head
	 * row, .5f + .5f for the 40-high rows, and .3f + .7f for the 50- and 100-high rows.
	 */
	@Override
	public Element copy(int index, Object object) throws Exception {
		// The cast sets the contract: object must be a JSONObject or null. Otherwise a
		// ClassCastException leaves copy before any element is built. Each format call below
		// receives index and the untyped object directly.
		JSONObject json = (JSONObject)object;
		// The outer Div holds a single child, the scroll area with setHeight(1.f),
		// setScrollable(true) and setPaddingBottom(10), so all groups sit inside one scrolling
		// container. In the 40-high rows the value span carries setTop(8) and setRight(15). In the
		// 50- and 100-high rows the value span instead takes setWidth(1.f) inside an inner Div set
		// with setMargin(5) and setAlign(5, 2). All rows share the same border color and
		// setBorderWidth(0,0,1,0). Every row except the head row also sets
		// setHoverBackgroundColor(-1118482). The head row's label span has no id.
		return new Div()
			.append(new Div()
				.append(new Div()
					.append(new Div()
						.append(new Div()
							.append(new Span().setText(format(index, object, "头像")).setColor(-13421773).setSize(16))
							.setHeight(50).setWidth(.8f).setValign(2).setMarginLeft(5)
						)
						.append(new Div()
							.append(new Div()
								.append(
									new Image().setHeight(40).setSrc(format(index, object, "{$head}?time=headmex")).setWidth(40)
									.setId(format(index, object, "img_head"))
								).setBackgroundColor(-2236963).setHeight(40).setWidth(40).setTop(5).setRight(5)
							).setHeight(50).setWidth(.2f).setAlign(5, 2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setWidth(1.f)
								.setId(format(index, object, "imgop_head"))
					).append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "姓名")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_name"))
							).setHeight(40).setWidth(.5f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Span().setText(format(index, object, "{$title}")).setColor(-13421773).setSize(16).setTop(8).setRight(15)
								.setId(format(index, object, "span_name"))
							).setHeight(40).setWidth(.5f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(40).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_name"))
					).setBackgroundColor(-1).setWidth(1.f)
				).append(new Div()
					.append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "地区")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_province"))
							).setHeight(40).setWidth(.5f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Span().setText(format(index, object, "{$province}")).setColor(-13421773).setSize(16).setTop(8).setRight(15)
								.setId(format(index, object, "span_province"))
							).setHeight(40).setWidth(.5f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(40).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_province"))
					).append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "性别")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_sex"))
							).setHeight(40).setWidth(.5f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Span().setText(format(index, object, "{$sexname}")).setColor(-13421773).setSize(16).setTop(8).setRight(15)
								.setId(format(index, object, "span_sex"))
							).setHeight(40).setWidth(.5f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(40).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_sex"))
					).setBackgroundColor(-1).setWidth(1.f).setMarginTop(10)
				).append(new Div()
					.append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "手机")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_mobile"))
							).setHeight(40).setWidth(.5f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Span().setText(format(index, object, "{$mobile}")).setColor(-13421773).setSize(16).setTop(8).setRight(15)
								.setId(format(index, object, "span_mobile"))
							).setHeight(40).setWidth(.5f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(40).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_mobile"))
					).append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "邮箱")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_email"))
							).setHeight(40).setWidth(.5f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
									new Span().setText(format(index, object, "{$email}")).setColor(-13421773).setSize(16).setTop(8).setRight(15)
									.setId(format(index, object, "span_email"))
							).setHeight(40).setWidth(.5f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(40).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_email"))
					).setBackgroundColor(-1).setWidth(1.f).setMarginTop(10)
				).append(new Div()
					.append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "职位头衔")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_honour"))
							).setHeight(50).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$honour}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_honour"))
									).setHeight(40).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(50).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_honour"))
					).append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "院校")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_school"))
							).setHeight(50).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$school}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_school"))
									).setHeight(40).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(50).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_school"))
					).append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "派系")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_workname"))
							).setHeight(50).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$workname}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_workname"))
									).setHeight(40).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(50).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_workname"))
					).append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "作品风格")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_kindname"))
							).setHeight(50).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$kindname}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_kindname"))
									).setHeight(40).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(50).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_kindname"))
					).append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "专业类别")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_artkindtype"))
							).setHeight(50).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$artkindtype}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_artkindtype"))
									).setHeight(40).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(50).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_artkindtype"))
					).append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "人物类型")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_artworktype"))
							).setHeight(50).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$artworktype}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_artworktype"))
									).setHeight(40).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(50).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_artworktype"))
					).setBackgroundColor(-1).setWidth(1.f).setMarginTop(10)
				).append(new Div()
					.append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "师承")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_teacher"))
							).setHeight(50).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$teacher}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_teacher"))
									).setHeight(40).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(50).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_teacher"))
					).append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "润格")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_price"))
							).setHeight(50).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$price}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_price"))
									).setHeight(40).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(50).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_price"))
					).append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "代表作")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_opus"))
							).setHeight(50).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$opus}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_opus"))
									).setHeight(40).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(50).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_opus"))
					).setBackgroundColor(-1).setWidth(1.f).setMarginTop(10)
				).append(new Div()
					.append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "标签")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_tags"))
							).setHeight(50).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$tagstr}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_tags"))
									).setHeight(40).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(50).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(50).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_tags"))
					).setBackgroundColor(-1).setWidth(1.f).setMarginTop(10)
				).append(new Div()
					.append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "人生格言")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_note"))
							).setHeight(100).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$note}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_note"))
									).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setHeight(100).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(100).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_note"))
					).setBackgroundColor(-1).setWidth(1.f).setMarginTop(10)
				).append(new Div()
					.append(new Div()
						.append(new Div()
							.append(
								new Span().setText(format(index, object, "个人简介")).setColor(-13421773).setSize(16)
								.setId(format(index, object, "op_bio"))
							).setHeight(100).setWidth(.3f).setValign(2).setMarginLeft(5)
						).append(new Div()
							.append(
								new Div()
									.append(
										new Span().setText(format(index, object, "{$bio}")).setColor(-13421773).setSize(16).setWidth(1.f)
										.setId(format(index, object, "span_bio"))
									).setMargin(5).setWidth(1.f).setAlign(5, 2)
							).setWidth(.7f).setValign(2)
						).setBorderColor(-3355444).setBorderWidth(0,0,1,0).setHeight(100).setHoverBackgroundColor(-1118482).setWidth(1.f)
								.setId(format(index, object, "edit_bio"))
					).setBackgroundColor(-1).setWidth(1.f).setMarginTop(10)
				).setHeight(1.f).setScrollable(true).setWidth(1.f).setPaddingBottom(10).setMarginTop(5)
		).setBackgroundColor(-2302756).setHeight(-3).setWidth(1.f);
	}
}
