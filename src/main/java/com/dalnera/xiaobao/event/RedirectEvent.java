/*
 * Single-method callback that receives a target URL as a plain String.
 */
package com.dalnera.xiaobao.event;

public interface RedirectEvent {

	void on(String url);
}
