/*
 * Single-method callback that receives progress as one int, with no range enforced here.
 */
package com.dalnera.xiaobao.event;

public interface ProgressChangedEvent {

	void on(int progress);
}
