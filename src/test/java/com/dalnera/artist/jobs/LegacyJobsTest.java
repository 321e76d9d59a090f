/*
 * Exercises the older home group and standalone pages by opening them straight from a class path
 * under appj with an optional query string, as a deep link would. Results are read from the page's
 * flattened text, whose first line title() takes as the heading, from element visibility, from
 * WebView shadows and from counts of backend rows. Many tests chain taps and back() across several
 * pages, so each assertion depends on the page the previous step left on top.
 */
package com.dalnera.artist.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalnera.artist.JobTest;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.dalnera.xiaobao.ui.Image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The legacy home group and the orphan pages, opened as a deep link would open them. */
@SuppressWarnings("rawtypes")
public class LegacyJobsTest extends JobTest {

	@Test
	public void legacyHomePage() throws Exception {
		open("list.Index");
		assertTrue(text().contains("今日推荐：王一山山水作品展") && text().contains("热荐微展") && text().contains("孙禾"));
		// page() gives the simple class name; joining it with the title checks the target page and
		// its heading in one assertion.
		assertEquals("TagOpusShow 国画", page(tapText("国画")) + " " + title());
		back();
		assertEquals("ToolList", page(tapText("小工具")));
	}

	@Test
	public void legacyHomeReportsLocationOncePerDay() throws Exception {
		locate(116.4, 39.9);
		login("wangshan", "123456", "page://com.dalnera.artist.appj.list.Index");
		// Logging in with a location fix triggers one loc report under uid 1.
		assertEquals(1, rows("loc", "uid", 1, "longitude", "116.4", "latitude", "39.9"));
		// Moving the fix to 121.5 would make a second report visible; the count for the old
		// longitude must stay 1.
		locate(121.5, 39.9);
		open("list.Index"); // the same day: no second report
		assertEquals(1, rows("loc", "uid", 1, "longitude", "116.4"));
		tap("a_showmenav_img"); // the old footer's 我的
		assertEquals("ShowMeNav 王一山", page(PageDriver.current()) + " " + title());
	}

	@Test
	public void legacyHomeReportsAGuestUnderItsTemporaryId() throws Exception {
		// Seeding the guest key and temporary id 5 makes the home page report under uid 0 and
		// temuid 5.
		Configuration.getInstance().put("user-wy-misi", "sys-1"); // a guest known from an earlier start
		Configuration.getInstance().put("user-wy-temuid", 5);
		locate(116.4, 39.9);
		open("list.Index");
		assertEquals(1, rows("loc", "uid", 0, "temuid", 5, "longitude", "116.4"));
	}

	@Test
	public void artMarketTools() throws Exception {
		open("sublist.ToolList");
		tapText("王一山");
		// The index table flattens each cell onto its own line, so 42/36 is the lot/sold figure of
		// the 2013秋 row.
		assertTrue(text().contains("王一山个人指数\n季度\n上拍/成交量\n成交额\n成交率\n均价\n2013秋\n42/36"));
		back();
		tap("g2");
		tapText("北方拍卖");
		// Lots are filtered by auction house: 北方拍卖 lists 溪山清远 and 秋山图 but not 行书对联.
		assertTrue(text().contains("溪山清远") && text().contains("秋山图") && !text().contains("行书对联"));
		tapText("溪山清远");
		tapText("拍卖会专场:中国书画专场");
		assertEquals("中国书画专场", title());
		assertTrue(text().contains("牡丹图") && !text().contains("湖畔"));
		// Reopening ToolList gives the search in the g2 tab a fresh page to start from.
		open("sublist.ToolList");
		tap("g2");
		type("seach_typeall", "无此作者");
		tap("seach_go");
		assertEquals("拍卖列表\n", text()); // nothing found: an empty list
		back();
		tap("g3");
		type("seach_typeall", "油画");
		tap("seach_go");
		assertTrue(text().contains("当代油画邀请展") && !text().contains("江南书画联展"));
		back();
		tap("g4"); // the fourth quarter-width tab
		tap("zl_h_1");
		assertTrue(text().contains("北方美术馆") && !text().contains("西湖美术馆"));
		tapText("北方美术馆");
		// The venue detail is HTML given to loadDataWithBaseURL, so it is read from the shadow's
		// last loaded data.
		assertTrue(shadowOf((WebView) Element.getById("content").getView()).getLastLoadDataWithBaseURL().data.contains("北方美术馆以收藏近现代书画为主"));
	}

	@Test
	public void toolExhibitionActions() throws Exception {
		open("show.toolshow.ShowZl?id=1&title=江南书画联展");
		assertTrue(text().contains("展览城市:杭州\n") && text().contains("2热度"));
		tap("act_parise_1");
		tap("act_like_1");
		tap("act_share_1"); // through the Frontia stand-in's share panel
		// Praise and like switch their icons to a_3 and a_4, and with the share they add three
		// react rows for exhibition 1 with actor -1, the guest.
		assertEquals("res://a_3.png res://a_4.png", ((Image) Element.getById("actimg_parise_1")).getSrc() + " " + ((Image) Element.getById("actimg_like_1")).getSrc());
		assertEquals(3, rows("react", "kind", "zl", "target", 1, "actor", -1));
		// The heat goes from 2 to 5 after the three actions, and tapping it lists who did what.
		tapText("5热度");
		assertTrue(text().contains("游客赞了此展览") && text().contains("游客收藏了此展览") && text().contains("游客分享了此展览"));
		back();
		tap("act_pl_1");
		assertTrue(text().contains("李晓明：值得一看。"));
		tap("op_action");
		// The first op_action opens the writing form; the second submits it empty and is refused.
		tap("op_action");
		assertEquals("请输入评论内容", toast());
		type("op_note", "布展用心");
		tap("op_action");
		// The new comment is listed above the older one.
		assertTrue(text().contains("我要评论\n游客：布展用心\n李晓明：值得一看。"));
		assertEquals(1, rows("pl", "type", 5, "target", 1, "note", "布展用心"));
		open("show.toolshow.ShowZl?id=2&title=当代油画邀请展");
		assertEquals("PlAction", page(tap("act_pl_2"))); // no comments yet: straight to writing one
	}

	@Test
	public void imgtxtListWithoutLogin() throws Exception {
		open("sublistn.ImgtxtList");
		assertTrue(text().startsWith("众乐\n刘洋\n") && text().contains("午后的画室。") && text().contains("临兰亭百遍，方知其妙。"));
		assertEquals("ImgtxtShow 周末画室", page(tapText("带学生写生。")) + " " + title());
		back();
		tapText("刘洋");
		assertEquals("刘洋的众乐", title());
		back();
		Gestures.overScrollBottom(Element.getById("body")); // past the last page
		// The end-of-list marker shows that over-scrolling past the last page adds no more items.
		assertTrue(text().endsWith("没有更多了.\n"));
	}

	@Test
	public void oldDiscoverMenu() throws Exception {
		open("navdiscover.NavDiscover");
		// Each pair is a menu label and the title of the page it opens; label and title need not
		// match, as the last pair shows.
		String[][] menu = {{"朋友圈", "朋友圈"}, {"博宝艺术联盟", "互推联盟"}, {"悬赏", "悬赏"}, {"分销", "分销"}, {"经纪人", "经济人"}};
		for (String[] m : menu) {
			tapText(m[0]);
			assertEquals(m[1], title());
			back();
		}
		assertEquals("UserLogin", page(tapText("感兴趣的"))); // TagArtist's login gate
	}

	@Test
	public void debates() throws Exception {
		open("sublist.CommentList");
		assertTrue(text().contains("今日观点\n当代水墨是否应该走向抽象\n赞：66%\n反：33%\n往期观点\n书法需要创新吗"));
		// A guest praise on topic 2 adds a react row with type 1 and actor -1.
		tap("act_parise_2");
		assertEquals(1, rows("react", "kind", "topic", "target", 2, "type", 1, "actor", -1));
		tapText("当代水墨是否应该走向抽象");
		tap("guide_2");
		// A vote on guide_2 raises its count to 2, and a second vote on the same topic is refused
		// with a toast.
		assertEquals("2", ((TextView) Element.getById("guidetxt_2").getView()).getText().toString());
		tap("guide_2");
		assertEquals("您已经投过票了", toast());
		tap("comment_replay_color"); // 我要评论, on the 正方 side shown first
		type("op_note", "水墨要有新语言");
		tap("op_action");
		assertEquals("评论成功", toast());
		assertTrue(text().contains("水墨要有新语言") && text().contains("传统是根，抽象只是手段。"));
		// The reply is saved on side 1, the side shown first.
		assertEquals(1, rows("reply", "topic", 1, "side", 1, "note", "水墨要有新语言"));
		tap("opcomment_2");
		// opcomment_2 switches to the other side's replies, so the first side's reply disappears.
		assertTrue(text().contains("抽象是水墨走向世界的方向。") && !text().contains("传统是根"));
		tapText("1热度");
		assertTrue(text().contains("李晓明赞了此观点"));
	}

	@Test
	public void paidServices() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.setting.Servicelist");
		// The values are View visibility constants, 0 for VISIBLE and 8 for GONE: wangshan has the
		// micro-site service but not the opus one.
		assertEquals("0 8 8 0", vis("okop_guanwang") + " " + vis("errop_guanwang") + " " + vis("okop_opus") + " " + vis("errop_opus"));
		assertEquals("Servicelist", page(tap("op_king"))); // a service he has: nothing to buy
		// A service he lacks opens its price page in the browser WebView.
		tap("op_opus");
		assertEquals("http://gallery.example/apphtml/price_opus.jsp", shadowOf((WebView) Element.getById("browser").getView()).getLastLoadedUrl());
		UserTool.logout();
		login("zhaomo", "123456", "page://com.dalnera.artist.appj.setting.Servicelist"); // no micro-site: its price page at once
		assertEquals("http://gallery.example/apphtml/price_guanwang.jsp", shadowOf((WebView) Element.getById("browser").getView()).getLastLoadedUrl());
	}

	@Test
	public void albumPickers() throws Exception {
		photos("Travel", "Travel", "Travel", "Work");
		// max-pictures=2 caps the selection; the seeded photos give buckets Travel(3) and Work(1).
		Activity list = open("albumimg.Imagelist?max-pictures=2");
		assertTrue(text().contains("Travel(3)") && text().contains("Work(1)"));
		tapText("Travel(3)");
		tap("data_0");
		tap("data_1");
		tap("data_2");
		// A third pick is refused with a toast, and the counter stays at 2.
		assertEquals("您最多只能选择2张照片 己选择(2)", toast() + " " + ((TextView) Element.getById("btn_ok").getView()).getText());
		tap("save_btn_ok");
		assertEquals(2, picked(list).length);
		assertTrue(picked(list)[0].matches("media://.*/Travel/.*\\.jpg"));
	}

	@Test
	public void appAlbumPickerAndDebugPage() throws Exception {
		photos("Travel", "Travel", "Work");
		Activity list = open("spage.Albumlist?max-pictures=2");
		tapText("Travel");
		tap("data_2");
		tap("data_1");
		// Tapping data_1 twice deselects it, so only one picture is returned.
		tap("data_1"); // changed his mind
		tap("save_btn_ok");
		assertEquals(1, picked(list).length);
		assertTrue(picked(list)[0].matches("media://.*/Travel/p1.*\\.jpg"));
		Activity debug = open("spage.AlbumTest");
		Element.getById("aaa").getView().performClick(); // a zero-size debug area: no finger reaches it
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 从相册里选一张: the system picker
		ShadowActivity.IntentForResult pick = shadowOf(debug).getNextStartedActivityForResult();
		shadowOf(debug).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/3")));
		// The pinned request code is the one the debug page starts the picker with, and the toast
		// echoes the URI returned to it.
		assertEquals("61442 content://media/external/images/media/3", pick.requestCode + " " + toast());
	}

	@Test
	public void rechargeThroughCashier() throws Exception {
		open("com.dalnera.xiaobao.page.Cashier?amount=100");
		// A guest is asked to log in first, and after logging in the cashier loads the payment
		// page with uid 1 and the amount.
		assertEquals("请先登陆或注册账号", toast());
		Activity cashier = submitLogin("wangshan", "123456");
		assertEquals("http://user.payment.example/mobile/finance/cashier.jsp?uid=1&amount=100",
				shadowOf((WebView) Element.getById("browser").getView()).getLastLoadedUrl());
		tap("btn_finish"); // the billing stand-in leaves the order unpaid
		assertEquals("您的充值还未完成，确定要退出？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Confirming the exit leaves with a "failed" result; idle() runs the queued work so the
		// result intent is set before it is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		PageDriver.idle();
		assertEquals("failed", shadowOf(cashier).getResultIntent().getStringExtra("result"));
	}

	// ---- helpers ----

	static String title() {
		// The heading is the first line of the flattened text; text with no newline is returned
		// whole.
		return text().split("\n")[0];
	}

	/**
	 * Returns the View visibility constant of the element with this id.
	 */
	static int vis(String id) {
		return Element.getById(id).getVisibility();
	}
}
