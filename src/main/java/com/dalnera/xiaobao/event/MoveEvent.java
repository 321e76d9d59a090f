/*
 * Callback that receives a Page, an Element and an Event instance, and Event carries no data.
 */
package com.dalnera.xiaobao.event;

import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;

public interface MoveEvent {
    void on(Page page, Element element, Event event);
}
