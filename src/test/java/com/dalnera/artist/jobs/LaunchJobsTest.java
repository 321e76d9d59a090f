/*
 * Drives the launch, guide and onboarding pages end to end under Robolectric, using the JobTest
 * base for seeding the backend, opening pages, tapping elements and reading stored rows. Tests
 * open a page, act on it, then check which page was reached, which Configuration keys were
 * written, the toast shown or which backend rows exist. Configuration persists within a test, so
 * one opening of Start changes where the next opening routes. A login also changes the uid the
 * saved rows carry: 7 for xiaoming, 9 for liuyang, 1 for wangshan.
 */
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
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launch and routing, the daily update check, the guide (GuidePage), suggested artists, the guest identity, the tag wizard. */
public class LaunchJobsTest extends JobTest {

	@Test
	public void launchRoutesByFirstRunAndSubscriptionFlag() {
		wifi(true);
		Configuration conf = Configuration.getInstance();
		assertTrue(PageDriver.open(Start.class, null) instanceof Guider);
		// These keys are written as a side effect of the first Start opening; the start tag name
		// is copied from the app_name property.
		assertEquals(1, conf.getInt("messagelocaltip_a_index", 0)); // unread system messages
		assertEquals(conf.getProperty("app_name"), conf.getString("yibao-start-tagname", null));
		// With first-run state now stored, a second opening of Start skips the guide and goes to
		// LikePeople.
		assertTrue(PageDriver.open(Start.class, null) instanceof LikePeople);
		// The same "taged" value the tag wizard writes on finishing; once set, Start routes
		// straight to the artist index list.
		conf.put("yibao-dingyue-systag", "taged");
		assertTrue(PageDriver.open(Start.class, null) instanceof NewArtistIndexList);
	}

	@Test
	public void newerVersionDownloadsTheApkAndOpensTheInstaller() throws Exception {
		wifi(true);
		// The seeded version row has verCode 2, which Start treats as newer, so it shows an update
		// dialog whose message is the note column.
		reseed("@version verCode|note|apkurl", "2|修复了若干问题|http://api.example/download/yibao.apk");
		PageDriver.open(Start.class, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复了若干问题", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 马上安装
		// follow() lets the download complete before the started installer intent is read.
		PageDriver.follow();
		Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// The file named by the intent must begin with the ZIP signature "PK", proving real apk
		// bytes were written to disk.
		byte[] apk = Files.readAllBytes(new File(installer.getData().getPath()).toPath());
		assertEquals("PK", new String(apk, 0, 2));
	}

	@Test
	public void failedApkDownloadTipsAndGoesOn() throws Exception {
		wifi(true);
		// This apk URL is not served, so the download fails; launch must still go on to Guider
		// with a 下载失败 toast.
		reseed("@version verCode|note|apkurl", "2|新版本|http://api.example/apk/missing.apk");
		PageDriver.open(Start.class, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(PageDriver.follow() instanceof Guider);
		assertTrue(toast().startsWith("下载失败"));
	}

	@Test
	public void guideSwipesToTheLastImageWhoseTapOpensLikePeople() {
		Activity guide = PageDriver.open(Guider.class, null);
		// The pager is reached as the first child of the first child of the content view, so a
		// change to Guider's layout breaks this lookup.
		ViewGroup pager = (ViewGroup) ((ViewGroup) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		Gestures.swipe(pager, 100, 100); // a tap on the first image leads nowhere
		// assertSame proves no new page was started.
		assertSame(guide, PageDriver.follow());
		// Each swipe from 80% to 20% of the width moves one page on, so three swipes from item 0
		// land on item 3.
		for (int i = 0; i < 3; i++) Gestures.swipe(pager, pager.getWidth() * 0.8f, pager.getWidth() * 0.2f);
		assertEquals(3, ((ViewPager) pager).getCurrentItem());
		Gestures.swipe(pager, 100, 100);
		assertTrue(PageDriver.follow() instanceof LikePeople);
	}

	@Test
	public void guestFollowsSuggestedArtistsAfterLoggingIn() {
		PageDriver.open(LikePeople.class, null);
		assertEquals(View.GONE, Element.getById("top_leftid").getVisibility());
		// A guest tap on an artist hits the login gate, and after logging in the user is returned
		// to LikePeople rather than to another page.
		assertGate(tap("likepeople_1"));
		assertTrue(submitLogin("xiaoming", "123456") instanceof LikePeople);
		tap("likepeople_3");
		tap("likepeople_5");
		// As xiaoming, uid 7, the taps on artists 3 and 5 each add a follow row with that fuid.
		assertTrue(row("follow", "uid", 7, "fuid", 3) != null && row("follow", "uid", 7, "fuid", 5) != null);
		// The finish action opens the index list and writes the subscription flag that Start
		// checks later.
		assertTrue(tap("op_action") instanceof NewArtistIndexList);
		assertEquals("taged", Configuration.getInstance().getString("yibao-dingyue-systag", null));
	}

	@Test
	public void changeBatchShowsTheNextArtistsThenWrapsToTheFirst() throws Exception {
		// Slot 0 is the header naming the columns; slots 1 to 11 add users with uids 21 to 31
		// named 画家1 to 画家11, e.g. i = 11 gives uid 31.
		String[] seed = new String[12];
		seed[0] = "@user uid|username|password|name|usertype|head";
		for (int i = 1; i < seed.length; i++) seed[i] = (20 + i) + "|painter" + i + "|123456|画家" + i + "|1|u1";
		reseed(seed);
		PageDriver.open(LikePeople.class, null);
		// The trailing newline makes the match stop at 画家10, so the first batch ends with that
		// name.
		assertTrue(text().contains("画家10\n") && !text().contains("画家11"));
		tap("ophottags");
		assertTrue(text().contains("画家11") && !text().contains("王一山"));
		tap("ophottags");
		// After the last batch, a further tap wraps back to the start of the list, where 王一山
		// appears.
		assertTrue(text().contains("王一山"));
	}

	@Test
	public void guestGetsATemporaryIdByImeiAndReportsItsLocation() {
		// This IMEI becomes the guest key stored as user-wy-misi.
		phone("860000000000001", null);
		locate(116.4, 39.9);
		PageDriver.open(LikePeople.class, null);
		PageDriver.open(NewArtistIndexList.class, null); // the stored id serves again
		Configuration conf = Configuration.getInstance();
		assertEquals("860000000000001", conf.getString("user-wy-misi", null));
		// The temporary id and the single loc row show that the second page reused the stored id
		// instead of asking for another one.
		assertEquals(1, conf.getInt("user-wy-temuid", 0));
		List<JSONObject> loc = backend.table("loc");
		assertEquals(1, loc.size());
		// While a guest, the location row carries uid 0 and the temporary id 1.
		assertEquals("0|1|116.4|39.9", loc.get(0).optInt("uid") + "|" + loc.get(0).optInt("temuid") + "|"
				+ loc.get(0).optString("longitude") + "|" + loc.get(0).optString("latitude"));
		login("wangshan", "123456", "page://com.dalnera.artist.appj.like.LikePeople");
		// After wangshan, uid 1, logs in, a location row under his own uid is reported.
		assertTrue(row("loc", "uid", 1, "longitude", "116.4") != null);
	}

	@Test
	public void withoutDeviceIdTheGuestKeyIsTimeBased() {
		PageDriver.open(LikePeople.class, null);
		// No phone() call means no IMEI, so the key falls back to the "sys-" form while the
		// temporary id is still 1.
		assertTrue(Configuration.getInstance().getString("user-wy-misi", "").startsWith("sys-"));
		assertEquals(1, Configuration.getInstance().getInt("user-wy-temuid", 0));
	}

	@Test
	public void wizardSubscribesArtistOpusAndExhibitionTags() {
		// The wizard runs LikeArtist, LikeOpus, LikeExhibition and then LikePeople, each step
		// advanced by op_action.
		assertTrue(login("xiaoming", "123456", "page://com.dalnera.artist.appj.like.LikeArtist") instanceof LikeArtist);
		tap("like_1011"); // 画家
		tap("like_1012"); // 书法家, then off again
		// A second tap toggles the tag off, so no 书法家 row may be saved.
		tap("like_1012");
		assertTrue(tap("op_action") instanceof LikeOpus);
		tap("like_13"); // 人物
		// A parent tag returns the same page, whose "html" string becomes "1" once its sub-tags
		// are shown.
		assertEquals("1", ((Page) tap("like_11")).getString("html")); // 山水 opens its sub-tags
		tap("like_111"); // 青绿山水
		assertTrue(tap("op_action") instanceof LikeExhibition);
		tapText("联展");
		assertTrue(tap("op_action") instanceof LikePeople);
		// Rows are only checked after the wizard ends, so this test does not pin down at which
		// step each one is saved.
		assertTrue(row("sub", "uid", 7, "title", "画家") != null && row("sub", "uid", 7, "title", "书法家") == null);
		assertTrue(row("sub", "uid", 7, "title", "人物") != null && row("sub", "uid", 7, "title", "青绿山水") != null);
		assertTrue(row("sub", "uid", 7, "title", "联展") != null);
	}

	@Test
	public void likeTagAsksAGuestToLogInFirst() {
		PageDriver.open(LikeTag.class, null);
		assertGate(tap("like_1_1011"));
		// After liuyang, uid 9, logs in, LikeTag is shown again and the same taps now save sub
		// rows.
		assertTrue(submitLogin("liuyang", "123456") instanceof LikeTag);
		tap("like_1_1011");
		tap("like_3_2022");
		assertTrue(row("sub", "uid", 9, "title", "画家") != null && row("sub", "uid", 9, "title", "联展") != null);
		assertTrue(tap("op_action") instanceof NewArtistIndexList);
		assertEquals("taged", Configuration.getInstance().getString("yibao-dingyue-systag", null));
	}
}
