package com.dalnera.xiaobao.mission;

/**
 * 异步任务执行接口<br>
 * 
 * <p>
 * 执行一个可能耗时的阻塞操作，用于异步加载特定数据 <br>
 * 参见 com.dalnera.xiaobao.mission.Callbackable
 * @see Callbackable
 * @see Task
 */
public interface Job {
	/**
	 * 执行阻塞IO中的任务
	 * @return 执行的结果，必须满足Activity调用的对象封装规范
	 * @throws Exception 可能出现的异常
	 */
	public Object execute() throws Exception;

}
