package com.dalnera.xiaobao.mission;

import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;

/**
 * 异步任务基类<br>
 * 
 * <p>
 * 该类将某个操作包装成一个异步通讯操作，该操作的结果通过回调的方式交付到Activity进行处理 <br>
 * 参见 com.dalnera.xiaobao.mission.Task <br>
 * com.dalnera.xiaobao.mission.ImageLoader <br>
 * com.dalnera.xiaobao.mission.Job <br>
 * com.dalnera.xiaobao.mission.Callbackable
 * @see Task
 * @see ImageLoader
 * @see Job
 * @see Callbackable
 */
public abstract class Mission extends Thread {
	private String mission = null;
	protected Callbackable receiver = null;
	
	/**
	 * 仅供子类调用的构造函数
	 * @param task 任务名称
	 * @param receiver 消息回调接口的实现类
	 */
	public Mission(String task, Callbackable receiver){
		mission = task;
		this.receiver = receiver;
	}
	
	/**
	 * 委托线程执行，该方法已经被final修饰，确保子类无法实现该方法，确保异步执行
	 * @see #handle()
	 */
	@Override
	public final void run() {
		// Starts as true so the catch branch still reports when handle() fails before the page
		// check runs.
		boolean live = true;
		try {
			Object result = handle();
			// The receiver must be a Page, or the cast throws and is handled as an error.
			Page caller = (Page) receiver;
			// Results are delivered only while the calling page is still current, so a page that
			// was left never gets a late callback.
			live = PageManager.getInstance().isCurrent(caller);
			if(live){
				receiver.echo(mission, result);
			}
		} catch (Exception e) {
			if(live){
				receiver.echo(mission, e);
			}
		}
		
	}
	
	/**
	 * 委托启动线程执行该Mission实例，任务已经按照异步IO方式交给线程进行调度
	 * @see #run()
	 */
	public final void go(){
		// Runs the mission on its own thread; each instance can start only once.
		start();
	}
	
	/**
	 * 子类实现的耗时IO操作
	 * @return 耗时操作的结果，满足Activity调用的对象要求
	 * @throws Exception 可能出现的异常
	 */
	public abstract Object handle()throws Exception;
}
