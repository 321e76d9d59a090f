/*
 * Album picker page: on load it starts ImageAction's media scan and shows a loading state. When
 * the "image_list" result arrives, it renders one entry per folder with the image count and the
 * first image as cover. Tapping an entry opens Imageshow with that folder's paths and the
 * max-pictures limit, and a result from that request is handed straight back to this page's
 * caller.
 */
package com.dalnera.artist.appj.albumimg;

import android.content.ContentResolver;
import android.os.Bundle;
import android.util.Log;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjAlbumAlbumlist;
import com.dalnera.xiaobao.gen.SnippetAppjImageImagelistData;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Imagelist extends TopPage {
	ImageAction imageaction = null;
	ContentResolver cr = null;
	int maxpic = 0;

	@Override
	protected Element createBody() throws Exception {
		return HtmlAppjAlbumAlbumlist.generate();
	}

	public void onLoad() throws Exception {
		setTop("从相册里选择图片", false);
		super.onLoad();
		// The selection limit supplied by the caller, forwarded to Imageshow on each tap.
		maxpic = getInt("max-pictures");
		imageaction = new ImageAction(this);
		cr = getContentResolver();
		imageaction.doImageAll();
		Log.e("ssssssssssssssssss", "aaaaaaaaaaaaaaaaaa");
		onShowLoading();
	}

	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.startsWith("image_list")) {
			hideLoading();
			HashMap<String, ArrayList<String>>  mGruopMap= (HashMap<String, ArrayList<String>>)data;
			JSONArray list = new JSONArray();
			// The counter c becomes each album's id, and value.get(0) always finds a path because
			// every list from the scan holds at least one.
			Iterator<Map.Entry<String, ArrayList<String>>> it = mGruopMap.entrySet().iterator();
			int c = 0;
			while(it.hasNext()){
				Map.Entry<String, ArrayList<String>> entry = it.next();
				String key =  entry.getKey();
				ArrayList<String> value = entry.getValue();
				JSONObject json = new JSONObject();
				json.put("title", key);
				json.put("tot", value.size()+"");
				json.put("img","media://"+value.get(0)+"?type=big");
				json.put("id" ,c+"");
				list.put(json);
				c++;
			}
			// A mission ending in "_refresh" is passed as the refresh flag.
			UITool.buildHtml(this, new SnippetAppjImageImagelistData(), list, "albumlistop", mission.endsWith("_refresh"));

			// This second pass walks the same unmodified map, so its order matches the first pass
			// and c names the same album as the id written above when album_list_<c> is looked up.
			it= mGruopMap.entrySet().iterator();
			c =0;
			while(it.hasNext()){
				final Map.Entry<String, ArrayList<String>> entry = it.next();
				// The counter is copied to a final local so that each handler keeps its own album
				// index.
				final int temc =c;
				Element.getById("album_list_" + c).onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element element) {
						try {
						String  title= entry.getKey();
						String  id = temc+"";
						Bundle bundle = new Bundle();
						bundle.putString("id", id);
						bundle.putString("title", title);
						bundle.putStringArrayList("data", entry.getValue());
						bundle.putInt("maxpic", maxpic);
						PageManager.getInstance().request(Imageshow.class, 5214,bundle);
						} catch (Exception e) {
							tip("点击失败");
						}
					}
				}));
				c++;
			}

		} 
	}

	@Override
	protected void onResult(int requestCode, Bundle bundle) {
		// Only results from the Imageshow request, code 5214, are forwarded.
		if(requestCode == 5214){
			setResult(bundle);
		}
		
	}

	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// The loading state is hidden when the scan fails as well.
		if (mission.startsWith("image_list")) {
			hideLoading();
		}
	}
}
