/*
 * Scans the device's JPEG and PNG images as a Task named "image_list" and groups their file paths
 * by folder. The Job queries the external MediaStore with the newest-modified images first, so
 * each folder's list keeps that order. Its result is a HashMap from bucket display name to paths,
 * which Imagelist's handler for that mission reads.
 */
package com.dalnera.artist.appj.albumimg;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.dalnera.artist.appj.action.CommAction;
import com.dalnera.artist.appj.action.MissionListener;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.xiaobao.mission.Job;
import com.dalnera.xiaobao.mission.Task;
import com.dalnera.xiaobao.page.PageManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageAction extends CommAction implements MissionListener{

	private ArtPage page = null;

	public ImageAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	public void doImageAll() {
		Task task = new Task("image_list",new Job() {
			public Object execute() throws Exception {
				Cursor cursor = null;
				HashMap<String, ArrayList<String>> mGruopMap = new HashMap<String, ArrayList<String>>();
				try {
					ContentResolver cr = PageManager.getInstance().getCurrent().getContentResolver();
					// The selection matches MIME type image/jpeg or image/png, and the sort makes
					// the first path in each group that folder's most recently modified image.
					cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media.MIME_TYPE+"=? or "+MediaStore.Images.Media.MIME_TYPE+"=?", new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED+" desc ");
					if(cursor == null){
						// No media store: the "image_list" completion gets the empty map.
						return mGruopMap;
					}
					while (cursor.moveToNext()) {
						String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));  //获取图片路径
						String parentName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));  //获取该图片的目录名
						// Each new key starts its list with the current path, so no list in the
						// map is ever empty.
						if (mGruopMap.containsKey(parentName)) {
							mGruopMap.get(parentName).add(path);
						} else {
							ArrayList<String> chileList = new ArrayList<String>();
							chileList.add(path);
							mGruopMap.put(parentName, chileList);

						}

					}
				} catch (Exception e) {
					// On failure, the paths gathered up to that point are still returned.
					Log.e("www", e.getMessage());
				}finally{
					try{
						if(Build.VERSION.SDK_INT < 14){
							cursor.close();
						}
					}catch(Throwable e){
						e.printStackTrace();
					}

				}
				return mGruopMap;
			}
		});
		task.go();
	}


}
