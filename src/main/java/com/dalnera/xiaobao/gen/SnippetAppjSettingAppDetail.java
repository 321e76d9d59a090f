/*
 * Builds one clickable settings entry from a JSON record: an A element wraps a row with the
 * record's image on the left and its title and note stacked on the right. The link target comes
 * from the {$url} template.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjSettingAppDetail extends Snippet {

	@Override
	public Element copy(int i, Object obj) throws Exception {

		JSONObject opt = (JSONObject) obj;
		
		// The A is the outermost element, so the href set at the end belongs to the whole row
		// rather than to any single child.
		return new A()
		.append(new Div()
			.append(new Div()
				.append(new Image()
					.setHeight(50)
					.setSrc(format(i, obj, "{$simg}?t=apd"))
					.setMarginLeft(5)
				)
				.setHeight(60)
				.setWidth(0.2f)
				.setAlign(5,2)
			)
			.append(new Div()
				.append(new Span()
					.setText(format(i, obj, "{$title}"))
					.setColor(0xff333333)
					.setSize(14)
					.setMarginTop(2)
				)
				.append(new Span()
					.setText(format(i, obj, "{$note}"))
					.setColor(0xff888888)
					.setSize(12)
					.setWidth(1f)
				)
				.setHeight(-2)
				.setMargin(0,5,5,5)
				.setWidth(0.8f)
			)
			.setBackgroundColor(0xffffffff)
			.setBorderColor(0xffaaaaaa)
			.setBorderWidth(0, 0, 1, 0)
			.setHeight(-2)
			.setHoverBackgroundColor(0xffeeeeee)
			.setWidth(1f)
			.setRowAlign(1)
			.setId(format(i, obj, "sza_{$id}"))
		)
		.setHref(format(i, obj, "{$url}"));
	}
}
