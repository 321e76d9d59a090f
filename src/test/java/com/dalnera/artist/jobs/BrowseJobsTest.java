/*
 * Drives the browse, discover, search and subscribe pages end to end against the seeded backend.
 * Each test opens a page by deep link or through the login gate, taps elements by id or by their
 * shown text, and checks the page class reached, the visible text and the rows the backend stored.
 * The checks rely on seed data: the account xiaoming is uid 7, and text assertions depend on the
 * seed's order of items. PageDriver.follow runs after taps that start a page or a request, so the
 * assertions see the result.
 */
package com.dalnera.artist.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnera.artist.JobTest;
import com.dalnera.artist.appj.discover.TagArtist;
import com.dalnera.artist.appj.discover.TagOp;
import com.dalnera.artist.appj.discover.TagOpus;
import com.dalnera.artist.appj.discover.Tagtag;
import com.dalnera.artist.appj.list.SearchAll;
import com.dalnera.artist.appj.list.index.IndexArtist;
import com.dalnera.artist.appj.list.index.IndexOpus;
import com.dalnera.artist.appj.shown.ImgtxtShow;
import com.dalnera.artist.appj.shown.PeopleSHow;
import com.dalnera.artist.appj.shown.TagArtistShow;
import com.dalnera.artist.appj.shown.TagOpusShow;
import com.dalnera.artist.appj.shown.people.PeopleList;
import com.dalnera.artist.appj.shown.tag.TagAuthorlist;
import com.dalnera.artist.appj.show.ShowCard;
import com.dalnera.artist.appj.sublist.MessageList;
import com.dalnera.artist.appj.sublistn.ArtistList;
import com.dalnera.artist.appj.sublistn.OpusList;
import com.dalnera.artist.appj.sublistn.SearchHistory;
import com.dalnera.artist.appj.sublistn.SearchKeys;
import com.dalnera.artist.appj.user.UserLogin;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import android.view.View;

import org.junit.Test;

/** Browsing, discovering, searching and subscribing, run as a user runs them. */
public class BrowseJobsTest extends JobTest {
	static final String APP = "page://com.dalnera.artist.appj.";

	@Test
	public void artistFeedByTag() throws Exception {
		// The gate returns to the artist index, so the feed below is the one uid 7 sees.
		login("xiaoming", "123456", APP + "indexlist.NewArtistIndexList");
		assertTrue(text().contains("推荐\n山水\n王一山")); // tag bar: 推荐 and my subscribed tag
		assertTrue(text().contains("周岚")); // the fifth card of page 1
		Gestures.overScrollBottom(Element.getById("body")); // load more: page 2 holds the sixth artist
		// Lets the page-2 request finish and render before the cards are counted.
		PageDriver.follow();
		// The 5 cards from page 1 plus the 1 card from page 2.
		assertEquals(6, Element.getById("artistdata_tem").getChildren().size());
		Gestures.overScrollTop(Element.getById("body")); // refresh: page 1 alone again
		PageDriver.idle();
		assertEquals(5, Element.getById("artistdata_tem").getChildren().size());
		Page tagged = (Page) tapText("山水");
		assertEquals("山水", tagged.getString("key"));
		assertTrue(text().contains("王一山") && !text().contains("李青"));
		// The avatar is the first child three levels above the name's text element, so a change in
		// the card's nesting breaks this path.
		Gestures.tap((Element) find("王一山").getParentNode().getParentNode().getParentNode().getChildren().getFirst()); // avatar
		Page home = (Page) PageDriver.follow();
		assertTrue(home instanceof PeopleSHow);
		// The home page gets the artist's id as a string parameter, here "1".
		assertEquals("1", home.getString("id"));
	}

	@Test
	public void followFromLists() throws Exception {
		open("indexlist.NewArtistIndexList");
		assertGate(tap("isuidme_3")); // a guest taps 关注 on 赵墨
		assertTrue(submitLogin("xiaoming", "123456") instanceof TagArtist); // the gate returns to TagArtist
		// The tap made before login is not repeated afterwards, so no follow row exists from uid 7
		// to uid 3.
		assertEquals(0, rows("follow", "uid", 7, "fuid", 3));
		tapText("取消关注"); // 王一山, followed in the seed
		assertEquals(0, rows("follow", "uid", 7, "fuid", 1));
		// Once the seeded follow is removed, the card's button reads 关注 again, right after its
		// liked count.
		assertTrue(text().contains("王一山\n被喜欢2次\n关注\n"));
		tapText("关注");
		assertEquals(1, rows("follow", "uid", 7, "fuid", 1));
		assertTrue(text().contains("取消关注"));
	}

	@Test
	public void imgtxtFeed() throws Exception {
		open("indexlist.NewImgTxtIndexList");
		assertTrue(PageDriver.current() instanceof UserLogin); // login gate
		submitLogin("xiaoming", "123456");
		assertTrue(text().contains("王一山山水作品展现场。\n观展\n陈雨\n")); // mine and those I follow; notes as text
		assertFalse(text().contains("临兰亭")); // 赵墨, not followed
		Page post = (Page) tapText("春日花园。");
		assertTrue(post instanceof ImgtxtShow);
		assertEquals("18", post.getString("id"));
		back();
		Page author = (Page) tapText("李青");
		assertTrue(author instanceof PeopleList);
		// The author's name opens PeopleList with type "1", and its text holds one of that
		// author's posts.
		assertEquals("1", author.getString("type"));
		assertTrue(text().contains("周末看了一场印象派油画展"));
	}

	@Test
	public void discoverHub() throws Exception {
		open("indexlist.NewPaiHangIndexList");
		// Each hub entry is tapped, checked by the page class it opens, and backed out of, so the
		// next tap starts from the hub again.
		assertTrue(tapText("搜索艺术家/作品/微展览") instanceof SearchAll);
		back();
		assertTrue(tapText("作品") instanceof IndexOpus);
		back();
		assertTrue(tapText("消息") instanceof MessageList);
		back();
		assertTrue(tapText("订阅") instanceof UserLogin); // a guest is sent to log in first
		assertTrue(submitLogin("xiaoming", "123456") instanceof TagArtist);
	}

	@Test
	public void subIndex() throws Exception {
		PageDriver.open(IndexArtist.class, null);
		// Shown texts are joined by newlines in display order, so this checks the first three hot
		// tags in sequence.
		assertTrue(text().contains("热门标签\n国画\n油画\n山水\n"));
		tap("ophottags"); // 换一批
		// After the tap, the next batch of tags replaces the first.
		assertTrue(text().contains("热门标签\n写意\n写生\n"));
		Page tag = (Page) tapText("写意");
		assertTrue(tag instanceof ArtistList && text().contains("王一山") && text().contains("赵墨") && !text().contains("李青"));
		back();
		tapText("关注"); // ranking by fans
		// startsWith holds because the fans ranking is now the current page, led by the top artist
		// with 5 fans.
		assertTrue(text().startsWith("关注排行\n王一山\n5\n个粉丝\n"));
		back();
		Page artist = (Page) tapText("李青"); // recommended
		assertTrue(artist instanceof PeopleSHow);
		assertEquals("2", artist.getString("id"));
	}

	@Test
	public void rankedListPaging() throws Exception {
		String[] more = new String[13];
		// more[0] is a header naming the user table's columns. Users 10..21 fill
		// more[1]..more[12], so i = 10 gives more[1] = "10|u10|藏家10|0".
		more[0] = "@user uid|username|name|usertype";
		for (int i = 10; i < 22; i++) more[i - 9] = i + "|u" + i + "|藏家" + i + "|0";
		reseed(more); // 21 cards: one more than a page
		open("sublist.Cardist?hpt=0");
		// Page 1 holds the new users and 李青 but not the artist with id 1, who only comes with page
		// 2.
		assertTrue(text().contains("藏家21") && text().contains("李青") && !text().contains("王一山"));
		Gestures.overScrollBottom(Element.getById("body"));
		PageDriver.follow();
		assertTrue(text().contains("李青\n") && text().contains("王一山\n")); // page 2 appended
		Gestures.overScrollBottom(Element.getById("body")); // past the last page
		// Checked before follow, while the tip is still shown.
		assertTrue(text().endsWith("没有更多了.\n"));
		PageDriver.follow();
		assertFalse(text().contains("没有更多了.")); // the tip goes after 5 s
		Page card = (Page) tapText("王一山");
		assertTrue(card instanceof ShowCard);
		assertEquals("1", card.getString("id"));
	}

	@Test
	public void categoryTree() throws Exception {
		open("list.FindTags?type=1&id=2&stable=kindwork"); // IndexArtist's 擅长 tile
		// The left-column tile for id=2 is checked by its background colour, compared as an ARGB
		// int.
		assertEquals(0xfffe6249, Element.getById("left_2").getBackgroundColor());
		assertTrue(text().contains("写意\n工笔\n写实\n"));
		assertTrue(tapText("工笔") instanceof ArtistList);
		assertTrue(text().contains("陈雨") && !text().contains("王一山"));
		open("list.FindTags?type=2"); // artwork categories: 国画 first
		assertTrue(text().contains("山水\n花鸟\n人物\n"));
		assertEquals("1", ((Page) tapText("花鸟")).getString("html")); // a node with children drills down
		assertTrue(text().contains("工笔花鸟\n写意花鸟\n"));
		assertTrue(tapText("工笔花鸟") instanceof OpusList);
		// Only works under the tapped sub-category are listed.
		assertTrue(text().contains("牡丹") && !text().contains("荷塘"));
	}

	@Test
	public void searchEverything() throws Exception {
		PageDriver.open(SearchAll.class, null);
		enter();
		assertEquals("请输入内容", toast()); // an empty search
		// The local helper also follows, so the live results for 山 have rendered before the next
		// check.
		type("山");
		// Results come in three groups (artists, works, exhibitions), each showing a tag line and
		// then an item.
		assertTrue(text().contains("艺术家\n山水\n王一山\n作品\n山水\n春山图\n微展览\n山水\n王一山山水作品展\n"));
		Page opus = (Page) tapText("春山图");
		assertTrue(opus instanceof OpusList && text().contains("纸本设色"));
		back();
		// With a key typed, the search key opens the artist list and passes the key on as "key".
		enter();
		assertTrue(PageDriver.current() instanceof ArtistList);
		assertEquals("山", ((Page) PageDriver.current()).getString("key"));
	}

	@Test
	public void categorySearchWithHistory() throws Exception {
		login("xiaoming", "123456", APP + "list.index.IndexArtist");
		assertTrue(tap("navsearchbase") instanceof SearchHistory);
		assertTrue(text().endsWith("搜索历史\n清除历史\n李青\n王一山\n")); // my artist searches only
		assertTrue(tap("searchsecond") instanceof SearchKeys);
		type("周");
		// Typing alone records the search: one type-1 history row for uid 7 with key 周 exists
		// before any result is tapped.
		assertEquals(1, rows("history", "uid", 7, "type", 1, "key", "周"));
		assertTrue(tapText("周岚") instanceof ArtistList);
		open("sublistn.SearchHistory?type=1");
		// The newest search comes first, ahead of the two seeded entries.
		assertTrue(text().endsWith("周\n李青\n王一山\n"));
		tapText("清除历史");
		assertTrue(text().endsWith("搜索历史\n清除历史\n"));
		// Clearing deletes every type-1 row of this user.
		assertEquals(0, rows("history", "uid", 7, "type", 1));
		assertEquals(1, rows("history", "uid", 7, "type", 2)); // other kinds stay
	}

	@Test
	public void tabbedSearch() throws Exception {
		login("xiaoming", "123456", APP + "list.Search?key=观展"); // orphan page, opened as a deep link
		assertTrue(text().contains("相关标签\n观展\n相关众乐\n李晓明\n"));
		assertEquals(View.GONE, Element.getById("addfriend_2_16").getVisibility()); // 李青: followed already
		assertEquals(View.VISIBLE, Element.getById("addfriend_6_19").getVisibility());
		// The ids end in the post id 16. The praise stores a type-1 react row and swaps the icon
		// to the chosen image.
		tap("act_parise_16");
		assertEquals(1, rows("react", "kind", "post", "target", 16, "actor", 7, "type", 1));
		assertEquals("res://a_3.png", ((Image) Element.getById("actimg_parise_16")).getSrc());
		tap("act_share_16"); // the Frontia stand-in reports a successful share
		assertEquals(1, rows("react", "kind", "post", "target", 16, "actor", 7, "type", 3));
		assertEquals("3热度", ((Span) Element.getById("act_hot_16")).getText());
		tap("search_3"); // 标签 tab
		assertTrue(text().endsWith("众乐\n观展\n"));
		// Typing and tapping search_go change the key while the page stays open.
		type("search_key", "山水");
		tap("search_go");
		tap("search_3"); // the tab searches the latest key
		assertTrue(text().endsWith("众乐\n山水\n"));
	}

	@Test
	public void subscriptionFeeds() throws Exception {
		login("xiaoming", "123456", APP + "discover.TagArtist"); // 山水 artists, 国画 works, 个展 exhibitions
		assertTrue(text().contains("王一山") && !text().contains("李青"));
		assertTrue(tapText("作品") instanceof TagOpus);
		assertTrue(text().contains("仕女图") && text().contains("春山图") && !text().contains("湖畔清晨"));
		tapText("微展览");
		assertTrue(text().contains("王一山山水作品展") && !text().contains("花鸟四季"));
		tapText("众乐");
		assertTrue(text().contains("周末看了一场印象派油画展") && !text().contains("王一山山水作品展现场")); // people I follow
		assertTrue(tapText("我的订阅") instanceof Tagtag);
	}

	@Test
	public void feedWithoutSubscriptionsLeadsToSubscribing() throws Exception {
		login("liuyang", "123456", APP + "discover.TagArtist"); // no artist tags subscribed
		// endsWith holds because, with no artist tags subscribed, the prompt is the last text on
		// the page.
		assertTrue(text().endsWith("选择[艺术家]标签，让你的艺宝与众不同\n"));
		Page op = (Page) tap("readtag_likeing");
		assertTrue(op instanceof TagOp);
		// The prompt opens TagOp with type "1", the same type value that artist-tag subscriptions
		// store.
		assertEquals("1", op.getString("type"));
	}

	@Test
	public void manageTagSubscriptions() throws Exception {
		open("indexlist.OpNewArtistTag"); // "+" on the artist tab, as a guest
		assertTrue(submitLogin("xiaoming", "123456") instanceof TagOp); // the gate returns to TagOp?type=1
		tapText("作品风格");
		tapText("写意");
		// Subscribing stores one row of type 1 with the tag title, and the label beside the tag
		// turns to 已订.
		assertEquals(1, rows("sub", "uid", 7, "type", 1, "title", "写意"));
		assertTrue(text().contains("写意\n已订\n"));
		open("discover.Tagtag");
		assertTrue(text().contains("山水\n已订\n写意\n已订\n"));
		tapText("已订"); // 山水
		assertEquals(0, rows("sub", "uid", 7, "type", 1, "title", "山水"));
		assertTrue(text().contains("山水\n订阅\n写意\n已订\n"));
	}

	@Test
	public void tagPageSubscribe() throws Exception {
		open("sublistn.ArtistList?key=山水");
		tapText("订阅"); // a guest's subscription is refused
		assertEquals("订阅失败", toast());
		login("xiaoming", "123456", APP + "discover.Tagtag");
		assertTrue(tapText("山水") instanceof TagArtistShow);
		tapText("取消订阅");
		// Checked without a type, so uid 7 has no row titled 山水 of any type.
		assertEquals(0, rows("sub", "uid", 7, "title", "山水"));
		assertTrue(text().startsWith("山水\n订阅\n"));
		back();
		tapText("作品");
		assertTrue(tapText("国画") instanceof TagOpusShow);
		// The works tag is one uid 7 already subscribes to, so its page offers 取消订阅 first.
		assertTrue(text().startsWith("国画\n取消订阅\n"));
		tap("nav_1"); // the other order, as a list
		assertTrue(text().contains("仕女图\n作者:\n周岚\n"));
		assertTrue(tap("navauthor") instanceof TagAuthorlist);
		assertTrue(text().contains("周岚") && text().contains("陈雨") && !text().contains("李青"));
	}

	// ---- helpers ----

	static void type(String text) {
		// The inherited type(id, text) only sets the text. Following here lets the live search
		// answer before the caller checks the page.
		type("key", text);
		PageDriver.follow();
	}
}
