/*
 * Shared base of the editable text elements. The constructor wraps a new EditText with no
 * background, black 14dp text and the subclass's input type. Each setter changes that EditText and
 * returns this as the subclass type T, so calls can be chained. getValue reads the current text,
 * and onChange passes each completed edit to a ChangeEvent together with page().
 */
package com.dalnera.xiaobao.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

import com.dalnera.xiaobao.event.ChangeEvent;

/**
 * 输入框的共同部分：Input、Password、Textarea
 */
@SuppressWarnings("unchecked")
abstract class Field<T extends Field<T>> extends Element<T> {

	Field(int inputType){
		super(new EditText(context()));
		EditText edit = edit();
		edit.setBackground(null);
		edit.setInputType(inputType);
		edit.setTextColor(0xff000000);
		edit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
	}

	EditText edit(){
		return (EditText) view;
	}

	public T setText(String text){
		edit().setText(text);
		return (T) this;
	}

	public String getText(){
		return edit().getText().toString();
	}

	public String getValue(){
		return getText();
	}

	public T setColor(int color){
		edit().setTextColor(color);
		return (T) this;
	}

	/**
	 * @param size 字号(dp)
	 */
	public T setTextSize(int size){
		edit().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		return (T) this;
	}

	/**
	 * 没有内容时显示的提示
	 */
	public T setDefaultText(String text){
		edit().setHint(text);
		return (T) this;
	}

	/**
	 * Replaces the whole filter array with a single length limit, so calling this again drops the
	 * earlier limit.
	 */
	public T setMaxLength(int length){
		edit().setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
		return (T) this;
	}

	public T setReadOnly(boolean readOnly){
		edit().setFocusable(!readOnly);
		edit().setFocusableInTouchMode(!readOnly);
		edit().setCursorVisible(!readOnly);
		return (T) this;
	}

	/**
	 * @param type "number"只能输入数字，其他为文字
	 */
	public T setType(String type){
		// Keeps only the multi-line flag from the current type, so a Textarea stays multi-line
		// when switched back to text. The number class drops the flag.
		int lines = edit().getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE;
		edit().setInputType("number".equals(type) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | lines);
		return (T) this;
	}

	/**
	 * 内容改变后调用
	 */
	public T onChange(final ChangeEvent event){
		// Each call adds another watcher, so handlers stack up rather than replace one another.
		edit().addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				event.on(page(), Field.this);
			}
		});
		return (T) this;
	}
}
