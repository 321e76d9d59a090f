/*
 * Stores a string, empty by default, in an element whose view is set to GONE, so it takes no space
 * on the page.
 */
package com.dalnera.xiaobao.ui;

import android.view.View;

/**
 * 不显示的值
 */
public class Hidden extends Element<Hidden> {
	private String value = "";

	public Hidden(){
		super(new View(context()));
		view.setVisibility(View.GONE);
	}

	public Hidden setValue(String value){
		this.value = value;
		return this;
	}

	public String getValue(){
		return value;
	}
}
