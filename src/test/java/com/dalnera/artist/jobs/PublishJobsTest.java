package com.dalnera.artist.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.dalnera.artist.JobTest;
import com.dalnera.artist.appj.list.Exhibition;
import com.dalnera.artist.appj.list.ImgTxt;
import com.dalnera.artist.appj.list.Opus;
import com.dalnera.artist.appj.me.CellList;
import com.dalnera.artist.appj.people.AppArtistAction;
import com.dalnera.artist.appj.user.UserLogin;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 41–48: the "+" menu, publishing posts, artworks and micro-exhibitions, managing and editing them, picking photos. */
public class PublishJobsTest extends JobTest {

	/**
	 * The device's media store (authority "media") as far as picking photos needs it: the camera
	 * intent's scan of its output file, and the file (_data) behind a gallery picture's content://.
	 */
	public static class Media extends ContentProvider {
		static final List<File> files = new ArrayList<File>();

		static Uri add(File file) {
			files.add(file);
			return Uri.parse("content://media/external/images/media/" + files.size());
		}

		static File file(Uri uri) {
			return files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
		}

		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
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
	static void pick(String button, boolean camera) throws Exception {
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		Gestures.tap(Element.getById(button));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(camera ? 1 : 0);
		Activity page = PageDriver.current();
		ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(camera ? 61441 : 61442, started.requestCode);
		File picture = new File(page.getCacheDir(), "picture" + Media.files.size() + ".png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		if (camera) {
			picture.renameTo(Media.file((Uri) started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
			shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, null);
		} else {
			Uri uri = Media.add(picture);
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

	static Activity tap(String id) {
		Gestures.tap(Element.getById(id));
		return PageDriver.follow();
	}

	/** Taps the shown label with this text (the link or row around it takes the tap). */
	static Activity tapText(String text) {
		Element<?> label = find(PageManager.getInstance().getCurrent().getRoot(), text);
		assertNotNull(text, label);
		Gestures.tap(label);
		return PageDriver.follow();
	}

	private static Element<?> find(Element<?> e, String text) {
		if (e.getVisibility() != 0) return null;
		if (e instanceof Span && text.equals(((Span) e).getText())) return e;
		for (Element<?> c : e.getChildren()) {
			Element<?> f = find(c, text);
			if (f != null) return f;
		}
		return null;
	}

	/** Follows the first link inside the element (an icon link without text). */
	@SuppressWarnings("rawtypes")
	static Activity link(String id) {
		List<Element> todo = new ArrayList<Element>();
		todo.add(Element.getById(id));
		while (!(todo.get(0) instanceof A)) todo.addAll(todo.remove(0).getChildren());
		todo.get(0).getView().performClick();
		return PageDriver.follow();
	}

	static void type(String id, String text) {
		((Input) Element.getById(id)).setText(text);
	}

	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		PageDriver.follow();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	JSONObject last(String table) {
		List<JSONObject> rows = backend.table(table);
		return rows.get(rows.size() - 1);
	}

	JSONObject row(String table, String key, int value) {
		for (JSONObject r : backend.table(table)) if (r.optInt(key) == value) return r;
		return null;
	}

	/** Opens the "+" menu of 众乐 as this user and picks the entry of this type. */
	Activity publish(String user, int type) {
		login(user, "123456", "page://com.dalnera.artist.appj.indexlist.NewImgTxtIndexList");
		tap("addimgtxtall");
		return tap("people_imgtxttype_" + type);
	}

	@Test
	public void plusMenuGatesGuestsAndSendsNonArtistsToApply() throws Exception {
		PageDriver.open("page://com.dalnera.artist.appj.list.Index");
		assertTrue(tap("add_imgtxtexception") instanceof UserLogin);
		assertEquals("请先登陆或注册账号", toast());
		submitLogin("wangshan", "123456");
		tap("add_imgtxtexception");
		assertTrue(PageDriver.text().contains("微展览\n作品\n照片\n观展\n创作经历"));
		assertTrue(tap("people_imgtxttype_5") instanceof Exhibition);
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
		pick("add_img", false);
		pick("add_img", true);
		tap("op_action");
		assertEquals("上传成功", toast());
		JSONObject post = last("post");
		assertEquals(7, post.getInt("uid"));
		assertEquals(4, post.getInt("type"));
		assertEquals("观王一山山水展|笔墨苍润|山水,观展,", post.getString("title") + "|" + post.getString("note") + "|" + post.getString("tags"));
		assertEquals(2, post.getString("images").split(";").length);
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
		type("size_width", "68");
		type("size_height", "136");
		type("op_caizhi", "纸本水墨");
		type("op_title", "新山水");
		type("op_note", "一幅新作");
		tap("op_action");
		assertEquals("请选择作品类别", toast());
		tap("edit_kindtags");
		tap("tag_11_111");
		tap("parenttag_12");
		tap("op_actionname");
		tap("edit_tags");
		tapText("写生");
		tapText("春天");
		tap("op_actionname");
		tap("op_action");
		assertEquals("上传成功", toast());
		JSONObject opus = last("post");
		assertEquals("2|新山水|2013年|68*136cm|纸本水墨|写生,春天,", opus.getInt("type") + "|" + opus.getString("title") + "|" + opus.getString("year")
				+ "|" + opus.getString("size") + "|" + opus.getString("caizhi") + "|" + opus.getString("tags"));
		assertTrue(opus.getString("kindtags"), opus.getString("kindtags").matches("(青绿山水,花鸟,|花鸟,青绿山水,)"));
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
		tap("edit_tags");
		tapText("个展");
		tap("op_actionname");
		tap("add_saveexhibition");
		assertEquals("上传成功了，开始上传作品吧！", toast());
		int exh = last("exh").getInt("id");
		assertEquals("新展|个展,", last("exh").getString("title") + "|" + last("exh").getString("tags"));
		for (String title : new String[] {"作品甲", "作品乙"}) {
			tap("showopusadd");
			pick("showopusadd", title.endsWith("甲"));
			type("op_opus_title", title);
			tap("op_action");
		}
		assertEquals("作品增加成功，继续上传吧", toast());
		int first = last("work").getInt("id") - 1;
		tap("act_edit_" + first);
		type("op_opus_title", "作品甲改");
		tap("op_action");
		tap("act_delete_" + (first + 1));
		confirm();
		assertEquals("删除成功", toast());
		List<String> works = new ArrayList<String>();
		for (JSONObject w : backend.table("work")) if (w.getInt("refid") == exh) works.add(w.getString("title"));
		assertEquals("[作品甲改]", works.toString());
		assertTrue(PageDriver.text().contains("作品甲改") && !PageDriver.text().contains("作品乙"));
	}

	@Test
	public void manageMyArtworksByReviewState() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.me.Managerlist");
		assertTrue(tapText("我的作品") instanceof CellList);
		assertTrue(PageDriver.text().startsWith("我的作品\n1\n待审核\n2\n已通过\n0\n未通过\n秋江晚渡"));
		Gestures.tap(Element.getById("nav0").getParentNode()); // the 待审核 tab
		PageDriver.follow();
		assertTrue(PageDriver.text().contains("云岭") && !PageDriver.text().contains("秋江晚渡"));
		Gestures.tap(Element.getById("nav1").getParentNode());
		PageDriver.follow();
		tap("actshare_1");
		assertEquals("post|1|1|3", last("react").getString("kind") + "|" + last("react").getInt("target") + "|" + last("react").getInt("actor") + "|" + last("react").getInt("type"));
		tap("actdelete_2");
		confirm();
		assertEquals("删除成功", toast());
		assertNull(row("post", "id", 2));
		assertNull(Element.getById("show_2"));
	}

	@Test
	public void editAPostAndAnArtwork() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.me.Managerlist");
		tapText("我的创作经历");
		link("show_14");
		type("op_title", "");
		tap("op_action");
		assertEquals("标题不能为空", toast());
		type("op_title", "春山图创作记(修订)");
		tap("delimg_1");
		pick("add_img", true);
		tap("op_action");
		assertEquals("修改成功", toast());
		JSONObject post = row("post", "id", 14);
		assertEquals("春山图创作记(修订)", post.getString("title"));
		assertTrue(post.getString("images"), post.getString("images").matches("http://api.example/pic/p14a.png;http://api.example/pic/p14c.png;http://api.example/upload/\\d+.png"));
		PageDriver.current().onBackPressed();
		PageDriver.follow();
		PageDriver.current().onBackPressed();
		PageDriver.follow();
		tapText("我的作品");
		link("show_1");
		assertEquals("春山如笑，以浅绛写江南春色。", ((Input) Element.getById("op_note")).getText());
		type("op_caizhi", "绢本设色");
		tap("op_action");
		assertEquals("绢本设色|o1a;o1b", row("post", "id", 1).getString("caizhi") + "|" + row("post", "id", 1).getString("images").replaceAll("http://api.example/pic/|\\.png", ""));
	}

	@Test
	public void editAnExhibitionAndItsWorks() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.me.Managerlist");
		tapText("我的微展览");
		link("show_1");
		type("op_title", "王一山山水新展");
		pick("add_img", false);
		tap("add_saveexhibition");
		assertEquals("修改成功了，作品也可以修改哦！", toast());
		JSONObject exh = row("exh", "id", 1);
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
		for (JSONObject w : backend.table("work")) if (w.getInt("refid") == 1) works.append(w.getString("title")).append(w.getString("images").contains("/upload/") ? "+" : "").append(' ');
		assertEquals("春山 秋江新+ 新作品+ ", works.toString());
		assertTrue(PageDriver.text().contains("新作品\n春山\n秋江新"));
	}

	@Test
	public void pickPhotosFromGalleryAndCamera() throws Exception {
		publish("wangshan", 3);
		Gestures.tap(Element.getById("add_img"));
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("从相册里选一张|拍摄一张新的照片", shadowOf(chooser).getItems()[0] + "|" + shadowOf(chooser).getItems()[1]);
		chooser.dismiss();
		pick("add_img", false);
		pick("add_img", true);
		assertNotNull(Element.getById("addimg_1"));
		tap("addimg_1");
		assertNull(Element.getById("addimg_1"));
		Gestures.tap(Element.getById("add_img"));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Activity page = PageDriver.current();
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		type("op_title", "画室");
		type("op_note", "午后");
		type("op_tags", "画室");
		tap("op_action");
		assertEquals(1, last("post").getString("images").split(";").length);
	}
}
