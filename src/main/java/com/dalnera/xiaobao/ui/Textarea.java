/*
 * Multi-line text field whose text starts at the top left. HTML can be inserted at the cursor.
 */
package com.dalnera.xiaobao.ui;

import android.text.Html;
import android.text.InputType;
import android.view.Gravity;

/**
 * 多行输入框；页面按Input读取它的文字
 */
public class Textarea extends Input {

	public Textarea(){
		super(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		edit().setGravity(Gravity.TOP | Gravity.LEFT);
	}

	/**
	 * 在光标处插入按HTML标记解释的文字，如表情
	 */
	@SuppressWarnings("deprecation")
	public Textarea appendRichText(String html){
		// With no cursor the selection start is -1, so the text is inserted at the start instead.
		int at = Math.max(edit().getSelectionStart(), 0);
		edit().getText().insert(at, Html.fromHtml(html));
		return this;
	}
}
