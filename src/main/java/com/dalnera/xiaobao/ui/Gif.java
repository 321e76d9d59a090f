/*
 * Wraps a default Android ProgressBar as a page element with no further settings.
 */
package com.dalnera.xiaobao.ui;

import android.widget.ProgressBar;

/**
 * 加载中的动画
 */
public class Gif extends Element<Gif> {

	public Gif(){
		super(new ProgressBar(context()));
	}
}
