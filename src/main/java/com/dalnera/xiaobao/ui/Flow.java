/*
 * Arranges an element's children in wrapping rows and places overlay children by their own
 * offsets. onMeasure puts each visible child that has no top/left/right/bottom into a row and
 * sizes -3 children from the space left over. It stores the results in rowOf, rowWidth, rowHeight
 * and rows. onLayout reads that state back, so it needs a measure over the same children first.
 * Sizes, margins, borders and alignment come from the Element found through each view's tag, and
 * drawing is handed to a Div owner.
 */
package com.dalnera.xiaobao.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Div和A的视图<br>
 * 
 * <p>
 * 子元素从左到右排成行，一行放不下时换行；-3宽度的元素分掉所在行剩下的宽度，-3高度的元素分掉其他行剩下的高度。
 * 行按halign水平对齐，所有行按valign垂直对齐，行内的元素按rowAlign(没有时为valign)对齐。
 * 设置了top/left/right/bottom的元素按这些值叠放，不占行内的位置
 */
@SuppressWarnings("rawtypes")
class Flow extends ViewGroup {
	/**
	 * Row of each child from the last measure, with -1 for gone children and overlays. onLayout
	 * places nothing unless its length equals the child count.
	 */
	private int[] rowOf = new int[0];
	private int[] rowWidth = new int[0];
	private int[] rowHeight = new int[0];
	private int rows = 0;

	Flow(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	private int px(float dp){
		return Math.round(dp * getResources().getDisplayMetrics().density);
	}

	private static Element of(View v){
		return ((Element) v.getTag()).box();
	}

	private static boolean gone(View v){
		return v.getVisibility() == GONE || of(v).view.getVisibility() == GONE;
	}

	private static boolean absolute(Element e){
		return e.top != Element.NONE || e.left != Element.NONE || e.right != Element.NONE || e.bottom != Element.NONE;
	}

	private static boolean fill(float size, boolean share){
		return !share && size == -3;
	}

	private static int exactly(int size){
		return MeasureSpec.makeMeasureSpec(Math.max(0, size), MeasureSpec.EXACTLY);
	}

	/**
	 * @param avail 父元素内部的尺寸，-1为不限
	 * @param margins 两边的外边距
	 */
	private int spec(float size, boolean share, int avail, int margins){
		// Picks the child's measure spec. A share becomes that fraction of the available size
		// minus margins; for example 0.5 of 300px with 20px of margins gives exactly 130. A
		// non-negative size is taken as dp. Anything else wraps content within avail minus
		// margins, or is unbounded when avail is -1.
		if(share && avail >= 0){
			return exactly((int) (size * avail) - margins);
		}
		if(!share && size >= 0){
			return exactly(px(size));
		}
		return avail < 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(Math.max(0, avail - margins), MeasureSpec.AT_MOST);
	}

	private static int resolve(int spec, int content){
		int size = MeasureSpec.getSize(spec);
		switch(MeasureSpec.getMode(spec)){
		case MeasureSpec.EXACTLY:
			return size;
		case MeasureSpec.AT_MOST:
			return Math.min(size, content);
		}
		return content;
	}

	// left, top, right, bottom: padding and border
	private int[] insets(Element self){
		return new int[]{getPaddingLeft() + px(self.border[3]), getPaddingTop() + px(self.border[0]),
				getPaddingRight() + px(self.border[1]), getPaddingBottom() + px(self.border[2])};
	}

	private static int offset(int align, int center, int end, int free){
		return free <= 0 ? 0 : align == center ? free / 2 : align == end ? free : 0;
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		return false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Element self = (Element) getTag();
		int n = getChildCount();
		if(self.box() != self && n == 1){
			// a link around one element takes that element's place
			View child = getChildAt(0);
			child.measure(widthMeasureSpec, heightMeasureSpec);
			setMeasuredDimension(child.getMeasuredWidth(), child.getMeasuredHeight());
			return;
		}
		int[] in = insets(self);
		// Inner width after padding and border, or -1 when the parent does not bound it. A value
		// of -1 also turns off wrapping and -3 filling.
		int iw = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? -1 : Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - in[0] - in[2]);
		int ih = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? -1 : Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - in[1] - in[3]);
		rowOf = new int[n];
		rowWidth = new int[n + 1];
		rowHeight = new int[n + 1];
		int[] fills = new int[n + 1], widths = new int[n];
		boolean[] fillWidth = new boolean[n], fillHeight = new boolean[n];
		int row = 0;
		boolean empty = true;
		// rows; children whose size depends on what is left are measured later
		for(int i = 0; i < n; i++){
			View v = getChildAt(i);
			Element e = of(v);
			rowOf[i] = -1;
			if(gone(v) || absolute(e)){
				continue;
			}
			int mh = px(e.margin[1]) + px(e.margin[3]), mv = px(e.margin[0]) + px(e.margin[2]);
			fillWidth[i] = iw >= 0 && fill(e.width, e.widthShare);
			fillHeight[i] = ih >= 0 && fill(e.height, e.heightShare);
			int w = 0;
			if(!fillWidth[i]){
				int ws = spec(e.width, e.widthShare, iw, mh);
				// A child that fills its height but has an exact width is not measured yet. Its
				// width is only recorded, and it is measured in the height pass. Otherwise it is
				// measured once with a wrapped height just to learn its width.
				if(fillHeight[i] && MeasureSpec.getMode(ws) == MeasureSpec.EXACTLY){
					w = MeasureSpec.getSize(ws);
				}else{
					v.measure(ws, spec(fillHeight[i] ? -2 : e.height, e.heightShare, ih, mv));
					w = v.getMeasuredWidth();
				}
				widths[i] = w;
			}
			// Wraps before this child when the row already has content and the child would
			// overflow. For example, a 250px row plus a 60px child plus 10px of margins exceeds
			// 300px, so the child starts a new row. The first child never wraps, and an oversized
			// child still takes a row of its own.
			if(!empty && iw >= 0 && rowWidth[row] + w + mh > iw){
				row++;
			}
			rowOf[i] = row;
			rowWidth[row] += w + mh;
			if(fillWidth[i]){
				fills[row]++;
			}
			empty = false;
		}
		rows = empty ? 0 : row + 1;
		// -3 widths share what their row leaves
		for(int i = 0; i < n; i++){
			if(rowOf[i] >= 0 && fillWidth[i]){
				int r = rowOf[i];
				// Splits the leftover width evenly among the row's -3 children. For example, a
				// 300px inner width with 180px used and 2 fillers gives 60px each. The fillers'
				// margins were already counted in rowWidth.
				widths[i] = (iw - rowWidth[r]) / fills[r];
				if(!fillHeight[i]){
					View v = getChildAt(i);
					Element e = of(v);
					v.measure(exactly(widths[i]), spec(e.height, e.heightShare, ih, px(e.margin[0]) + px(e.margin[2])));
				}
			}
		}
		// row heights, then -3 heights share what the rows leave
		int used = 0, fillRows = 0;
		boolean[] hasFill = new boolean[n + 1];
		for(int i = 0; i < n; i++){
			if(rowOf[i] >= 0){
				if(fillHeight[i]){
					hasFill[rowOf[i]] = true;
				}else{
					Element e = of(getChildAt(i));
					rowHeight[rowOf[i]] = Math.max(rowHeight[rowOf[i]], getChildAt(i).getMeasuredHeight() + px(e.margin[0]) + px(e.margin[2]));
				}
			}
		}
		for(int r = 0; r < rows; r++){
			used += rowHeight[r];
			fillRows += hasFill[r] ? 1 : 0;
		}
		// Filler heights are taken from this snapshot, so raising a row's height while sizing one
		// filler does not feed into the next filler in that row.
		int[] baseHeight = rowHeight.clone();
		for(int i = 0; i < n; i++){
			if(rowOf[i] >= 0 && fillHeight[i]){
				View v = getChildAt(i);
				Element e = of(v);
				int r = rowOf[i], mv = px(e.margin[0]) + px(e.margin[2]);
				// A filler gets its row's base height plus an even share of the unused height
				// among rows that contain fillers, less its margins. For example, 600px inner,
				// 400px of rows, two filler rows and a base of 100px give 200px before margins.
				int h = baseHeight[r] + Math.max(0, ih - used) / fillRows - mv;
				v.measure(exactly(widths[i]), exactly(h));
				rowHeight[r] = Math.max(rowHeight[r], Math.max(0, h) + mv);
			}
		}
		int contentWidth = 0, contentHeight = 0;
		for(int r = 0; r < rows; r++){
			// Row widths are recounted from the final measured sizes, because fillers now have
			// real widths and halign uses these totals.
			rowWidth[r] = 0;
			contentHeight += rowHeight[r];
		}
		for(int i = 0; i < n; i++){
			if(rowOf[i] >= 0){
				Element e = of(getChildAt(i));
				rowWidth[rowOf[i]] += getChildAt(i).getMeasuredWidth() + px(e.margin[1]) + px(e.margin[3]);
				contentWidth = Math.max(contentWidth, rowWidth[rowOf[i]]);
			}
		}
		int width = resolve(widthMeasureSpec, contentWidth + in[0] + in[2]);
		int height = resolve(heightMeasureSpec, contentHeight + in[1] + in[3]);
		// overlays are measured against the whole box
		for(int i = 0; i < n; i++){
			View v = getChildAt(i);
			Element e = of(v);
			// Overlays add nothing to the content size. Their shares are fractions of the full
			// box, insets included.
			if(!gone(v) && absolute(e)){
				v.measure(spec(e.width, e.widthShare, width, px(e.margin[1]) + px(e.margin[3])),
						spec(e.height, e.heightShare, height, px(e.margin[0]) + px(e.margin[2])));
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Element self = (Element) getTag();
		int n = getChildCount(), width = r - l, height = b - t;
		if(self.box() != self && n == 1){
			getChildAt(0).layout(0, 0, width, height);
			return;
		}
		if(rowOf.length != n){
			return;
		}
		int[] in = insets(self);
		int total = 0;
		for(int k = 0; k < rows; k++){
			total += rowHeight[k];
		}
		// The block of rows is aligned by valign, where 2 centres it and 3 pushes it to the
		// bottom. halign uses 5 and 6 the same way for each row.
		int y = in[1] + offset(self.valign, 2, 3, height - in[1] - in[3] - total);
		int rowAlign = self.rowAlign != 0 ? self.rowAlign : self.valign;
		int row = -1, x = 0;
		for(int i = 0; i < n; i++){
			if(rowOf[i] < 0){
				continue;
			}
			View v = getChildAt(i);
			Element e = of(v);
			if(rowOf[i] != row){
				if(row >= 0){
					y += rowHeight[row];
				}
				row = rowOf[i];
				x = in[0] + offset(self.halign, 5, 6, width - in[0] - in[2] - rowWidth[row]);
			}
			int cw = v.getMeasuredWidth(), ch = v.getMeasuredHeight();
			int mt = px(e.margin[0]), mb = px(e.margin[2]);
			int cy = y + mt + offset(rowAlign, 2, 3, rowHeight[row] - ch - mt - mb);
			x += px(e.margin[3]);
			v.layout(x, cy, x + cw, cy + ch);
			x += cw + px(e.margin[1]);
		}
		for(int i = 0; i < n; i++){
			View v = getChildAt(i);
			Element e = of(v);
			if(gone(v) || !absolute(e)){
				continue;
			}
			int cw = v.getMeasuredWidth(), ch = v.getMeasuredHeight();
			int cx = place(e.left, e.right, width, cw, in[0], px(e.margin[3]), px(e.margin[1]), -100001);
			int cy = place(e.top, e.bottom, height, ch, in[1], px(e.margin[0]), px(e.margin[2]), -100002);
			v.layout(cx, cy, cx + cw, cy + ch);
		}
	}

	/**
	 * @return 叠放元素在一个方向上的起点
	 */
	private int place(int start, int end, int size, int child, int inset, int marginStart, int marginEnd, int center){
		// A start, or a missing start with an end, equal to the center value centres the child
		// across the whole size, ignoring insets and margins. Otherwise start wins over end, both
		// in dp plus margin, and with neither the child sits at the inset. For example, size 400,
		// child 100, right 10dp at density 2 gives 280.
		if(start == center || (start == Element.NONE && end == center)){
			return (size - child) / 2;
		}
		if(start != Element.NONE){
			return px(start) + marginStart;
		}
		if(end != Element.NONE){
			return size - px(end) - child - marginEnd;
		}
		return inset + marginStart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Object self = getTag();
		if(self instanceof Div){
			((Div) self).draw(canvas, this);
		}
	}
}
