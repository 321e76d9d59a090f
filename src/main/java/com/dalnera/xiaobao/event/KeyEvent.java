/*
 * Key callback pair where down returns a boolean and up returns nothing, both given the key code;
 * KEY_ENTER is 0x42, decimal 66, and is implicitly public static final.
 */
package com.dalnera.xiaobao.event;

import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;

public interface KeyEvent {

    static final int KEY_ENTER = 0x42;

    boolean down(Page page, Element input, int keyCode);

    void up(Page page, Element input, int keyCode);
}
