package com.dalnera.artist.appj.action;

/**
 * 图谱行为涉及的一些类公用的回调接口<br>
 *
 */
public interface MissionListener {
	
	/**
	 * 有异常的回调参数
	 */
	void onError(String code, Exception e) throws Exception;
	
	/**
	 * 无异常的回调参数
	 */
	void onComplete(String code, Object c) throws Exception;
}
