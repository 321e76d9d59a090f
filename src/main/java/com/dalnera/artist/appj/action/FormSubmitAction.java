/*
 * Runs as a Mission that POSTs form fields from a Bundle to a URL and returns the parsed JSON
 * reply. Fields come from the "file" and "hidden" sub-bundles, and only keys that begin with "op_"
 * are sent. If a "file" bundle is present the body is multipart, otherwise it is url-encoded.
 * countBytes first works out the exact body length for Content-Length by following every byte
 * handle writes, so any change to the written layout has to be matched there. A reply whose
 * "error" is true is turned into an exception carrying its "message".
 */
package com.dalnera.artist.appj.action;

import android.os.Bundle;

import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.mission.Mission;
import com.dalnera.xiaobao.page.PageManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 表单上传
 */
public class FormSubmitAction extends Mission {
	private String url = null;
	/**
	 * Holds the optional "file" bundle, whose string values parse as Schema URIs, and the optional
	 * "hidden" bundle of plain strings.
	 */
	private Bundle bundle = null;
	private String mission = null;
	public FormSubmitAction(String mission, Bundle bundle, String url) {
		super(mission, PageManager.getInstance().getCurrent());
		this.mission = mission;
		this.bundle = bundle;
		this.url = url;
	}

	// Must match the bytes written by handle()
	private int countBytes(int boundaryBytes) throws Exception {
		// haveFiles is true whenever a "file" bundle exists, even one with no "op_" keys. That one
		// flag switches both the count and the body to multipart.
		int bytes = 0;
		Bundle filebundle = bundle.getBundle("file");
		boolean haveFiles = (filebundle != null);
		if(filebundle != null) {
			String name = null;
			Iterator<String> it = filebundle.keySet().iterator();
			while(it.hasNext()) {
				name = it.next();
				if(name.startsWith("op_")) {
					String strvalue = filebundle.getString(name);
					if(strvalue != null) {
						Schema.Uri uri = Schema.parse(strvalue);
						Object value = uri;
						// boundaryBytes + 4 covers "--", the boundary and CRLF. The 39 is the
						// Content-Disposition prefix up to name=" plus the closing quote. The 53
						// is the filename wrapper (13) plus CRLF and the Content-Type line (40).
						bytes += boundaryBytes + 4;
						bytes += (name.getBytes().length + 39);
						if(value instanceof Schema.Uri) {
							bytes += (uri.getPath().getBytes().length + 53);
						}
						// 4 for the blank line that ends the headers. The file's size on disk
						// stands for the streamed content, and 2 covers the trailing CRLF.
						bytes += 4;
						if(value instanceof Schema.Uri) {
							bytes += uri.getFile().length();
						} else {
							if(value == null) value = "";
							bytes += String.valueOf(value).getBytes("UTF-8").length;
						}
						bytes += 2;
					}
				}
			}
		}
		Bundle strbundle = bundle.getBundle("hidden");
		if(strbundle != null) {
			String name = null;
			Iterator<String> it = strbundle.keySet().iterator();
			while(it.hasNext()) {
				name = it.next();
				if(name.startsWith("op_")) {
					Object value = strbundle.getString(name);
					if(value != null) {
						if(haveFiles) {
							bytes += boundaryBytes + 4;
							bytes += (name.getBytes().length + 39);
							bytes += 4;
							if(value == null) value = "";
							bytes += String.valueOf(value).getBytes("UTF-8").length;
							bytes += 2;
						} else {
							// Each url-encoded pair is counted with its "&", including the last
							// one, just as handle writes it.
							bytes += (name + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8") + "&").getBytes().length;
						}
					}
				}
			}
		}
		if(haveFiles) {
			// The closing delimiter is "--", the boundary, "--" and a newline, which gives
			// boundary length + 5.
			bytes += 5;
			bytes += boundaryBytes;
		}
		return bytes;
	}

	public Object handle() throws Exception {
		// A run of dashes followed by a 12-digit number between 100000000000 and 109999999999, so
		// the boundary length never varies.
		String boundary = "-----------------------------"
				+ (100000000000L +(long)(Math.random() * 10000000000L));
		// Counted before the headers are set, because Content-Length must be known before the body
		// is written.
		int bytes = countBytes(boundary.length());
		Bundle filebundle = bundle.getBundle("file");
		boolean haveFiles = (filebundle != null);

		InputStream bis = null;
		BufferedOutputStream baos = null;
		ByteArrayOutputStream inBuff = null;
		byte[] buf = new byte[256];
		try {
			HttpURLConnection urlConn = (HttpURLConnection) new URL(url)
					.openConnection();
			urlConn.setDoOutput(true);
			urlConn.setConnectTimeout(900 * 1000);
			urlConn.setRequestProperty("Accept", "*/*");
			urlConn.setRequestProperty("Referer", url);
			urlConn.setRequestProperty("User-Agent",
					"Mozilla/4.0 (compatible; MSIE 5.00; Windows 98)");
			urlConn.setRequestProperty("Client", "XiaobaoUI-For-Android");
			urlConn.setRequestProperty("Pragma", "no-cache");
			urlConn.setRequestProperty("Cache-Control", "no-cache");

			// Sends the stored auth token under the configured cookie name, or a fixed placeholder
			// cookie when no token is stored.
			String token = Configuration.getInstance().getString(
					"user-auth-token", null);
			if (token == null || "".equals(token)) token = "a=11111";
			else token = Configuration.getInstance().getProperty(
				"user_auth_token_name")
				+ "=" + token;
			urlConn.setRequestProperty("Cookie", token);
			// Uses the same file-bundle test that countBytes used, so the content type and the
			// counted length agree.
			if (!haveFiles) {
				urlConn.setRequestProperty(
						"Content-Type", "application/x-www-form-urlencoded");
			} else
				urlConn.setRequestProperty(
						"Content-Type", "multipart/form-data; boundary=" + boundary);
			urlConn.setRequestProperty("Content-Length", String
					.valueOf(bytes));
			urlConn.setRequestMethod("POST");
			baos = new BufferedOutputStream(urlConn.getOutputStream(), 512);

			if(filebundle != null) {
				String name = null;
				Iterator<String> it = filebundle.keySet().iterator();
				while(it.hasNext()) {
					name = it.next();
					if(name.startsWith("op_")) {
						String strvalue = filebundle.getString(name);
						if(strvalue != null) {
							Schema.Uri value = Schema.parse(strvalue);
							baos.write('-');
							baos.write('-');
							baos.write(boundary.getBytes());
							baos.write('\r');
							baos.write('\n');
							baos.write(("Content-Disposition: form-data; name=\"" + name + "\"").getBytes());
							baos.write(("; filename=\"" + value.getPath() + "\"").getBytes());
							baos.write("\r\nContent-Type: application/octet-stream".getBytes());
							baos.write('\r');
							baos.write('\n');
							baos.write('\r');
							baos.write('\n');

							// Streams the file in 4096-byte chunks. The bytes written must equal
							// getFile().length(), which countBytes used.
							InputStream reader = value.getReader();
							byte[] buffer = new byte[4096];
							int ch = 0;
							while((ch = reader.read(buffer)) > -1) {
								baos.write(buffer, 0, ch);
							}

							baos.write('\r');
							baos.write('\n');
						}
					}
				}
			}

			Bundle strbundle = bundle.getBundle("hidden");
			if(strbundle != null) {
				String name = null;
				Iterator<String> it = strbundle.keySet().iterator();
				while(it.hasNext()) {
					name = it.next();
					if(name.startsWith("op_")) {
						Object value = strbundle.getString(name);
						if(value != null) {
							if(haveFiles) {
								baos.write('-');
								baos.write('-');
								baos.write(boundary.getBytes());
								baos.write('\r');
								baos.write('\n');
								baos.write(("Content-Disposition: form-data; name=\"" + name + "\"").getBytes());
								baos.write('\r');
								baos.write('\n');
								baos.write('\r');
								baos.write('\n');
								baos.write((String.valueOf(value)).getBytes("UTF-8"));
								baos.write('\r');
								baos.write('\n');
							} else {
								// For the url-encoded form, only the value is encoded; the key is
								// written as it is.
								baos.write((name + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8") + "&").getBytes());
							}
						}
					}
				}
			}

			// Closes the multipart body; the shape must match the +5 in countBytes.
			if(haveFiles) {
				baos.write('-');
				baos.write('-');
				baos.write(boundary.getBytes());
				baos.write('-');
				baos.write('-');
				baos.write('\n');
			}
			baos.flush();
			baos.close();

			// Reads the whole reply, decodes it as UTF-8 and parses it as a JSON object.
			// getBoolean throws if "error" is missing.
			bis = (InputStream) urlConn.getInputStream();
			inBuff = new ByteArrayOutputStream(4096);
			int ch = 0;
			while ((ch = bis.read(buf)) != -1) {
				inBuff.write(buf, 0, ch);
			}
			String jsonText = inBuff.toString("UTF-8");
			JSONObject json = new JSONObject(jsonText);
			if(json.getBoolean("error")) {
				throw new Exception(json.getString("message"));
			}
			return json;
		} finally {
			// Each close has its own catch, so a stream that was never opened (still null) does
			// not stop the others from closing.
			try { baos.close(); } catch (Exception e) {};
			try { inBuff.close(); } catch (Exception e) {};
			try { bis.close(); } catch (Exception e) {};
		}
	}
}
