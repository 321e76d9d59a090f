/*
 * Page base with a generated title bar whose middle text and optional right image come from values
 * stored by setTop and applied during load.
 */
package com.dalnera.artist.appj.base;

import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTop;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class TopPage extends ArtPage {

	private String title = "";
	private boolean hasright  = false;

	/**
	 * setTop must run before onLoad for its values to appear, since onLoad only reapplies what is
	 * stored; the title passes through Tool.clearTrim first.
	 */
	public void setTop(String title, boolean hasright) {
		title = Tool.clearTrim(title);
		this.title = title;
		this.hasright = hasright;
	}

	@Override
	protected Element createTitle() throws Exception {
		return HtmlAppjBaseTop.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
		setTop(this.title, this.hasright);
		Div left = (Div) Element.getById("top_leftid");
		Span s = (Span) Element.getById("top_middleid");
		Image r = (Image) Element.getById("top_rightid");

		if (left != null) {
			// The left button closes the current page.
			left.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

				@Override
				public void showMethod(ArtPage page, Element element) {
					page.finish();
				}
			}));
		}

		if (s != null) {
			s.setText(title);
		}

		if (r != null) {
			// The right image is shown only when hasright is true and removed otherwise.
			if (hasright) {
				r.show();
			} else {
				r.vanish();
			}
		}

	}


}
