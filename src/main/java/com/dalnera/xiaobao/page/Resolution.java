/*
 * Reads the application's display metrics through Global on every call to report the screen width
 * in pixels and convert dp to pixels.
 */
package com.dalnera.xiaobao.page;

import android.util.DisplayMetrics;

import com.dalnera.xiaobao.common.Global;

/**
 * 屏幕尺寸
 */
public class Resolution {

	/**
	 * @return 屏幕宽度，像素
	 */
	public static int getScreenWidth(){
		return metrics().widthPixels;
	}

	/**
	 * @return dp换算成的像素
	 */
	public static int pixels(int dp){
		// Example: 10 dp at density 2.75 is 27.5 px, which rounds to 28.
		return Math.round(dp * metrics().density);
	}

	private static DisplayMetrics metrics(){
		return Global.getContext().getResources().getDisplayMetrics();
	}
}
