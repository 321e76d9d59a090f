/*
 * Callback that receives an Element to modify.
 */
package com.dalnera.xiaobao.page;

import com.dalnera.xiaobao.ui.Element;

public interface Executable {
    public void modify(Element e);
}
