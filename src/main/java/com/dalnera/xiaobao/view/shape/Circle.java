/*
 * Draws an anti-aliased filled oval spanning the view's full width and height, in the colour last
 * passed to setColor.
 */
package com.dalnera.xiaobao.view.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 填满视图的圆(宽高不同时为椭圆)
 */
public class Circle extends ShapeView {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Circle(Context context) {
		super(context);
	}

	@Override
	public void setColor(int color) {
		paint.setColor(color);
		// Queues a redraw, so the new colour shows on the next onDraw.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawOval(0, 0, getWidth(), getHeight(), paint);
	}
}
