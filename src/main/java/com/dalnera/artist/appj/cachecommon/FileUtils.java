package com.dalnera.artist.appj.cachecommon;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 缓存文件读写: a whole file as one string in CacheTool.encoding. Callers make the folders.
 */
public class FileUtils {

	public static String readFile(String path) throws IOException {
		InputStream in = new FileInputStream(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n = 0;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toString(CacheTool.encoding);
		} finally {
			in.close();
		}
	}

	public static void writeFile(String path, String data) throws IOException {
		OutputStream out = new FileOutputStream(path);
		try {
			out.write(data.getBytes(CacheTool.encoding));
		} finally {
			out.close();
		}
	}
}
