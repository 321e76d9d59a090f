/*
 * A test page that lets one pick pictures and dumps the device's image store to the log. Tapping
 * the single "aaa" box asks the base page to choose up to 10 pictures, and onResult shows the
 * picked path as a tip. The other public methods each query MediaStore through a ContentResolver
 * and write one log line per row, listing every returned column as name=value separated by tabs.
 * None of them is called from this page's own code.
 */
package com.dalnera.artist.appj.spage;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumTest extends ArtPage {

	@Override
	public Element createBody() throws Exception {
		return new Div().setId("aaa");
	}

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();

		Element.getById("aaa").onClick(new ClickEvent() {
			@Override
			public void on(Page page, Element element) {
				((ArtPage) page).choosePictures(10);

			}
		});

	}

	@Override
	protected void onResult(int requestCode, Bundle bundle) {

		super.onResult(requestCode, bundle);

		// Code 61442 carries a String array under "selected-images", and only its first entry is
		// shown; code 61441 carries a single path under "selected-image".
		if (requestCode == 61442) {
			String[] image = bundle.getStringArray("selected-images");
			tip(image[0]);
		} else if (requestCode == 61441) {

			String image = bundle.getString("selected-image");
			tip(image);
		}
	}

	/**
	 * Logs the thumbnail rows whose image_id equals id, sorted by kind descending, under the tags
	 * album_1, album_2 and so on; the method always returns null.
	 */
	public String getThumbs(long id) throws Exception {
		ContentResolver cr = PageManager.getInstance().getCurrent().getContentResolver();
		Cursor cursor = null;
		try {
			cursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[] { "_data" }, " image_id="
					+ id, null, "kind desc");
			int i = 0;
			int tot = cursor.getColumnCount();
			while (cursor.moveToNext()) {
				String s = "";
				for (int t = 0; t < tot; t++) {
					String tem = cursor.getColumnName(t) + "=" + cursor.getString(t);
					s += tem + "\t";
				}
				Log.e("album_" + (++i), s);
			}

		} catch (Exception e) {
			// Any exception from the query or the loop ends here, including one from a null
			// cursor; only its message is logged under "www", and the method returns normally.
			Log.e("www", e.getMessage());
		} finally {
			try {
				// The cursor is closed only when the SDK level is below Ice Cream Sandwich, and
				// any Throwable from close is printed, not rethrown. The same pattern ends each
				// query method below.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					cursor.close();
				}
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Does the same dump as getThumbs for the one media row whose _id equals id, logged under
	 * albumsimg_N, and also always returns null.
	 */
	public String getImg(long id) throws Exception {
		ContentResolver cr = PageManager.getInstance().getCurrent().getContentResolver();
		Cursor cursor = null;
		try {
			cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_data" }, "_id=" + id,
					null, null);
			int i = 0;
			int tot = cursor.getColumnCount();
			while (cursor.moveToNext()) {
				String s = "";
				for (int t = 0; t < tot; t++) {
					String tem = cursor.getColumnName(t) + "=" + cursor.getString(t);
					s += tem + "\t";
				}
				Log.e("albumsimg_" + (++i), s);
			}

		} catch (Exception e) {
			Log.e("www", e.getMessage());
		} finally {
			try {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					cursor.close();
				}
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 取得该相册所有的图片信息
	 * 
	 * @param bucket_id
	 * @throws Exception
	 */
	public void readImagesAll(long bucket_id) throws Exception {
		// Logs the file path of every image in the bucket bucket_id, newest date_added first.
		ContentResolver cr = PageManager.getInstance().getCurrent().getContentResolver();
		Cursor cursor = null;
		try {
			cursor = cr
					.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_data" }, " bucket_id="
							+ bucket_id, null, "date_added desc");
			int i = 0;
			int tot = cursor.getColumnCount();
			while (cursor.moveToNext()) {
				String s = "";
				for (int t = 0; t < tot; t++) {
					String tem = cursor.getColumnName(t) + "=" + cursor.getString(t);
					s += tem + "\t";
				}
				Log.e("album_" + (++i), s);
			}

		} catch (Exception e) {
			Log.e("www", e.getMessage());
		} finally {
			try {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					cursor.close();
				}
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
	}

	/**
	 * Groups the paths of all JPEG and PNG images, ordered by DATE_MODIFIED, into a map keyed by
	 * folder name. It uses this page's own resolver, and a null cursor leaves it doing nothing.
	 */
	public void readAll() throws Exception {
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver mContentResolver = this.getContentResolver();
		Cursor mCursor = mContentResolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or "
				+ MediaStore.Images.Media.MIME_TYPE + "=?", new String[] { "image/jpeg", "image/png" },
				MediaStore.Images.Media.DATE_MODIFIED);
		if (mCursor != null) {
			HashMap<String, List<String>> mGruopMap = new HashMap<String, List<String>>();
			while (mCursor.moveToNext()) {
				String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
				// Folders are keyed by their bare name, so /a/Camera/x.jpg and /b/Camera/y.png
				// land in the same list.
				String parentName = new File(path).getParentFile().getName();
				if (!mGruopMap.containsKey(parentName)) {
					List<String> chileList = new ArrayList<String>();
					chileList.add(path);
					mGruopMap.put(parentName, chileList);
				} else {
					mGruopMap.get(parentName).add(path);
				}
			}
		}
	}

	public void readImages() throws Exception {
		ContentResolver cr = PageManager.getInstance().getCurrent().getContentResolver();
		Cursor cursor = null;
		try {
			// The selection is spliced into the provider's WHERE clause. The ")" closes the
			// parenthesis the provider puts around it, and "GROUP BY ( bucket_id" reuses the
			// closing one, so each row is one bucket with its image count as imgtot.
			cursor = cr.query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { "bucket_id", "bucket_display_name", "_data", "mini_thumb_magic",
							" COUNT(*) AS  imgtot ", "_id" }, " 0=0) GROUP BY ( bucket_id", null, "date_added desc");
			int i = 0;
			int tot = cursor.getColumnCount();
			while (cursor.moveToNext()) {
				String s = "";
				for (int t = 0; t < tot; t++) {
					String tem = cursor.getColumnName(t) + "=" + cursor.getString(t);
					s += tem + "\t";
				}
				Log.e("album_" + (++i), s);
			}

		} catch (Exception e) {
			Log.e("www", e.getMessage());
		} finally {
			try {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					cursor.close();
				}
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
	}

	public void readThumbs() throws Exception {
		ContentResolver cr = PageManager.getInstance().getCurrent().getContentResolver();
		Cursor cursor = null;
		try {
			// Null projection and selection return every column of every thumbnail row, highest
			// _id first.
			cursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, null, null, null, "_id desc");
			int i = 0;
			int tot = cursor.getColumnCount();
			while (cursor.moveToNext()) {
				String s = "";
				for (int t = 0; t < tot; t++) {
					String tem = cursor.getColumnName(t) + "=" + cursor.getString(t);
					s += tem + "\t";
				}
				Log.e("album_" + (++i), s);
			}

		} catch (Exception e) {
			Log.e("www", e.getMessage());
		} finally {
			try {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					cursor.close();
				}
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
	}
}
