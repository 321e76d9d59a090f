/*
 * Returns a new empty Div as the whole register screen.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class HtmlAppjLoginRegister
{
    public static Element generate() throws Exception
    {
        return new Div() ;
    }
}
