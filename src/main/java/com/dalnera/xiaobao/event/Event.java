/*
 * Empty final class with no fields; MoveEvent handlers get an instance of it as their third
 * argument.
 */
package com.dalnera.xiaobao.event;

public final class Event {
	public Event() {
		super();
	}
}
