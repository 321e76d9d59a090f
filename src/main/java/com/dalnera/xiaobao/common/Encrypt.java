/*
 * Hashes text to a lowercase hex MD5 string.
 */
package com.dalnera.xiaobao.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要算法
 */
public class Encrypt {
	/**
	 * @return UTF-8文本的MD5摘要，32位小写十六进制
	 */
	public static String MD5(String text){
		byte[] digest;
		try {
			digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			// Java platforms must provide MD5, so this path is not expected.
			throw new IllegalStateException(e);
		}
		StringBuilder sb = new StringBuilder();
		for(byte b : digest){
			// OR 0x100 forces three hex digits and substring(1) keeps two: byte 0x0a gives "10a",
			// then "0a".
			sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
		}
		return sb.toString();
	}
}
