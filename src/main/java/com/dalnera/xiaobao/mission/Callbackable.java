package com.dalnera.xiaobao.mission;

/**
 * 可异步响应的回调接口<br>
 * 
 * <p>
 * 实现类用于处理异步执行的同步回调 <br>
 * 参见 com.dalnera.xiaobao.mission.Mission
 * @see Mission
 */
public interface Callbackable {
	/**
	 * 同步返回的进度指示
	 * @param task 任务名称
	 * @param data 进度指示
	 */
	public void echo(String task, Object data);
	
	/**
	 * 返回成功回调，可能需要更新UI
	 * @param task 任务名称
	 * @param data 加载到的数据
	 * @throws Exception
	 */
	public void complete(String task, Object data) throws Exception;
	
	/**
	 * 返回错误回调，可能需要提示用户或记录LOG
	 * @param task 任务名称
	 * @param exception 异常实例
	 * @throws Exception
	 */
	public void error(String task, Exception exception) throws Exception;
}
