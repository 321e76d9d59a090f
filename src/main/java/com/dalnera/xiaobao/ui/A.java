/*
 * Element on a Flow container whose click listener redirects to href through PageManager. The
 * listener reads href and close at click time, so setHref and setClose take effect whenever they
 * are called.
 */
package com.dalnera.xiaobao.ui;

import android.view.View;

import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.PageManager;

/**
 * 链接<br>
 * 
 * <p>
 * 点击时打开href：page://页面类全名?k=v通过PageManager打开页面，http(s)地址在Explorer中打开。
 * 只包含一个元素的链接在布局中占据这个元素的位置和大小
 */
public class A extends Element<A> {
	private String href = null;
	private boolean close = false;

	public A(){
		super(new Flow(context()));
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				open(href, close);
			}
		});
	}

	public A(Element... children){
		this();
		for(Element child : children){
			append(child);
		}
	}

	@Override
	Element box() {
		// With exactly one child, layout follows that child's box, recursively for nested
		// single-child links.
		return getChildren().size() == 1 ? getChildren().getFirst().box() : this;
	}

	public A setHref(String href){
		this.href = href;
		return this;
	}

	/**
	 * @param target "self"或"_self"：打开链接时关闭当前页面
	 */
	public A setClose(String target){
		// Any other value, including null, turns close off.
		close = "self".equals(target) || "_self".equals(target);
		return this;
	}

	static void open(String href, boolean close){
		// A null or empty href makes the click do nothing.
		if(href != null && href.length() > 0){
			PageManager.getInstance().redirect(Schema.parse(href), close);
		}
	}
}
