package com.dalnera.xiaobao.mission;

import android.graphics.Bitmap;

import com.dalnera.xiaobao.common.Encrypt;
import com.dalnera.xiaobao.common.FileSystem;
import com.dalnera.xiaobao.common.ImageCache;
import com.dalnera.xiaobao.common.Network;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.PageManager;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads a bitmap off the UI thread for the page that is current when the loader is built.
 */
public class ImageLoader extends Mission{
	private String url = null;
	
	/**
	 * The receiver is taken from the page that is current at construction, not at run time.
	 */
	public ImageLoader(String task, String url){
		super(task, PageManager.getInstance().getCurrent());
		this.url = url;
	}
	
	@Override
	public Object handle() throws Exception {
		Schema.Uri uri = Schema.parse(url);
		ImageCache ic = ImageCache.getInstance();
		Bitmap bitmap = null;
		// From a network address, the stream is written to a cache file named by the MD5 of the
		// URL, then read back through ImageCache with the same URL key.
		if(uri.getType() == Schema.NETWORK){
			if(ic.isCached(url)){
				bitmap = ic.get(url);
			}else{
				OutputStream os = Schema.parse("cache://image-" + Encrypt.MD5(url)).getWriter();
				// Network read with a 30000 ms timeout.
				InputStream is = Network.read(url, null, 30000);
				FileSystem.write(os, is);
				bitmap = ic.get(url);
			}
		}else if (uri.getType() == Schema.MEDIA && url.indexOf('?') > -1){
			bitmap = FileSystem.getThumbnail(url);
		}else{
			bitmap = uri.getBitmap();
		}
		return bitmap;
	}

}
