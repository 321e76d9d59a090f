/*
 * Text field whose input type hides the typed characters as a password.
 */
package com.dalnera.xiaobao.ui;

import android.text.InputType;

/**
 * 密码输入框
 */
public class Password extends Field<Password> {

	public Password(){
		super(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
}
