/*
 * Stream helpers that read or copy to the end and close the streams, plus a thumbnail decoder that
 * picks a power-of-two sample size from a size named in the URL.
 */
package com.dalnera.xiaobao.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流和文件操作
 */
public class FileSystem {

	/**
	 * 读取整个流，读完后关闭
	 */
	public static byte[] read(InputStream is) throws Exception {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		write(os, is);
		return os.toByteArray();
	}

	/**
	 * 把输入流写入输出流，完成后关闭两者
	 */
	public static void write(OutputStream os, InputStream is) throws Exception {
		try {
			byte[] buffer = new byte[4096];
			int n = 0;
			// read returns -1 only at end of stream, so the loop copies every chunk.
			while((n = is.read(buffer)) > -1){
				os.write(buffer, 0, n);
			}
		} finally {
			// Both streams are closed even when copying fails, so callers must not reuse them.
			is.close();
			os.close();
		}
	}

	/**
	 * 本地图片的缩略图，大小由地址参数type决定：micro、thumbnail、middle，其他按big
	 */
	public static Bitmap getThumbnail(String url) throws Exception {
		Schema.Uri uri = Schema.parse(url);
		String type = uri.getParameters().getString("type");
		int size = "micro".equals(type) ? 96 : "thumbnail".equals(type) ? 160 : "middle".equals(type) ? 480 : 960;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass reads only the image dimensions into outWidth and outHeight; no pixels are
		// decoded.
		options.inJustDecodeBounds = true;
		InputStream is = uri.getReader();
		BitmapFactory.decodeStream(is, null, options);
		is.close();
		options.inSampleSize = 1;
		// The sample size doubles while both sides would stay at or above size: 4000x3000 at 960
		// stops at 2, giving 2000x1500, because 4000/4 and 3000/4 fall below 960 on height.
		while(options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size){
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		is = uri.getReader();
		try {
			return BitmapFactory.decodeStream(is, null, options);
		} finally {
			is.close();
		}
	}
}
