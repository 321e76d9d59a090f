/*
 * Wraps a WebView with JavaScript turned on. Each navigation goes to an optional RedirectEvent and
 * each progress change to an optional ProgressChangedEvent. A bridge object forwards script
 * messages to a JavascriptInterface on the view's thread. The handler fields are read when events
 * fire, so they can be set after construction.
 */
package com.dalnera.xiaobao.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnera.xiaobao.event.JavascriptInterface;
import com.dalnera.xiaobao.event.ProgressChangedEvent;
import com.dalnera.xiaobao.event.RedirectEvent;

/**
 * 网页<br>
 * 
 * <p>
 * 每次跳转都交给onRedirect的处理器；http(s)地址在网页中打开，其他地址(page:、tel:等)由处理器决定。
 * 网页中的脚本通过window.xiaobao.handle(message)调用setInterface的处理器
 */
public class Browser extends Element<Browser> {
	private ProgressChangedEvent loading = null;
	private RedirectEvent redirect = null;

	public Browser(){
		super(new WebView(context()));
		// A float width of 1 makes the browser as wide as its parent's inner width.
		setWidth(1f);
		WebView web = web();
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient() {
			@Override
			@SuppressWarnings("deprecation")
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if(redirect != null){
					redirect.on(url);
				}
				// Returning true stops the WebView from loading. Only http(s) addresses load in
				// place, so other links go only to the redirect handler and do nothing if none is
				// set.
				return !(url.startsWith("http://") || url.startsWith("https://"));
			}
		});
		web.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				if(loading != null){
					loading.on(progress);
				}
			}
		});
	}

	private WebView web(){
		return (WebView) view;
	}

	public Browser setHref(String url){
		web().loadUrl(url);
		return this;
	}

	public Browser setHtml(String html){
		// The HTML is loaded as UTF-8 text/html with no base URL, so relative links in it have
		// nothing to resolve against.
		web().loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		return this;
	}

	/**
	 * 加载进度(0-100)改变时调用
	 */
	public Browser onLoading(ProgressChangedEvent event){
		loading = event;
		return this;
	}

	public Browser onRedirect(RedirectEvent event){
		redirect = event;
		return this;
	}

	public Browser setInterface(final JavascriptInterface handler){
		web().addJavascriptInterface(new Object() {
			@android.webkit.JavascriptInterface
			public void handle(final String message) {
				// Bridge methods run on a WebView background thread, so the handler is posted to
				// run on the view's thread.
				view.post(new Runnable() {
					public void run() {
						handler.handle(message);
					}
				});
			}
		}, "xiaobao");
		return this;
	}

	public void refresh(){
		web().reload();
	}

	public void back(){
		web().goBack();
	}

	public void forward(){
		web().goForward();
	}
}
