/*
 * Renders one list row from a JSON record: copy places a round 40-by-40 avatar column beside a
 * text column with the title, posting time and note, then closes the row with a rule. Every
 * displayed string and the avatar source are built by passing templates to format with the item
 * index and record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjPlPl extends Snippet {

	@Override
	public Element copy(int i, Object obj) throws Exception {

		JSONObject opt = (JSONObject) obj;
		
		// The two columns take 0.15 and 0.85 of the row width, which together fill the whole row.
		return new Div()
		.append(new Div()
			.append(new Image()
				.setHeight(40)
				.setRadius(100)
				.setSrc(format(i, obj, "{$simg}?t=pl44"))
				.setWidth(40)
			)
			.setWidth(0.15f)
			.setHalign(5)
		)
		.append(new Div()
			.append(new Div()
				.append(new Div()
					.append(new Span()
						.setText(format(i, obj, "{$title}"))
						.setColor(0xfffe6249)
						.setSize(12)
						.setWidth(1f)
					)
					.append(new Span()
						.setText(format(i, obj, "发表于: {$time}"))
						.setColor(0xff999999)
						.setSize(12)
						.setWidth(1f)
					)
					.setHeight(40)
					.setWidth(0.8f)
					.setValign(2)
				)
				.setHeight(40)
				.setWidth(1f)
				.setValign(2)
			)
			.append(new Div()
				.append(new Span()
					.setText(format(i, obj, "{$note}"))
					.setColor(0xff333333)
					.setSize(14)
					.setWidth(1f)
				)
				.setWidth(1f)
				.setPaddingBottom(5)
			)
			.setWidth(0.85f)
		)
		.append(new Hr()
			.setColor(0xffdedede)
		)
		.setHeight(-2)
		.setMargin(5,0)
		.setWidth(1f)
		.setRowAlign(1);
	}
}
