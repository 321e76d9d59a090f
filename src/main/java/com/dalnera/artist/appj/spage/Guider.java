/*
 * Configures the guide screens: four full-screen images from the "big" set when the screen is at
 * least 800 wide and from the "small" set otherwise, with LikePeople as the index page.
 */
package com.dalnera.artist.appj.spage;

import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.GuidePage;
import com.dalnera.xiaobao.page.Resolution;

import java.util.ArrayList;

public class Guider extends GuidePage {

	@Override
	public ArrayList<String> guidePages() {

		String ext;
		if (Resolution.getScreenWidth() >= 800) {
			ext = "big";
		} else {
			ext = "small";
		}

		ArrayList<String> pages = new ArrayList<String>();
		for (int i = 1; i <= 4; i++) {
			pages.add("res://bg_" + i + "_" + ext + ".png");
		}

		return pages;
	}

	@Override
	public Schema.Uri indexPage() {
		return Schema.parse("page://com.dalnera.artist.appj.like.LikePeople");
	}

	@Override
	public int backgroundColor() {

		// Opaque dark gray in ARGB form.
		return 0xFF1E1E1E;
	}

	@Override
	public int exitTransition() {
		return 1;
	}

}
