/*
 * Shows a resource picture at once. For any other recognised source it clears the view and starts
 * an ImageLoader task, recording the task name in the static loading map. onLoaded applies a
 * Bitmap only when that name is still the image's current task, so a result for a replaced source
 * is dropped. A lazy source waits for the first attach after it is set, and an optional pressed
 * picture is layered over whatever is shown.
 */
package com.dalnera.xiaobao.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.mission.ImageLoader;

import java.util.HashMap;

/**
 * 图片<br>
 * 
 * <p>
 * res://名称 是应用的图片资源，立即显示；http://、cache://、file://、content://等地址由mission.ImageLoader在后台读取，
 * 任务名为"xiaobao-img:"开头，结果由Page.echo交给onLoaded。只设置了宽或高时，另一边按图片的比例
 */
public class Image extends Element<Image> {
	/**
	 * Pending tasks by name. An entry is removed when its image starts a new load or when its
	 * result arrives.
	 */
	private static final HashMap<String, Image> loading = new HashMap<String, Image>();
	private static int count = 0;

	private String src = null;
	private String task = null;
	private boolean lazy = false;
	private Drawable picture = null;
	private Drawable hover = null;

	public Image(){
		super(new ImageView(context()));
		ImageView image = (ImageView) view;
		image.setAdjustViewBounds(true);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			public void onViewAttachedToWindow(View v) {
				if(lazy){
					load();
				}
			}

			public void onViewDetachedFromWindow(View v) {
			}
		});
	}

	public Image setSrc(String src){
		this.src = src;
		load();
		return this;
	}

	/**
	 * 与setSrc相同，但是到图片显示到窗口上时才读取
	 */
	public Image setSrcLazyLoad(String src){
		this.src = src;
		lazy = true;
		if(view.isAttachedToWindow()){
			load();
		}
		return this;
	}

	public String getSrc(){
		return src;
	}

	/**
	 * 按下时显示的图片，res://名称
	 */
	public Image setHoverSrc(String src){
		int id = Schema.parse(src).getId();
		hover = id == 0 ? null : view.getContext().getDrawable(id);
		// Reapplies the current picture so the new pressed picture, or its removal when the id is
		// 0, takes effect at once.
		return picture(picture);
	}

	private void load(){
		lazy = false;
		// Forgets the earlier pending task, so its result finds no image if it arrives later.
		loading.remove(task);
		task = null;
		Schema.Uri uri = Schema.parse(src);
		if(uri != null && uri.getType() == Schema.RESOURCE){
			int id = uri.getId();
			picture(id == 0 ? null : view.getContext().getDrawable(id));
			return;
		}
		// The old picture is cleared while loading. A null source, or one whose parsed type is 0,
		// simply leaves the image empty.
		picture(null);
		if(uri != null && uri.getType() != 0){
			task = "xiaobao-img:" + (++count);
			loading.put(task, this);
			new ImageLoader(task, src).go();
		}
	}

	/**
	 * ImageLoader的结果，由Page.echo在主线程调用
	 * @param data Bitmap，或者读取失败时的Exception
	 */
	public static void onLoaded(String task, Object data){
		Image image = loading.remove(task);
		// The task check drops results for a source that has since been replaced, and an Exception
		// result leaves the image blank.
		if(image != null && task.equals(image.task) && data instanceof Bitmap){
			image.picture(new BitmapDrawable(image.view.getResources(), (Bitmap) data));
		}
	}

	private Image picture(Drawable drawable){
		picture = drawable;
		// The pressed picture only wraps a non-null main picture. The empty state set is added
		// last so that it matches every other state.
		if(hover != null && drawable != null){
			StateListDrawable states = new StateListDrawable();
			states.addState(new int[]{android.R.attr.state_pressed}, hover);
			states.addState(new int[0], drawable);
			drawable = states;
		}
		((ImageView) view).setImageDrawable(drawable);
		return this;
	}
}
