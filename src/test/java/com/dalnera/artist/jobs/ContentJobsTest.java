/*
 * Drives the detail pages for people, artworks, posts and exhibitions, together with the collect,
 * like, comment, picture and share actions on them. Tests open pages by deep link with id and
 * title parameters and pass the login gate where an action needs it. They then check the shown
 * text, the src of toggled icons and the rows the backend stored; uid 9 is the account liuyang.
 * The helpers at the end read viewer captions, tap viewer actions, poll for a toast, and register
 * a share app with the package manager.
 */
package com.dalnera.artist.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalnera.artist.JobTest;
import com.dalnera.artist.R;
import com.dalnera.artist.appj.pl.PlAction;
import com.dalnera.artist.appj.pl.Pllist;
import com.dalnera.artist.appj.shown.BigImage;
import com.dalnera.artist.appj.shown.people.PeopleList;
import com.dalnera.artist.appj.user.UserLogin;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A person's homepage and sub-lists, artwork / post / exhibition detail, collect, pictures, comment, share. */
public class ContentJobsTest extends JobTest {
	@Test
	public void j29HomepageShowsProfileAndSections() throws Exception {
		open("shown.PeopleSHow?id=1&title=王一山");
		String text = text();
		assertTrue(text.contains("王一山的微主页") && text.contains("自幼习画") && text.contains("国家一级美术师"));
		assertTrue(text.contains("秋江晚渡") && text.contains("春山图") && text.contains("王一山山水作品展"));
		assertTrue(text.contains("李晓明") && text.contains("刘洋") && text.contains("王老师的画很有气势。"));
		// 8 is View.GONE; the page is opened here as a guest.
		assertEquals(8, Element.getById("pshow_sctot").getVisibility()); // collections and following: owner only
		assertEquals(8, Element.getById("pshow_friendtot").getVisibility());
		link("show.ShowCard?id=1");
		assertEquals("ShowCard", PageDriver.current().getClass().getSimpleName());
	}

	@Test
	public void j30FollowAndUnfollowFromHomepage() throws Exception {
		open("shown.PeopleSHow?id=2&title=李青");
		assertGate(tap("footer_collection"));
		submitLogin("liuyang", "123456");
		// The gate returns to this homepage, where the follow icon still shows its unselected
		// image.
		assertEquals("res://footer_sc.png", src("imgfooter_collection"));
		tap("footer_collection");
		assertEquals("res://footer_sc_sel.png", src("imgfooter_collection"));
		// Each tap toggles: this one stores a follow from uid 9 to uid 2, and the next tap deletes
		// it.
		assertEquals(1, rows("follow", "uid", 9, "fuid", 2));
		tap("footer_collection");
		assertEquals("res://footer_sc.png", src("imgfooter_collection"));
		assertEquals(0, rows("follow", "uid", 9, "fuid", 2));
	}

	@Test
	public void j31SubListsOfPerson() throws Exception {
		login("xiaoming", "123456", "page://com.dalnera.artist.appj.shown.PeopleSHow?id=7&title=李晓明");
		// 0 is View.VISIBLE: uid 7 is viewing its own page (id=7), so the collections count shows.
		assertTrue(Element.getById("pshow_sctot").getVisibility() == 0 && text().contains("李青"));
		// Each pair is a subtype of the collection list (type=7) and a title that list must show.
		// The loop backs out to the homepage after each pair.
		String[][] cang = {{"subtype=1", "王一山山水作品展"}, {"subtype=2", "春山图"}, {"subtype=3", "印象派油画展"}, {"subtype=4", "王一山"}};
		for (String[] c : cang) {
			link("PeopleList?type=7&" + c[0]);
			assertTrue(c[1], PageDriver.current() instanceof PeopleList && text().contains(c[1]));
			back();
		}
		link("PeopleList?type=5");
		String text = text();
		assertTrue(text.contains("李晓明的关注") && text.contains("王一山") && text.contains("李青") && text.contains("陈雨"));
		Gestures.overScrollBottom(Element.getById("body"));
		assertTrue(text().contains("没有更多了.")); // one page only
	}

	@Test
	public void j32ViewArtwork() throws Exception {
		open("shown.OpusShow?id=1&uid=1&title=春山图");
		String text = text();
		// Two collectors before this test; collecting in j35 raises the count to 3.
		assertTrue(text.contains("68*136cm") && text.contains("纸本设色") && text.contains("收藏：\n2人"));
		assertTrue(text.contains("王一山的作品还有。。。\n秋江晚渡")); // the author's other works
		assertTrue(text.contains("仕女图") && text.contains("笔墨苍润，意境深远。") && text.contains("很喜欢这幅。"));
		link("OpusList?key=山水");
		assertTrue(text().contains("秋江晚渡"));
	}

	@Test
	public void j33ViewImgtxtPost() throws Exception {
		login("liuyang", "123456", "page://com.dalnera.artist.appj.shown.ImgtxtShow?id=14&title=春山图创作记");
		String text = text();
		assertTrue(text.contains("去年春天在太行写生") && !text.contains("<p>") && text.contains("写得真好。"));
		assertEquals(1, Element.getById("viewuserdata").getChildren().size()); // the viewers (liuyang)
		tap("ac_wzsc");
		assertEquals("res://wzscsel.png?t=h15", src("img_ac_wzsc"));
		// A type-2 post react row is what collecting a post stores, the same row the viewer's
		// collect stores in j36.
		assertEquals(1, rows("react", "kind", "post", "target", 14, "actor", 9, "type", 2));
		tap("ac_wzsc");
		// The second tap removes the collect, and the count span drops to "0".
		assertEquals("0", ((Span) Element.getById("txt_ac_wzsc")).getText());
		link("PeopleSHow?id=1");
		assertTrue(text().contains("王一山的微主页"));
	}

	@Test
	public void j34ExhibitionAndLikingWorks() throws Exception {
		open("show.ShowExhibition?id=1&title=王一山山水作品展");
		assertTrue(text().contains("北京画院") && text().contains("展览很精彩。"));
		// likes() gives the three counters: 2 for work 1 and 0 for works 2 and 3.
		assertEquals("2 0 0", likes());
		assertGate(tap("exhibition_opusdiv_tot_2"));
		submitLogin("liuyang", "123456");
		tap("exhibition_opusdiv_tot_2");
		// Liking work 2 once raises its counter from 0 to 1.
		assertEquals("2 1 0", likes());
		tap("exhibition_opusdiv_tot_2");
		// A second like on the same work is refused with this toast.
		assertEquals("您已经点过了", toast());
		tap("footer_likezpall");
		// Like-all raises works 1 and 3 by one; work 2, already liked, stays at 1.
		assertEquals("3 1 1", likes());
		assertEquals(4, rows("wpraise", "actor", 9));
	}

	@Test
	public void j35CollectArtworkThroughLoginGate() throws Exception {
		open("shown.OpusShow?id=1&uid=1&title=春山图");
		assertGate(tap("footer_collection"));
		submitLogin("liuyang", "123456");
		assertTrue(text().contains("王一山的作品还有。。。\n秋江晚渡")); // back on the same artwork
		tap("footer_collection");
		assertEquals("res://footer_sc_sel.png", src("imgfooter_collection"));
		// The collect raises the count from 2 to 3.
		assertTrue(text().contains("收藏：\n3人"));
		// The collected-artworks list (type=7, subtype=2) of uid 9 now lists the artwork.
		open("shown.people.PeopleList?type=7&subtype=2&id=9&title=刘洋收藏的作品");
		assertTrue(text().contains("春山图"));
	}

	@Test
	public void j36FullSizeImages() throws Exception {
		open("show.ShowExhibition?id=1&title=王一山山水作品展");
		tap("showbigimgaction");
		assertTrue(PageDriver.current() instanceof BigImage);
		// The caption is the pager's "n/total" indicator followed by the picture's description.
		assertEquals("1/3 春山", caption());
		((ViewPager) PageDriver.current().findViewById(R.id.pager)).setCurrentItem(2);
		// Item index 2 is the third of the three pictures.
		assertEquals("3/3 雪霁", caption());

		open("shown.ImgtxtShow?id=14&title=春山图创作记");
		// Follows the post's first link whose href holds this prefix, whatever URL it carries.
		link("Gallery?url=");
		viewer(R.id.collection); // a guest: the login gate
		assertTrue(PageDriver.current() instanceof UserLogin);
		submitLogin("liuyang", "123456");
		assertEquals("1/3 春山图创作记", caption()); // back in the viewer
		viewer(R.id.collection);
		// The collect's answer arrives off the main thread, so the toast is polled rather than
		// read once.
		awaitToast("收藏成功");
		assertEquals(1, rows("react", "kind", "post", "target", 14, "actor", 9, "type", 2));
		PageDriver.current().finish();
		assertTrue(PageDriver.follow() instanceof BigImage); // the one login page has closed
	}

	@Test
	public void j37CommentOnArtwork() throws Exception {
		open("shown.OpusShow?id=4&uid=2&title=湖畔清晨");
		assertGate(tap("footer_pl"));
		submitLogin("liuyang", "123456");
		assertTrue(PageDriver.current() instanceof PlAction);
		tap("op_action");
		assertEquals("请输入评论内容", toast());
		tap("singletag_5");
		tap("singletag_1");
		// Each quick tag appends its phrase to the box in tap order, joined by a space: tag 5's
		// phrase comes first.
		assertEquals("作品很有意境 赞一个", ((Textarea) Element.getById("op_pl")).getText());
		tap("op_action");
		// The first tap with an empty box only showed a toast; this submit opens the comment list.
		assertTrue(PageDriver.current() instanceof Pllist);
		assertTrue(text().contains("作品很有意境 赞一个") && text().contains("色彩很美。"));
		// One stored comment of type 2 on artwork 4 by uid 9, with the joined text.
		assertEquals(1, rows("pl", "type", 2, "target", 4, "uid", 9, "note", "作品很有意境 赞一个"));
	}

	@Test
	public void emptyCommentListOpensTheForm() throws Exception {
		open("shown.ImgtxtShow?id=15&title=画室一角");
		// Post 15 has no comments, so plmore opens the comment form instead of a list.
		tap("plmore");
		assertTrue(PageDriver.current() instanceof PlAction);
	}

	@Test
	public void j38ShareCountsOnSuccess() throws Exception {
		login("liuyang", "123456", "page://com.dalnera.artist.appj.show.ShowExhibition?id=2&title=李青油画小品展");
		tap("footer_share");
		List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("frontia");
		// The share is checked through the last log line under the frontia tag, which carries the
		// title and the shared URL.
		assertEquals("share to panel: 李青油画小品展 http://m.gallery.example/exhibition.jsp?id=2", shared.get(shared.size() - 1).msg);
		// A type-3 react row of kind exh records the share, as the type-3 post row does in the
		// search test.
		assertEquals(1, rows("react", "kind", "exh", "target", 2, "actor", 9, "type", 3));
	}

	@Test
	public void j39WechatMomentsGetsTheImageFiles() throws Exception {
		// Registered before the pages open, so the viewer's share can resolve the target.
		installWechat();
		login("liuyang", "123456", "page://com.dalnera.artist.appj.shown.ImgtxtShow?id=14&title=春山图创作记");
		link("Gallery?url=");
		viewer(R.id.friend);
		Intent sent = shadowOf(PageDriver.current()).getNextStartedActivity();
		// The share goes to that one component as a multi-item send carrying all three pictures.
		assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"), sent.getComponent());
		assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
		assertEquals("春山图创作记   (来自艺宝)", sent.getStringExtra("Kdescription"));
		List<Uri> images = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(3, images.size());
		// Each Uri's path names a local file that has content.
		for (Uri image : images) assertTrue(new File(image.getPath()).length() > 0);
	}

	@Test
	public void wechatMissingTipsShareFailed() throws Exception {
		// With activity checks on and no share app registered, the share's start fails and the
		// page shows the failure toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		open("shown.ImgtxtShow?id=14&title=春山图创作记");
		tap("footer_friend");
		assertEquals("分享失败", toast());
	}

	private static String src(String id) {
		// The src of an Image element, used to tell a selected icon from an unselected one.
		return ((Image) Element.getById(id)).getSrc();
	}

	/** The like counts under the exhibition's works 1..3. */
	private static String likes() {
		// Joins the three counters as "n1 n2 n3", so one assertEquals checks all three works.
		return ((Span) Element.getById("spanexhibition_opusdiv_tot_1")).getText() + " " + ((Span) Element.getById("spanexhibition_opusdiv_tot_2")).getText()
				+ " " + ((Span) Element.getById("spanexhibition_opusdiv_tot_3")).getText();
	}

	private static String caption() {
		// Idles first so that pending pager and caption updates have run before the texts are
		// read.
		PageDriver.idle();
		return ((TextView) PageDriver.current().findViewById(R.id.indicator)).getText() + " "
				+ ((TextView) PageDriver.current().findViewById(R.id.description)).getText();
	}

	/** Taps the shown picture (the action bar slides in), then the action. */
	private static void viewer(int action) {
		// Clicking the pager's first child brings in the action bar. The click on the action then
		// starts its page or request, which follow runs.
		ViewPager pager = (ViewPager) PageDriver.current().findViewById(R.id.pager);
		((ViewGroup) pager).getChildAt(0).performClick();
		PageDriver.current().findViewById(action).performClick();
		PageDriver.follow();
	}

	/** BigImage sends its requests on a plain thread: waits for the tip of the answer. */
	private static void awaitToast(String text) throws InterruptedException {
		// Up to 100 rounds of 50 ms, about 5 s, each idling the main looper so a posted toast can
		// appear. The final assert reports the last toast seen.
		for (int i = 0; i < 100 && !text.equals(toast()); i++) {
			Thread.sleep(50);
			PageDriver.idle();
		}
		assertEquals(text, toast());
	}

	/** WeChat as an installed app: its Moments share screen takes image/* SEND_MULTIPLE. */
	private static void installWechat() {
		ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
		try {
			// addDataType declares a checked exception for a malformed type, so it is rethrown
			// unchecked for this fixed type.
			filter.addDataType("image/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new IllegalStateException(e);
		}
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wx);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wx, filter);
		// With activity checks on, starts that resolve to no registered activity fail, which makes
		// the registration above matter.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}
}
