/*
 * Defines Probe, a Page that records what reaches it as strings: its onLoad state, then each task
 * result. MissionTest also uses Probe. The test here opens a Probe through PageDriver and checks
 * that the body and mask already exist when onLoad runs. It also checks that the opened page
 * becomes PageManager's current page.
 */
package com.dalnera.xiaobao.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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

		@Override
		protected Element createBody() throws Exception {
			return new Div().setId("probe-body");
		}

		@Override
		protected void onLoad() throws Exception {
			// At onLoad the body is already findable by id, and the mask layer's visibility at
			// this point is what the record captures.
			Element mask = Element.getById("mask-layer");
			got.add("load body=" + (Element.getById("probe-body") != null) + " mask=" + mask.getVisibility());
		}

		@Override
		public void complete(String task, Object data) throws Exception {
			// Each result is kept as task=data in arrival order, so a test can see which results
			// reached this page and which did not.
			got.add(task + "=" + data);
		}
	}

	@Test
	public void pageIsBuiltWithHiddenMaskBeforeOnLoad() {
		Probe page = (Probe) PageDriver.open(Probe.class, null);
		assertEquals("[load body=true mask=8]", page.got.toString());
		assertSame(page, PageManager.getInstance().getCurrent());
	}
}
