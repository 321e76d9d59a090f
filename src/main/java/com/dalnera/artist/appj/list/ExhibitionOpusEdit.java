/*
 * Screen for editing one work of an exhibition. onLoad reads refid and id and requests the work's
 * data, and complete builds the form, keeps the work's server images as hidden fields and turns
 * the top bar into a save button. Save validates the images and title and returns a bundle to the
 * requesting page through setResult: "hidden" fields always, plus "file" uploads only when no
 * server images remain. onResult stores picked images and drops the server ones.
 */
package com.dalnera.artist.appj.list;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExhibitionOpusEdit extends TopPage{
	int refid = 0;
	int id = 0;
	/**
	 * Picked local image URIs keyed "op_img_<n>", with n starting at 1 from imgi.
	 */
	Bundle filebundle_exhibition = new Bundle();
	/**
	 * Server images keyed from "op_img_0"; emptied once any image is picked.
	 */
	Bundle imgbundle = new Bundle();
	Bundle hiddenbundle_exhibition = new Bundle();
	/**
	 * Never reset, so repeated picks keep appending new keys.
	 */
	int imgi = 0;
	@Override
	public Element createBody() throws Exception {
		return new Div().setId("body");
	}

	@Override
	public void onLoad() throws Exception {
		super.setTop("编辑微展览作品", false);
		super.onLoad();
		
		// Both values go into the load request and into the hidden fields on save.
		refid = getInt("refid");
		
		id = getInt("id");
		
		new ArtJsonRequestor(false,null, "load_exhibitionopus",Tool.domainurl+"appi/show/exhibition_opusedit.jsp?op_uid="+this.uid+"&op_id="+this.id+"&op_refid="+this.refid).go();
		showLoading("加载作品");
	};
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if(mission.startsWith("load_exhibitionopus")){
			hideLoading();
			tip("加载失败"+ex.toString());
		}
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		
		if(mission.startsWith("load_exhibitionopus")){
			hideLoading();
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			UIFactory.build(Schema.parse("assets://appj/list/imgtxt/exhibition_editopus.html"), list, Element.getById("body"));
			
			//已有图片作为隐藏字段提交
			if(list != null && list.length()>0){
				JSONObject map = list.getJSONObject(0);
				// Unlike the exhibition screen, "images" is read directly from the first array
				// item; "x.jpg;y.jpg" gives op_img_0 and op_img_1.
				String images = map.getString("images");
				String[] imgs = images.split(";");
				int j = 0;
				for (String img : imgs) {
					imgbundle.putString("op_img_" + j, img);
					j++;
				}
			}
			
			((Element)Element.getById("top_rightid")).vanish();
			((Element)Element.getById("op_actionnamediv")).show();
			((Span)Element.getById("op_actionname")).setText("保存");
			
			(Element.getById("showopusadd")).onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				
				@Override
				public void showMethod(ArtPage page, Element element) {
					ExhibitionOpusEdit.this.choosePictures(12);
				}
			}));
			
			
			Div save = ((Div)Element.getById("op_action"));

			if(save != null){
				save.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
					
					@Override
					public void showMethod(ArtPage page, Element element) {
						String title = ((Input)Element.getById("op_opus_title")).getText();
						title = Tool.clearTrim(title);
						
						// The first failing check shows a tip and returns.
						if((imgbundle.size()<=0 && filebundle_exhibition.size()<=0)){
							tip("作品图片不能为空");
							return;
						}
						
						if(title.length()<=0){
							tip("作品标题不能为空");
							return;
						}
						

						hiddenbundle_exhibition.putString("op_title", title);
						hiddenbundle_exhibition.putString("op_refid",refid+"");
						hiddenbundle_exhibition.putString("op_id",id+"");
						hiddenbundle_exhibition.putString("op_uid",uid+"");
						
						Bundle bundle = new Bundle();

						// Server images win; files are attached only after a pick has cleared
						// imgbundle.
						if(imgbundle.size()>0){
							hiddenbundle_exhibition.putAll(imgbundle);
						}else{
							bundle.putBundle("file", filebundle_exhibition);
						}
						
						bundle.putBundle("hidden", hiddenbundle_exhibition);

						// Nothing is uploaded here; the requesting page receives this bundle in
						// its onResult.
						page.setResult(bundle);	
					}
					
				}));
			}
			
		}
	};

	@Override
	protected void onResult(int requestCode, Bundle bundle) { // 接受选择图片的结果
		super.onResult(requestCode, bundle);
		
		if(requestCode==61442){
			String[] images = bundle.getStringArray("selected-images");
			// Only the first picked image is previewed, but each is stored under a new imgi key.
			for (int i = 0; i < images.length; i++) {
				imgi++;
				
				if(i==0){
					Image showimg = (Image)Element.getById("op_imagesopus");
					
					showimg.setSrcLazyLoad(images[i] + "?type=micro");
				}
			
				
				filebundle_exhibition.putString("op_img_"+imgi, images[i]);
			}
			
			// imgi includes earlier picks, so an empty pick after an earlier one still clears the
			// server images.
			if(imgi>0){
				imgbundle.clear();
			}
		}else if(requestCode==61441){
			imgi++;
			String uri = bundle.getString("selected-image");

				Image showimg = (Image)Element.getById("op_imagesopus");
				
				showimg.setSrcLazyLoad(uri + "?type=micro");
			
			filebundle_exhibition.putString("op_img_"+imgi, uri);
		
			if(imgi>0){
				imgbundle.clear();
			}
		}
	}

	
}
