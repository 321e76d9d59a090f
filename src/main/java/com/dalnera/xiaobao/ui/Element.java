/*
 * Base of all UI wrappers. Each Element owns one Android view and a list of child Elements
 * mirrored into the view tree through face(), plus layout fields that Flow reads. Layout setters
 * store a value and call changed(), which requests a new layout. Styling setters call
 * background(), which rebuilds the drawable from all color, border and radius fields, so their
 * order does not matter. Event setters install listeners that pass the Element and its page to
 * handler objects.
 */
package com.dalnera.xiaobao.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnera.xiaobao.common.Global;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.event.KeyEvent;
import com.dalnera.xiaobao.event.TouchEvent;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 界面元素基类<br>
 * 
 * <p>
 * 每个元素在构造时就创建自己的Android视图，设置方法立即作用到视图上，并返回元素本身。<br>
 * 尺寸：int为dp，float为父元素内部尺寸的比例，-2为包含内容，-3为填满剩余的空间。<br>
 * 设置了top/left/right/bottom的元素叠放在父元素上，不占用行内的位置；-100001(left/right)、-100002(top/bottom)表示居中
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Element<T extends Element<T>> {
	/**
	 * 没有设置的位置
	 */
	static final int NONE = Integer.MIN_VALUE;

	// The outermost view, a scroller for a scrolling Div, added to the parent's face by attach.
	View view = null;
	private String id = null;
	private Element parent = null;
	private LinkedList<Element> children = new LinkedList<Element>();
	private HashMap<String, String> attributes = new HashMap<String, String>();

	// layout, read by Flow
	float width = -2, height = -2;
	// true when the size was set through the float overload and is a fraction of the parent's
	// inner size.
	boolean widthShare = false, heightShare = false;
	int[] margin = {0, 0, 0, 0};
	// NONE marks an unset side, so only set sides place the element over its parent.
	int top = NONE, right = NONE, bottom = NONE, left = NONE;
	// Defaults are left (4) and top (1); a rowAlign of 0 means row alignment follows valign.
	int halign = 4, valign = 1, rowAlign = 0;
	// top, right, bottom, left
	int[] border = {0, 0, 0, 0};
	int borderColor = 0;
	private int backgroundColor = 0, hoverBackgroundColor = 0;
	private boolean hover = false;
	private int radiusTop = 0, radiusBottom = 0;

	protected Element(View view){
		this.view = view;
		view.setTag(this);
	}

	/**
	 * @return 新视图使用的Context：当前页面，没有当前页面时为应用
	 */
	static Context context(){
		Page page = PageManager.getInstance().getCurrent();
		// Views made while no page is current use the application Context.
		return page != null ? page : Global.getContext();
	}

	/**
	 * @return 当前页面中ID为id的元素，没有时为null
	 */
	public static Element getById(String id){
		Page page = PageManager.getInstance().getCurrent();
		Element root = page == null ? null : page.getRoot();
		return root == null ? null : root.find(id);
	}

	// Depth-first search in child order, so with duplicate IDs the first one reached wins.
	private Element find(String id){
		if(id.equals(this.id)){
			return this;
		}
		for(Element child : children){
			Element found = child.find(id);
			if(found != null){
				return found;
			}
		}
		return null;
	}

	public View getView(){
		return view;
	}

	/**
	 * 样式和子视图所在的视图；可滚动的Div在外面还有一层滚动视图
	 */
	View face(){
		return view;
	}

	/**
	 * 决定布局位置和尺寸的元素；只包含一个元素的A由这个元素决定
	 */
	Element box(){
		return this;
	}

	/**
	 * 事件处理器得到的页面：视图所在的页面，否则为当前页面
	 */
	Page page(){
		Context context = view.getContext();
		return context instanceof Page ? (Page) context : PageManager.getInstance().getCurrent();
	}

	// Example: 1.5 dp at density 2 gives 3 px.
	int px(float dp){
		return Math.round(dp * view.getResources().getDisplayMetrics().density);
	}

	T changed(){
		view.requestLayout();
		return (T) this;
	}

	public T setId(String id){
		this.id = id;
		return (T) this;
	}

	public String getId(){
		return id;
	}

	public T setAttribute(String name, String value){
		attributes.put(name, value);
		return (T) this;
	}

	/**
	 * @return 属性值，没有时为null
	 */
	public String getAttribute(String name){
		return attributes.get(name);
	}

	public Element getParentNode(){
		return parent;
	}

	public LinkedList<Element> getChildren(){
		return children;
	}

	/**
	 * 在最后加入子元素，已经在别处的元素先从那里移走
	 */
	public T append(Element child){
		// Also covers appending a child that is already here: it is removed first and re-added at
		// the end.
		if(child.parent != null){
			child.parent.removeChild(child);
		}
		children.add(child);
		child.parent = this;
		// attach adds the child's outer view to this element's face.
		attach(child);
		return (T) this;
	}

	public void removeChild(Element child){
		if(children.remove(child)){
			child.parent = null;
			detach(child);
		}
	}

	void attach(Element child){
		((ViewGroup) face()).addView(child.view);
	}

	void detach(Element child){
		((ViewGroup) face()).removeView(child.view);
	}

	// An int width is in dp and a float is a fraction, so setWidth(1) is 1 dp while setWidth(1f)
	// is the full parent width.
	public T setWidth(int width){
		this.width = width;
		widthShare = false;
		return changed();
	}

	public T setWidth(float width){
		this.width = width;
		widthShare = true;
		return changed();
	}

	public T setHeight(int height){
		this.height = height;
		heightShare = false;
		return changed();
	}

	public T setHeight(float height){
		this.height = height;
		heightShare = true;
		return changed();
	}

	public T setMargin(int margin){
		return setMargin(margin, margin, margin, margin);
	}

	public T setMargin(int vertical, int horizontal){
		return setMargin(vertical, horizontal, vertical, horizontal);
	}

	public T setMargin(int top, int right, int bottom, int left){
		margin = new int[]{top, right, bottom, left};
		return changed();
	}

	public T setMarginTop(int margin){
		this.margin[0] = margin;
		return changed();
	}

	public T setMarginRight(int margin){
		this.margin[1] = margin;
		return changed();
	}

	public T setMarginBottom(int margin){
		this.margin[2] = margin;
		return changed();
	}

	public T setMarginLeft(int margin){
		this.margin[3] = margin;
		return changed();
	}

	public T setPadding(int padding){
		return setPadding(padding, padding, padding, padding);
	}

	public T setPadding(int vertical, int horizontal){
		return setPadding(vertical, horizontal, vertical, horizontal);
	}

	public T setPadding(int top, int right, int bottom, int left){
		// View.setPadding takes left, top, right and bottom in pixels, so the sides are reordered
		// and converted from dp.
		face().setPadding(px(left), px(top), px(right), px(bottom));
		return (T) this;
	}

	public T setPaddingLeft(int padding){
		View v = face();
		v.setPadding(px(padding), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
		return (T) this;
	}

	public T setPaddingBottom(int padding){
		View v = face();
		v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), px(padding));
		return (T) this;
	}

	public T setTop(int top){
		this.top = top;
		return changed();
	}

	public T setRight(int right){
		this.right = right;
		return changed();
	}

	public T setBottom(int bottom){
		this.bottom = bottom;
		return changed();
	}

	public T setLeft(int left){
		this.left = left;
		return changed();
	}

	/**
	 * @param display "none"隐藏元素，其他值显示
	 */
	public T setDisplay(String display){
		// GONE also removes the element's space from layout, not just its drawing.
		view.setVisibility("none".equals(display) ? View.GONE : View.VISIBLE);
		return (T) this;
	}

	public T vanish(){
		view.setVisibility(View.GONE);
		return (T) this;
	}

	public T show(){
		view.setVisibility(View.VISIBLE);
		return (T) this;
	}

	/**
	 * @return Android视图的可见性：0 可见, 8 隐藏
	 */
	public int getVisibility(){
		return view.getVisibility();
	}

	/**
	 * 内容的对齐方式
	 * @param halign 4 左, 5 居中, 6 右
	 * @param valign 1 上, 2 居中, 3 下
	 */
	public T setAlign(int halign, int valign){
		this.halign = halign;
		this.valign = valign;
		return aligned();
	}

	public T setHalign(int halign){
		this.halign = halign;
		return aligned();
	}

	public T setValign(int valign){
		this.valign = valign;
		return aligned();
	}

	private T aligned(){
		// Gravity applies only when face() is a TextView; other elements just request a new
		// layout.
		if(face() instanceof TextView){
			((TextView) face()).setGravity((halign == 5 ? Gravity.CENTER_HORIZONTAL : halign == 6 ? Gravity.RIGHT : Gravity.LEFT)
					| (valign == 2 ? Gravity.CENTER_VERTICAL : valign == 3 ? Gravity.BOTTOM : Gravity.TOP));
		}
		return changed();
	}

	public T setBackgroundColor(int color){
		backgroundColor = color;
		return background();
	}

	public int getBackgroundColor(){
		return backgroundColor;
	}

	/**
	 * 按下时的背景色
	 */
	public T setHoverBackgroundColor(int color){
		hoverBackgroundColor = color;
		hover = true;
		return background();
	}

	public T setBorderColor(int color){
		borderColor = color;
		return background();
	}

	public T setBorderWidth(int width){
		return setBorderWidth(width, width, width, width);
	}

	public T setBorderWidth(int top, int right, int bottom, int left){
		border = new int[]{top, right, bottom, left};
		// Border widths can change layout, so a new layout is requested before the background is
		// rebuilt.
		changed();
		return background();
	}

	public T setRadius(int radius){
		return setRadius(radius, radius);
	}

	/**
	 * @param top 上面两个角的半径
	 * @param bottom 下面两个角的半径
	 */
	public T setRadius(int top, int bottom){
		radiusTop = top;
		radiusBottom = bottom;
		return background();
	}

	/**
	 * 四边一样宽的边框随背景画出，否则由Div自己画
	 */
	boolean uniformBorder(){
		return border[0] == border[1] && border[0] == border[2] && border[0] == border[3];
	}

	private T background(){
		Drawable drawable = shape(backgroundColor);
		// The pressed state is added first because StateListDrawable uses the first matching
		// state, and the empty state set matches every state.
		if(hover){
			StateListDrawable states = new StateListDrawable();
			states.addState(new int[]{android.R.attr.state_pressed}, shape(hoverBackgroundColor));
			states.addState(new int[0], drawable);
			drawable = states;
		}
		face().setBackground(drawable);
		// Clipping to the outline keeps content inside rounded corners.
		face().setClipToOutline(radiusTop > 0 || radiusBottom > 0);
		return (T) this;
	}

	private GradientDrawable shape(int color){
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		float t = px(radiusTop), b = px(radiusBottom);
		// Example: top 8 and bottom 0 at density 2 give radii {16,16,16,16,0,0,0,0}, ordered as
		// x/y pairs for the top-left, top-right, bottom-right and bottom-left corners.
		if(t == b){
			shape.setCornerRadius(t);
		}else{
			shape.setCornerRadii(new float[]{t, t, t, t, b, b, b, b});
		}
		// A stroke is drawn only for a positive, uniform width; uneven borders are drawn by
		// Div.draw.
		if(border[0] > 0 && uniformBorder()){
			shape.setStroke(px(border[0]), borderColor);
		}
		return shape;
	}

	public T onClick(final ClickEvent event){
		face().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				event.on(page(), Element.this);
			}
		});
		return (T) this;
	}

	/**
	 * 按下、移动、抬起、取消时调用；注册了触摸事件的元素接收整个触摸过程
	 */
	public T onTouch(final TouchEvent event){
		// Making the view clickable means it keeps receiving the whole gesture after ACTION_DOWN.
		// Returning false below leaves normal click handling in place.
		face().setClickable(true);
		face().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				switch(e.getActionMasked()){
				case MotionEvent.ACTION_DOWN:
					event.down(page(), Element.this);
					break;
				case MotionEvent.ACTION_MOVE:
					event.move(page(), Element.this);
					break;
				case MotionEvent.ACTION_UP:
					event.up(page(), Element.this);
					break;
				case MotionEvent.ACTION_CANCEL:
					event.cancel(page(), Element.this);
					break;
				}
				return false;
			}
		});
		return (T) this;
	}

	/**
	 * 按键事件；软键盘上的回车、搜索等动作按KEY_ENTER的按下和抬起传入
	 */
	public T onKeyPress(final KeyEvent event){
		face().setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, android.view.KeyEvent e) {
				// The handler's result on key down decides whether the key is consumed; key up is
				// never consumed.
				if(e.getAction() == android.view.KeyEvent.ACTION_DOWN){
					return event.down(page(), Element.this, keyCode);
				}
				if(e.getAction() == android.view.KeyEvent.ACTION_UP){
					event.up(page(), Element.this, keyCode);
				}
				return false;
			}
		});
		if(face() instanceof TextView){
			((TextView) face()).setOnEditorActionListener(new TextView.OnEditorActionListener() {
				public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent e) {
					// Editor actions that come with a key event are left to the key listener. Only
					// IME actions with no event become an Enter down/up pair here.
					if(e != null){
						return false;
					}
					event.down(page(), Element.this, KeyEvent.KEY_ENTER);
					event.up(page(), Element.this, KeyEvent.KEY_ENTER);
					return true;
				}
			});
		}
		return (T) this;
	}
}
