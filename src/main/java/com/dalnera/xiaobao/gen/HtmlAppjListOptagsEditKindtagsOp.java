/*
 * Builds a full-size, white, scrollable Div whose only child, loadkinddata, is left empty here.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjListOptagsEditKindtagsOp {
    public static Element generate() throws Exception {
        return new Div(
                new Div().setId("loadkinddata")
        ).setHeight(1.0f).setWidth(1.0f).setBackgroundColor(0xffffffff).setScrollable(true);
    }
}
