package com.dalnera.xiaobao.ui;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/**
 * Test helper: touches an element of a shown page as a finger would, through the window's view
 * tree, then runs what the touch posted on the main looper.
 */
public class Gestures {
	/**
	 * Set by down and reused by every later event, so the moves and the up carry the same down
	 * time as the gesture's down.
	 */
	private static long downTime = 0;

	/** A tap (down and up) in the middle of the element. */
	@SuppressWarnings("rawtypes")
	public static void tap(Element element) {
		down(element);
		up(element);
	}

	/** A finger goes down on the element, once it is scrolled into view as a user would. */
	@SuppressWarnings("rawtypes")
	public static void down(Element element) {
		View view = element.getView();
		// Scrolls the element into view first, so the touch point taken from its window location
		// lands on it.
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		downTime = SystemClock.uptimeMillis();
		send(element, MotionEvent.ACTION_DOWN, 0);
	}

	@SuppressWarnings("rawtypes")
	public static void up(Element element) {
		send(element, MotionEvent.ACTION_UP, 0);
	}

	/** Pulls the scrollable element down past its top and lets go. */
	@SuppressWarnings("rawtypes")
	public static void overScrollTop(Element element) {
		element.getView().scrollTo(0, 0);
		drag(element, 1);
	}

	/** Scrolls the element to its end, pulls it up past its bottom and lets go. */
	@SuppressWarnings("rawtypes")
	public static void overScrollBottom(Element element) {
		// A far offset meant to reach the end of the content.
		element.getView().scrollTo(0, Integer.MAX_VALUE / 2);
		drag(element, -1);
	}

	/** A finger drags across a plain view from x to x again (the same x: a tap), then the page settles. */
	public static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		for (int i = 1; i <= 5; i++) {
			// Five moves 10 ms apart, evenly spaced: from 0 to 100 they land at 20, 40, 60, 80 and
			// 100.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
		// Runs what is due within the next second on the main looper, including delayed posts, so
		// the page settles.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@SuppressWarnings("rawtypes")
	private static void drag(Element element, int direction) {
		down(element);
		// Ten moves 40 px apart, ending 400 px from the centre; the up lands at the last move's
		// point. A direction of -1 drags upward.
		for (int i = 1; i <= 10; i++) send(element, MotionEvent.ACTION_MOVE, direction * i * 40);
		send(element, MotionEvent.ACTION_UP, direction * 400);
	}

	@SuppressWarnings("rawtypes")
	private static void send(Element element, int action, int dy) {
		View view = element.getView();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Aims at the element's centre in window coordinates, shifted by dy. Every event is
		// stamped 10 ms after the down.
		MotionEvent event = MotionEvent.obtain(downTime, downTime + 10, action, at[0] + view.getWidth() / 2f,
				at[1] + view.getHeight() / 2f + dy, 0);
		// Dispatches from the root so the view tree routes the touch as it would a real finger.
		view.getRootView().dispatchTouchEvent(event);
		event.recycle();
		// Runs what the touch posted before the next event is sent.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
