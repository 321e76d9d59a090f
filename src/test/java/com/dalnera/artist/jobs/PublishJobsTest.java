/*
 * Robolectric job tests for publishing: the "+" type menu, posting a visit, an artwork and an
 * exhibition with its works, managing artworks by review state, editing posts, artworks and
 * exhibitions, and picking photos. Tests log in, tap and type through PageDriver, and add images
 * with pick(id, flag). They then check toasts, screen text from text(), and rows stored by the
 * fake backend, read with last and row. confirm and publish shorten the two steps most tests
 * repeat.
 */
package com.dalnera.artist.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.dalnera.artist.JobTest;
import com.dalnera.artist.appj.list.Exhibition;
import com.dalnera.artist.appj.list.ImgTxt;
import com.dalnera.artist.appj.list.Opus;
import com.dalnera.artist.appj.me.CellList;
import com.dalnera.artist.appj.people.AppArtistAction;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The "+" menu, publishing posts, artworks and micro-exhibitions, managing and editing them, picking photos. */
public class PublishJobsTest extends JobTest {

	/**
	 * Presses OK on the most recent dialog, then follows to whatever page results, so the next
	 * assertion sees it.
	 */
	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		PageDriver.follow();
	}

	/** Opens the "+" menu of 众乐 as this user and picks the entry of this type. */
	Activity publish(String user, int type) {
		// Logging in with the index list as the return page lands the user where the "+" button
		// is. Menu entry IDs end with the type number.
		login(user, "123456", "page://com.dalnera.artist.appj.indexlist.NewImgTxtIndexList");
		tap("addimgtxtall");
		return tap("people_imgtxttype_" + type);
	}

	@Test
	public void plusMenuGatesGuestsAndSendsNonArtistsToApply() throws Exception {
		open("list.Index");
		// A guest tapping "+" meets the login gate.
		assertGate(tap("add_imgtxtexception"));
		submitLogin("wangshan", "123456");
		tap("add_imgtxtexception");
		// The menu lists the types in this order, one per line of text().
		assertTrue(text().contains("微展览\n作品\n照片\n观展\n创作经历"));
		assertTrue(tap("people_imgtxttype_5") instanceof Exhibition);
		// A user without artist status who picks the exhibition type ends on the application page.
		assertTrue(publish("xiaoming", 5) instanceof AppArtistAction);
	}

	@Test
	public void publishAnExhibitionVisitPost() throws Exception {
		assertTrue(publish("xiaoming", 4) instanceof ImgTxt);
		type("op_title", "观王一山山水展");
		type("op_note", "笔墨苍润");
		type("op_tags", "山水,观展");
		tap("op_action");
		assertEquals("请上传图片", toast());
		// The two picks, one with each flag value, give the two images asserted below.
		pick("add_img", false);
		pick("add_img", true);
		tap("op_action");
		assertEquals("上传成功", toast());
		JSONObject post = last("post");
		assertEquals(7, post.getInt("uid"));
		assertEquals(4, post.getInt("type"));
		// Tags are stored with a comma after each one, trailing comma included.
		assertEquals("观王一山山水展|笔墨苍润|山水,观展,", post.getString("title") + "|" + post.getString("note") + "|" + post.getString("tags"));
		assertEquals(2, post.getString("images").split(";").length);
		// After success the action button's label changes, and tapping it again opens a fresh
		// ImgTxt with an empty title.
		assertEquals("继续上传", ((Span) Element.getById("op_actionname")).getText());
		Activity again = tap("op_action");
		assertTrue(again instanceof ImgTxt && ((Input) Element.getById("op_title")).getText().isEmpty());
	}

	@Test
	public void publishAnArtworkWithYearSizeCategoryAndTags() throws Exception {
		assertTrue(publish("wangshan", 2) instanceof Opus);
		pick("add_img", false);
		tap("baseopus_year");
		tap("year_2013");
		// Width and height are stored together as "68*136cm", and year_2013 as "2013年".
		type("size_width", "68");
		type("size_height", "136");
		type("op_caizhi", "纸本水墨");
		type("op_title", "新山水");
		type("op_note", "一幅新作");
		tap("op_action");
		// A category is required before uploading.
		assertEquals("请选择作品类别", toast());
		tap("edit_kindtags");
		// Reopening the category editor and choosing again replaces the first choice: the stored
		// kindtags hold only the second round's pick.
		tap("tag_11_111");
		tap("parenttag_12");
		tap("op_actionname");
		assertTrue(((Span) Element.getById("value_kindtags")).getText().matches("(青绿山水,花鸟,|花鸟,青绿山水,)"));
		tap("edit_kindtags");
		tapText("中国油画");
		tap("parenttag_22");
		tap("op_actionname");
		// The proxy port is pointed at 1 while the tag editor opens, as in the exhibition test
		// below, and restored before anything is saved.
		System.setProperty("http.proxyPort", "1");
		tap("edit_tags");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		type("text", "新作");
		tap("op_actionname");
		tap("edit_tags");
		// The typed tag comes first, then the picked tags in tap order, as the stored tags show.
		tapText("写生");
		tapText("春天");
		tap("op_actionname");
		tap("op_action");
		assertEquals("上传成功", toast());
		JSONObject opus = last("post");
		assertEquals("2|新山水|2013年|68*136cm|纸本水墨|新作,写生,春天,", opus.getInt("type") + "|" + opus.getString("title") + "|" + opus.getString("year")
				+ "|" + opus.getString("size") + "|" + opus.getString("caizhi") + "|" + opus.getString("tags"));
		assertEquals("静物,", opus.getString("kindtags"));
		// Uploaded images are stored under the backend's upload URL.
		assertTrue(opus.getString("images").startsWith("http://api.example/upload/"));
	}

	@Test
	public void createAnExhibitionThenAddEditAndDeleteWorks() throws Exception {
		publish("wangshan", 5);
		pick("add_img", false);
		type("op_title", "新展");
		tap("add_saveexhibition");
		assertEquals("请填写描述", toast());
		type("op_note", "展览描述");
		System.setProperty("http.proxyPort", "1"); // the server is out of reach: no hot tags, a typed tag still saves
		tap("edit_tags");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		type("text", "水墨");
		tap("op_actionname");
		tap("edit_tags");
		tapText("个展");
		tap("op_actionname");
		tap("add_saveexhibition");
		assertEquals("上传成功了，开始上传作品吧！", toast());
		// The exhibition's id links its works through the work table's refid column.
		int exh = last("exh").getInt("id");
		assertEquals("新展|水墨,个展,", last("exh").getString("title") + "|" + last("exh").getString("tags"));
		for (String title : new String[] {"作品甲", "作品乙"}) {
			tap("showopusadd");
			// The two works are added with different pick flags.
			pick("showopusadd", title.endsWith("甲"));
			type("op_opus_title", title);
			tap("op_action");
		}
		assertEquals("作品增加成功，继续上传吧", toast());
		// The two works get consecutive ids, so the first is the last id minus one.
		int first = last("work").getInt("id") - 1;
		tap("act_edit_" + first);
		type("op_opus_title", "作品甲改");
		tap("op_action");
		tap("act_delete_" + (first + 1));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertNotNull(row("work", "id", first + 1)); // nothing is deleted before the user confirms
		tap("act_delete_" + (first + 1));
		confirm();
		assertEquals("删除成功", toast());
		List<String> works = new ArrayList<String>();
		// Only works of this exhibition are collected, in table order.
		for (JSONObject w : backend.table("work")) if (w.getInt("refid") == exh) works.add(w.getString("title"));
		assertEquals("[作品甲改]", works.toString());
		assertTrue(text().contains("作品甲改") && !text().contains("作品乙"));
	}

	@Test
	public void manageMyArtworksByReviewState() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.me.Managerlist");
		assertTrue(tapText("我的作品") instanceof CellList);
		assertTrue(text().startsWith("我的作品\n1\n待审核\n2\n已通过\n0\n未通过\n秋江晚渡"));
		Gestures.tap(Element.getById("nav0").getParentNode()); // the 待审核 tab
		PageDriver.follow();
		assertTrue(text().contains("云岭") && !text().contains("秋江晚渡"));
		// Switches to the tab of nav1.
		Gestures.tap(Element.getById("nav1").getParentNode());
		PageDriver.follow();
		tap("actshare_1");
		// Sharing stores a react row, checked here as kind, target, actor and type.
		assertEquals("post|1|1|3", last("react").getString("kind") + "|" + last("react").getInt("target") + "|" + last("react").getInt("actor") + "|" + last("react").getInt("type"));
		tap("actdelete_2");
		confirm();
		assertEquals("删除成功", toast());
		// Deleting removes both the backend row and the show_2 element.
		assertNull(row("post", "id", 2));
		assertNull(Element.getById("show_2"));
		back();
		tapText("我的创作经历");
		tap("actshare_14");
		List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("frontia");
		assertEquals("share to panel: 春山图创作记 http://m.artsite.example/imgtxt.jsp?id=14", shared.get(shared.size() - 1).msg);
	}

	@Test
	public void editAPostAndAnArtwork() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.me.Managerlist");
		tapText("我的创作经历");
		link("ImgtxtEdit?id=14&");
		// Emptying the title blocks saving with the empty-title toast.
		type("op_title", "");
		tap("op_action");
		assertEquals("标题不能为空", toast());
		type("op_title", "春山图创作记(修订)");
		// delimg_1 removes the second stored image. The other two keep their order, and the new
		// upload is appended after them.
		tap("delimg_1");
		pick("add_img", true);
		tap("op_action");
		assertEquals("修改成功", toast());
		JSONObject post = row("post", "id", 14);
		assertEquals("春山图创作记(修订)", post.getString("title"));
		assertTrue(post.getString("images"), post.getString("images").matches("http://api.example/pic/p14a.png;http://api.example/pic/p14c.png;http://api.example/upload/\\d+.png"));
		back();
		back();
		tapText("我的作品");
		link("OpusEdit?id=1&");
		assertEquals("春山如笑，以浅绛写江南春色。", ((Input) Element.getById("op_note")).getText());
		// The width is cleared to test the size check, then restored from the saved value.
		String width = ((Input) Element.getById("size_width")).getText();
		type("size_width", "");
		tap("op_action");
		assertEquals("请填写作品尺寸", toast());
		type("size_width", width);
		type("op_caizhi", "绢本设色");
		tap("op_action");
		// Stripping the URL prefix and suffix leaves image names, which this text-only edit keeps
		// unchanged.
		assertEquals("绢本设色|o1a;o1b", row("post", "id", 1).getString("caizhi") + "|" + row("post", "id", 1).getString("images").replaceAll("http://api.example/pic/|\\.png", ""));
	}

	@Test
	public void editAnExhibitionAndItsWorks() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.me.Managerlist");
		tapText("我的微展览");
		link("ExhibitionEdit?id=1");
		type("op_title", "王一山山水新展");
		pick("add_img", false);
		tap("add_saveexhibition");
		assertEquals("修改成功了，作品也可以修改哦！", toast());
		JSONObject exh = row("exh", "id", 1);
		// The exhibition's images become the single new upload.
		assertTrue(exh.toString(), exh.getString("title").equals("王一山山水新展") && exh.getString("images").matches("http://api.example/upload/\\d+.png"));
		tap("act_edit_2");
		pick("showopusadd", true);
		type("op_opus_title", "秋江新");
		tap("op_action");
		tap("act_delete_3");
		confirm();
		tap("showopusadd");
		pick("showopusadd", false);
		type("op_opus_title", "新作品");
		tap("op_action");
		StringBuilder works = new StringBuilder();
		// "+" marks works whose images were uploaded in this test; the list follows table order.
		for (JSONObject w : backend.table("work")) if (w.getInt("refid") == 1) works.append(w.getString("title")).append(w.getString("images").contains("/upload/") ? "+" : "").append(' ');
		assertEquals("春山 秋江新+ 新作品+ ", works.toString());
		assertTrue(text().contains("新作品\n春山\n秋江新"));
	}

	@Test
	public void pickPhotosFromGalleryAndCamera() throws Exception {
		publish("wangshan", 3);
		Gestures.tap(Element.getById("add_img"));
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// The chooser offers the gallery first and the camera second.
		assertEquals("从相册里选一张|拍摄一张新的照片", shadowOf(chooser).getItems()[0] + "|" + shadowOf(chooser).getItems()[1]);
		chooser.dismiss();
		pick("add_img", false);
		pick("add_img", true);
		assertNotNull(Element.getById("addimg_1"));
		// Tapping a thumbnail removes it.
		tap("addimg_1");
		assertNull(Element.getById("addimg_1"));
		Gestures.tap(Element.getById("add_img"));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Activity page = PageDriver.current();
		// A cancelled result adds nothing, because Page.onActivityResult stops on any code other
		// than RESULT_OK, so one image is left for the post.
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		type("op_title", "画室");
		type("op_note", "午后");
		type("op_tags", "画室");
		tap("op_action");
		assertEquals(1, last("post").getString("images").split(";").length);
	}
}
