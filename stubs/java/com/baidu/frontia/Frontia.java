/*
 * Stand-in for the Baidu Frontia social share and sign-in SDK (com.baidu.frontia), which no
 * registry serves: only the members the app calls. See the README.
 */
package com.baidu.frontia;

import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;

/**
 * SDK entry point: one share service and one authorization service per process.
 */
public class Frontia {
	private static final FrontiaSocialShare share = new FrontiaSocialShare();
	private static final FrontiaAuthorization authorization = new FrontiaAuthorization();

	public static FrontiaSocialShare getSocialShare() {
		return share;
	}

	public static FrontiaAuthorization getAuthorization() {
		return authorization;
	}
}
