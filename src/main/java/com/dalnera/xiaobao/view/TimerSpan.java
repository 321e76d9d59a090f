/*
 * Draws a countdown to an end time as days, zero-padded hours, minutes and seconds, or a fixed
 * text once that time has passed. Each unit getter reads the clock again and takes its unit by
 * flooring the fractional day count. onMeasure sizes the view exactly to the current text. onDraw
 * paints the pieces left to right and asks for another draw 400 ms later, so the view keeps
 * ticking. Setters that can change the text's width request a new layout before the redraw.
 */
package com.dalnera.xiaobao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.view.View;

/**
 * 计时器（天，时，分，秒）
 */
public class TimerSpan extends View {
	
	/**
	 * Milliseconds on the System.currentTimeMillis() clock; the default 0 means the view starts in
	 * the ended state.
	 */
	private long endTime = 0;//结束时间
	
	private float textSize = 12;
	private int textColor = 0xff333333;
	private int textColorIfZero = 0xff666666;
	private int backgroundColor = 0x00ffffff;
	private String textIfEnded = "Time Over";
	
	private Paint paint = null;
	public TimerSpan(Context context) {
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public void setEndTime(long time){
		endTime = time;
		requestLayout();
		invalidate();
	}
	public void setTextColor(int color){
		textColor = color;
	}
	public void setTextColorIfZero(int color){
		textColorIfZero = color;
	}
	public void setTextIfEnded(String text){
		textIfEnded = text;
		requestLayout();
		invalidate();
	}
	public void setTextSize(float textSize){
		this.textSize = textSize;
		requestLayout();
		invalidate();
	}
	
	private boolean isEnded(){
		// Equal times do not count as ended, so at the exact end moment the countdown shows zero
		// units rather than textIfEnded.
		return endTime < System.currentTimeMillis();
	}
	// 剩余多少天
	private int getDaysRemain() {
		double timeOld = (double) (endTime - System.currentTimeMillis());
		double e_daysOld = timeOld / (1000 * 60 * 60 * 24);
		double daysOld = (double) (long) Math.floor(e_daysOld);
		return (int)daysOld;// 返回天
	}
	
	/** 剩余多少小时 **/
	private int getHoursRemain() {
		double timeOld = (double) (endTime - System.currentTimeMillis());
		double e_daysOld = timeOld / (1000 * 60 * 60 * 24);
		double daysOld = (double) Math.floor(e_daysOld);

		// Hours come from the fraction left after whole days, e.g. 216000000 ms is 2.5 days,
		// giving (2.5 - 2) * 24 = 12 hours.
		double e_hrsOld = (e_daysOld - daysOld) * 24;
		double hrsOld = (double) Math.floor(e_hrsOld);

		return (int)hrsOld;// 返回小时
	}
	
	/** 剩余多少分钟 **/
	private int getMinutesRemain() {
		double timeOld = (double) (endTime - System.currentTimeMillis());
		double e_daysOld = timeOld / (1000 * 60 * 60 * 24);
		double daysOld = (double) Math.floor(e_daysOld);

		double e_hrsOld = (e_daysOld - daysOld) * 24;
		double hrsOld = (double) Math.floor(e_hrsOld);
		double minsOld = (double) Math.floor((e_hrsOld - hrsOld) * 60);

		return (int)minsOld;// 返回分钟
	}

	/** 剩余多少秒 **/
	public int getSecondsRemain() {
		// Every getter reads the clock on its own, so the four units drawn together come from
		// slightly different instants.
		double timeOld = (double) (endTime - System.currentTimeMillis());
		double e_daysOld = timeOld / (1000 * 60 * 60 * 24);
		double daysOld = (double) Math.floor(e_daysOld);

		double e_hrsOld = (e_daysOld - daysOld) * 24;
		double hrsOld = (double) Math.floor(e_hrsOld);

		double e_minsOld = (e_hrsOld - hrsOld) * 60;
		double minsOld = (double) Math.floor((e_hrsOld - hrsOld) * 60);

		double secondsOld = (double) Math.floor((e_minsOld - minsOld) * 60);
		return (int)secondsOld;// 返回秒
	}
	
	private String getText(){
		String text;
		if(isEnded()){
			text = textIfEnded;
		}else{
			text = String.valueOf(getHoursRemain());
			String minute = String.valueOf(getMinutesRemain());
			String second = String.valueOf(getSecondsRemain());
			if(text.length() == 1) text = "0" + text;
			if(minute.length() == 1) minute = "0" + minute;
			if(second.length() == 1) second = "0" + second;
			
			// With 2.5 days left this builds "2天12小时00分00秒"; the day count is not padded.
			text = getDaysRemain() + "天" + text + "小时" + minute + "分" + second + "秒";
		}
		return text;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		paint.setTextSize(textSize);
		String text = getText();
		// The width fits the text at measure time; the periodic redraw in onDraw requests no
		// layout, so only setters that call requestLayout resize the view.
		int width = (int) paint.measureText(text, 0, text.length());
		FontMetrics fm = paint.getFontMetrics();
		// bottom minus top spans the font's full extent, so no glyph is clipped vertically.
		int height = (int)Math.ceil(fm.bottom - fm.top);
		
		// EXACTLY specs make the view take this size whatever the parent offers.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		int days = getDaysRemain();
		int hours = getHoursRemain();
		int minutes = getMinutesRemain();
		int seconds = getSecondsRemain();
		String text;
		
		if(isEnded()){
			int color = textColorIfZero;
			int beginX = 0;
			FontMetrics fm = paint.getFontMetrics();
			// Since fm.top is negative, this baseline puts the middle of the font box at the
			// middle of the view.
			int beginY = (int) (getMeasuredHeight() - fm.bottom - fm.top) / 2;
			
			paint.setColor(color);
			paint.setTextSize(textSize);
			canvas.drawText(textIfEnded, beginX, beginY, paint);
		}else{
			// This overwrites the textColor field, so a color from setTextColor is replaced once
			// fewer than three days remain.
			if(days < 1){//[0-1)
				textColor = 0xff32cd32;
			}else if(days < 3){//[1,3)
				textColor = 0xffe4393c;
			}
			
			int color = textColor;
			int beginX = 0;
			FontMetrics fm = paint.getFontMetrics();
			int beginY = (int) (getMeasuredHeight() - fm.bottom - fm.top) / 2;
			
			paint.setColor(color);
			paint.setTextSize(textSize);
			
			text = days + "天";
			canvas.drawText(text, beginX, beginY, paint);
			beginX += paint.measureText(text);
			
			text = (hours < 10 ? "0" : "") + hours + "小时";
			canvas.drawText(text, beginX, beginY, paint);
			beginX += paint.measureText(text);
			
			text = (minutes < 10 ? "0" : "") + minutes + "分";
			canvas.drawText(text, beginX, beginY, paint);
			beginX += paint.measureText(text);
			
			text = (seconds < 10 ? "0" : "") + seconds + "秒";
			canvas.drawText(text, beginX, beginY, paint);
		}
		// Redraws about every 400 ms, in both states, so the seconds keep updating.
		postInvalidateDelayed(400);
	}
}
