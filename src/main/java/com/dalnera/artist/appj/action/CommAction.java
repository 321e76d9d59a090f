package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.base.ArtPage;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 行为基类: binds the action as its page's complete listener, so ArtPage.complete/error reach
 * onComplete/onError. The listener bound before it on the same page gets every reply passed on by
 * the default onComplete/onError (subclasses call super to keep that chain).
 */
public class CommAction implements MissionListener {
	/** The listener bound last on each page; weak both ways so pages can go. */
	private static final WeakHashMap<ArtPage, WeakReference<MissionListener>> bound = new WeakHashMap<ArtPage, WeakReference<MissionListener>>();

	/**
	 * Held strongly, so every earlier action on the page stays reachable while a later one is.
	 */
	private MissionListener before = null;

	/**
	 * Each new action pushes itself onto its page's chain: the last bound listener becomes before,
	 * and this one becomes last.
	 */
	public CommAction(ArtPage page) {
		synchronized (bound) {
			WeakReference<MissionListener> last = bound.get(page);
			// A listener already collected ends the chain here.
			before = (last == null ? null : last.get());
			bound.put(page, new WeakReference<MissionListener>(this));
		}
		page.bindCompleteListener(this);
	}

	public void onComplete(String code, Object data) throws Exception {
		if (before != null) {
			before.onComplete(code, data);
		}
	}

	public void onError(String code, Exception e) throws Exception {
		if (before != null) {
			before.onError(code, e);
		}
	}
}
