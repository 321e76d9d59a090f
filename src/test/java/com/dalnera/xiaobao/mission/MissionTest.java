/*
 * Checks which pages receive a Task's result. A task that finishes while its starting Probe page
 * is current reaches that page. A task held back until another Probe has been built reaches
 * neither page.
 */
package com.dalnera.xiaobao.mission;

import static org.junit.Assert.assertEquals;

import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.page.PageTest.Probe;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissionTest {

	@Test
	public void resultReachesTheStartingPageOnlyWhileItIsCurrent() throws Exception {
		Probe page = (Probe) PageDriver.open(Probe.class, null);
		new Task("first", () -> "A").go();
		PageDriver.idle();
		// The latch holds the late task until the second page has been set up, so its result
		// arrives only after the first page has stopped being current.
		final CountDownLatch gate = new CountDownLatch(1);
		new Task("late", () -> { gate.await(); return "B"; }).go();
		Probe next = Robolectric.buildActivity(Probe.class).setup().get();
		gate.countDown();
		PageDriver.idle();
		// The expected lists hold first=A but no late=B entry on either page.
		assertEquals("[load body=true mask=8, first=A]", page.got.toString());
		assertEquals("[load body=true mask=8]", next.got.toString());
	}
}
