/*
 * Wires pull-down refresh and pull-up paging onto one scrollable Div, sending page-numbered JSON
 * requests through ArtJsonRequestor. Both overscroll handlers share the instance's pageNo counter:
 * the top handler resets it to 1 and reloads, and the bottom handler advances it and asks for the
 * next page. Each request's mission name is the mission prefix plus the page number, which lets
 * the bottom handler skip a pull while that page is still loading. The three variants differ only
 * in what happens once pageNo passes totpage.
 */
package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.xiaobao.event.OverScrollEvent;
import com.dalnera.xiaobao.mission.Timeout;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class PageAction {

	/**
	 * Holds the last page requested, starting at 1. It is shared by every handler this instance
	 * has registered, so calling more than one reload method on the same instance makes them share
	 * the same counter.
	 */
	private int pageNo = 1;
	private String dirname = null;

	public PageAction(String dirname) {
		pageNo = 1;
		this.dirname = dirname;
	}

	/**
	 * 下拉刷新、上拉加载下一页，超过总页数时显示无数据提示
	 */
	public void reloadPageNewB(final String mission, final String id,
			final String url, final String tipid, final int totpage) {
		// The id must name a Div, or the cast throws ClassCastException.
		Div moreid = (Div) Div.getById(id);
		moreid.onTopOverScroll(new OverScrollEvent() {
			@Override
			public void on(final Page page, final Element element) {
				// 去掉无数据的提示
				Element elTip = Element.getById(tipid + "_loading-tip-nodata");
				if (null != elTip) {
					elTip.getParentNode().removeChild(elTip);
				}
				page.tip("重新加载");
				CacheTool.clearCacheByDir(dirname);
				// The counter is reset before the URL is built, so the refresh asks for op_p=1.
				// Its mission, mission_1_refresh, differs from mission_1, so the busy check below
				// never matches a refresh.
				pageNo = 1;
				// 请求数据
				new ArtJsonRequestor(false, dirname, mission + "_" + 1
						+ "_refresh", url + "&op_p=" + pageNo).go();
			}
		});
		moreid.onBottomOverScroll(new OverScrollEvent() {
			@Override
			public void on(Page page, Element element) {
				ArtPage p = (ArtPage) page;
				// The check uses the current pageNo, which is the page requested last. For
				// example, while list_2 is running, a pull is ignored and pageNo stays 2.
				if (p.isMissionRunning(mission + "_" + pageNo)) { // 正在加载，那么不进行操作
					return; // 正在加载，不加载
				} else {
					// The counter rises before the bound check, so it keeps growing on every pull
					// past the end until a top refresh resets it.
					pageNo++;
					// With totpage 3 and pageNo 3, the counter becomes 4, which is over the limit,
					// so the no-data tip is shown instead of a request.
					if (pageNo > totpage) {
						p.showLoadingNewNoData(tipid);
						// Starts a 5000 ms Timeout mission whose name is keyed by tipid.
						new Timeout("notip_time_" + tipid, 5000).go();
					} else {
						p.showLoadingNew(tipid);
						// 请求数据
						new ArtJsonRequestor(true, dirname, mission + "_"
								+ pageNo, url + "&op_p=" + pageNo).go();
					}
				}
			}
		});
	}

	/**
	 * 下拉刷新、上拉加载下一页，超过总页数时不再加载
	 */
	public void reloadPageNewC(final String mission, final String id,
			final String url, final String tipid, final int totpage) {
		Div moreid = (Div) Div.getById(id);
		moreid.onTopOverScroll(new OverScrollEvent() {
			@Override
			public void on(final Page page, final Element element) {
				// 去掉无数据的提示
				Element elTip = Element.getById(tipid + "_loading-tip-nodata");
				if (null != elTip) {
					elTip.getParentNode().removeChild(elTip);
				}
				page.tip("重新加载");
				CacheTool.clearCacheByDir(dirname);
				pageNo = 1;
				// 请求数据
				new ArtJsonRequestor(false, dirname, mission + "_" + 1
						+ "_refresh", url + "&op_p=" + pageNo).go();
			}
		});
		moreid.onBottomOverScroll(new OverScrollEvent() {
			@Override
			public void on(Page page, Element element) {
				ArtPage p = (ArtPage) page;
				if (p.isMissionRunning(mission + "_" + pageNo)) { // 正在加载，那么不进行操作
					return; // 正在加载，不加载
				} else {
					pageNo++;
					if (pageNo > totpage) {
						// Past the last page nothing is shown and no request is sent.
						return;
					} else {
						p.showLoadingNew(tipid);
						// 请求数据
						new ArtJsonRequestor(true, dirname, mission + "_"
								+ pageNo, url + "&op_p=" + pageNo).go();
					}
				}
			}
		});
	}

	/**
	 * 下拉刷新、上拉加载下一页
	 */
	public void reloadPageNew(final String mission, final String id,
			final String url) {
		Div moreid = (Div) Div.getById(id);
		moreid.onTopOverScroll(new OverScrollEvent() {
			@Override
			public void on(final Page page, final Element element) {
				page.tip("从新加载");

				pageNo = 1;
				CacheTool.clearCacheByDir(dirname);
				new ArtJsonRequestor(false, dirname, mission + "_" + 1
						+ "_refresh", url + "&op_p=" + pageNo).go();
			}
		});
		moreid.onBottomOverScroll(new OverScrollEvent() {
			@Override
			public void on(Page page, Element element) {
				ArtPage p = (ArtPage) page;
				if (p.isMissionRunning(mission + "_" + pageNo)) { // 正在加载，那么不进行操作
					return; // 正在加载，不加载
				} else {
					// This variant has no page limit, so each pull that is not blocked requests
					// the next page.
					pageNo++;
					new ArtJsonRequestor(true, dirname, mission + "_" + pageNo,
							url + "&op_p=" + pageNo).go();
				}
			}
		});
	}

}
