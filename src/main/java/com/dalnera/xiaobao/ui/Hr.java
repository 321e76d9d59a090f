/*
 * Draws a line as a plain view: the background colour is the line's colour, and the view's height
 * in dp is its thickness.
 */
package com.dalnera.xiaobao.ui;

import android.view.View;

/**
 * 水平线，默认与父元素同宽、1dp高；也用作进度条
 */
public class Hr extends Element<Hr> {

	public Hr(){
		super(new View(context()));
		setWidth(1f).setHeight(1).setColor(0xffdddddd);
	}

	public Hr setColor(int color){
		return setBackgroundColor(color);
	}

	/**
	 * @param size 粗细(dp)
	 */
	public Hr setSize(int size){
		return setHeight(size);
	}
}
