/*
 * Turns a one-method callback into the UI library's four-part touch listener. Down, move and
 * cancel do nothing, so a page only supplies what happens when the finger lifts.
 */
package com.dalnera.artist.appj.event;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.xiaobao.event.TouchEvent;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;

public class MyTouchEvent {
	public static interface EventHandler {
		public void showMethod(ArtPage apage, Element el);
	}

	// Wraps a handler into a touch event that fires on release only
	public static TouchEvent highlight(final EventHandler eventhandler) {

		return new TouchEvent() {
			@Override
			public void down(Page page, Element el) {
			}

			@Override
			public void up(Page page, Element el) {
				// The page is cast to ArtPage, so attaching this to any other kind of page throws
				// ClassCastException on release.
				eventhandler.showMethod((ArtPage) page, el);
			}

			@Override
			public void move(Page page, Element el) {
			}

			@Override
			public void cancel(Page page, Element el) {
			}
		};
	}

}
