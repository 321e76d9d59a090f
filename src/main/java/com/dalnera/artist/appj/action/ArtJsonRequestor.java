package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Network;
import com.dalnera.xiaobao.mission.Mission;
import com.dalnera.xiaobao.page.PageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 接口请求: GETs an API URL for the page that is current when the requestor is built and hands
 * its complete() the whole JSON answer, or its error() an Exception with the server's message
 * when the answer says {"error":true}.
 * <p>
 * With useCache the answer is first looked up in CacheTool's cache folder dirname; a fetched
 * answer is written to that folder whenever dirname is given, so a later cached request (e.g.
 * after ArtJsonTool's prefetch) finds it.
 */
public class ArtJsonRequestor extends Mission {
	private boolean useCache = false;
	private String dirname = null;
	private String url = null;
	private int timeout = 180 * 1000;

	public ArtJsonRequestor(boolean useCache, String dirname, String mission, String url) {
		this(useCache, dirname, mission, url, 180 * 1000);
	}

	/**
	 * @param timeout 网络超时(毫秒)
	 */
	public ArtJsonRequestor(boolean useCache, String dirname, String mission, String url, int timeout) {
		// The receiver is the page current at construction. A requestor built after a page change
		// reports to the new page.
		super(mission, PageManager.getInstance().getCurrent());
		this.useCache = useCache;
		this.dirname = dirname;
		this.url = url;
		this.timeout = timeout;
		// ArtPage.complete/error end the mission again; PageAction checks it while it runs.
		if (receiver instanceof ArtPage) {
			((ArtPage) receiver).missionStart(mission);
		}
	}

	@Override
	public Object handle() throws Exception {
		String text = null;
		if (useCache && dirname != null) {
			text = CacheTool.getUrlCache(dirname, url);
		}
		// Also true when useCache is false or dirname is null, so those requests always go to the
		// network.
		boolean fetched = (text == null);
		if (fetched) {
			// HTTP date in GMT. Locale.US keeps day and month names in English whatever the device
			// language.
			SimpleDateFormat df = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
			df.setTimeZone(TimeZone.getTimeZone("GMT"));
			// 登录过则带上登录凭证作为COOKIE
			String cookie = Configuration.getInstance().getString("user-auth-token", null);
			// An empty stored token counts as not logged in. The cookie name comes from
			// user_auth_token_name in config.properties.
			if (cookie != null && !"".equals(cookie)) {
				cookie = Configuration.getInstance().getProperty("user_auth_token_name") + "=" + cookie;
			} else {
				cookie = "a=11111";
			}
			byte[] data = Network.get(url, new Network.Header[] {
					new Network.Header("If-Modified-Since", df.format(new Date())),
					new Network.Header("Cookie", cookie)
			}, timeout);
			text = new String(data, "UTF-8");
		}
		JSONObject json = new JSONObject(text);
		if (json.optBoolean("error")) {
			// A missing message gives an Exception with an empty message.
			throw new Exception(json.optString("message"));
		}
		// Only a good answer is cached.
		if (fetched && dirname != null) {
			// Runs only after the text parsed and passed the error check. A text read from the
			// cache is not written back.
			CacheTool.setUrlCache(dirname, url, text);
		}
		return json;
	}
}
