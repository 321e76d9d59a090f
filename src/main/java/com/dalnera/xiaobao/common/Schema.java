/*
 * Parses address strings into Uri objects that classify them by scheme and resolve them to local
 * files, resource IDs, streams, bitmaps and query parameters. The constructor splits scheme,
 * location and query once, and every accessor then branches on the stored type. File, resource,
 * stream and content lookups all go through Global's Context, so Global.setContext must have run
 * first.
 */
package com.dalnera.xiaobao.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;

/**
 * 资源地址解析<br>
 * 
 * <p>
 * page://页面类全名?k=v，res://应用资源，assets://，cache://缓存文件，http(s)://，file://，content://，media://
 */
public class Schema {
	public static final int PAGE = 1;
	public static final int NETWORK = 2;
	public static final int RESOURCE = 3;
	public static final int ASSETS = 4;
	public static final int CACHE = 5;
	public static final int CONTENT = 7;
	public static final int MEDIA = 9;

	/**
	 * @param uri 资源地址
	 * @return 解析结果，uri为null时返回null
	 */
	public static Uri parse(String uri){
		return uri == null ? null : new Uri(uri);
	}

	public static class Uri {
		private String uri = null;
		private String scheme = "";
		// the part after "scheme://" without the query
		private String location = null;
		private String query = null;
		private int type = 0;

		private Uri(String uri){
			this.uri = uri;
			int colon = uri.indexOf("://");
			location = uri;
			if(colon > 0){
				scheme = uri.substring(0, colon).toLowerCase();
				location = uri.substring(colon + 3);
			}
			// Only the first '?' splits the address; any later '?' stays inside the query.
			int mark = location.indexOf('?');
			if(mark > -1){
				query = location.substring(mark + 1);
				location = location.substring(0, mark);
			}
			if("page".equals(scheme)) type = PAGE;
			else if("http".equals(scheme) || "https".equals(scheme)) type = NETWORK;
			else if("res".equals(scheme)) type = RESOURCE;
			else if("assets".equals(scheme)) type = ASSETS;
			else if("cache".equals(scheme)) type = CACHE;
			else if("file".equals(scheme) || "media".equals(scheme)) type = MEDIA;
			else if("content".equals(scheme)) type = location.startsWith("media/") ? MEDIA : CONTENT;
		}

		/**
		 * @return 1 page, 2 网络资源, 3 res, 4 assets, 5 cache, 7 content, 9 本地媒体(file, media, content://media), 0 其他
		 */
		public int getType(){
			return type;
		}

		/**
		 * @return 文件路径；page://为页面类名，其他为去掉协议和参数后的部分
		 */
		public String getPath(){
			File file = getFile();
			return file != null ? file.getPath() : location;
		}

		/**
		 * A network address maps to its copy in the image cache (cache://image-MD5(url)), which
		 * may not exist yet.
		 * @return 本地文件，没有对应文件的地址返回null
		 */
		public File getFile(){
			Context context = Global.getContext();
			if(type == CACHE){
				// The location is taken as a path relative to the cache directory and may contain
				// subdirectories.
				return new File(context.getCacheDir(), location);
			}else if(type == NETWORK){
				// The hash covers the whole original string, scheme and query included, so two
				// addresses that differ only in their query map to different cache files.
				return new File(context.getCacheDir(), "image-" + Encrypt.MD5(uri));
			}else if(type == MEDIA && !"content".equals(scheme)){
				return new File(location);
			}else if("content".equals(scheme)){
				Cursor cursor = null;
				try {
					// Asks the resolver for the row's "_data" column. A missing row, a null value
					// or any exception falls through to null, and the cursor is closed in every
					// case.
					cursor = context.getContentResolver().query(android.net.Uri.parse("content://" + location), new String[]{"_data"}, null, null, null);
					if(cursor != null && cursor.moveToFirst() && cursor.getString(0) != null){
						return new File(cursor.getString(0));
					}
				} catch (Exception e) {
				} finally {
					if(cursor != null) cursor.close();
				}
			}
			return null;
		}

		/**
		 * res://name.png是drawable，res://id/x.id、res://layout/x.xml、res://drawable/x.png是对应类型
		 * @return 应用资源ID，找不到时为0
		 */
		public int getId(){
			// Non-res addresses give 0, the same value getIdentifier returns when nothing matches.
			if(type != RESOURCE){
				return 0;
			}
			String kind = "drawable";
			String name = location;
			int slash = name.indexOf('/');
			if(slash > -1){
				kind = name.substring(0, slash);
				name = name.substring(slash + 1);
			}
			int dot = name.lastIndexOf('.');
			if(dot > -1){
				name = name.substring(0, dot);
			}
			Context context = Global.getContext();
			return context.getResources().getIdentifier(name, kind, context.getPackageName());
		}

		public InputStream getReader() throws Exception {
			Context context = Global.getContext();
			if(type == NETWORK){
				// A network address is read from the network here, not from its cache file, even
				// though getFile and getWriter use that cache file.
				return Network.read(uri, null, 30000);
			}else if(type == ASSETS){
				return context.getAssets().open(location);
			}else if(type == RESOURCE){
				// An unknown res name gives ID 0, which openRawResource rejects with
				// Resources.NotFoundException.
				return context.getResources().openRawResource(getId());
			}else if("content".equals(scheme)){
				return context.getContentResolver().openInputStream(android.net.Uri.parse("content://" + location));
			}
			// Page and unknown addresses reach this line with a null File, so this call throws.
			return new FileInputStream(getFile());
		}

		public OutputStream getWriter() throws Exception {
			if("content".equals(scheme)){
				return Global.getContext().getContentResolver().openOutputStream(android.net.Uri.parse("content://" + location));
			}
			// For an http(s) address this writes the image-cache file, so data written here is
			// what ImageCache.isCached and get later find.
			File file = getFile();
			file.getParentFile().mkdirs();
			return new FileOutputStream(file);
		}

		public Bitmap getBitmap() throws Exception {
			InputStream is = getReader();
			// The stream is closed even if decoding throws; undecodable data makes decodeStream
			// return null rather than throw.
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		}

		/**
		 * @return 地址中的参数，值已解码
		 */
		public Bundle getParameters(){
			Bundle bundle = new Bundle();
			if(query == null){
				return bundle;
			}
			// Example: "a=1&b=x%20y&=z&c" gives a="1" and b="x y". "=z" (eq 0) and "c" (eq -1) are
			// skipped, and a repeated key keeps its last value.
			for(String pair : query.split("&")){
				int eq = pair.indexOf('=');
				if(eq < 1){
					continue;
				}
				String value = pair.substring(eq + 1);
				try {
					value = URLDecoder.decode(value, "UTF-8");
				} catch (Exception e) {
					// an undecodable value is kept as it was written
				}
				bundle.putString(pair.substring(0, eq), value);
			}
			return bundle;
		}

		@Override
		public String toString(){
			// Returns the address exactly as given, with the scheme's original case and the query
			// intact.
			return uri;
		}
	}
}
