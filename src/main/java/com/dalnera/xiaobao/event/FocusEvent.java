/*
 * Two-method callback, focus and blur, each given a Page and an input Element, so it cannot be a
 * lambda.
 */
package com.dalnera.xiaobao.event;

import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;

public interface FocusEvent {

    void focus(Page page, Element input);

    void blur(Page page, Element input);
}
