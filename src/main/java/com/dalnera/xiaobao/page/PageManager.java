/*
 * Tracks the current Page and starts Activities from it. Every redirect and request overload ends
 * in open, or in a direct ACTION_VIEW intent for addresses that are neither page nor http(s). With
 * no current page the application Context is used and FLAG_ACTIVITY_NEW_TASK is added, which
 * Android requires when starting an Activity from a non-Activity context.
 */
package com.dalnera.xiaobao.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalnera.xiaobao.common.Global;
import com.dalnera.xiaobao.common.Schema;

/**
 * 页面管理<br>
 * 
 * <p>
 * 记录当前页面，按类或者page://地址打开页面，http(s)地址用Explorer打开
 */
public class PageManager {
	private static PageManager instance = null;
	/**
	 * volatile, so a page set on one thread is seen by getCurrent calls on other threads.
	 */
	private volatile Page current = null;

	private PageManager(){
	}

	public static synchronized PageManager getInstance(){
		if(instance == null){
			instance = new PageManager();
		}
		return instance;
	}

	void setCurrent(Page page){
		current = page;
	}

	/**
	 * 页面销毁时，如果它还是当前页面则清除
	 */
	void leave(Page page){
		// The check compares identity, so a page destroyed after another became current does not
		// clear the newer one.
		if(current == page){
			current = null;
		}
	}

	/**
	 * @return 当前页面，没有时为null
	 */
	public Page getCurrent(){
		return current;
	}

	public boolean isCurrent(Page page){
		return page != null && page == getCurrent();
	}

	/**
	 * 打开页面
	 * @param page 页面类
	 * @param parameters 页面参数，可以为null
	 * @param finishCurrent 是否关闭当前页面
	 */
	public void redirect(Class<?> page, Bundle parameters, boolean finishCurrent){
		open(getCurrent(), page, parameters, finishCurrent, -1);
	}

	public void redirect(Class<?> page, boolean finishCurrent){
		redirect(page, null, finishCurrent);
	}

	/**
	 * 延时打开页面，发起的页面在此之前关闭时不再打开
	 * @param delay 毫秒
	 */
	public void redirect(final Class<?> page, final boolean finishCurrent, int delay){
		// from is captured now, so the page opened later starts from the caller rather than from
		// whatever is current when the delay ends. The Runnable runs on the main thread.
		final Page from = getCurrent();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				if(from == null || !from.isFinishing()){
					open(from, page, null, finishCurrent, -1);
				}
			}
		}, delay);
	}

	public void redirect(Schema.Uri uri){
		redirect(uri, false);
	}

	/**
	 * page://页面类全名?k=v 打开页面，参数作为字符串传入；http(s)地址在Explorer中打开；其他地址交给系统
	 */
	public void redirect(Schema.Uri uri, boolean finishCurrent){
		if(uri.getType() == Schema.PAGE){
			try {
				// Query values reach the page as String extras. An unknown class name is only
				// logged, and nothing is opened.
				redirect(Class.forName(uri.getPath()), uri.getParameters(), finishCurrent);
			} catch (ClassNotFoundException e) {
				Log.e("PageManager", "no page " + uri, e);
			}
		}else if(uri.getType() == Schema.NETWORK){
			redirect(Explorer.class, Page.parameter("url", uri.toString()), finishCurrent);
		}else{
			Page from = getCurrent();
			// The intent goes to the system; with no current page the application Context is used,
			// and it needs the new-task flag added below.
			Context context = from != null ? from : Global.getContext();
			Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri.toString()));
			if(from == null){
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				Log.e("PageManager", "cannot open " + uri, e);
			}
			// The current page is finished even if startActivity failed above.
			if(finishCurrent && from != null){
				from.finish();
			}
		}
	}

	/**
	 * 打开页面并等待结果，结果通过当前页面的onResult(requestCode, Bundle)返回
	 * @param page 页面类，也可以是其他Activity
	 */
	public void request(Class<?> page, int requestCode, Bundle parameters){
		open(getCurrent(), page, parameters, false, requestCode);
	}

	private void open(Page from, Class<?> page, Bundle parameters, boolean finishCurrent, int requestCode){
		Context context = from != null ? from : Global.getContext();
		Intent intent = new Intent(context, page);
		if(parameters != null){
			intent.putExtras(parameters);
		}
		// Without a current page the new Activity starts in its own task. It gets no
		// "__request_page__" extra, no result is returned, and finishCurrent is ignored.
		if(from == null){
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return;
		}
		// Tells the new page which page class opened it.
		intent.putExtra("__request_page__", from.getClass().getName());
		if(requestCode > -1){
			// redirect always passes -1 and never reaches this line; only request, which never
			// finishes the caller, reaches it with requestCode ≥ 0.
			from.startActivityForResult(intent, requestCode);
		}else{
			if(finishCurrent){
				// 替换当前页面时，当前页面的调用者等待的结果由新页面返回
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			}
			from.startActivity(intent);
		}
		if(finishCurrent){
			// finish runs after the new Activity has been started, so the caller stays alive until
			// the intent has been sent.
			from.finish();
		}
	}
}
