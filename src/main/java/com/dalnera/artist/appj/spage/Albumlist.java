/*
 * Lists the device's photo albums so the user can pick pictures from one. onLoad reads the picture
 * limit, asks AlbumAction for the album list and shows a loading mark. complete renders the list
 * and binds each album row, and a finished touch on a row opens Albumshow with the album's id,
 * title and limit under request code 5214. When Albumshow answers with that code, its bundle is
 * passed on unchanged as this page's own result.
 */
package com.dalnera.artist.appj.spage;

import android.content.ContentResolver;
import android.os.Bundle;

import com.dalnera.artist.appj.action.AlbumAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.event.TouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjAlbumAlbumlist;
import com.dalnera.xiaobao.gen.SnippetAppjAlbumAlbumlistData;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class Albumlist extends TopPage {

	AlbumAction albumaction = null;

	ContentResolver cr = null;

	int maxpic = 0;

	@Override
	protected Element createBody() throws Exception {
		return HtmlAppjAlbumAlbumlist.generate();
	}

	@Override
	public void onLoad() throws Exception {

		setTop("从相册里选择图片", false);
		super.onLoad();

		// The limit arrives as "max-pictures" but is forwarded to Albumshow as "maxpic", the key
		// that page reads.
		maxpic = getInt("max-pictures");

		albumaction = new AlbumAction(this);
		cr = getContentResolver();
		albumaction.doAlbumList();
		onShowLoading();
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);

		if (mission.startsWith("album_list")) {
			hideLoading();
			JSONArray list = (JSONArray) data;
			UITool.buildHtml(this, new SnippetAppjAlbumAlbumlistData(), list, "albumlistop", mission.endsWith("_refresh"));
			for (int i = 0; i < list.length(); i++) {
				// obj is final and fresh on each pass, so each row's handler opens its own album
				// rather than the last one.
				final JSONObject obj = (JSONObject) list.getJSONObject(i);

				Element.getById("album_list_" + obj.getString("id")).onTouch(new TouchEvent() {
					public void on(Page page, Element el) {
						try {
							String id = obj.getString("id");
							String title = obj.getString("title");
							PageManager.getInstance().request(Albumshow.class,
									5214,
									parameter("id", id, "title", title, "maxpic", maxpic));
						} catch (Exception e) {
							tip("点击失败");
						}
					}

					@Override
					public void down(Page page, Element element) {
					}

					// Only the finger-up event opens the album; down, move and cancel do nothing.
					@Override
					public void up(Page page, Element element) {
						on(page, element);
					}

					@Override
					public void move(Page page, Element element) {
					}

					@Override
					public void cancel(Page page, Element element) {
					}
				});
			}
		}
	}

	@Override
	protected void onResult(int requestCode, Bundle bundle) {
		// Other request codes are ignored, and the base onResult is not called.
		if (requestCode == 5214) {
			setResult(bundle);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.startsWith("album_list")) {
			hideLoading();
		}
	}

}
