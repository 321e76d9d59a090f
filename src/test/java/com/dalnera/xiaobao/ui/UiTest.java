/*
 * Builds small element trees on a Host page opened through PageDriver and checks the Android views
 * that result. The tests cover filling the rest of a row and centring an overlay, a list snippet
 * filled from JSON by UIFactory, and an image loaded from the cache directory. Host takes its body
 * from a static Callable, so show must set it before the page opens.
 */
package com.dalnera.xiaobao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Page;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("rawtypes")
public class UiTest {

	/** A page showing the tree that {@link #body} builds. */
	public static class Host extends Page {
		/**
		 * Static because Robolectric creates the page from its class, so no instance exists to
		 * hand the tree to; show sets it before each open.
		 */
		static Callable<Element> body;

		@Override
		protected Element createBody() throws Exception {
			return body.call();
		}
	}

	private static Page show(Callable<Element> body) {
		Host.body = body;
		return (Page) PageDriver.open(Host.class, null);
	}

	@Test
	public void rowsFillWhatIsLeftAndOverlaysAreCentred() {
		// The assertions below check the effect of each setting: rest fills the width that A
		// leaves on its row, next starts a new row at left 0, and mid is centred in its parent
		// both ways.
		show(() -> new Div().append(new Span().setText("A").setWidth(100).setHeight(40))
				.append(new Div().setWidth(-3).setHeight(20).setId("rest"))
				.append(new Span().setText("B").setWidth(1f).setId("next"))
				.append(new Div().setWidth(50).setHeight(10).setTop(-100002).setLeft(-100001).setId("mid")));
		View rest = Element.getById("rest").getView(), next = Element.getById("next").getView(), mid = Element.getById("mid").getView();
		// A's width of 100 is multiplied by the display density and rounded, so at density 1 rest
		// starts at 100 and is parent minus 100 wide.
		int parent = ((View) rest.getParent()).getWidth(), w100 = Math.round(100 * rest.getResources().getDisplayMetrics().density);
		assertEquals(w100, rest.getLeft());
		assertEquals(parent - w100, rest.getWidth());
		assertEquals(0, next.getLeft());
		assertTrue(next.getTop() >= rest.getBottom());
		assertEquals((parent - mid.getWidth()) / 2, mid.getLeft());
		assertEquals((((View) mid.getParent()).getHeight() - mid.getHeight()) / 2, mid.getTop());
	}

	@Test
	public void snippetFillsOneItemPerRow() throws Exception {
		show(() -> new Div().setId("list"));
		JSONArray list = new JSONArray("[{\"id\":1,\"title\":\"油画\"},{\"id\":2,\"title\":\"水墨\"}]");
		// Adds one child per JSON item to the list; the asserted id shows each row's span is named
		// leftspan_ plus the item's id.
		UIFactory.build(Schema.parse("assets://appj/readtag/tag_left.html"), list, Element.getById("list"));
		assertEquals(2, Element.getById("list").getChildren().size());
		assertEquals("水墨", ((Span) Element.getById("leftspan_2")).getText());
		// Idle runs the posted work before the visible text of the page is read line by line.
		PageDriver.idle();
		assertTrue(PageDriver.text().contains("油画\n水墨"));
	}

	@Test
	public void imageLoadsOffTheMainThread() throws Exception {
		Page page = show(() -> new Div().append(new Image().setWidth(40).setId("photo")));
		File file = new File(page.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Image photo = (Image) Element.getById("photo");
		photo.setSrc("cache://photo.png");
		// The drawable is checked only after idle, which waits until no Mission thread is alive
		// and nothing is left to run now.
		PageDriver.idle();
		assertNotNull(((ImageView) photo.getView()).getDrawable());
	}
}
