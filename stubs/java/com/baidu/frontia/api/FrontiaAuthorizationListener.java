/*
 * Stand-in for the Baidu Frontia social share and sign-in SDK (com.baidu.frontia): the sign-in
 * callbacks. See the README.
 */
package com.baidu.frontia.api;

import com.baidu.frontia.FrontiaUser;

public class FrontiaAuthorizationListener {

	public interface AuthorizationListener {
		void onSuccess(FrontiaUser user);

		void onFailure(int errCode, String errMsg);

		void onCancel();
	}

	public interface UserInfoListener {
		void onSuccess(FrontiaUser.FrontiaUserDetail detail);

		void onFailure(int errCode, String errMsg);
	}
}
