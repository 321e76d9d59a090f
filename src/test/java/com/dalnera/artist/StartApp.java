package com.dalnera.artist;

import com.dalnera.artist.appj.spage.Start;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.common.Configuration;

import android.app.Activity;

import org.junit.Test;

/**
 * The start command (README): the backend stand-in runs in this JVM, the app reaches it through
 * the proxy settings, and the launcher page opens under Robolectric as Android would open it; its
 * redirects and requests run, then the page it reaches is printed with its visible text.
 * With -Donboarded=true the app starts as after an earlier run that saw the guide and finished
 * the onboarding (the two settings that the app itself stores then).
 */
public class StartApp extends JobTest {

	@Test
	public void start() {
		// Boolean.getBoolean reads a JVM system property, so the flag must be passed as -D, not as
		// a program argument.
		if (Boolean.getBoolean("onboarded")) {
			Configuration conf = Configuration.getInstance();
			// Both settings are written before Start opens, so the launcher reads them on its
			// first start.
			conf.put("yibao-start-tagname", conf.getProperty("app_name"));
			conf.put("yibao-dingyue-systag", "taged");
		}
		Activity page = PageDriver.open(Start.class, null);
		System.out.println("Page: " + page.getClass().getName());
		System.out.println(PageDriver.text());
	}
}
