package com.dalnera.xiaobao.ui;

/**
 * 样式工具
 */
public class Attribute {

	/**
	 * @param rgb 不带透明度的颜色，如0x32b25d
	 * @return 不透明的ARGB颜色
	 */
	public static int color(int rgb){
		return 0xff000000 | rgb;
	}
}
