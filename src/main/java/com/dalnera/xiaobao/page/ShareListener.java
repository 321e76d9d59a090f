/*
 * Callback with three possible outcomes for a share: success, failure with a code and message, or
 * cancellation.
 */
package com.dalnera.xiaobao.page;

/**
 * 社交分享的结果回调
 */
public interface ShareListener {
	public void onSuccess();

	public void onFailure(int errCode, String errMsg);

	public void onCancel();
}
