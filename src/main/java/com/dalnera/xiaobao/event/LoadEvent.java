/*
 * Single-method callback, usable as a lambda, that takes a Page and a source Element.
 */
package com.dalnera.xiaobao.event;

import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;

public interface LoadEvent {

	void on(Page page, Element Src);
}
