/*
 * Turns emoticon elements on a page into click targets that insert their tag text into a Textarea.
 */
package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Textarea;

public class QQAction extends CommAction implements MissionListener {

	private ArtPage page = null;

	public QQAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	/**
	 * The id names the Textarea that receives the text. Elements are found through page.traverse
	 * with the pattern qq_ followed by digits.
	 */
	public void opAddQQ(final String id) {
		// 找到所有表情元素，点击时插入到输入框
		page.traverse("^qq_(\\d+)", new Executable() {

			@Override
			public void modify(Element element) {
				element.onClick(new ClickEvent() {
					@Override
					public void on(Page page, Element element) {
						String text = element.getAttribute("attr_tag");
						Textarea textarea = (Textarea) Element.getById(id);
						// A failure while appending is printed and swallowed, so a bad click does
						// not break the page.
						try {
							textarea.appendRichText(text);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});

	}

}
