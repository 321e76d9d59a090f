/*
 * Tests search pages and a user centre that are opened by deep link or through the login gate,
 * checking which list page each search or tap reaches and what it shows. One test also posts a
 * comment, then checks both the shown text and the stored row.
 */
package com.dalnera.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.artist.appj.imgtxtaction.HotList;
import com.dalnera.artist.appj.imgtxtaction.Pl;
import com.dalnera.artist.appj.imgtxtaction.PlAction;
import com.dalnera.artist.appj.show.ShowCardList;
import com.dalnera.artist.appj.sublist.Cardist;
import com.dalnera.artist.appj.sublist.ImgTxtList;
import com.dalnera.xiaobao.PageDriver;

import org.junit.Test;

/** The pages that links named but the first commit didn't hold, each opened from its link. */
public class LinkedPagesTest extends JobTest {

	@Test
	public void cardSearchOpensCardist() throws Exception {
		open("sublistn.SearchKeys?type=5");
		type("key", "王");
		enter();
		assertTrue(page(PageDriver.current()), PageDriver.current() instanceof Cardist);
		assertTrue(text().contains("王一山") && !text().contains("李青"));
	}

	@Test
	public void postSearchListsPostsWithTheirHeatAndComments() throws Exception {
		// The gate returns to the search page given as page-before-login, so the typing below
		// happens there as the logged-in account.
		login("liuyang", "123456", "page://com.dalnera.artist.appj.sublistn.SearchKeys?type=4");
		type("key", "山水");
		enter();
		assertTrue(PageDriver.current() instanceof ImgTxtList);
		assertTrue(text().contains("观展随拍") && text().contains("春山图创作记") && !text().contains("周末画室"));
		assertTrue(link("imgtxtaction.Pl?id=20") instanceof PlAction); // no comments yet
		type("op_note", "好画");
		assertTrue(tap("op_action") instanceof Pl);
		assertTrue(text().contains("好画"));
		// uid 9 is the account logged in above, so exactly one matching row shows that the form
		// stored the comment once.
		assertEquals(1, rows("pl", "target", 20, "uid", 9, "note", "好画"));
		// Opens the result list directly with the key, so the heat link can be followed from a
		// fresh page.
		open("sublist.ImgTxtList?key=山水");
		assertTrue(link("imgtxtaction.HotList?id=14") instanceof HotList);
		assertTrue(text().contains("李青")); // praised post 14
	}

	@Test
	public void myExhibitionsOpenFromMyCentre() {
		login("wangshan", "123456", "page://com.dalnera.artist.appj.indexlist.NewMeIndexList");
		assertTrue(tapText("我的微展览(1)") instanceof ShowCardList);
		assertTrue(text().contains("王一山山水作品展"));
	}
}
