package com.dalnera.xiaobao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnera.xiaobao.common.Global;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.mission.Mission;
import com.dalnera.xiaobao.page.PageManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test harness: opens pages as the app does under Robolectric, follows the activities they start,
 * hands results back to the requesting page and waits for running missions.
 */
public class PageDriver {
	/** Longest wait for running missions, ms. */
	public static long missionTimeout = 20000;
	/** Most main-looper time that one follow() lets pass for delayed work, ms. */
	public static long delayLimit = 5000;

	/**
	 * requestCode is -1 when no result is expected. parent is the page that receives the result.
	 */
	private static class Entry {
		ActivityController<? extends Activity> controller;
		Activity activity;
		int requestCode;
		Entry parent;
	}

	private static final LinkedList<Entry> stack = new LinkedList<Entry>();

	/** Clears what an earlier test left behind: its pages, and its application as the app's context. */
	public static void reset() throws Exception {
		stack.clear();
		// PageManager keeps the last test's current page in a private field, so it is cleared by
		// reflection.
		Field current = PageManager.class.getDeclaredField("current");
		current.setAccessible(true);
		current.set(PageManager.getInstance(), null);
		Global.setContext(RuntimeEnvironment.getApplication());
	}

	/** Opens a page (or any activity) class with the given extras as a fresh start, then follows. */
	public static Activity open(Class<? extends Activity> page, Bundle extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
		if (extras != null) intent.putExtras(extras);
		// A fresh start drops the earlier pages without taking them through their lifecycle.
		stack.clear();
		push(intent, -1, null);
		return follow();
	}

	/** Opens page://full.Class.Name?k=v as a fresh start; the query values become extras. */
	@SuppressWarnings("unchecked")
	public static Activity open(String pageUri) throws ClassNotFoundException {
		Schema.Uri uri = Schema.parse(pageUri);
		return open((Class<? extends Activity>) Class.forName(uri.getPath()), uri.getParameters());
	}

	/**
	 * Waits for missions, opens what the current page started, closes finished pages (a result
	 * goes back to the page that requested it) and lets delayed work run, until nothing changes.
	 */
	public static Activity follow() {
		long passed = 0;
		while (true) {
			idle();
			// Every start or close loops back through idle(), so missions it triggers are waited
			// for first.
			if (startNext() || closeFinished()) continue;
			ShadowLooper looper = shadowOf(Looper.getMainLooper());
			long next = looper.getNextScheduledTaskTime().toMillis();
			// A task that is already due gives a wait of 0, never a negative one.
			long wait = Math.max(0, next - SystemClock.uptimeMillis());
			// 0 means nothing is scheduled. The cap applies to the total: with delayLimit 5000,
			// tasks due in 3000 and then 2500 more ms run only the first, because 3000 + 2500 >
			// 5000.
			if (next == 0 || passed + wait > delayLimit) break;
			looper.idleFor(Duration.ofMillis(wait));
			passed += wait;
		}
		return current();
	}

	/** Runs the main looper until no mission thread is alive and nothing is left to run now. */
	public static void idle() {
		long end = System.currentTimeMillis() + missionTimeout;
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		while (true) {
			looper.idle();
			// A mission may post to the main looper just before it ends, and that work may start
			// another mission. So the looper runs again and missions are checked a second time.
			if (!missionsRunning()) {
				looper.idle();
				if (!missionsRunning()) return;
			}
			// The limit is wall-clock time, counted from the start of this call.
			if (System.currentTimeMillis() > end) throw new IllegalStateException("missions still running");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The activity on top, or null when all pages are closed. */
	public static Activity current() {
		return stack.isEmpty() ? null : stack.getLast().activity;
	}

	/** The text of the visible text views of the current page, one per line. */
	public static String text() {
		StringBuilder sb = new StringBuilder();
		if (current() != null) collect(current().getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		// A view that is not visible hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
		}
	}

	private static boolean missionsRunning() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof Mission && thread.isAlive()) return true;
		}
		return false;
	}

	private static void push(Intent intent, int requestCode, Entry parent) {
		Entry entry = new Entry();
		entry.controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
		entry.activity = entry.controller.get();
		entry.requestCode = requestCode;
		entry.parent = parent;
		stack.add(entry);
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			Class<?> cls = Class.forName(intent.getComponent().getClassName());
			// Returns null for a class that is not an activity, an unknown class, or an intent
			// without a component, such as a tel: URI.
			return Activity.class.isAssignableFrom(cls) ? (Class<? extends Activity>) cls : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** Opens the next activity started since the last look, if it is one of the app's classes. */
	private static boolean startNext() {
		if (stack.isEmpty()) return false;
		Entry top = stack.getLast();
		ShadowActivity.IntentForResult started = shadowOf(top.activity).getNextStartedActivityForResult();
		if (started == null) return false;
		// The intent has now been taken off the queue but is not opened; returning true makes the
		// loop look for the next one.
		if (activityClass(started.intent) == null) return true;
		// The old page pauses before the new one is built and stops after it, as on a device.
		top.controller.pause();
		if ((started.intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0) {
			push(started.intent, top.requestCode, top.parent); // the new page answers the request that top was opened with
		} else {
			push(started.intent, started.requestCode, top);
		}
		top.controller.stop();
		return true;
	}

	/** Closes finished activities; a finished top hands its result to the page that requested it. */
	private static boolean closeFinished() {
		// The loop walks a copy because the stack is changed inside it. Only one page is closed
		// per call, and follow() calls again for the rest.
		for (Entry entry : new LinkedList<Entry>(stack)) {
			if (!entry.activity.isFinishing()) continue;
			boolean top = entry == stack.getLast();
			stack.remove(entry);
			if (!top) {
				entry.controller.destroy(); // pages below the top are already paused and stopped
			} else if (stack.isEmpty()) {
				entry.controller.pause().stop().destroy();
			} else {
				entry.controller.pause();
				Entry below = stack.getLast();
				// The result is delivered after restart and before resume, so the requesting page
				// sees it before it resumes.
				below.controller.restart();
				// The result goes back only when it was requested and the requester is the page
				// now on top.
				if (entry.requestCode > -1 && entry.parent == below) {
					ShadowActivity shadow = shadowOf(entry.activity);
					shadowOf(below.activity).callOnActivityResult(entry.requestCode, shadow.getResultCode(), shadow.getResultIntent());
				}
				below.controller.resume();
				entry.controller.stop().destroy();
			}
			return true;
		}
		return false;
	}
}
