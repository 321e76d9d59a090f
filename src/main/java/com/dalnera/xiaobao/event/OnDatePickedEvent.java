/*
 * Callback that receives a picked date as three separate ints: year, month and day.
 */
package com.dalnera.xiaobao.event;

public interface OnDatePickedEvent {

	void on(int year, int month, int day);
}
