/*
 * Shows the pictures of one album, lets the user pick up to maxPictures of them and returns the
 * picks. complete renders the pictures, gives every element matched by "^data_.+?$" the toggle
 * handler and binds the save button to doResponse. The selectedImages map, keyed "select-images-"
 * plus the picture's image attribute, holds the picks. The toggle adds or removes an entry, shows
 * or hides the check mark, adds or removes a tile in "select-images" and updates the count on
 * "btn_ok". Tapping a tile removes the pick the same way.
 */
package com.dalnera.artist.appj.spage;

import android.content.ContentResolver;
import android.os.Bundle;

import com.dalnera.artist.appj.action.AlbumAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.gen.HtmlAppjAlbumAlbumshow;
import com.dalnera.xiaobao.gen.SnippetAppjAlbumAlbumshowData;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;

public class Albumshow extends TopPage {

	public String id = "";
	public String title = "";

	AlbumAction action = null;

	ContentResolver cr = null;

	/**
	 * Replaced in onLoad by the "maxpic" parameter.
	 */
	int maxPictures = 20;

	/**
	 * Handles a tap on a tile in the selection strip. The tile's image attribute names the
	 * picture, so the same id finds its check mark, its tile and its map key. selectedImages is
	 * declared further down, but it is read only when a click happens, after construction.
	 */
	private ClickEvent clickEvent_delete = new ClickEvent() {
		@Override
		public void on(Page page, Element element) {
			Image check = (Image) Element.getById("check-" + element.getAttribute("image"));
			check.vanish();
			Element sltImage = (Element) Element.getById("select-image-" + element.getAttribute("image"));
			sltImage.getParentNode().removeChild(sltImage);

			((Albumshow) page).removeImage("select-images-" + element.getAttribute("image"));

			Span btn = (Span) Element.getById("btn_ok");
			if (selectedImages.size() == 0) {
				btn.setText("确定");
			} else {
				btn.setText("己选择(" + selectedImages.size() + ")");
			}

		}
	};

	private ClickEvent clickEvent = new ClickEvent() {
		@Override
		public void on(Page page, Element element) {
			Image check = (Image) Element.getById("check-" + element.getAttribute("image"));
			// 8: hidden (GONE)
			if (check.getVisibility() == 8) {

				// addImage refuses once the cap is reached, and then no tile is built and the
				// check mark stays hidden.
				boolean rst = ((Albumshow) page).addImage("select-images-" + element.getAttribute("image"),
						element.getAttribute("datasrc"));
				if (rst) {
					Image img = new Image();
					img.setSrcLazyLoad(element.getAttribute("datasrc") + "?type=micro");
					img.setWidth(0.9f).setHeight(0.9f);

					Image selimg = new Image();
					selimg.setWidth(10).setWidth(10).setSrc("res://picdelete.png?t=alshow1").setId("check-select-" + element.getAttribute("image"));

					Div chkdivimg = new Div();
					chkdivimg.setWidth(10).setHeight(10).setAlign(5, 2).setLeft(0).setTop(5)
							.append(selimg);

					Element.getById("select-images")
							.append(new Div().setWidth(60).setHeight(60).setAlign(5, 2)
									.onClick(clickEvent_delete).setAttribute("image", element.getAttribute("image"))
									.append(img).setId("select-image-" + element.getAttribute("image")).append(chkdivimg));

					check.show();

					Span btn = (Span) Element.getById("btn_ok");
					btn.setText("己选择(" + selectedImages.size() + ")");
				}
			} else {
				check.vanish();

				Element sltImage = (Element) Element.getById("select-image-" + element.getAttribute("image"));
				sltImage.getParentNode().removeChild(sltImage);

				((Albumshow) page).removeImage("select-images-" + element.getAttribute("image"));

				Span btn = (Span) Element.getById("btn_ok");
				// With no picks left, the button goes back to its plain label; otherwise it shows
				// the count, so 3 picks give "己选择(3)".
				if (selectedImages.size() == 0) {
					btn.setText("确定");
				} else {
					btn.setText("己选择(" + selectedImages.size() + ")");
				}

			}
		}
	};

	@Override
	protected Element createBody() throws Exception {
		return HtmlAppjAlbumAlbumshow.generate();
	}

	private boolean isShowAlbums = true;
	private HashMap<String, String> selectedImages = new HashMap<String, String>();

	@Override
	protected void onLoad() throws Exception {
		id = Tool.clearTrim(getString("id"));
		title = Tool.clearTrim(getString("title"));
		maxPictures = getInt("maxpic");
		setTop(title, false);
		super.onLoad();

		action = new AlbumAction(this);
		cr = getContentResolver();

		action.doAlbumPicList(id);
		onShowLoading();

	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("album_piclist")) {
			hideLoading();
			JSONArray list = (JSONArray) data;

			UITool.buildHtml(this, new SnippetAppjAlbumAlbumshowData(), list, "albumpiclistop",
					mission.endsWith("_refresh"));

			traverse("^data_.+?$", new Executable() {
				@Override
				public void modify(Element element) {
					element.onClick(clickEvent);
				}
			});

			Element.getById("save_btn_ok").onClick(new ClickEvent() {
				@Override
				public void on(Page page, Element element) {
					((Albumshow) page).doResponse();
				}
			});
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.startsWith("album_piclist")) {
			hideLoading();
		}
	}

	public void doResponse() {

		Bundle results = new Bundle();
		// Only the datasrc values are returned. HashMap gives them in no fixed order, and with
		// nothing picked the array is empty.
		results.putStringArray("selected-images", selectedImages.values().toArray(new String[0]));
		setResult(results);

	}

	@Override
	protected boolean onBack() {
		return true;
	}

	/**
	 * Empties element by removing its children from the last index down; going backwards keeps the
	 * remaining indexes in range if getChildren returns the live list.
	 */
	protected void clear(Element element) {
		LinkedList<Element> children = element.getChildren();

		for (int i = children.size() - 1; i >= 0; i--) {
			element.removeChild(children.get(i));
		}
	}

	public boolean addImage(String name, String datasrc) {
		// With maxPictures 3 and three picks held, a fourth is refused with a tip and false. The
		// count is checked before the put, so re-adding a key already held also fails at the cap.
		if (selectedImages.size() < maxPictures) {
			selectedImages.put(name, datasrc);
			return true;
		}
		tip("您最多只能选择" + maxPictures + "张照片");
		return false;
	}

	public void removeImage(String name) {
		selectedImages.remove(name);
	}
}
