package com.dalnera.xiaobao.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 网络图片的本地缓存，文件为cache://image-MD5(url)
 */
public class ImageCache {
	private static ImageCache instance = null;

	private ImageCache(){
	}

	public static synchronized ImageCache getInstance(){
		if(instance == null){
			instance = new ImageCache();
		}
		return instance;
	}

	private File file(String url){
		return Schema.parse("cache://image-" + Encrypt.MD5(url)).getFile();
	}

	public boolean isCached(String url){
		File file = file(url);
		// A zero-length file counts as not cached, so get never tries to decode it.
		return file.exists() && file.length() > 0;
	}

	/**
	 * @return 缓存中的图片，url为null或没有缓存时返回null
	 */
	public Bitmap get(String url){
		if(url == null || !isCached(url)){
			return null;
		}
		return BitmapFactory.decodeFile(file(url).getPath());
	}
}
