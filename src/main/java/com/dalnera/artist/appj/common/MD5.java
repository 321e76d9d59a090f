package com.dalnera.artist.appj.common;

import com.dalnera.xiaobao.common.Encrypt;

/**
 * MD5摘要: lowercase 32-character hex digest of the UTF-8 bytes (used for cache file names).
 */
public class MD5 {

	public static String MD5Encode(String text) {
		// Cache file names depend on this exact digest.
		return Encrypt.MD5(text);
	}
}
