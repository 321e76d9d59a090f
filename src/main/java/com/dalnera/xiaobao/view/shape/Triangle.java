/*
 * Fills an up-pointing triangle whose apex sits at the top centre and whose base runs along the
 * view's bottom edge, in the colour set through setColor.
 */
package com.dalnera.xiaobao.view.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * 填满视图的三角形，尖角朝上
 */
public class Triangle extends ShapeView {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Triangle(Context context) {
		super(context);
	}

	@Override
	public void setColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path is rebuilt from the current size on each draw: a 100×60 view gives the points
		// (50,0), (100,60) and (0,60).
		Path path = new Path();
		path.moveTo(getWidth() / 2f, 0);
		path.lineTo(getWidth(), getHeight());
		path.lineTo(0, getHeight());
		path.close();
		canvas.drawPath(path, paint);
	}
}
