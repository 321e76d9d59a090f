/*
 * Two callbacks used with confirm: one for confirming, one for cancelling.
 */
package com.dalnera.xiaobao.page;

public interface ConfirmHandler {
    public void confirm();

    public void cancel();
}
