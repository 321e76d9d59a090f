/*
 * Wraps a CheckBox whose getValue reports the configured value only while it is checked.
 */
package com.dalnera.xiaobao.ui;

import android.widget.CheckBox;

/**
 * 复选框
 */
public class Checkbox extends Element<Checkbox> {
	/**
	 * Reported while checked when setValue was never called.
	 */
	private String value = "on";

	public Checkbox(){
		super(new CheckBox(context()));
	}

	public Checkbox setValue(String value){
		this.value = value;
		return this;
	}

	/**
	 * @return 选中时为设置的值，否则为空字符串
	 */
	public String getValue(){
		return ((CheckBox) view).isChecked() ? value : "";
	}
}
