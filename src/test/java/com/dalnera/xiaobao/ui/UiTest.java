package com.dalnera.xiaobao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.event.OverScrollEvent;
import com.dalnera.xiaobao.event.TouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjSettingAbout;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Page;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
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
	public void generatedTreeShowsAsViewsFoundById() {
		Page page = show(HtmlAppjSettingAbout::generate);
		Span title = (Span) Element.getById("about_title");
		assertEquals("艺宝", ((TextView) title.getView()).getText().toString());
		assertSame(page.getWindow().getDecorView(), title.getView().getRootView());
		assertTrue(title.getView().isShown() && title.getView().getWidth() > 0);
		assertTrue(PageDriver.text().contains("二维码扫码安装"));
		View row = Element.getById("sz6").getView();
		assertEquals(row.getRootView().getWidth() - 2 * Math.round(5 * row.getResources().getDisplayMetrics().density), row.getWidth());
	}

	@Test
	public void rowsFillWhatIsLeftAndOverlaysAreCentred() {
		show(() -> new Div().append(new Span().setText("A").setWidth(100).setHeight(40))
				.append(new Div().setWidth(-3).setHeight(20).setId("rest"))
				.append(new Span().setText("B").setWidth(1f).setId("next"))
				.append(new Div().setWidth(50).setHeight(10).setTop(-100002).setLeft(-100001).setId("mid")));
		View rest = Element.getById("rest").getView(), next = Element.getById("next").getView(), mid = Element.getById("mid").getView();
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
		UIFactory.build(Schema.parse("assets://appj/readtag/tag_left.html"), list, Element.getById("list"));
		assertEquals(2, Element.getById("list").getChildren().size());
		assertEquals("水墨", ((Span) Element.getById("leftspan_2")).getText());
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
		PageDriver.idle();
		assertNotNull(((ImageView) photo.getView()).getDrawable());
	}

	@Test
	public void clickTouchAndOverScrollReachTheirHandlers() {
		final List<String> got = new ArrayList<String>();
		Page page = show(() -> new Div().setScrollable(true).setOverScroll(100).setId("body")
				.append(new Div().setWidth(100).setHeight(50).setId("button").onClick(new ClickEvent() {
					public void on(Page page, Element element) {
						got.add("click " + element.getId() + " " + (page != null));
					}
				}))
				.append(new Div().setWidth(100).setHeight(50).setId("pad")).append(new Div().setHeight(2000)));
		Element.getById("pad").onTouch(new TouchEvent() {
			public void down(Page page, Element element) { got.add("down"); }
			public void up(Page page, Element element) { got.add("up"); }
			public void cancel(Page page, Element element) { got.add("cancel"); }
			public void move(Page page, Element element) { got.add("move"); }
		});
		Div body = (Div) Element.getById("body");
		body.onTopOverScroll(new OverScrollEvent() {
			public void on(Page p, Element element) { got.add("top " + (p == page) + " " + element.getId()); }
		});
		body.onBottomOverScroll(new OverScrollEvent() {
			public void on(Page p, Element element) { got.add("bottom"); }
		});
		Gestures.tap(Element.getById("button"));
		Gestures.tap(Element.getById("pad"));
		Gestures.overScrollTop(body);
		Gestures.overScrollBottom(body);
		assertEquals("[click button true, down, up, top true body, bottom]", got.toString());
	}

	@Test
	public void linkOpensThePageWithItsQuery() {
		Page first = show(() -> new Div().append(new A().append(new Span().setText("go").setId("go"))
				.setHref("page://com.dalnera.xiaobao.ui.UiTest$Host?id=7&title=%E8%89%BA").setClose("self")));
		Gestures.tap(Element.getById("go"));
		Page next = (Page) PageDriver.follow();
		assertNotSame(first, next);
		assertEquals(7, next.getInt("id"));
		assertEquals("艺", next.getString("title"));
		assertTrue(first.isDestroyed());
	}
}
