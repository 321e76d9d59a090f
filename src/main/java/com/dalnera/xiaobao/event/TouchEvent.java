/*
 * Four-method touch callback (down, up, cancel, move), each given a Page and an Element, so it
 * cannot be written as a lambda.
 */
package com.dalnera.xiaobao.event;

import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;

public interface TouchEvent {

	void down(Page page, Element element);
	void up(Page page, Element element);
	void cancel(Page page, Element element);
	void move(Page page, Element element);
}
