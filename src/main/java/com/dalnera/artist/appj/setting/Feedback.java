/*
 * Collects a feedback note, an optional email and chosen images, and sends them through
 * FeedbackAction; on success the form is locked. The send handler packs the form and device
 * details into a hidden bundle and the image paths into a file bundle, both wrapped in one outer
 * bundle. onResult adds picked image paths to filebundle under numbered keys. complete and error
 * react only to the action_feedback mission.
 */
package com.dalnera.artist.appj.setting;

import android.os.Build;
import android.os.Bundle;

import com.dalnera.artist.appj.action.FeedbackAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.gen.HtmlAppjSettingFeedback;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

public class Feedback extends TopPage{
	/**
	 * Running count of attached images; it only grows, so the keys op_img_1, op_img_2 and onward
	 * accumulate across picks.
	 */
	int imgi = 0;
	/**
	 * Image paths keyed op_img_ plus a number, sent as the file part.
	 */
	Bundle filebundle = new Bundle();
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjSettingFeedback.generate();
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.equals("action_feedback")) {
			hideLoading();
			// After success the image area gets an empty handler and both inputs become read-only,
			// so the sent form can no longer be changed or resent.
			Element.getById("op_imgall").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

				@Override
				public void showMethod(ArtPage ap, Element e) {
				}
			
			}));
			((Input)Element.getById("op_note")).setReadOnly(true);
			((Input)Element.getById("op_email")).setReadOnly(true);
			Element.getById("op_actionname").vanish();
			Element.getById("op_action").vanish();
			tip("发送成功");
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if("action_feedback".equals(mission)) {
			hideLoading();
			tip("保存失败");
		}
	}

	@Override
	public void onLoad() throws Exception {
		this.setTop("意见反馈",false);
		super.onLoad();
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		Span opname = (Span)Element.getById("op_actionname");
		opname.setText("发送");
		opname.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

			@Override
			public void showMethod(ArtPage ap, Element e) {
				Bundle b = new Bundle();
				final String note = Tool.clearTrim(((Input)Element.getById("op_note")).getText());
				// An empty or whitespace-only note stops the send with a tip.
				if(note.length()<=0){
					tip("请填写描述");
					return;
				}
				b.putString("op_bd_user_id", Configuration.getInstance().getString("baidu-push-user-id",""));
				b.putString("op_bd_channel_id", Configuration.getInstance().getString("baidu-push-channel-id",""));
				b.putString("op_os_version", android.os.Build.VERSION.RELEASE);
				b.putString("op_device_type", "android");
				b.putString("op_note", note);
				b.putString("op_app_version", Configuration.getInstance().getProperty("app_name"));
				b.putString("op_app_package", ap.getPackageName());
				b.putString("op_model", android.os.Build.MODEL);
				final String email = Tool.clearTrim(((Input)Element.getById("op_email")).getText());
				b.putString("op_email", email);
				// The outer bundle pairs the form fields under hidden with the images under file.
				Bundle bb = new Bundle();
				bb.putBundle("hidden", b);
				bb.putBundle("file", filebundle);
				b.putString("op_uid", String.valueOf(ap.uid));
				b.putString("op_temuid", String.valueOf(ap.temuid));
				FeedbackAction fa = new FeedbackAction(ap);
				fa.opAddFeedback(bb);
				onShowLoading();
			}
		
		}));
		Element.getById("op_imgall").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

			@Override
			public void showMethod(ArtPage ap, Element e) {
				ap.choosePictures(5);
			}
		
		}));
	}
	
	@Override
	public void onResult(int requestCode, Bundle bundle) {
		// Multi-image result: each path is numbered into filebundle, but only the first of the
		// batch becomes the preview.
		if(requestCode==61442){
			//获得图片完成
			String[] images = bundle.getStringArray("selected-images");
			for(int i = 0 ; i < images.length; i++ ){
				if(i==0){
					Image showimg = (Image)Element.getById("op_img");
					if(showimg!=null){
						// The ?type=micro suffix is added only for the preview; filebundle stores
						// the plain path.
						showimg.setSrcLazyLoad(images[i]+"?type=micro");
					}
				}
				// Pre-increment makes keys start at 1; after picking 2 and then 3 images the keys
				// run op_img_1 to op_img_5 and the label shows 5.
				++imgi;
				filebundle.putString("op_img_"+imgi, images[i]);
			}
			Span spantot = (Span)Element.getById("img_tot");
			spantot.setText("共"+imgi+"张");
			// Returns so the single-image branch below is not reached.
			return;
		}
		// Single-image result: the path is numbered like the batch ones and always replaces the
		// preview.
		if(requestCode == 0xf001){
			//选择图片
			String uri = bundle.getString("selected-image");
			++imgi;
			filebundle.putString("op_img_"+imgi, uri);
			Image showimg = (Image)Element.getById("op_img");
			if(showimg!=null){
				showimg.setSrcLazyLoad(uri+"?type=micro");
			}
			Span spantot = (Span)Element.getById("img_tot");
			spantot.setText("共"+imgi+"张");
		}
	}

}
