package com.dalnera.xiaobao.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

	/** A page that records what reaches it. */
	public static class Probe extends Page {
		public final List<String> got = new ArrayList<String>();
		public Bundle result = null;

		@Override
		protected Element createBody() throws Exception {
			return new Div().setId("probe-body");
		}

		@Override
		protected void onLoad() throws Exception {
			Element mask = Element.getById("mask-layer");
			got.add("load body=" + (Element.getById("probe-body") != null) + " mask=" + mask.getVisibility());
		}

		@Override
		public void complete(String task, Object data) throws Exception {
			got.add(task + "=" + data);
		}

		@Override
		public void error(String task, Exception exception) throws Exception {
			got.add(task + "!" + exception.getMessage());
		}

		@Override
		protected void onResult(int requestCode, Bundle bundle) {
			got.add("result " + requestCode);
			result = bundle;
		}
	}

	@Test
	public void pageIsBuiltWithHiddenMaskBeforeOnLoad() {
		Probe page = (Probe) PageDriver.open(Probe.class, null);
		assertEquals("[load body=true mask=8]", page.got.toString());
		assertSame(page, PageManager.getInstance().getCurrent());
	}

	@Test
	public void requestedPageHandsItsResultBack() {
		Probe caller = (Probe) PageDriver.open(Probe.class, null);
		PageManager.getInstance().request(Probe.class, 5214, Page.parameter("max-pictures", 3));
		Probe picker = (Probe) PageDriver.follow();
		assertEquals(3, picker.getInt("max-pictures"));
		picker.setResult(Page.parameter("selected-images", "content://media/external/images/media/1"));
		assertSame(caller, PageDriver.follow());
		assertEquals("result 5214", caller.got.get(1));
		assertEquals("content://media/external/images/media/1", caller.result.getString("selected-images"));
	}
}
