/*
 * Builds a new two-part tree on each call. The first part is a scrollable "body" Div that wraps an
 * empty "albumpiclistop" Div. The second is a 60-high bar set to left 0 and bottom 0, holding a
 * "select-images" strip and a "save_btn_ok" cell whose "btn_ok" span reads 确定 (confirm).
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

public class HtmlAppjAlbumAlbumshow{
	/**
	 * The method is static and declared to throw Exception, so every caller must catch or
	 * propagate it.
	 */
	public static Element generate() throws Exception {
			// Each child is fully configured before append receives it, because Java evaluates the
			// argument first. The bar splits its width into 0.75f and 0.25f, which adds up to
			// 1.0f. The strip's holder gets setScrollDirection(0) and a fixed size of 240 by 60.
			// The list's bottom padding of 0x3c is 60, the same as the bar's height of 60.
			return new Div()
                        		.append(new Div()
                        			.append(new Div()
                            				.setWidth(1.0f)
						.setPaddingBottom(0x3c)
                            				.setId("albumpiclistop")
                				)
                    			.setHeight(1.0f)
                    			.setScrollable(true)
                    			.setWidth(1.0f)
                			.setId("body")
                		)
                		.append(new Div()
                			.append(new Div()
                    				.append(new Div()
                        					.append(new Div()
                            						.setHeight(80)
                        						.setWidth(-2)
                        						.setId("select-images")
                    						)
                            				.setHeight(60)
                                			.setScrollDirection(0)
                            				.setWidth(240)
                    				)
                        			.setHeight(60)
                        			.setWidth(0.75f)
                			)
                			.append(new Div()
                    				.append(new Div()
                        					.append(new Span()
                                                                        .setText("确定")
                            						.setColor(0xffffffff)
                            						.setSize(12)
                                                                .setId("btn_ok")
                        						)
                            				.setBackgroundColor(0xfffe6249)
                    				.setHeight(50)
                        			.setWidth(1.0f)
                        			.setAlign(5,2)
                    				)
                    			.setHeight(60)
                    			.setHoverBackgroundColor(0xffeeeeee)
					.setMargin(0x0,0x5)
                    			.setWidth(0.25f)
                    			.setId("save_btn_ok")
                    			.setAlign(5,2)
                			)
                		.setBackgroundColor(0x80333333)
                		.setHeight(60)
                		.setWidth(1.0f)
                		.setLeft(0)
                		.setBottom(0)
			)
                		.setBackgroundColor(0xffffffff)
                		.setWidth(1.0f);
	}
}
