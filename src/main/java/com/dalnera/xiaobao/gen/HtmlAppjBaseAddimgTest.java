/*
 * Builds a second tile layout on a full-size Div with a translucent background. It has four rows,
 * each 0.25f high, and empty spacer Divs push one tile into place in each row. It reuses the root
 * id "people_addimgtxtall" and the tile ids of HtmlAppjBaseAddimg. Here the 40x40 image and the
 * 16-size text sit together in one 60-high box.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjBaseAddimgTest{
	/**
	 * The method is static and creates new elements on every call; the declared Exception goes to
	 * the caller.
	 */
	public static Element generate() throws Exception {
			// Row widths each sum to 1.0f: 0.75+0.25, then 0.5+0.25+0.25, then 0.25+0.25+0.5, then
			// 0.25+0.5+0.25. So the tile moves from the fourth column to the first as the rows go
			// down, giving ids 1, 2, 3 and 4 in order. The last row also puts "addimg_cencel" in
			// column four. The boxes for id 1 and for cancel are 80 wide; the others are 60.
			return new Div()
			.append(new Div()
				.append(new Div().setWidth(0.75f))
				.append(new Div()
					.append(new Div()
						.append(new Image().setHeight(40).setSrc("res://taa.png").setWidth(40))
						.append(new Span().setText("创作经历").setColor(0xFFFFFFFF).setSize(16))
						.setHeight(60)
						.setWidth(80)
						.setId("people_imgtxttype_1")
						.setAlign(5,2)
					).setWidth(0.25f)
					)
				.setHeight(0.25f)
			)
			
			.append(new Div()
				.append(new Div().setWidth(0.5f))
				.append(new Div()
					.append(new Div()
						.append(new Image().setHeight(40).setSrc("res://tbb.png").setWidth(40))
						.append(new Span().setText("作品").setColor(0xFFFFFFFF).setSize(16))
						.setHeight(60)
						.setWidth(60)
						.setId("people_imgtxttype_2")
						.setAlign(5,2)
					).setWidth(0.25f)
				)
				.append(new Div().setWidth(0.25f))
				.setHeight(0.25f)
			)
			
			.append(new Div()
				.append(new Div().setWidth(0.25f))
				.append(new Div()
					.append(new Div()
						.append(new Image().setHeight(40).setSrc("res://tcc.png").setWidth(40))
						.append(new Span().setText("照片").setColor(0xFFFFFFFF).setSize(16))
						.setHeight(60)
						.setWidth(60)
						.setId("people_imgtxttype_3")
						.setAlign(5,2)
					).setWidth(0.25f)
				)
				.append(new Div().setWidth(0.5f))
				.setHeight(0.25f)
			)
			
			.append(new Div()
				.append(new Div()
					.append(new Div()
						.append(new Image().setHeight(40).setSrc("res://tdd.png").setWidth(40))
						.append(new Span().setText("观展").setColor(0xFFFFFFFF).setSize(16))
						.setHeight(60)
						.setWidth(60)
						.setId("people_imgtxttype_4")
						.setAlign(5,2)
					).setWidth(0.25f)
				)
				.append(new Div().setWidth(0.5f))
				
				.append(new Div()
					.append(new Div()
						.append(new Image().setHeight(40).setSrc("res://cacel.png").setWidth(40))
						.setHeight(60)
						.setWidth(80)
						.setId("addimg_cencel")
						.setAlign(5,2)
					).setWidth(0.25f)
				)
				.setHeight(0.25f)
			)
			.setBackgroundColor(0x66000000)
			.setHeight(1.0f)
			.setWidth(1.0f)
			.setId("people_addimgtxtall");
	}
}
