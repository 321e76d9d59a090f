/*
 * Single-method callback that receives only a vertical position y, with no x value.
 */
package com.dalnera.xiaobao.event;

public interface ScrollEvent {

	void on(int y);
}
