/*
 * Single-method callback that receives one String of arguments, passed whole with no parsing here.
 */
package com.dalnera.xiaobao.event;

public interface JavascriptInterface {

	void handle(String args);
}
