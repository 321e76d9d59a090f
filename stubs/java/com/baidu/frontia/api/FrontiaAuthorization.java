/*
 * Stand-in for the Baidu Frontia social share and sign-in SDK (com.baidu.frontia): the sign-in
 * service. No platform is reached: authorizing a media signs in an account of that media at once
 * (its name and access token derive from the media type), and the answers reach the listeners on
 * the main thread. See the README.
 */
package com.baidu.frontia.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baidu.frontia.FrontiaUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class FrontiaAuthorization {
	public enum MediaType {
		BAIDU, BATCHSHARE, KAIXIN, QQFRIEND, QQWEIBO, QZONE, RENREN, SINAWEIBO, TIEBA, WEIXIN, WEIXIN_FRIEND;

		/** The media name, e.g. "sinaweibo". */
		@Override
		public String toString() {
			return name().toLowerCase(Locale.US);
		}
	}

	private final HashSet<String> authorized = new HashSet<String>();

	public synchronized boolean isAuthorizationReady(String mediaType) {
		return authorized.contains(mediaType);
	}

	public void enableSSO(String mediaType, String appKey) {
	}

	public void authorize(Activity activity, String mediaType, ArrayList<String> scope, FrontiaAuthorizationListener.AuthorizationListener listener) {
		authorize(activity, mediaType, listener);
	}

	public void authorize(Activity activity, final String mediaType, final FrontiaAuthorizationListener.AuthorizationListener listener) {
		synchronized (this) {
			authorized.add(mediaType);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// Unlike the SDK, every sign-in succeeds at once; onFailure and onCancel are never
				// called.
				listener.onSuccess(new FrontiaUser(mediaType + "_user", mediaType + "_token"));
			}
		});
	}

	public void getUserInfo(final String mediaType, final FrontiaAuthorizationListener.UserInfoListener listener) {
		final boolean ready = isAuthorizationReady(mediaType);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (ready) {
					listener.onSuccess(new FrontiaUser.FrontiaUserDetail(mediaType + "_user", mediaType + "_token"));
				} else {
					listener.onFailure(-1, "not authorized: " + mediaType);
				}
			}
		});
	}

	public synchronized boolean clearAuthorizationInfo(String mediaType) {
		return authorized.remove(mediaType);
	}

	public synchronized boolean clearAllAuthorizationInfos() {
		authorized.clear();
		return true;
	}
}
