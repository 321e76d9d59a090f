/*
 * Single-line text field built on Field with the plain text input type. The package-private
 * constructor lets a subclass choose another input type.
 */
package com.dalnera.xiaobao.ui;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/**
 * 单行输入框
 */
public class Input extends Field<Input> {

	public Input(){
		super(InputType.TYPE_CLASS_TEXT);
	}

	Input(int inputType){
		super(inputType);
	}

	/**
	 * 软键盘的动作键显示为搜索，按下时作为KEY_ENTER交给onKeyPress的处理器
	 */
	public Input setSearchType(){
		edit().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		return this;
	}
}
