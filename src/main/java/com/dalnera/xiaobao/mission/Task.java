package com.dalnera.xiaobao.mission;

import com.dalnera.xiaobao.page.PageManager;

/**
 * 异步任务执行类<br>
 * 
 * <p>
 * 该类实现对任意操作的异步执行，该操作的结果通过回调的方式交给Activity进行处理 <br>
 * 参见 com.dalnera.xiaobao.mission.Mission <br>
 * com.dalnera.xiaobao.mission.Job <br>
 * @see Mission
 * @see Job
 */
public class Task extends Mission {
	/**
	 * Runs any Job asynchronously and delivers its result to the page that is current when the
	 * task is built.
	 */
	private Job job = null;
	public Task(String task, Job job){
		super(task, PageManager.getInstance().getCurrent());
		this.job = job;
	}
	
	@Override
	public Object handle() throws Exception {
		return job.execute();
	}

}
