/*
 * These tests open the framework's pages by deep-link strings with open(), move between pages
 * through PageDriver and back(), and act on them with the Gestures and Element helpers and
 * Robolectric shadows. They then check page names, toasts, view state, activity results and what
 * views draw. The static helpers below build gallery links, stand in for a page script calling the
 * JavaScript bridge, tap pictures and album covers, and record canvas calls so drawing can be
 * compared as text.
 */
package com.dalnera.xiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalnera.artist.JobTest;
import com.dalnera.artist.R;
import com.dalnera.artist.appj.shown.BigImage;
import com.dalnera.xiaobao.page.gallery.ImagePagerActivity;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.dalnera.xiaobao.view.TimerSpan;
import com.dalnera.xiaobao.view.shape.Circle;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The framework's own pages and views, opened as a deep link or a page of the app opens them. */
public class FrameworkJobsTest extends JobTest {

	@Test
	public void explorer() throws Exception {
		// The target address is URL-encoded so that its own slashes and colon stay inside the url
		// parameter of the deep link.
		open("com.dalnera.xiaobao.page.Explorer?url=" + URLEncoder.encode("http://gallery.example/apphtml/price_opus.jsp", "utf-8"));
		WebView web = (WebView) Element.getById("browser").getView();
		assertEquals("http://gallery.example/apphtml/price_opus.jsp", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		// follow() runs before the width is read so the page can act on the reported progress
		// first.
		PageDriver.follow();
		assertEquals(128, Element.getById("progress-bar").getView().getWidth()); // 40 % of 320
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "page://com.dalnera.artist.appj.sublist.ToolList");
		assertEquals("ToolList", page(PageDriver.follow()));
		back();
		// The page after back() is still Explorer, with a toast as well, so this back press did
		// not leave the page.
		assertEquals("Explorer 再按一次后退键返回到前一个界面", page(back()) + " " + toast()); // once only: the tip
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"); // to the system's dialer
		// The dialer intent is read from the current activity's shadow, which shows the page
		// handed the tel: link to the system.
		assertEquals("tel:10086", shadowOf(PageDriver.current()).getNextStartedActivity().getDataString());
		js(web, "exit");
		// After the "exit" message, follow() returns null, meaning no page follows.
		assertEquals(null, PageDriver.follow());
	}

	@Test
	public void galleryPager() throws Exception {
		Activity viewer = open(gallery("exh", 1));
		((ViewPager) viewer.findViewById(R.id.pager)).setCurrentItem(2);
		Bundle state = new Bundle();
		((ImagePagerActivity) viewer).onSaveInstanceState(state);
		// A second BigImage is built from the same intent and given the saved bundle, so the
		// indicator can only come from the restored state.
		Activity again = Robolectric.buildActivity(BigImage.class, viewer.getIntent()).setup(state).get();
		assertEquals("3/3", ((TextView) again.findViewById(R.id.indicator)).getText().toString()); // the saved position
		tapPicture(viewer);
		assertEquals(View.GONE, viewer.findViewById(R.id.actions).getVisibility()); // an exhibition: no action bar
		viewer = open(gallery("post", 1));
		tapPicture(viewer);
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.actions).getVisibility());
		tapPicture(viewer);
		assertEquals(View.GONE, viewer.findViewById(R.id.actions).getVisibility());
		open(gallery("exh", 99));
		assertEquals("图片不存在", toast());
	}

	@Test
	public void albumSelector() throws Exception {
		photos("Travel", "Travel", "Work");
		Activity selector = open("com.dalnera.xiaobao.page.AlbumSelector?max-pictures=1");
		// Both orders are accepted because the test does not fix the order of the albums.
		assertTrue(text().contains("Travel(2)\nWork(1)") || text().contains("Work(1)\nTravel(2)"));
		album("Travel");
		Gestures.tap(picture(0));
		Gestures.tap(picture(1));
		// With max-pictures=1 the second tap is refused, and the toast and the button count are
		// joined into one string for a single check.
		assertEquals("您最多只能选择1张照片 己选择(1)", toast() + " " + ((TextView) Element.getById("btn_ok").getView()).getText());
		selector.onBackPressed(); // pictures → albums
		PageDriver.follow();
		album("Work");
		Gestures.tap(picture(0));
		tap("btn_ok");
		assertEquals("content://media/external/images/media/3", picked(selector)[0]);
	}

	@Test
	public void cashier() throws Exception {
		open("com.dalnera.xiaobao.page.Cashier?amount=50");
		Activity cashier = submitLogin("wangshan", "123456");
		// The bridge message comes before tapping finish, so the page already counts as paid when
		// the button is pressed.
		js((WebView) Element.getById("browser").getView(), "success"); // the payment page's own call
		tap("btn_finish");
		assertEquals("succeed", shadowOf(cashier).getResultIntent().getStringExtra("result"));
		cashier = open("com.dalnera.xiaobao.page.Cashier?amount=50");
		// Leaving before any success message sets the result to "cancel".
		cashier.onBackPressed();
		assertEquals("cancel", shadowOf(cashier).getResultIntent().getStringExtra("result"));
	}

	@Test
	public void timerSpan() {
		TimerSpan timer = new TimerSpan(Robolectric.buildActivity(Activity.class).get());
		timer.measure(0, 0);
		timer.layout(0, 0, timer.getMeasuredWidth(), timer.getMeasuredHeight()); // sized for the end text
		// The offset is 2·86400000 + 5·3600000 + 90000 = 190890000 ms. The 1.5 extra minutes
		// display as 01分, so partial minutes are dropped.
		timer.setEndTime(System.currentTimeMillis() + 2 * 86400000L + 5 * 3600000L + 90000L);
		assertTrue(timer.isLayoutRequested()); // measured again for the longer countdown
		assertTrue(drawn(timer).startsWith("2天 05小时 01分") && drawn(timer).endsWith("ffe4393c")); // red under 3 days
		// 1830000 ms is 30.5 minutes, which displays as 0天 00小时 30分.
		timer.setEndTime(System.currentTimeMillis() + 1830000L);
		assertTrue(drawn(timer).startsWith("0天 00小时 30分") && drawn(timer).endsWith("ff32cd32")); // green under 1 day
		timer.setEndTime(System.currentTimeMillis() - 1000);
		assertEquals("Time Over ff666666", drawn(timer));
	}

	@Test
	public void roundAvatarShape() throws Exception {
		open("shown.PeopleSHow?id=1");
		Circle circle = null;
		// The tree is searched and the last Circle found is kept. If there is none, circle stays
		// null and the draw call fails.
		for (View v : views(PageDriver.current().getWindow().getDecorView())) {
			if (v instanceof Circle) circle = (Circle) v;
		}
		final List<String> ovals = new ArrayList<String>();
		circle.draw(new Canvas() {
			@Override
			public void drawOval(float left, float top, float right, float bottom, Paint paint) {
				ovals.add(left + "," + top + "," + right + "," + bottom + " " + Integer.toHexString(paint.getColor()));
			}
		});
		assertEquals("[0.0,0.0,55.0,55.0 ffffffff]", ovals.toString()); // a white ring of 55dp behind the 50dp avatar
	}

	// ---- helpers ----

	static String gallery(String kind, int id) throws Exception {
		String json = "http://api.example/appi/gallery.jsp?op_kind=" + kind + "&op_id=" + id + "&op_index=0";
		// The API address is encoded twice, so the Gallery link's url parameter still carries an
		// encoded address after the deep link is decoded once.
		return "com.dalnera.xiaobao.page.Gallery?url=" + URLEncoder.encode(URLEncoder.encode(json, "utf-8"), "utf-8");
	}

	/** A web page's script calling window.xiaobao.handle(message). */
	static void js(WebView web, String message) throws Exception {
		Object bridge = shadowOf(web).getJavascriptInterface("xiaobao");
		Method handle = bridge.getClass().getMethod("handle", String.class);
		// setAccessible lets invoke reach handle even when the bridge's class is not public.
		handle.setAccessible(true);
		handle.invoke(bridge, message);
		// idle() lets work the message posted run before the test goes on.
		PageDriver.idle();
	}

	static void tapPicture(Activity viewer) {
		View pager = viewer.findViewById(R.id.pager);
		// Both values given are half the pager's width, and the tests rely on this gesture acting
		// as a tap on the shown picture.
		Gestures.swipe(pager, pager.getWidth() / 2f, pager.getWidth() / 2f);
	}

	/** Taps the cover of the album with this name. */
	@SuppressWarnings("rawtypes")
	static void album(String name) {
		for (Object block : Element.getById("albums").getChildren()) {
			Element cover = (Element) ((Element) block).getChildren().getFirst();
			// There is no break, so every cover with a matching name gets a tap.
			if (name.equals(cover.getAttribute("album-name"))) Gestures.tap(cover);
		}
		PageDriver.follow();
	}

	@SuppressWarnings("rawtypes")
	static Element picture(int i) {
		return (Element) Element.getById("pictures").getChildren().get(i);
	}

	/** What the view draws: each text, then the colour of the last one. */
	static String drawn(View view) {
		final StringBuilder sb = new StringBuilder();
		// The colour is kept in a one-element array because the anonymous Canvas can only write to
		// a final reference.
		final int[] color = {0};
		view.draw(new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				sb.append(text).append(' ');
				color[0] = paint.getColor();
			}
		});
		// Each text ends in a space, so the colour follows directly, as in "Time Over ff666666".
		// If nothing is drawn the result is just "0".
		return sb + Integer.toHexString(color[0]);
	}

	static List<View> views(View root) {
		List<View> all = new ArrayList<View>();
		all.add(root);
		// The list grows while it is walked, so each pass reads all.size() again and the walk
		// visits the tree breadth-first.
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i) instanceof ViewGroup) {
				ViewGroup g = (ViewGroup) all.get(i);
				for (int k = 0; k < g.getChildCount(); k++) all.add(g.getChildAt(k));
			}
		}
		return all;
	}
}
