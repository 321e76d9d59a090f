package com.dalnera.artist.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalnera.artist.JobTest;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Textarea;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 63–71: the legacy home group and the orphan pages, opened as a deep link would open them. */
@SuppressWarnings("rawtypes")
public class LegacyJobsTest extends JobTest {

	@Test
	public void legacyHomePage() throws Exception {
		open("list.Index");
		assertTrue(text().contains("今日推荐：王一山山水作品展") && text().contains("热荐微展") && text().contains("孙禾"));
		assertEquals("TagOpusShow 国画", page(tap("国画")) + " " + title());
		back();
		assertEquals("ToolList", page(tap("小工具")));
		back();
		ViewGroup scanner = (ViewGroup) ((ViewGroup) tapId("scaner").findViewById(android.R.id.content)).getChildAt(0);
		((EditText) scanner.getChildAt(0)).setText("hello"); // the zxing stand-in: the code is typed
		scanner.getChildAt(1).performClick();
		assertEquals("Index hello", page(PageDriver.follow()) + " " + ShadowToast.getTextOfLatestToast()); // not a link nor arts<n>
		assertEquals("UserLogin 请先登陆或注册账号", page(tapId("add_imgtxtexception")) + " " + ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void legacyHomeReportsLocationOncePerDay() throws Exception {
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(116.4);
		here.setLatitude(39.9);
		shadowOf(gps).simulateLocation(here);
		login("wangshan", "123456", "page://com.dalnera.artist.appj.list.Index");
		assertEquals(1, rows("loc", "uid", 1, "longitude", "116.4", "latitude", "39.9"));
		here.setLongitude(121.5);
		shadowOf(gps).simulateLocation(here);
		open("list.Index"); // the same day: no second report
		assertEquals(1, rows("loc", "uid", 1, "longitude", "116.4"));
		tapId("a_showmenav_img"); // the old footer's 我的
		assertEquals("ShowMeNav 王一山", page(PageDriver.current()) + " " + title());
	}

	@Test
	public void artMarketTools() throws Exception {
		open("sublist.ToolList");
		tap("王一山");
		assertTrue(text().contains("王一山个人指数\n季度\n上拍/成交量\n成交额\n成交率\n均价\n2013秋\n42/36"));
		back();
		tapId("g2");
		tap("北方拍卖");
		assertTrue(text().contains("溪山清远") && text().contains("秋山图") && !text().contains("行书对联"));
		tap("溪山清远");
		tap("拍卖会专场:中国书画专场");
		assertEquals("中国书画专场", title());
		assertTrue(text().contains("牡丹图") && !text().contains("湖畔"));
		PageDriver.open("page://com.dalnera.artist.appj.sublist.ToolList");
		tapId("g2");
		((Input) Element.getById("seach_typeall")).setText("无此作者");
		tapId("seach_go");
		assertEquals("拍卖列表\n", text()); // nothing found: an empty list
		back();
		tapId("g3");
		((Input) Element.getById("seach_typeall")).setText("油画");
		tapId("seach_go");
		assertTrue(text().contains("当代油画邀请展") && !text().contains("江南书画联展"));
		back();
		tapId("g4"); // the fourth quarter-width tab
		tapId("zl_h_1");
		assertTrue(text().contains("北方美术馆") && !text().contains("西湖美术馆"));
		tap("北方美术馆");
		assertTrue(shadowOf((WebView) Element.getById("content").getView()).getLastLoadDataWithBaseURL().data.contains("北方美术馆以收藏近现代书画为主"));
	}

	@Test
	public void toolExhibitionActions() throws Exception {
		open("show.toolshow.ShowZl?id=1&title=江南书画联展");
		assertTrue(text().contains("展览城市:杭州\n") && text().contains("2热度"));
		tapId("act_parise_1");
		tapId("act_like_1");
		tapId("act_share_1"); // through the Frontia stand-in's share panel
		assertEquals("res://a_3.png res://a_4.png", ((Image) Element.getById("actimg_parise_1")).getSrc() + " " + ((Image) Element.getById("actimg_like_1")).getSrc());
		assertEquals(3, rows("react", "kind", "zl", "target", 1, "actor", -1));
		tap("5热度");
		assertTrue(text().contains("游客赞了此展览") && text().contains("游客收藏了此展览") && text().contains("游客分享了此展览"));
		back();
		tapId("act_pl_1");
		assertTrue(text().contains("李晓明：值得一看。"));
		tapId("op_action");
		tapId("op_action");
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		((Textarea) Element.getById("op_note")).setText("布展用心");
		tapId("op_action");
		assertTrue(text().contains("我要评论\n游客：布展用心\n李晓明：值得一看。"));
		assertEquals(1, rows("pl", "type", 5, "target", 1, "note", "布展用心"));
		open("show.toolshow.ShowZl?id=2&title=当代油画邀请展");
		assertEquals("PlAction", page(tapId("act_pl_2"))); // no comments yet: straight to writing one
	}

	@Test
	public void imgtxtListWithoutLogin() throws Exception {
		open("sublistn.ImgtxtList");
		assertTrue(text().startsWith("众乐\n刘洋\n") && text().contains("午后的画室。") && text().contains("临兰亭百遍，方知其妙。"));
		assertEquals("ImgtxtShow 周末画室", page(tap("带学生写生。")) + " " + title());
		back();
		tap("刘洋");
		assertEquals("刘洋的众乐", title());
		back();
		Gestures.overScrollBottom(Element.getById("body")); // past the last page
		assertTrue(text().endsWith("没有更多了.\n"));
	}

	@Test
	public void oldDiscoverMenu() throws Exception {
		open("navdiscover.NavDiscover");
		String[][] menu = {{"朋友圈", "朋友圈"}, {"博宝艺术联盟", "互推联盟"}, {"悬赏", "悬赏"}, {"分销", "分销"}, {"经纪人", "经济人"}};
		for (String[] m : menu) {
			tap(m[0]);
			assertEquals(m[1], title());
			back();
		}
		assertEquals("UserLogin", page(tap("感兴趣的"))); // TagArtist's login gate
		back();
		assertEquals("UserLogin 请先登陆或注册账号", page(tapId("add_imgtxtexception")) + " " + ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void debates() throws Exception {
		open("sublist.CommentList");
		assertTrue(text().contains("今日观点\n当代水墨是否应该走向抽象\n赞：66%\n反：33%\n往期观点\n书法需要创新吗"));
		tapId("act_parise_2");
		assertEquals(1, rows("react", "kind", "topic", "target", 2, "type", 1, "actor", -1));
		tap("当代水墨是否应该走向抽象");
		tapId("guide_2");
		assertEquals("2", ((TextView) Element.getById("guidetxt_2").getView()).getText().toString());
		tapId("guide_2");
		assertEquals("您已经投过票了", ShadowToast.getTextOfLatestToast());
		tapId("comment_replay_color"); // 我要评论, on the 正方 side shown first
		((Textarea) Element.getById("op_note")).setText("水墨要有新语言");
		tapId("op_action");
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertTrue(text().contains("水墨要有新语言") && text().contains("传统是根，抽象只是手段。"));
		assertEquals(1, rows("reply", "topic", 1, "side", 1, "note", "水墨要有新语言"));
		tapId("opcomment_2");
		assertTrue(text().contains("抽象是水墨走向世界的方向。") && !text().contains("传统是根"));
		tap("1热度");
		assertTrue(text().contains("李晓明赞了此观点"));
	}

	@Test
	public void paidServices() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.setting.Servicelist");
		assertEquals("0 8 8 0", vis("okop_guanwang") + " " + vis("errop_guanwang") + " " + vis("okop_opus") + " " + vis("errop_opus"));
		assertEquals("Servicelist", page(tapId("op_king"))); // a service he has: nothing to buy
		tapId("op_opus");
		assertEquals("http://gallery.example/apphtml/price_opus.jsp", shadowOf((WebView) Element.getById("browser").getView()).getLastLoadedUrl());
		UserTool.logout();
		login("zhaomo", "123456", "page://com.dalnera.artist.appj.setting.Servicelist"); // no micro-site: its price page at once
		assertEquals("http://gallery.example/apphtml/price_guanwang.jsp", shadowOf((WebView) Element.getById("browser").getView()).getLastLoadedUrl());
	}

	@Test
	public void albumPickers() throws Exception {
		photos("Travel", "Travel", "Travel", "Work");
		Activity list = open("albumimg.Imagelist?max-pictures=2");
		assertTrue(text().contains("Travel(3)") && text().contains("Work(1)"));
		tap("Travel(3)");
		tapId("data_0");
		tapId("data_1");
		tapId("data_2");
		assertEquals("您最多只能选择2张照片 己选择(2)", ShadowToast.getTextOfLatestToast() + " " + ((TextView) Element.getById("btn_ok").getView()).getText());
		tapId("save_btn_ok");
		assertEquals(2, picked(list).length);
		assertTrue(picked(list)[0].matches("media://.*/Travel/.*\\.jpg"));
	}

	@Test
	public void appAlbumPickerAndDebugPage() throws Exception {
		photos("Travel", "Travel", "Work");
		Activity list = open("spage.Albumlist?max-pictures=2");
		tap("Travel");
		tapId("data_2");
		tapId("data_1");
		tapId("data_1"); // changed his mind
		tapId("save_btn_ok");
		assertEquals(1, picked(list).length);
		assertTrue(picked(list)[0].matches("media://.*/Travel/p1.*\\.jpg"));
		Activity debug = open("spage.AlbumTest");
		Element.getById("aaa").getView().performClick(); // a zero-size debug area: no finger reaches it
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 从相册里选一张: the system picker
		ShadowActivity.IntentForResult pick = shadowOf(debug).getNextStartedActivityForResult();
		shadowOf(debug).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/3")));
		assertEquals("61442 content://media/external/images/media/3", pick.requestCode + " " + ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rechargeThroughCashier() throws Exception {
		open("com.dalnera.xiaobao.page.Cashier?amount=100");
		assertEquals("请先登陆或注册账号", ShadowToast.getTextOfLatestToast());
		Activity cashier = submitLogin("wangshan", "123456");
		assertEquals("http://user.payment.example/mobile/finance/cashier.jsp?uid=1&amount=100",
				shadowOf((WebView) Element.getById("browser").getView()).getLastLoadedUrl());
		tapId("btn_finish"); // the billing stand-in leaves the order unpaid
		assertEquals("您的充值还未完成，确定要退出？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		PageDriver.idle();
		assertEquals("failed", shadowOf(cashier).getResultIntent().getStringExtra("result"));
	}

	// ---- helpers ----

	public static Activity open(String page) throws Exception {
		return PageDriver.open("page://" + (page.startsWith("com.") ? "" : "com.dalnera.artist.appj.") + page);
	}

	public static String text() {
		return PageDriver.text();
	}

	public static String title() {
		return text().split("\n")[0];
	}

	public static String page(Activity a) {
		return a.getClass().getSimpleName();
	}

	static int vis(String id) {
		return Element.getById(id).getVisibility();
	}

	/** Taps the shown element whose text is exactly this. */
	public static Activity tap(String text) {
		Element e = find(((Page) PageDriver.current()).getRoot(), text);
		if (e == null) throw new AssertionError("not shown: " + text + "\n" + text());
		Gestures.tap(e);
		return PageDriver.follow();
	}

	static Element find(Element e, String text) {
		for (Object c : e.getChildren()) {
			Element r = find((Element) c, text);
			if (r != null) return r;
		}
		View v = e.getView();
		return v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()) ? e : null;
	}

	public static Activity tapId(String id) {
		Gestures.tap(Element.getById(id));
		return PageDriver.follow();
	}

	public static void back() {
		PageDriver.current().onBackPressed();
		PageDriver.follow();
	}

	int rows(String table, Object... kv) {
		int n = 0;
		for (JSONObject r : backend.table(table)) {
			boolean all = true;
			for (int i = 0; i < kv.length; i += 2) all &= String.valueOf(kv[i + 1]).equals(r.optString((String) kv[i]));
			n += all ? 1 : 0;
		}
		return n;
	}

	/** Pictures in the device's MediaStore, one per album name given, as a camera app stores them. */
	public static void photos(String... albums) {
		for (int i = 0; i < albums.length; i++) {
			ContentValues v = new ContentValues();
			v.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".jpg");
			v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			v.put(MediaStore.Images.Media.RELATIVE_PATH, albums[i] + "/");
			v.put(MediaStore.Images.Media.BUCKET_ID, albums[i].hashCode());
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
		}
	}

	public static String[] picked(Activity picker) {
		return shadowOf(picker).getResultIntent().getStringArrayExtra("selected-images");
	}
}
