/*
 * Single-method callback, usable as a lambda, that receives the Page and an Element.
 */
package com.dalnera.xiaobao.event;

import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;

public interface HoverEvent {

	void on(Page page, Element element);
}
