/*
 * Supplies a fixed list of views as ViewPager pages. Each view is added to the container when its
 * page is created and removed when the page is destroyed.
 */
package com.dalnera.xiaobao.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dalnera.xiaobao.page.GuidePage;

import java.util.ArrayList;

/**
 * 引导页的ViewPager适配器，点击最后一页时调用GuidePage.clickOnLastPage()
 */
public class ViewPagerAdpter extends PagerAdapter {
	private ArrayList<View> views = null;
	private Context context = null;

	public ViewPagerAdpter(ArrayList<View> views, Context context){
		this.views = views;
		this.context = context;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// Only the last page gets a click listener, and only when the context is a GuidePage; the
		// listener calls back into that page. The listener is set again each time the page is
		// created.
		if(position == views.size() - 1 && context instanceof GuidePage){
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					((GuidePage) context).clickOnLastPage();
				}
			});
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
