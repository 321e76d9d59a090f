/*
 * Callback that receives hour and minute as separate ints, with no seconds passed.
 */
package com.dalnera.xiaobao.event;

public interface OnTimePickedEvent {

	void on(int hour, int minute);
}
