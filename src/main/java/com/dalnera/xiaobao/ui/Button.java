/*
 * Element wrapping an Android Button with chainable setters for text, size in dp and text color.
 */
package com.dalnera.xiaobao.ui;

import android.util.TypedValue;

/**
 * 按钮
 */
public class Button extends Element<Button> {

	public Button(){
		super(new android.widget.Button(context()));
		// Zero padding and both minimum heights (TextView's and View's, either of which limits
		// height) let layout size the button instead of the platform defaults.
		button().setPadding(0, 0, 0, 0);
		button().setMinHeight(0);
		button().setMinimumHeight(0);
	}

	private android.widget.Button button(){
		return (android.widget.Button) view;
	}

	public Button setText(String text){
		button().setText(text);
		return this;
	}

	/**
	 * @param size 字号(dp)
	 */
	public Button setTextSize(int size){
		button().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		return this;
	}

	public Button setTextColor(int color){
		button().setTextColor(color);
		return this;
	}
}
