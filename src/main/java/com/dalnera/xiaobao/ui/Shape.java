/*
 * Draws a filled circle, triangle or rectangle. setType swaps a new ShapeView into a frame and
 * reapplies the stored colour. That colour goes to the ShapeView, or to the frame's background
 * when no ShapeView was created.
 */
package com.dalnera.xiaobao.ui;

import android.widget.FrameLayout;

import com.dalnera.xiaobao.view.shape.ShapeView;

/**
 * 图形：setType("circle")圆形，"triangle"三角形，没有类型时为矩形
 */
public class Shape extends Element<Shape> {
	private int color = 0xff000000;
	private ShapeView shape = null;

	public Shape(){
		super(new FrameLayout(context()));
	}

	public Shape setType(String type){
		FrameLayout frame = (FrameLayout) view;
		frame.removeAllViews();
		shape = ShapeView.create(frame.getContext(), "circle".equals(type) ? ShapeView.TYPE_CIRCLE
				: "triangle".equals(type) ? ShapeView.TYPE_TRIANGLE : ShapeView.TYPE_RECTANGLE);
		if(shape != null){
			frame.addView(shape, new FrameLayout.LayoutParams(-1, -1));
		}
		return setColor(color);
	}

	public Shape setColor(int color){
		this.color = color;
		if(shape != null){
			shape.setColor(color);
		}
		// The background is cleared while a ShapeView paints the colour, so only the shape itself
		// shows.
		view.setBackgroundColor(shape == null ? color : 0);
		return this;
	}
}
