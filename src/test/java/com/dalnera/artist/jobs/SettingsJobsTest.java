/*
 * Covers messages, invites, the settings pages, push payload routing and the on-disk API cache,
 * with external storage mounted before each test. Some tests register device services for
 * Robolectric: Contacts serves fixed name and number rows under the contacts and SIM authorities,
 * and a deep proxy is added as the isms binder so SmsManager can send. Results are read through
 * Robolectric shadows: logs tagged frontia for shares, the SmsManager shadow for sent texts, the
 * package manager for the version, and WebView shadows for loaded content.
 */
package com.dalnera.artist.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.android.internal.telephony.ISms;
import com.dalnera.artist.JobTest;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.list.Index;
import com.dalnera.artist.appj.setting.App;
import com.dalnera.artist.appj.show.ShowMessage;
import com.dalnera.artist.appj.sublist.FriendList;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.dalnera.xiaobao.ui.Span;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.telephony.SmsManager;
import android.webkit.WebView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

/** Messages, invites, settings, about, recommended apps, feedback, push links, offline cache. */
public class SettingsJobsTest extends JobTest {

	@Before
	public void mountSdcard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the API cache lives there
	}

	@Test
	public void readMessagesInBothTabs() {
		login("xiaoming", "123456", "page://com.dalnera.artist.appj.indexlist.NewPaiHangIndexList");
		tapText("消息");
		String system = text();
		// Matching with newlines on both sides checks whole message lines, not fragments.
		assertTrue(system, system.contains("\n您的观展随拍已通过审核。\n") && system.contains("\n欢迎使用艺宝，发现身边的艺术。\n"));
		tapText("活动消息");
		String activity = text();
		assertTrue(activity.contains("在线征稿活动") && activity.contains("春季书画展开幕"));
		assertFalse("another user's message", activity.contains("您的展览获推荐"));
		assertTrue(tapText("在线征稿活动") instanceof ShowMessage);
		WebView note = (WebView) Element.getById("bro_content").getView();
		// The message body is HTML given to loadDataWithBaseURL.
		assertTrue(shadowOf(note).getLastLoadDataWithBaseURL().data.contains("微展览在线征稿"));
		back();
		Gestures.overScrollBottom(Element.getById("body"));
		assertTrue("past the last page", text().contains("没有更多了."));
	}

	@Test
	public void inviteFriendsThroughEachSocialApp() throws Exception {
		open("setting.Setting");
		assertTrue(tapText("邀请好友") instanceof FriendList);
		// All five taps are made before one follow(), and the log check below does not depend on
		// their order.
		for (String id : new String[] {"friend_qq", "friend_weixin", "friend_sina", "friend_friend", "friend_zone"}) {
			Gestures.tap(Element.getById(id));
		}
		PageDriver.follow();
		StringBuilder shares = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("frontia")) shares.append(item.msg).append('\n');
		for (String media : new String[] {"qqfriend", "weixin", "sinaweibo", "weixin_friend", "qzone"}) {
			// Each share must log "share to <media>:" with the app name and the same download
			// link.
			assertTrue(shares.toString(), shares.toString().contains("share to " + media + ": 艺宝 http://downloads.example/download.jsp?app=yibao&stype=share\n"));
		}
	}

	/** The phone's contacts or SIM provider: rows of name and number. */
	public static class Contacts extends ContentProvider {
		/**
		 * Each row is a name then a number.
		 */
		private final String[][] rows;

		Contacts(String[]... rows) {
			this.rows = rows;
		}

		/**
		 * Uri, selection, args and order are ignored, so every query returns all rows; copyOf fits
		 * each row to the projection, padding with null or cutting, e.g. three columns give name,
		 * number, null.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (String[] row : rows) cursor.addRow(Arrays.copyOf(row, projection.length));
			return cursor;
		}

		/**
		 * The other operations change nothing, so the provider is read-only.
		 */
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void invitePhoneContactsBySms() throws Exception {
		// The blank number must be left out of the list; the dashed number is kept as written and
		// is also the suffix of its send button id.
		ShadowContentResolver.registerProviderInternal("com.android.contacts",
				new Contacts(new String[] {"张三", "13700000001"}, new String[] {"无号码", " "}, new String[] {"李四", "137-0000-0002"}));
		// SIM contacts under "icc" are merged into the same list.
		ShadowContentResolver.registerProviderInternal("icc", new Contacts(new String[] {"王五", "13700000003"}));
		// the device's SMS service, which Robolectric leaves out
		ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createDeepProxy(ISms.class));
		PageDriver.open(FriendList.class, null);
		tapText("邀请手机好友");
		String shown = text();
		assertTrue(shown, shown.contains("张三\n13700000001") && shown.contains("李四\n137-0000-0002") && shown.contains("王五\n13700000003"));
		assertFalse("a contact without a number", shown.contains("无号码"));
		Gestures.tap(Element.getById("sendsms_137-0000-0002"));
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("137-0000-0002", sms.getDestinationAddress());
		// The invite is sent as a multipart text, so the parts are joined before looking for the
		// link.
		assertTrue(String.join("", sms.getParts()).contains("http://downloads.example/apk/weiyi.apk?type=sms"));
	}

	@Test
	public void clearCacheAfterConfirming() {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.indexlist.NewMeIndexList");
		tapText("设置");
		// Opening the recommended apps page first loads a list, so the cache size read next is not
		// 0B.
		assertTrue(tapText("应用推荐") instanceof App);
		back();
		back();
		tapText("设置");
		String size = ((Span) Element.getById("sizeall")).getText();
		assertNotEquals("0B", size);
		tapText("清理缓存");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		PageDriver.idle();
		// The negative button cancels and leaves the total unchanged; idle() runs the queued work
		// first.
		assertEquals("cancelled", size, CacheTool.getCacheFileSizeAll());
		tapText("清理缓存");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		PageDriver.idle();
		// Confirming empties the cache directory and relabels the size as 0.0M.
		assertEquals("0.0M", ((Span) Element.getById("sizeall")).getText());
		assertEquals(0, CacheTool.getFileSize(new File(CacheTool.ENVIROMENT_DIR_CACHE)));
	}

	@Test
	public void aboutShowsInstalledVersionAndUpdateLink() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Sets the installed versionName that About shows in parentheses.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.dalnera.artist").versionName = "2.1.0";
		open("setting.Setting");
		tapText("关于艺宝");
		assertTrue(text().contains("艺宝(2.1.0)"));
		Activity web = tapText("版本更新");
		assertEquals("http://mobile.yunlan.example/download.jsp?app=yibao", web.getIntent().getStringExtra("url"));
	}

	@Test
	public void recommendedAppsPageAndOpen() throws Exception {
		open("setting.Setting");
		tapText("应用推荐");
		Gestures.overScrollBottom(Element.getById("body"));
		PageDriver.follow();
		// Over-scrolling past the last page adds no rows, so three remain.
		assertEquals("no rows past the last page", 3, Element.getById("app_tem").getChildren().size());
		Gestures.overScrollTop(Element.getById("body"));
		// An over-scroll at the top reloads the list, announced by a toast.
		assertEquals("从新加载", toast());
		PageDriver.follow();
		// The title line is removed so only the name and description lines are compared.
		assertEquals("书画日历\n每日一幅名画\n篆刻字典\n常用篆字查询\n色卡助手\n中国传统色\n", text().replace("应用推荐\n", ""));
		Activity web = tapText("篆刻字典");
		assertEquals("http://apps.example/seal.apk", web.getIntent().getStringExtra("url"));
	}

	@Test
	public void sendFeedbackWithTwoScreenshots() throws Exception {
		login("xiaoming", "123456", "page://com.dalnera.artist.appj.indexlist.NewMeIndexList");
		tapText("设置");
		tapText("意见反馈");
		tapText("发送");
		assertEquals("请填写描述", toast());
		// An empty note is refused before anything is sent.
		assertTrue("an empty note is not sent", backend.table("feedback").isEmpty());
		type("op_note", "首页加载慢");
		type("op_email", "xm@mail.example");
		pick("op_imgall", false);
		pick("op_imgall", false);
		// Each pick adds one image, and they are saved joined with ";".
		assertEquals("共2张", ((Span) Element.getById("img_tot")).getText());
		tapText("发送");
		assertEquals("发送成功", toast());
		List<JSONObject> sent = backend.table("feedback");
		assertEquals(1, sent.size());
		assertEquals("首页加载慢|xm@mail.example|7", sent.get(0).optString("note") + "|" + sent.get(0).optString("email") + "|" + sent.get(0).optInt("uid"));
		assertEquals(2, sent.get(0).optString("images").split(";").length);
		// After sending, the form locks: the send label is gone and the note no longer takes
		// focus.
		assertFalse("the form locks", text().contains("发送") || Element.getById("op_note").getView().isFocusable());
	}

	@Test
	public void pushPayloadsOpenTheirPages() throws Exception {
		// Each case holds the push extra, the expected page's simple class name and
		// space-separated key=value extras; e.g. message:9 opens MessageList with type 1, and an
		// imgtxt without an id stays on Index.
		String[][] cases = {
				{"imgtxt:14title: 春山图创作记 ", "ImgtxtShow", "id=14 title=春山图创作记"},
				{"exhibition:1title:王一山山水作品展", "ShowExhibition", "id=1 title=王一山山水作品展"},
				{"friend:2title:李青", "PeopleSHow", "id=2 title=李青"},
				{"message:2", "MessageList", "type=2"},
				{"message:9", "MessageList", "type=1"},
				{"page://com.dalnera.artist.appj.setting.About", "About", ""},
				{"http://app.example/event.html", "Explorer", "url=http://app.example/event.html"},
				{"ieurl://http://app.example/event.html", "Explorer", "url=http://app.example/event.html"},
				{"imgtxt:title:无编号", "Index", ""}};
		for (String[] c : cases) {
			// The payload goes in as JSON with its string under "extra", passed as the
			// custom-content parameter.
			Activity page = PageDriver.open(Index.class, Page.parameter("custom-content", new JSONObject().put("extra", c[0]).toString()));
			assertEquals(c[0], c[1], page.getClass().getSimpleName());
			for (String kv : c[2].split(" ")) {
				// Only the first '=' splits key from value, so URLs with '=' stay whole; an empty
				// expectation splits to one empty string, which is skipped.
				if (!kv.isEmpty()) assertEquals(c[0], kv.substring(kv.indexOf('=') + 1), page.getIntent().getStringExtra(kv.substring(0, kv.indexOf('='))));
			}
		}
	}

	/**
	 * Counts the files inside every bucket directory under the named cache folder, giving 0 when
	 * the folder is absent.
	 */
	private static int cachedFiles(String dir) {
		File[] buckets = new File(CacheTool.ENVIROMENT_DIR_CACHE, dir).listFiles();
		int n = 0;
		for (File bucket : buckets == null ? new File[0] : buckets) n += bucket.list().length;
		return n;
	}

	@Test
	public void offlineServesCachedListAndRefreshClearsIt() {
		PageDriver.open(App.class, null);
		String online = text();
		// The first, online opening writes the list into the listapp cache.
		assertTrue(cachedFiles("listapp") > 0);
		wifi(false);
		System.setProperty("http.proxyPort", "1"); // nothing is reachable
		PageDriver.open(App.class, null);
		// Offline, the page shows exactly the cached list.
		assertEquals(online, text());
		Gestures.overScrollTop(Element.getById("body"));
		PageDriver.follow();
		// A refresh that cannot reach the server keeps the cache.
		assertTrue("kept while it cannot be refilled", cachedFiles("listapp") > 0);
		wifi(true);
		Gestures.overScrollTop(Element.getById("body"));
		PageDriver.follow();
		// Once online again, a refresh leaves no files in the listapp cache.
		assertEquals(0, cachedFiles("listapp"));
	}
}
