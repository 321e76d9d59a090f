/*
 * Mission whose handle only sleeps for ms milliseconds and returns null. The page it is bound to
 * is the one current when the Timeout is built, not when it ends.
 */
package com.dalnera.xiaobao.mission;

import com.dalnera.xiaobao.page.PageManager;

/**
 * 定时任务，等待指定的毫秒数后回调当前页面的complete，数据为null
 */
public class Timeout extends Mission {
	private int ms = 0;

	public Timeout(String task, int ms){
		super(task, PageManager.getInstance().getCurrent());
		this.ms = ms;
	}

	@Override
	public Object handle() throws Exception {
		Thread.sleep(ms);
		return null;
	}
}
