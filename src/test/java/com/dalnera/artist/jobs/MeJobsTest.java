/*
 * Covers the personal centre, profile editing, the artist application and the business card flows,
 * mostly after logging in with a target page URL. Assertions compare the menu text shown to an
 * artist and to an ordinary user, the validation toasts of each form, and the user, appartist,
 * react, cardcol, feedback and exch rows written by each action. wangshan is uid 1 and xiaoming
 * uid 7 in these rows.
 */
package com.dalnera.artist.jobs;

import static org.junit.Assert.*;

import com.dalnera.artist.JobTest;
import com.dalnera.artist.appj.indexlist.NewMeIndexList;
import com.dalnera.artist.appj.list.Exhibition;
import com.dalnera.artist.appj.me.Managerlist;
import com.dalnera.artist.appj.show.ShowCardFriend;
import com.dalnera.artist.appj.show.ShowCardMeOp;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.common.Configuration;

import org.json.JSONObject;
import org.junit.Test;

/** My centre, my profile, applying to be an artist, business cards, card holder and exchanges. */
public class MeJobsTest extends JobTest {

	/** The user's own card, opened from 我 → 我的微名片. */
	void myCard(String user) {
		// Logs in with the password the seeded accounts use, landing on the centre before the menu
		// tap.
		login(user, "123456", "page://com.dalnera.artist.appj.indexlist.NewMeIndexList");
		tapText("我的微名片");
	}

	@Test
	public void openMyCentre() throws Exception {
		// A guest opening the centre meets the login gate; submitLogin brings them back to it.
		assertGate(PageDriver.open(NewMeIndexList.class, null));
		submitLogin("wangshan", "123456");
		String menu = text();
		// wangshan gets the artist entries such as 我的微官网 and 我的微展览(1); xiaoming instead sees 申请艺术家
		// and no exhibition entry.
		assertTrue(menu, menu.startsWith("王一山\n粉丝(5)\n关注(1)\n我的微官网\n我的微名片\n我的微主页\n我的微展览(1)\n个人信息\n名片信息\n我的发布管理\n账号绑定\n设置"));
		assertTrue(tapText("我的发布管理") instanceof Managerlist);
		login("xiaoming", "123456", "page://com.dalnera.artist.appj.indexlist.NewMeIndexList");
		assertTrue(text().contains("我的发布管理\n申请艺术家\n账号绑定"));
		assertFalse(text().contains("我的微展览"));
	}

	@Test
	public void editMyProfileFieldsTagsAndAvatar() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.indexlist.NewMeIndexList");
		tapText("个人信息");
		tap("edit_name");
		// A name of a single space is refused like an empty one.
		type("text", " ");
		tap("op_actionname");
		assertEquals("请填写姓名", toast());
		type("text", "王一山人");
		tap("op_actionname");
		assertEquals("保存成功", toast());
		tap("edit_sex");
		// xb2 saves sex 2, shown as 女.
		tap("xb2");
		tap("edit_province");
		// idarea_5 saves provinceid 5 with province 内蒙古.
		tap("idarea_5");
		tap("edit_tags");
		type("text", "青绿");
		tap("op_actionname");
		tap("edit_tags");
		tapText("写意");
		// 青绿 is appended to the tags, and tapping the existing 写意 removes it, leaving 山水,国画,青绿,
		// with its trailing comma.
		assertEquals("删除成功", toast());
		pick("imgop_head", false);
		JSONObject me = row("user", "uid", 1);
		assertEquals("王一山人|2|内蒙古|5|山水,国画,青绿,", me.getString("name") + "|" + me.getInt("sex") + "|" + me.getString("province") + "|"
				+ me.getString("provinceid") + "|" + me.getString("tags"));
		assertTrue(me.getString("head").startsWith("http://api.example/upload/"));
		// Saving the name also refreshes the cached user-wy-name.
		assertEquals("王一山人", Configuration.getInstance().getString("user-wy-name", null));
		assertTrue(text().contains("姓名\n王一山人\n地区\n内蒙古\n性别\n女"));
	}

	@Test
	public void applyToBecomeAnArtist() throws Exception {
		login("xiaoming", "123456", "page://com.dalnera.artist.appj.indexlist.NewMeIndexList");
		tapText("申请艺术家");
		tap("op_action");
		// An empty submission is refused first for the ID card front.
		assertEquals("请上传身份证正面", toast());
		pick("imgop_idcardimg", true);
		pick("imgop_idcardimg1", false);
		tap("edit_artworktype");
		tapText("职业画家");
		tap("op_actionname");
		tap("edit_artkindtype");
		tapText("国画");
		tap("op_actionname");
		tap("edit_mobile");
		type("text", "1390000");
		tap("op_actionname");
		tap("op_action");
		// A seven-digit mobile fails validation; the eleven-digit one below passes.
		assertEquals("请填写正确的手机号", toast());
		tap("edit_mobile");
		type("text", "13900000077");
		tap("op_actionname");
		tap("op_action");
		assertEquals("申请成功，请等待审核", toast());
		JSONObject app = row("appartist", "uid", 7);
		// State 0 is the pending state, which AppArtistAction then shows as 在审核中; each choice is
		// saved with a trailing semicolon.
		assertEquals("0|13900000077|职业画家;|国画;", app.getInt("state") + "|" + app.getString("mobile") + "|" + app.getString("artworktype") + "|" + app.getString("artkindtype"));
		assertTrue(app.getString("idcardimg").contains("/upload/") && app.getString("idcardimg1").contains("/upload/"));
		open("people.AppArtistAction");
		assertTrue(text().contains("在审核中，请耐心等待..."));
	}

	@Test
	public void applicationShowsRejectionOrSendsArtistsOn() throws Exception {
		login("zhangwei", "123456", "page://com.dalnera.artist.appj.people.AppArtistAction");
		assertTrue(text().contains("原因如下:身份证照片不清晰，请重新上传"));
		// A rejected application shows its reason, while an existing artist is sent on to
		// Exhibition.
		assertTrue(login("wangshan", "123456", "page://com.dalnera.artist.appj.people.AppArtistAction") instanceof Exhibition);
	}

	@Test
	public void viewShareCollectAndConsultACard() throws Exception {
		login("xiaoming", "123456", "page://com.dalnera.artist.appj.show.ShowCard?id=1&title=王一山");
		assertTrue(text().contains("王一山的名片\n分享\n王一山"));
		tap("op_action");
		// Sharing adds a react row of kind card, target 1, actor 7 and type 3.
		assertEquals("card|1|7|3", last("react").getString("kind") + "|" + last("react").getInt("target") + "|" + last("react").getInt("actor") + "|" + last("react").getInt("type"));
		assertTrue(text().contains("已收藏"));
		// card_collection toggles: the first tap removes xiaoming's cardcol row, the second adds
		// it back with cuid 1.
		tap("card_collection");
		assertTrue(text().contains("收藏名片") && row("cardcol", "uid", 7) == null);
		tap("card_collection");
		assertTrue(text().contains("已收藏") && row("cardcol", "uid", 7).getInt("cuid") == 1);
		tap("card_kf");
		tap("saveop");
		assertEquals("请填写您的需求", toast());
		type("note", "想买一幅山水");
		type("mobile", "abc");
		tap("saveop");
		// The consult form checks the note first, then the mobile, and "abc" is refused.
		assertEquals("请填写您的手机号码，以方便我们联系您", toast());
		type("mobile", "13912345678");
		tap("saveop");
		assertEquals("保存成功", toast());
		JSONObject ask = last("feedback");
		assertEquals("1|7|想买一幅山水|13912345678", ask.getInt("card") + "|" + ask.getInt("uid") + "|" + ask.getString("note") + "|" + ask.getString("mobile"));
		tap("card_me");
		// card_me opens the viewer's own card.
		assertTrue(text().startsWith("我的名片\n编辑\n李晓明"));
	}

	@Test
	public void editMyCard() throws Exception {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.indexlist.NewMeIndexList");
		tapText("名片信息");
		tap("edit_teacher");
		type("text", "");
		tap("op_actionname");
		// An empty teacher is refused.
		assertEquals("请填写师承", toast());
		type("text", "张大千");
		tap("op_actionname");
		assertEquals("保存成功", toast());
		pick("imgop_head", true);
		JSONObject me = row("user", "uid", 1);
		assertTrue(me.getString("teacher").equals("张大千") && me.getString("head").startsWith("http://api.example/upload/"));
		// Going back to the centre lets the card be reopened with the new teacher.
		back();
		tapText("我的微名片");
		assertTrue(text().contains("师承：张大千"));
	}

	@Test
	public void manageCardHolderAndExchangeRequests() throws Exception {
		myCard("wangshan");
		tap("cardmore");
		assertTrue(text().contains("你有2个好友交换申请要处理\n人脉收藏\n收藏我的\n感兴趣的\n查询\n李青"));
		tap("searchkey");
		// An empty search key is refused with a toast.
		assertEquals("请输入名字", toast());
		assertTrue(tap("show_friend") instanceof ShowCardMeOp);
		tap("card_people_op4_8");
		tap("argeen_8");
		tap("card_people_op4_9");
		tap("noargeen_9");
		// Accepting uid 8 sets its state to 1, while after refusing uid 9 no row from 9 to uid 1
		// remains.
		assertEquals("操作成功", toast());
		StringBuilder exch = new StringBuilder();
		// Builds a from:state list from every exch row addressed to uid 1.
		for (JSONObject x : backend.table("exch")) if (x.getInt("to") == 1) exch.append(x.getInt("from")).append(':').append(x.getInt("state")).append(' ');
		assertEquals("8:1 ", exch.toString());
		open("show.ShowCardMe?id=1&type=1&title=王一山");
		tap("type_href_3");
		tap("card_people_op3_4");
		assertTrue(text().contains("陈雨\n美协会员\n花开见佛\n达人指数"));
		tap("requestcard_4");
		// Requesting an exchange with uid 4 adds a row from 1 to 4 with state 0.
		assertEquals("1|4|0", last("exch").getInt("from") + "|" + last("exch").getInt("to") + "|" + last("exch").getInt("state"));
		open("show.ShowCard?id=1&title=王一山");
		assertTrue(tapText("朋友来访：") instanceof ShowCardFriend);
		// The visitors page counts two visitors to the card.
		assertTrue(text().contains("2\n人访问过你的名片\n李晓明"));
	}
}
