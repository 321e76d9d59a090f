package com.dalnera.artist.appj.cachecommon;

import com.dalnera.xiaobao.common.FileSystem;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 缓存文件读写: a whole file as one string in CacheTool.encoding. Callers make the folders.
 */
public class FileUtils {

	public static String readFile(String path) throws Exception {
		// FileSystem.read closes the stream.
		return new String(FileSystem.read(new FileInputStream(path)), CacheTool.encoding);
	}

	public static void writeFile(String path, String data) throws IOException {
		// Replaces any existing file. A missing folder throws here.
		OutputStream out = new FileOutputStream(path);
		try {
			out.write(data.getBytes(CacheTool.encoding));
		} finally {
			out.close();
		}
	}
}
