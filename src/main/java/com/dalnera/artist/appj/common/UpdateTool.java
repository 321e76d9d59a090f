package com.dalnera.artist.appj.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.dalnera.xiaobao.common.Network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新: the installed version and downloads (the new APK, share images).
 */
public class UpdateTool {

	/**
	 * 当前安装的版本: "verCode" (versionCode) and "verName" (versionName); empty when the package
	 * cannot be read.
	 */
	public static Map<String, String> getVerCodeName(Context context) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			// The package name is fixed. If it is not found, the exception is caught and an empty
			// map is returned.
			PackageInfo info = context.getPackageManager().getPackageInfo("com.dalnera.artist", 0);
			map.put("verCode", String.valueOf(info.versionCode));
			map.put("verName", info.versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	public static byte[] get(String url, Network.Header[] headers, int timeout) throws Exception {
		return Network.get(url, headers, timeout);
	}

	/**
	 * 下载: GETs url and returns the body; bar shows the bytes read so far.
	 */
	public static byte[] get(String url, Network.Header[] headers, int timeout, ProgressDialog bar) throws Exception {
		HttpURLConnection conn = Network.open(url, headers, timeout);
		InputStream in = conn.getInputStream();
		try {
			// Content length is -1 when unknown; the bar then keeps its old max while progress
			// still grows.
			if (conn.getContentLength() > 0) {
				bar.setMax(conn.getContentLength());
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n = 0;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				// Progress is the total bytes read so far, not the chunk size.
				bar.setProgress(out.size());
			}
			return out.toByteArray();
		} finally {
			// The stream and the connection are released even when reading fails.
			in.close();
			conn.disconnect();
		}
	}
}
