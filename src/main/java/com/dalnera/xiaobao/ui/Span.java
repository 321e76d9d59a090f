/*
 * Displays plain or HTML text in a TextView, 14dp and black by default. The colour and hover
 * colour are stored and rebuilt into one colour list, so either setter keeps the other.
 */
package com.dalnera.xiaobao.ui;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 文字
 */
public class Span extends Element<Span> {
	private int color = 0xff000000;
	private Integer hoverColor = null;

	public Span(){
		super(new TextView(context()));
		text().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		colors();
	}

	private TextView text(){
		return (TextView) view;
	}

	private Span colors(){
		// With a hover colour, the pressed state is listed first and the empty state set catches
		// all other states. Without one, a single colour is used.
		text().setTextColor(hoverColor == null ? ColorStateList.valueOf(color)
				: new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{hoverColor, color}));
		return this;
	}

	public Span setText(String text){
		text().setText(text);
		return this;
	}

	/**
	 * 文字按HTML标记显示
	 */
	@SuppressWarnings("deprecation")
	public Span setRichText(String html){
		text().setText(Html.fromHtml(html));
		return this;
	}

	public String getText(){
		return text().getText().toString();
	}

	public Span setColor(int color){
		this.color = color;
		return colors();
	}

	public int getColor(){
		return color;
	}

	/**
	 * 按下时的文字颜色
	 */
	public Span setHoverColor(int color){
		hoverColor = color;
		return colors();
	}

	/**
	 * @param size 字号(dp)
	 */
	public Span setSize(int size){
		text().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		return this;
	}

	public Span setBold(boolean bold){
		// Passing a null typeface keeps the default family and changes only its style.
		text().setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
		return this;
	}
}
