/*
 * Pages through the element's children with a ViewPager whose adapter reads the child list
 * directly, so attach and detach only need to notify it. Returning POSITION_NONE makes the pager
 * rebuild its pages on each change. A child with an href opens it through A.open when clicked. The
 * inner Pager can set its height from the first child's picture.
 */
package com.dalnera.xiaobao.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 左右滑动切换的幻灯片，每个子元素一页；带href属性的页点击时打开这个地址
 */
public class Slideshow extends Element<Slideshow> {
	private boolean fitHeight = false;

	private final PagerAdapter adapter = new PagerAdapter() {
		@Override
		public int getCount() {
			return getChildren().size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The child's own view becomes the page, so it must not already have another parent.
			View slide = getChildren().get(position).getView();
			container.addView(slide);
			return slide;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	};

	public Slideshow(){
		super(new Pager(context()));
		((ViewPager) view).setAdapter(adapter);
	}

	/**
	 * @param fit 高度按第一张图片的比例
	 */
	public Slideshow setFitHeight(boolean fit){
		fitHeight = fit;
		return changed();
	}

	@Override
	void attach(final Element child) {
		// The href is read again at click time, so a later change to the attribute is picked up.
		if(child.getAttribute("href") != null){
			child.getView().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					A.open(child.getAttribute("href"), false);
				}
			});
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	void detach(Element child) {
		adapter.notifyDataSetChanged();
	}

	private static class Pager extends ViewPager {
		Pager(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			Slideshow show = (Slideshow) getTag();
			if(show.fitHeight && !show.getChildren().isEmpty() && show.getChildren().getFirst().getView() instanceof ImageView
					&& MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED){
				Drawable picture = ((ImageView) show.getChildren().getFirst().getView()).getDrawable();
				if(picture != null && picture.getIntrinsicWidth() > 0){
					// Keeps the picture's aspect ratio. For example, a 720px width with a 400×200
					// picture gives exactly 360px. Otherwise the incoming height spec is kept.
					int height = MeasureSpec.getSize(widthMeasureSpec) * picture.getIntrinsicHeight() / picture.getIntrinsicWidth();
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
				}
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
