package com.dalnera.artist.appj.action;

import android.database.Cursor;
import android.provider.MediaStore;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.xiaobao.mission.Job;
import com.dalnera.xiaobao.mission.Task;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手机相册: the device's albums and their pictures from the MediaStore, read off the UI thread.
 */
public class AlbumAction extends CommAction implements MissionListener {

	/**
	 * Read by index below, so this order must hold: 0 _ID, 1 BUCKET_ID, 2 BUCKET_DISPLAY_NAME, 3
	 * DATA.
	 */
	private static final String[] COLUMNS = new String[] {
		MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
		MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA };

	private ArtPage page = null;

	public AlbumAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	/**
	 * 相册列表: mission "album_list", data a JSONArray of {id (bucket id), title, name,
	 * img (the newest picture)}.
	 */
	public void doAlbumList() {
		new Task("album_list", new Job() {
			public Object execute() throws Exception {
				// Rows arrive newest first, so the first row seen for a bucket is its newest
				// picture. Insertion order then lists albums by their newest picture.
				LinkedHashMap<String, JSONObject> albums = new LinkedHashMap<String, JSONObject>();
				Cursor cursor = page.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						COLUMNS, null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
				try {
					// A null cursor gives an empty array.
					while (cursor != null && cursor.moveToNext()) {
						String id = cursor.getString(1);
						if (!albums.containsKey(id)) {
							JSONObject album = new JSONObject();
							album.put("id", id);
							album.put("title", cursor.getString(2));
							album.put("name", cursor.getString(2));
							album.put("img", "media://" + cursor.getString(3));
							albums.put(id, album);
						}
					}
				} finally {
					// Closed in finally, so a failing put does not leave the cursor open.
					if (cursor != null) cursor.close();
				}
				return new JSONArray(albums.values());
			}
		}).go();
	}

	/**
	 * 相册图片: mission "album_piclist", data a JSONArray of {imgid, img, datasrc} for the
	 * pictures of album id (bucket id), newest first.
	 */
	public void doAlbumPicList(final String id) {
		new Task("album_piclist", new Job() {
			public Object execute() throws Exception {
				JSONArray list = new JSONArray();
				// The bucket id goes in as a selection argument, not spliced into the SQL.
				Cursor cursor = page.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						COLUMNS, MediaStore.Images.Media.BUCKET_ID + "=?", new String[] { id },
						MediaStore.Images.Media.DATE_ADDED + " desc");
				try {
					while (cursor != null && cursor.moveToNext()) {
						JSONObject obj = new JSONObject();
						obj.put("imgid", cursor.getString(0));
						obj.put("datasrc", "media://" + cursor.getString(3));
						obj.put("img", "media://" + cursor.getString(3));
						list.put(obj);
					}
				} finally {
					if (cursor != null) cursor.close();
				}
				return list;
			}
		}).go();
	}
}
