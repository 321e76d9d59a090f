/*
 * Base for simple colored shape views, with a factory that maps a type constant to a subclass.
 * create builds a Triangle for TYPE_TRIANGLE and a Circle for TYPE_CIRCLE, and returns null for
 * any other value, TYPE_RECTANGLE included.
 */
package com.dalnera.xiaobao.view.shape;

import android.content.Context;
import android.view.View;

public abstract class ShapeView extends View {
	
	public final static int TYPE_TRIANGLE = 1;
	public final static int TYPE_RECTANGLE = 2;
	public final static int TYPE_CIRCLE = 3;
	
	public static ShapeView create(Context context, int type){
		ShapeView view = null;
		if(type == TYPE_TRIANGLE){
			view = new Triangle(context);
		}
		else if(type == TYPE_CIRCLE){
			view = new Circle(context);
		}
		return view;
	}
	
	public ShapeView(Context context) {
		super(context);
	}

	public abstract void setColor(int color);
}
