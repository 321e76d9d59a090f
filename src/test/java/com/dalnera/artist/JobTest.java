package com.dalnera.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.frontia.Frontia;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.cachecommon.ConfigCacheUtil;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.artist.appj.user.UserLogin;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.google.zxing.client.android.CaptureActivity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the backend stand-in runs in this JVM on a free port and the app reaches
 * it through Java's HTTP proxy settings; the app's sdcard cache goes to a temporary folder.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("rawtypes")
public abstract class JobTest {
	protected Backend backend;

	@Before
	public void startBackend() throws Exception {
		PageDriver.reset();
		backend = Backend.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		String cache = Files.createTempDirectory("yibao-cache").toString() + File.separator;
		// Both caches share one new empty folder, so no test sees another's cached data.
		CacheTool.ENVIROMENT_DIR_CACHE = cache;
		ConfigCacheUtil.ENVIROMENT_DIR_CACHE = cache;
		Frontia.getAuthorization().clearAllAuthorizationInfos();
		UserTool.logout(); // the logged-in user is cached in a static, which outlives a test
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Restarts the stand-in with these seed lines ahead of stubs/data/backend.txt. */
	protected void reseed(String... lines) throws Exception {
		// The seed lines come before the file's lines.
		List<String> data = new ArrayList<String>(Arrays.asList(lines));
		data.addAll(Files.readAllLines(Paths.get("stubs/data/backend.txt")));
		Path file = Files.write(Files.createTempFile("backend", ".txt"), data);
		backend.stop();
		// The property is only set while starting, so later restarts read the default data.
		System.setProperty("backend.data", file.toString());
		backend = Backend.start(0);
		System.clearProperty("backend.data");
		// A restart gets a new port, so the proxy must follow it.
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
	}

	/** Logs in on the app's login page as a login gate opens it, and returns the page it goes back to. */
	protected Activity login(String username, String password, String pageBeforeLogin) {
		// page-before-login tells the login page where to go after logging in.
		PageDriver.open(UserLogin.class, Page.parameter("page-before-login", pageBeforeLogin));
		return submitLogin(username, password);
	}

	/** Fills the login form that is shown now and taps 登录. */
	protected Activity submitLogin(String username, String password) {
		type("username", username);
		type("password", password);
		return tap("btn_login");
	}

	/** Asserts that a login gate has sent the user to the login page with its tip. */
	protected static void assertGate(Activity page) {
		assertTrue(page instanceof UserLogin);
		assertEquals("请先登陆或注册账号", toast());
	}

	// ---- pages, taps and what they show ----

	/** Opens page://&lt;page&gt; as a deep link would; a name not under com. is one of the app's appj pages. */
	protected static Activity open(String page) throws ClassNotFoundException {
		return PageDriver.open("page://" + (page.startsWith("com.") ? "" : "com.dalnera.artist.appj.") + page);
	}

	/** Taps the element with this id and follows what the tap started. */
	protected static Activity tap(String id) {
		Gestures.tap(Element.getById(id));
		return PageDriver.follow();
	}

	/** Taps the shown text (the link or row around it takes the tap) and follows what the tap started. */
	protected static Activity tapText(String text) {
		Gestures.tap(find(text));
		return PageDriver.follow();
	}

	/** The first shown element of the current page whose text is exactly this (the innermost where they nest). */
	protected static Element find(String text) {
		Element e = find(((Page) PageDriver.current()).getRoot(), text);
		// On failure, all the page's text is shown.
		if (e == null) throw new AssertionError("not shown: " + text + "\n" + text());
		return e;
	}

	/**
	 * Children are searched first, in order, so the innermost match wins.
	 */
	private static Element find(Element e, String text) {
		for (Object c : e.getChildren()) {
			Element r = find((Element) c, text);
			if (r != null) return r;
		}
		View v = e.getView();
		// isShown needs the view and all its ancestors to be visible.
		return v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()) ? e : null;
	}

	/** Follows the first link of the current page whose href holds this text. */
	protected static Activity link(String part) throws Exception {
		// href is read by reflection.
		Field href = A.class.getDeclaredField("href");
		href.setAccessible(true);
		find(((Page) PageDriver.current()).getRoot(), href, part).getView().performClick();
		return PageDriver.follow();
	}

	private static Element find(Element e, Field href, String part) throws Exception {
		if (e instanceof A && String.valueOf(href.get(e)).contains(part)) return e;
		for (Object child : e.getChildren()) {
			Element found = find((Element) child, href, part);
			if (found != null) return found;
		}
		return null;
	}

	protected static Activity back() {
		PageDriver.current().onBackPressed();
		return PageDriver.follow();
	}

	/** Types into the input, password or text box with this id. */
	protected static void type(String id, String text) {
		((TextView) Element.getById(id).getView()).setText(text);
	}

	/** The soft keyboard's search key on the search box. */
	protected static void enter() {
		((TextView) Element.getById("key").getView()).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		PageDriver.follow();
	}

	protected static String text() {
		return PageDriver.text();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String page(Activity a) {
		return a.getClass().getSimpleName();
	}

	// ---- what the stand-in stored ----

	/** How many rows of the stand-in's table have these column values (column, value, …). */
	protected int rows(String table, Object... kv) {
		int n = 0;
		for (JSONObject r : backend.table(table)) n += matches(r, kv) ? 1 : 0;
		return n;
	}

	/** The first row of the table with these column values, or null. */
	protected JSONObject row(String table, Object... kv) {
		for (JSONObject r : backend.table(table)) if (matches(r, kv)) return r;
		return null;
	}

	protected JSONObject last(String table) {
		List<JSONObject> rows = backend.table(table);
		// An empty table throws here.
		return rows.get(rows.size() - 1);
	}

	private static boolean matches(JSONObject r, Object... kv) {
		// kv holds column, value pairs compared as strings, e.g. ("id", 5) matches "5". A missing
		// column reads as "".
		for (int i = 0; i < kv.length; i += 2) if (!String.valueOf(kv[i + 1]).equals(r.optString((String) kv[i]))) return false;
		return true;
	}

	// ---- the device ----

	/** The phone's IMEI and number (null: none). */
	protected static void phone(String imei, String number) {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// null leaves the phone without an IMEI or number.
		shadowOf(tm).setDeviceId(imei);
		shadowOf(tm).setLine1Number(number);
	}

	/** The GPS provider is on and reports this place. */
	protected static void locate(double longitude, double latitude) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(longitude);
		here.setLatitude(latitude);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).simulateLocation(here);
	}

	/** Wi-Fi connected (network type 1, which Start needs for its server calls), or no network at all. */
	protected static void wifi(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null active network info means no network at all.
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Scans the code: the scanner stand-in takes it as typed and returns it to the page. */
	protected static Activity scan(String code) {
		Activity capture = tap("scaner");
		assertTrue(capture instanceof CaptureActivity);
		ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) form.getChildAt(0)).setText(code);
		form.getChildAt(1).performClick();
		return PageDriver.follow();
	}

	/** Pictures in the device's MediaStore, one per album name given, as a camera app stores them. */
	protected static void photos(String... albums) {
		for (int i = 0; i < albums.length; i++) {
			ContentValues v = new ContentValues();
			v.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".jpg");
			v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			v.put(MediaStore.Images.Media.RELATIVE_PATH, albums[i] + "/");
			// The album name's hash is the bucket id, so pictures with the same album name group
			// together.
			v.put(MediaStore.Images.Media.BUCKET_ID, albums[i].hashCode());
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
		}
	}

	/** What a picker page handed back to its caller. */
	protected static String[] picked(Activity picker) {
		return shadowOf(picker).getResultIntent().getStringArrayExtra("selected-images");
	}

	/**
	 * The device's media store (authority "media") as far as picking photos needs it: the camera
	 * intent's scan of its output file, and the file (_data) behind a gallery picture's content://.
	 */
	public static class Media extends ContentProvider {
		static final List<File> files = new ArrayList<File>();

		static Uri add(File file) {
			files.add(file);
			// Uris count from 1 in the order files were added; file() maps them back, e.g. the
			// first file is .../media/1.
			return Uri.parse("content://media/external/images/media/" + files.size());
		}

		static File file(Uri uri) {
			// Throws for a uri that add did not make.
			return files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
		}

		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// The camera's scan of its output file registers the file and answers with its uri.
			out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
			return out;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
			cursor.addRow(new Object[] {file(uri).getPath()});
			return cursor;
		}

		public boolean onCreate() {
			return true;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Taps the element that opens ArtPage.choosePictures, chooses the gallery or the camera in its
	 * dialog and answers the started intent as that app would, with a new small PNG.
	 */
	protected static void pick(String button, boolean camera) throws Exception {
		// files is static, so uris from earlier picks in the same JVM stay valid.
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		Gestures.tap(Element.getById(button));
		// Item 0 is the gallery and item 1 the camera.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(camera ? 1 : 0);
		Activity page = PageDriver.current();
		ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
		// The page must start the camera with 61441 and the gallery with 61442.
		assertEquals(camera ? 61441 : 61442, started.requestCode);
		// The count in the name gives each pick a new file.
		File picture = new File(page.getCacheDir(), "picture" + Media.files.size() + ".png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		if (camera) {
			// The output uri must be one Media made, or file() cannot resolve it; the PNG is moved
			// to that file.
			picture.renameTo(Media.file((Uri) started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
			shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, null);
		} else {
			Uri uri = Media.add(picture);
			// Each read opens the file again, so the page can read it more than once.
			shadowOf(page.getContentResolver()).registerInputStreamSupplier(uri, () -> {
				try {
					return new FileInputStream(picture);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			});
			shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
		}
		PageDriver.follow();
	}
}
