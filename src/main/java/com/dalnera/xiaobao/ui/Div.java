/*
 * Block Element on a Flow that can be wrapped into a vertical Scroller or a HorizontalScrollView.
 * After wrapping, view is the scroller and flow the content, and face() keeps children and styling
 * on flow. draw paints tiled background images and uneven borders. The Scroller measures how far
 * each drag goes past the top or bottom and calls the matching handler on release.
 */
package com.dalnera.xiaobao.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.event.OverScrollEvent;

/**
 * 块元素<br>
 * 
 * <p>
 * 子元素按行排列(见Flow)。可以滚动的Div把内容放进一个滚动视图，
 * 纵向滚动时拉过顶部或底部再松开，调用onTopOverScroll或onBottomOverScroll注册的处理器
 */
public class Div extends Element<Div> {
	/**
	 * 松开时至少拉过多少dp才算拉过了头
	 */
	static final int OVER_SCROLL_PULL = 20;

	/**
	 * The content view for the whole life of the Div, while view may be replaced by a scroller.
	 */
	private Flow flow = null;
	private OverScrollEvent topOverScroll = null;
	private OverScrollEvent bottomOverScroll = null;
	/**
	 * Extra distance in dp that the vertical scroller may be pulled past its edges; 0 allows none.
	 */
	private int overScroll = 0;
	private Drawable backgroundImage = null;
	private boolean repeatX = true, repeatY = true;
	private int[] backgroundSize = {0, 0};
	private int[] backgroundPosition = {0, 0};
	private Paint paint = null;

	/**
	 * 没有设置宽度的Div与父元素同宽
	 */
	public Div(){
		super(new Flow(context()));
		flow = (Flow) view;
		// Width 1 with the share flag means the full inner width of the parent.
		width = 1;
		widthShare = true;
	}

	public Div(Element... children){
		this();
		for(Element child : children){
			append(child);
		}
	}

	@Override
	View face() {
		return flow;
	}

	public Div setScrollable(boolean scrollable){
		// Only the first call wraps; later calls keep the existing ScrollView.
		if(scrollable && !(view instanceof ScrollView)){
			scroll(new Scroller(flow.getContext()));
		}
		return this;
	}

	/**
	 * @param direction 0 横向滚动，其他为纵向
	 */
	public Div setScrollDirection(int direction){
		// Direction 0 wraps in a HorizontalScrollView unless it already is one; any other
		// direction goes through setScrollable.
		if(direction == 0 && !(view instanceof HorizontalScrollView)){
			scroll(new HorizontalScrollView(flow.getContext()));
		}else if(direction != 0){
			setScrollable(true);
		}
		return this;
	}

	/**
	 * 把内容放进滚动视图，已经加入父视图时替换原来的位置
	 */
	private void scroll(FrameLayout scroller){
		boolean vertical = scroller instanceof ScrollView;
		ViewGroup parent = (ViewGroup) view.getParent();
		// The index is remembered so the scroller takes the old view's place among its siblings.
		int index = parent == null ? -1 : parent.indexOfChild(view);
		if(parent != null){
			parent.removeView(view);
		}
		// When already wrapped, flow is detached from the old scroller first, because addView
		// throws for a view that still has a parent.
		if(view != flow){
			((ViewGroup) view).removeView(flow);
		}
		// The scroller takes over the element's visibility and flow is forced visible, since show
		// and vanish act on view.
		scroller.setVisibility(view.getVisibility());
		flow.setVisibility(View.VISIBLE);
		// Vertical scrolling: match_parent width (-1) and wrap_content height (-2); horizontal is
		// the reverse. fillViewport stretches short content to fill the scroller.
		scroller.addView(flow, new FrameLayout.LayoutParams(vertical ? -1 : -2, vertical ? -2 : -1));
		if(vertical){
			((ScrollView) scroller).setFillViewport(true);
		}else{
			((HorizontalScrollView) scroller).setFillViewport(true);
		}
		// Tagged like every Element view, so code going from a view to its Element also finds this
		// Div through the scroller.
		scroller.setTag(this);
		view = scroller;
		if(parent != null){
			parent.addView(scroller, index);
		}
		// a scrolling area fills the room left to it unless it has a height
		if(vertical && height == -2 && !heightShare){
			height = -3;
		}
	}

	public void scrollToTop(){
		if(view != flow){
			// An unwrapped Div has nothing to scroll, so the call does nothing.
			view.scrollTo(0, 0);
		}
	}

	/**
	 * @param distance 可以拉过顶部或底部的距离(dp)
	 */
	public Div setOverScroll(int distance){
		overScroll = distance;
		return this;
	}

	public Div onTopOverScroll(OverScrollEvent event){
		topOverScroll = event;
		return this;
	}

	public Div onBottomOverScroll(OverScrollEvent event){
		bottomOverScroll = event;
		return this;
	}

	/**
	 * 行内元素的垂直对齐，没有设置时与valign相同
	 * @param align 1 上, 2 居中, 3 下
	 */
	public Div setRowAlign(int align){
		rowAlign = align;
		return changed();
	}

	/**
	 * @param src 背景图片，res://名称
	 */
	public Div setBackgroundImage(String src){
		int id = Schema.parse(src).getId();
		// An ID of 0, from an unknown name or a non-res address, clears the image.
		backgroundImage = id == 0 ? null : flow.getContext().getDrawable(id);
		flow.invalidate();
		return this;
	}

	public Div setBackgroundRepeat(boolean x, boolean y){
		repeatX = x;
		repeatY = y;
		flow.invalidate();
		return this;
	}

	/**
	 * 背景图片画出的大小(dp)，-1为整个元素的大小，0为图片本身的大小
	 */
	public Div setBackgroundSize(int width, int height){
		backgroundSize = new int[]{width, height};
		flow.invalidate();
		return this;
	}

	public Div setBackgroundPosition(int x, int y){
		backgroundPosition = new int[]{x, y};
		flow.invalidate();
		return this;
	}

	/**
	 * 画背景图片，以及四边不一样宽的边框
	 */
	void draw(Canvas canvas, View v){
		int w = v.getWidth(), h = v.getHeight();
		// Example: size {0,0} with a 40×20 image gives 40×20 tiles; -1 stretches to the element; a
		// positive size is in dp. If the result is ≤ 0 (no intrinsic size), the element size is
		// used.
		if(backgroundImage != null && w > 0 && h > 0){
			int bw = backgroundSize[0] < 0 ? w : backgroundSize[0] > 0 ? px(backgroundSize[0]) : backgroundImage.getIntrinsicWidth();
			int bh = backgroundSize[1] < 0 ? h : backgroundSize[1] > 0 ? px(backgroundSize[1]) : backgroundImage.getIntrinsicHeight();
			bw = bw > 0 ? bw : w;
			bh = bh > 0 ? bh : h;
			// Tiles start at the position in dp and step by the tile size, so w=100 and bw=40
			// draws at x = 0, 40, 80. Without repeat, only one tile is drawn on that axis.
			for(int x = px(backgroundPosition[0]); x < w; x += bw){
				for(int y = px(backgroundPosition[1]); y < h; y += bh){
					backgroundImage.setBounds(x, y, x + bw, y + bh);
					backgroundImage.draw(canvas);
					if(!repeatY) break;
				}
				if(!repeatX) break;
			}
		}
		// Uniform borders are drawn as the background's stroke; uneven ones are drawn here, with
		// each side as a filled rectangle of its own width in borderColor.
		if(!uniformBorder()){
			// Created on first use and reused on later draws.
			if(paint == null){
				paint = new Paint();
			}
			paint.setColor(borderColor);
			canvas.drawRect(0, 0, w, px(border[0]), paint);
			canvas.drawRect(w - px(border[1]), 0, w, h, paint);
			canvas.drawRect(0, h - px(border[2]), w, h, paint);
			canvas.drawRect(0, 0, px(border[3]), h, paint);
		}
	}

	/**
	 * 纵向滚动视图：一次拖动中拉过顶部或底部的距离够了，松开时调用对应的处理器
	 */
	private class Scroller extends ScrollView {
		private int topPull = 0, bottomPull = 0;

		Scroller(Context context) {
			super(context);
		}

		/**
		 * 内容不满一屏时也接管拖动，从行上开始下拉或上拉同样拉过头
		 */
		@Override
		public boolean canScrollVertically(int direction) {
			return super.canScrollVertically(direction) || topOverScroll != null || bottomOverScroll != null;
		}

		@Override
		protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
				int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
			// Counts only touch-driven movement that would pass the top (scrollY + deltaY < 0) or
			// the bottom range; fling movement is not counted.
			if(isTouchEvent && deltaY < 0 && scrollY + deltaY < 0){
				topPull -= deltaY;
			}
			if(isTouchEvent && deltaY > 0 && scrollY + deltaY > scrollRangeY){
				bottomPull += deltaY;
			}
			// maxOverScrollY is replaced by the configured distance in pixels, so the content can
			// be pulled that far past its edges.
			return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, px(overScroll), isTouchEvent);
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent e) {
			if(e.getActionMasked() == MotionEvent.ACTION_DOWN){
				// Each gesture starts with fresh counts.
				topPull = bottomPull = 0;
			}
			boolean handled = super.dispatchTouchEvent(e);
			if(e.getActionMasked() == MotionEvent.ACTION_UP){
				// Example at density 3: 20 dp is 60 px, so releasing after 60 px of pull past the
				// top calls the top handler. The top handler is checked first when both qualify.
				int pull = px(OVER_SCROLL_PULL);
				if(topPull >= pull && topOverScroll != null){
					topOverScroll.on(page(), Div.this);
				}else if(bottomPull >= pull && bottomOverScroll != null){
					bottomOverScroll.on(page(), Div.this);
				}
				topPull = bottomPull = 0;
			}
			return handled;
		}
	}
}
