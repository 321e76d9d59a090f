/*
 * Stand-in for the Baidu Frontia social share and sign-in SDK (com.baidu.frontia): the share
 * service. No platform is reached: a share takes the content it is given and reports success to
 * its listener on the main thread. See the README.
 */
package com.baidu.frontia.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class FrontiaSocialShare {
	public enum FrontiaTheme {
		DARK, LIGHT
	}

	public void setContext(Context context) {
	}

	public void setClientId(String mediaType, String clientId) {
	}

	public void setClientName(String mediaType, String clientName) {
	}

	/**
	 * The share panel: the user's choice of platform is taken as made.
	 */
	public void show(View parent, FrontiaSocialShareContent content, FrontiaTheme theme, FrontiaSocialShareListener listener) {
		// Unlike the SDK, no panel appears; parent and theme are ignored.
		share(content, "panel", listener);
	}

	public void share(final FrontiaSocialShareContent content, final String mediaType, final FrontiaSocialShareListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Log.i("frontia", "share to " + mediaType + ": " + content.title + " " + content.linkUrl);
				listener.onSuccess();
			}
		});
	}
}
