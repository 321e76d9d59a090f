package com.dalnera.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.artist.appj.indexlist.NewArtistIndexList;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;

import org.junit.Test;

public class FeedPagingTest extends JobTest {

	/** Six artists, five a page: a bottom over-scroll adds page 2, a top one reloads page 1 alone. */
	@Test
	public void artistFeedPagesOnOverScroll() {
		PageDriver.open(NewArtistIndexList.class, null);
		assertEquals(5, rows());
		Gestures.overScrollBottom(Element.getById("body"));
		PageDriver.follow();
		assertEquals(6, rows());
		Gestures.overScrollBottom(Element.getById("body"));
		assertTrue(PageDriver.text().contains("没有更多了."));
		Gestures.overScrollTop(Element.getById("body"));
		PageDriver.idle();
		assertEquals(5, rows());
		assertTrue(!PageDriver.text().contains("没有更多了."));
	}

	private int rows() {
		return Element.getById("artistdata_tem").getChildren().size();
	}
}
