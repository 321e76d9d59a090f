/*
 * Builds a fresh scrollable "body" Div that holds one empty "albumlistop" Div, with margin 0x5,
 * which is 5, and bottom padding 0xa, which is 10; callers must handle the declared Exception.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjAlbumAlbumlist{
	public static Element generate() throws Exception {
			return new Div()
                        		.append(new Div()
						.setMargin(0x5)
                        			.setWidth(1.0f)
						.setPaddingBottom(0xa)
                        			.setId("albumlistop")
                			)
                			.setBackgroundColor(0xffeeeeee)
                		.setScrollable(true)
                    		.setWidth(1.0f)
                		.setId("body");
	}
}
