/*
 * Stand-in for the Baidu Frontia social share and sign-in SDK (com.baidu.frontia): the share
 * callbacks. See the README.
 */
package com.baidu.frontia.api;

public interface FrontiaSocialShareListener {
	void onSuccess();

	void onFailure(int errCode, String errMsg);

	void onCancel();
}
