/*
 * Shows a list of image paths passed in through the intent bundle, a page of 40 at a time, and
 * lets the user select up to a set number of them, returning their sources as the page result.
 * onLoad reads the bundle and starts the first page through showImgALl, which builds JSON in a
 * background Task. complete then renders it, advances p and binds the selection handler to each
 * new item. Selecting adds the item to selectedImages and puts a thumbnail in the "select-images"
 * strip, while doResponse hands the selected sources back.
 */
package com.dalnera.artist.appj.albumimg;

import android.os.Bundle;
import android.util.Log;

import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.event.OverScrollEvent;
import com.dalnera.xiaobao.gen.HtmlAppjImageImageshow;
import com.dalnera.xiaobao.gen.SnippetAppjImageImageshowData;
import com.dalnera.xiaobao.mission.Job;
import com.dalnera.xiaobao.mission.Task;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Imageshow extends TopPage{
	
	
	
	public String  id="";
	public String  title="";
	/**
	 * Overwritten in onLoad from the "maxpic" extra; if that key is absent, Bundle.getInt yields 0
	 * and addImage refuses every selection.
	 */
	int maxPictures=20;
	ArrayList<String>   imgdata=null;
	
	
	int tot=0;
	int rownum=40;
	int totpage=0;
	int p=1;
	
	//图片删除
	private ClickEvent clickEvent_delete = new ClickEvent() {
		public void on(Page page, Element element) {
			// The strip entry carries the same "image" attribute as the grid item, so this finds
			// the grid's check mark and the strip entry to remove.
			Image check=(Image)Element.getById("check-"+element.getAttribute("image"));
			check.vanish();
			Element sltImage=Element.getById("select-image-"+element.getAttribute("image"));
			sltImage.getParentNode().removeChild(sltImage);
			((Imageshow)page).removeImage("select-images-"+element.getAttribute("image"));
			Span btn=(Span)Element.getById("btn_ok");
			if(selectedImages.size()==0)
				btn.setText("确定");
			else
				btn.setText("己选择("+selectedImages.size()+")");
		}
	};
	
	//点击选择图片
	private ClickEvent clickEvent = new ClickEvent() {
		public void on(Page page, Element element) {
			Image check=(Image)Element.getById("check-"+element.getAttribute("image"));
			// 8 = GONE: the image is not selected yet
			if(check.getVisibility()== 8){
				boolean rst=((Imageshow)page).addImage("select-images-"+element.getAttribute("image"),element.getAttribute("datasrc"));
				if(rst){
					//已选图片框
					Image img=new Image();
					img.setSrcLazyLoad(element.getAttribute("datasrc")+"?type=small");
					img.setWidth(0.9f).setHeight(0.9f);
					//已选图片删除图标
					Image selimg=new Image();
					selimg.setWidth(10).setWidth(10).setSrc("res://picdelete.png?t=alshow1").setId("check-select-"+element.getAttribute("image"));
					Div chkdivimg=new Div();
					chkdivimg.setWidth(10).setHeight(10).setAlign(5, 2).setLeft(0).setTop(5).append(selimg);
					Element.getById("select-images").append(new Div()
					.setWidth(60).setHeight(60).setAlign(5, 2).onClick(clickEvent_delete).setAttribute("image", element.getAttribute("image")).append(img)
					.setId("select-image-" + element.getAttribute("image") ).append(chkdivimg));
					check.show();
					Span btn=(Span)Element.getById("btn_ok");
					btn.setText("己选择("+selectedImages.size()+")");
				}
			}else{
				
				check.vanish();
				Element sltImage=Element.getById("select-image-"+element.getAttribute("image"));
				sltImage.getParentNode().removeChild(sltImage);
				((Imageshow)page).removeImage("select-images-"+element.getAttribute("image"));
				Span btn=(Span)Element.getById("btn_ok");
				if(selectedImages.size()==0)
					btn.setText("确定");
				else
					btn.setText("己选择("+selectedImages.size()+")");
			
			}
		}
	};
	
	/**
	 * Maps selection key to data source; since it is a HashMap, the order of the returned sources
	 * does not follow the order of selection.
	 */
	private boolean isShowAlbums = true;private HashMap<String,String> selectedImages = new HashMap<String,String>();
	@Override
	protected Element createBody() throws Exception {
		
		return HtmlAppjImageImageshow.generate();
		
	}
	
	@Override
	protected void onLoad() throws Exception {
		Bundle bundle=this.getIntent().getExtras();
		id=Tool.clearTrim(bundle.getString("id"));
		title=Tool.clearTrim(bundle.getString("title"));
		maxPictures=bundle.getInt("maxpic");
		imgdata=bundle.getStringArrayList("data");
		setTop(title,false);
		super.onLoad();
		
		//载入图片
		tot=imgdata.size();
		// Ceiling division gives the page count: tot 85 gives (85+39)/40 = 3 pages, and tot 0
		// gives 0.
		totpage=(tot+rownum-1)/rownum;
		
		onShowLoading();
		showImgALl();
		
		Div moreid=(Div)Element.getById("body");
		
		moreid.onTopOverScroll(new OverScrollEvent(){
			public void on(Page page, Element element) {
				page.tip("刷新数据");

				//刷新
				p=1;
				
				showImgALl();
				
			}
		
		});
		
		moreid.onBottomOverScroll(new OverScrollEvent(){
			public void on(Page page, Element element) {

				// After three pages of 85 images have loaded, p is 4, which exceeds totpage 3, so
				// no further task starts.
				if(p>totpage){
					page.tip("没有数据了");
				}else{
					page.tip("正在加载...");

					showImgALl();
				}
			}
		
		});
		
		Element.getById("save_btn_ok").onClick(new ClickEvent(){

			public void on(Page page, Element element) {
				((Imageshow)page).doResponse();
			}
			
		});
		
		
	}
	
	//开始加载图片
	public void showImgALl(){
		new Task("image_piclist",new Job(){

			public Object execute() throws Exception {
				JSONArray list=new JSONArray();
				try {

					// For p=3 and tot=85, start is 80 and end is min(84, 119) = 84; when start
					// exceeds end the loop is skipped and an empty list is returned.
					int start=(p-1)*rownum;
					int end=Math.min(tot-1, p*rownum-1);
					for(int i=start;i<=end;i++){
						JSONObject obj=new JSONObject();
						String path=imgdata.get(i);
						obj.put("imgid", i+"");
						obj.put("datasrc", "media://"+path);
						obj.put("img", "media://"+path+"?type=middle");
						list.put(obj);
					}
					Log.e("222_ssss",p+" == "+start+"=="+end);

				} catch (Exception e) {
					Log.e("222222222",e.toString());
				}
				return list;
			}
			
		}).go();
	
	}
	
	public void complete(String mission,Object data) throws Exception{
		super.complete(mission, data);
		
		if(mission.startsWith("image_piclist")){
			
			this.hideLoading();
			
			JSONArray list=(JSONArray)data;
			
			UITool.buildHtml(this, new SnippetAppjImageImageshowData(), list,"albumpiclistop",true);
			
			// Advancing here, rather than when the task starts, makes the next bottom overscroll
			// ask for the following page only once this one has arrived.
			p++;
			
			// Only elements whose id starts with "data_" get the toggle handler, and this runs
			// again on every rendered page.
			this.traverse("^data_.+?$", new Executable(){

				public void modify(Element element) {
					
					element.onClick(clickEvent);
					
				}
				
			});
			
			Element.getById("save_btn_ok").onClick(new ClickEvent(){

				public void on(Page page, Element element) {
					((Imageshow)page).doResponse();
				}
				
			});
			
		}
	}
	
	public void error(String mission,Exception ex) throws Exception{
		super.error(mission, ex);
		if(mission.startsWith("image_piclist")){
			this.hideLoading();
		}
		
	}
	public void doResponse(){

		Bundle results = new Bundle();
		// Only the data sources are returned, not the selection keys.
		results.putStringArray("selected-images", selectedImages.values().toArray(new String[0]));
		this.setResult(results);
	}
	@Override
	protected boolean onBack() {
		
		return true;
	}
	
	protected void clear(Element element) {
		LinkedList<Element> children = element.getChildren();
		// Walks from last to first, so removing a child never shifts the index of a child still to
		// be visited.
		for (int i = children.size() - 1; i >= 0; i--) {
			element.removeChild(children.get(i));
		}
	}
	
	public boolean addImage(String name, String datasrc){
		
		boolean z=false;
		// The cap is checked before insertion, so at most maxPictures entries are ever held.
		if (selectedImages.size()<maxPictures) {
			selectedImages.put(name, datasrc);
			z=true;
		} else {
			Imageshow.this.tip("您最多只能选择" + maxPictures + "张照片");
		}
		
		return z;
	}
	
	public void removeImage(String name){
		selectedImages.remove(name);
	}
}
