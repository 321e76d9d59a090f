package com.dalnera.artist.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.dalnera.artist.JobTest;
import com.dalnera.artist.appj.indexlist.NewArtistIndexList;
import com.dalnera.artist.appj.like.LikeArtist;
import com.dalnera.artist.appj.like.LikeExhibition;
import com.dalnera.artist.appj.like.LikeOpus;
import com.dalnera.artist.appj.like.LikePeople;
import com.dalnera.artist.appj.like.LikeTag;
import com.dalnera.artist.appj.spage.Guider;
import com.dalnera.artist.appj.spage.Start;
import com.dalnera.artist.appj.user.UserLogin;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.dalnera.xiaobao.ui.Span;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import backend.Backend;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1–6: launch and routing, the daily update check, the guide, suggested artists, the guest identity, the tag wizard. */
public class LaunchJobsTest extends JobTest {

	/** Network type 1 (Wi-Fi), which Start needs for its server calls. */
	private static void wifi() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Restarts the stand-in with these seed lines ahead of stubs/data/backend.txt. */
	private void reseed(String... lines) throws Exception {
		List<String> data = new ArrayList<String>(Arrays.asList(lines));
		data.addAll(Files.readAllLines(Paths.get("stubs/data/backend.txt")));
		Path file = Files.write(Files.createTempFile("backend", ".txt"), data);
		backend.stop();
		System.setProperty("backend.data", file.toString());
		backend = Backend.start(0);
		System.clearProperty("backend.data");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
	}

	private static Activity tap(String id) {
		Gestures.tap(Element.getById(id));
		return PageDriver.follow();
	}

	/** Taps the tag whose label reads title. */
	private static Activity tapTag(Element<?> e, String title) {
		if (e.getId() != null && e.getId().startsWith("txtlike_") && title.equals(((Span) e).getText())) {
			Gestures.tap(e.getParentNode());
			return PageDriver.follow();
		}
		for (Element<?> c : e.getChildren()) {
			if (tapTag(c, title) != null) return PageDriver.current();
		}
		return null;
	}

	/** A finger drags across the view (from x to x again: a tap), then the page settles. */
	private static void drag(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		for (int i = 1; i <= 5; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private boolean has(String table, String col, Object value, String col2, Object value2) {
		for (JSONObject r : backend.table(table)) {
			if (String.valueOf(value).equals(r.optString(col)) && String.valueOf(value2).equals(r.optString(col2))) return true;
		}
		return false;
	}

	@Test
	public void launchRoutesByFirstRunAndSubscriptionFlag() {
		wifi();
		Configuration conf = Configuration.getInstance();
		assertTrue(PageDriver.open(Start.class, null) instanceof Guider);
		assertEquals(1, conf.getInt("messagelocaltip_a_index", 0)); // unread system messages
		assertEquals(conf.getProperty("app_name"), conf.getString("yibao-start-tagname", null));
		assertTrue(PageDriver.open(Start.class, null) instanceof LikePeople);
		conf.put("yibao-dingyue-systag", "taged");
		assertTrue(PageDriver.open(Start.class, null) instanceof NewArtistIndexList);
	}

	@Test
	public void newerVersionDownloadsTheApkAndOpensTheInstaller() throws Exception {
		wifi();
		reseed("@version verCode|note|apkurl", "2|修复了若干问题|http://api.example/download/yibao.apk");
		PageDriver.open(Start.class, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复了若干问题", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 马上安装
		PageDriver.follow();
		Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		byte[] apk = Files.readAllBytes(new File(installer.getData().getPath()).toPath());
		assertEquals("PK", new String(apk, 0, 2));
	}

	@Test
	public void failedApkDownloadTipsAndGoesOn() throws Exception {
		wifi();
		reseed("@version verCode|note|apkurl", "2|新版本|http://api.example/apk/missing.apk");
		PageDriver.open(Start.class, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(PageDriver.follow() instanceof Guider);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载失败"));
	}

	@Test
	public void guideSwipesToTheLastImageWhoseTapOpensLikePeople() {
		Activity guide = PageDriver.open(Guider.class, null);
		ViewGroup pager = (ViewGroup) ((ViewGroup) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		drag(pager, 100, 100); // a tap on the first image leads nowhere
		assertSame(guide, PageDriver.follow());
		for (int i = 0; i < 3; i++) drag(pager, pager.getWidth() * 0.8f, pager.getWidth() * 0.2f);
		assertEquals(3, ((ViewPager) pager).getCurrentItem());
		drag(pager, 100, 100);
		assertTrue(PageDriver.follow() instanceof LikePeople);
	}

	@Test
	public void guestFollowsSuggestedArtistsAfterLoggingIn() {
		PageDriver.open(LikePeople.class, null);
		assertEquals(View.GONE, Element.getById("top_leftid").getVisibility());
		assertTrue(tap("likepeople_1") instanceof UserLogin);
		assertEquals("请先登陆或注册账号", ShadowToast.getTextOfLatestToast());
		assertTrue(submitLogin("xiaoming", "123456") instanceof LikePeople);
		tap("likepeople_3");
		tap("likepeople_5");
		assertTrue(has("follow", "uid", 7, "fuid", 3) && has("follow", "uid", 7, "fuid", 5));
		assertTrue(tap("op_action") instanceof NewArtistIndexList);
		assertEquals("taged", Configuration.getInstance().getString("yibao-dingyue-systag", null));
	}

	@Test
	public void changeBatchShowsTheNextArtistsThenWrapsToTheFirst() throws Exception {
		String[] seed = new String[12];
		seed[0] = "@user uid|username|password|name|usertype|head";
		for (int i = 1; i < seed.length; i++) seed[i] = (20 + i) + "|painter" + i + "|123456|画家" + i + "|1|u1";
		reseed(seed);
		PageDriver.open(LikePeople.class, null);
		assertTrue(PageDriver.text().contains("画家10\n") && !PageDriver.text().contains("画家11"));
		tap("ophottags");
		assertTrue(PageDriver.text().contains("画家11") && !PageDriver.text().contains("王一山"));
		tap("ophottags");
		assertTrue(PageDriver.text().contains("王一山"));
	}

	@Test
	public void guestGetsATemporaryIdByImeiAndReportsItsLocation() {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("860000000000001");
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(116.4);
		here.setLatitude(39.9);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).simulateLocation(here);
		PageDriver.open(LikePeople.class, null);
		PageDriver.open(NewArtistIndexList.class, null); // the stored id serves again
		Configuration conf = Configuration.getInstance();
		assertEquals("860000000000001", conf.getString("user-wy-misi", null));
		assertEquals(1, conf.getInt("user-wy-temuid", 0));
		List<JSONObject> loc = backend.table("loc");
		assertEquals(1, loc.size());
		assertEquals("0|1|116.4|39.9", loc.get(0).optInt("uid") + "|" + loc.get(0).optInt("temuid") + "|"
				+ loc.get(0).optString("longitude") + "|" + loc.get(0).optString("latitude"));
		login("wangshan", "123456", "page://com.dalnera.artist.appj.like.LikePeople");
		assertTrue(has("loc", "uid", 1, "longitude", "116.4"));
	}

	@Test
	public void withoutDeviceIdTheGuestKeyIsTimeBased() {
		PageDriver.open(LikePeople.class, null);
		assertTrue(Configuration.getInstance().getString("user-wy-misi", "").startsWith("sys-"));
		assertEquals(1, Configuration.getInstance().getInt("user-wy-temuid", 0));
	}

	@Test
	public void wizardSubscribesArtistOpusAndExhibitionTags() {
		assertTrue(login("xiaoming", "123456", "page://com.dalnera.artist.appj.like.LikeArtist") instanceof LikeArtist);
		tap("like_1011"); // 画家
		tap("like_1012"); // 书法家, then off again
		tap("like_1012");
		assertTrue(tap("op_action") instanceof LikeOpus);
		tap("like_13"); // 人物
		assertEquals("1", ((Page) tap("like_11")).getString("html")); // 山水 opens its sub-tags
		tap("like_111"); // 青绿山水
		assertTrue(tap("op_action") instanceof LikeExhibition);
		tapTag(PageManager.getInstance().getCurrent().getRoot(), "联展");
		assertTrue(tap("op_action") instanceof LikePeople);
		assertTrue(has("sub", "uid", 7, "title", "画家") && !has("sub", "uid", 7, "title", "书法家"));
		assertTrue(has("sub", "uid", 7, "title", "人物") && has("sub", "uid", 7, "title", "青绿山水"));
		assertTrue(has("sub", "uid", 7, "title", "联展"));
	}

	@Test
	public void likeTagAsksAGuestToLogInFirst() {
		PageDriver.open(LikeTag.class, null);
		assertTrue(tap("like_1_1011") instanceof UserLogin);
		assertEquals("请先登陆或注册账号", ShadowToast.getTextOfLatestToast());
		assertTrue(submitLogin("liuyang", "123456") instanceof LikeTag);
		tap("like_1_1011");
		tap("like_3_2022");
		assertTrue(has("sub", "uid", 9, "title", "画家") && has("sub", "uid", 9, "title", "联展"));
		assertTrue(tap("op_action") instanceof NewArtistIndexList);
		assertEquals("taged", Configuration.getInstance().getString("yibao-dingyue-systag", null));
	}
}
