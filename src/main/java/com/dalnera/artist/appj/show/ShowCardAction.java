/*
 * Edit screen for the logged-in user's own card. onLoad sends a user without a uid to the login
 * page, with a return target back here; otherwise it loads the card by uid as mission
 * load_cardedit. complete renders the edit template, wires each edit_ field to open
 * ShowPeopleSingle with request code 9905, and wires the head image to a picture chooser. onResult
 * turns a returned field value or a chosen image into a CardAction.opEditCard call, whose reply
 * comes back as mission action_card. The imgtype field carries the tapped image slot from the
 * touch handler to onResult.
 */
package com.dalnera.artist.appj.show;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.CardAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.event.MyTouchEvent.EventHandler;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowCardAction extends TopPage {
	/**
	 * Set to head when the head image is tapped. onResult builds both the img_ element id and the
	 * op_ upload field name from it, so it must be set before a picture result arrives.
	 */
	String imgtype=null;
	@Override
	public Element createBody() throws Exception {
		return new Div().setId("body");
	}
	@Override
	protected void onLoad() throws Exception {
		setTop("编辑名片",false);
		super.onLoad();
		
		// A uid of zero or less means not logged in; in that case no card request is made.
		if (uid<=0) {
			this.tip("请先登陆或注册账号");
			try {
				PageManager.getInstance().redirect(
				    java.lang.Class.forName(Configuration.getInstance().getProperty("user_login_page")),
			        ShowCard.parameter("page-before-login",
			        "page://com.dalnera.artist.appj.show.ShowCardAction"), false);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}	
			} else {
			String url = Tool.domainurl+"appi/show/card.jsp?op_id="+uid;
	        new ArtJsonRequestor(false, null, "load_cardedit", url ).go();
	        this.onShowLoading();
	    }
	}
	@Override
	public void complete(String mission, Object data) throws Exception{
		super.complete(mission, data);
		if ("load_cardedit".equals(mission)){
			this.hideLoading();
			JSONObject jsondata = (JSONObject)data;
			JSONArray thisarray = jsondata.getJSONArray("data");
			// The edit template is filled from the returned array into the body div.
			UIFactory.build(Schema.parse("assets://appj/show/card/card_edit.html"), thisarray, Element.getById("body"));
			 Element.getById("imgop_head").onTouch(MyTouchEvent.highlight(new EventHandler(){
		        @Override
		        public void showMethod(ArtPage page, Element el) {
		        	imgtype="head";
		        	 // The chosen picture is handled in onResult under the gallery or camera
		        	 // request code.
		        	 choosePictures(1);
	        	
		        }
		     }));
			  // For each id edit_X, the suffix X names the field. A tap reads the label tag_X and
			  // the current value span_X and opens the single-field editor with them, so
			  // edit_phone uses tag_phone and span_phone.
			  traverse("^edit_(.*?)$", new Executable(){
					@Override
					public void modify(Element el) {
					    final String name=el.getId().substring("edit_".length());
					    el.onTouch(MyTouchEvent.highlight(new EventHandler(){
						        @Override
						        public void showMethod(ArtPage page, Element el) {
								    
								    String title=((Span)Element.getById("tag_"+name)).getText();
								    String value=((Span)Element.getById("span_"+name)).getText();
								    Bundle tempbundle=new Bundle();
								    tempbundle.putString("title", title);
								    tempbundle.putString("value", value);
								    tempbundle.putString("name", name);
								    PageManager.getInstance().request(ShowPeopleSingle.class, 9905, tempbundle);
						        	
						        }
					    }));
					}
			 }); 
			  
		
		}else if(mission.equals("action_card")){
			
			// Every cache is cleared after a save, so later pages fetch the updated card.
			CacheTool.clearCacheAll();
			 this.hideLoading();
			JSONObject jsondata = ((JSONObject)data).getJSONObject("data");
			// A hasimg of 1 means the reply carries a new image source in simg, which is shown in
			// img_head; the head button is then given a handler that does nothing.
			if (jsondata.getInt("hasimg")==1) {
				((Image)Element.getById("img_head")).setSrc(jsondata.getString("simg"));
				Element.getById("imgop_head").onTouch(MyTouchEvent.highlight(new EventHandler(){
			        @Override
			        public void showMethod(ArtPage page, Element el) {
			        	
		        	
			        }
			  }));
				 
			}
			this.tip("保存成功");
			
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception{
		super.error(mission, ex);
		if ("load_cardedit".equals(mission) || "action_card".equals(mission)){
			this.hideLoading();
		}
		
	}
	@Override
	public void onResult(int requestCode, Bundle bundle) {
		   try{
			   // For a field result, op_name and op_value become one op_<name> field plus op_uid.
			   // Name phone and value 123 send op_phone=123, and span_phone shows 123 at once
			   // without waiting for the reply.
			   if (requestCode ==9905){
				        CardAction cardaction=new CardAction(this);
						  String tname=bundle.getString("op_name");
						  String tvalue=bundle.getString("op_value");
						  Bundle hiddenbundle=new Bundle();
						  hiddenbundle.putString("op_"+tname,tvalue);
						  hiddenbundle.putString("op_uid",uid+"");
						  Bundle filebundle=new Bundle();
						  filebundle.putBundle("hidden", hiddenbundle);
						  cardaction.opEditCard(filebundle);
						  this.onShowLoading();
						  ((Span)Element.getById("span_"+tname)).setText(tvalue);
			   }
			   // chosen from the gallery
			   if (requestCode == 61442) 
			   {
				     
				 	  String[] images=bundle.getStringArray("selected-images");
			        // Only the first selected image is uploaded; any further selections are
			        // ignored.
			        for (int i = 0; i < images.length; i++) {
			        	if (i==0) {
			        	  Image showimg=(Image)Element.getById("img_"+imgtype);
			        	  if (showimg!=null) {
						        CardAction cardaction=new CardAction(this);
						        Bundle hiddenbundle=new Bundle();
						        hiddenbundle.putString("op_uid",uid+"");
						       
						        Bundle filebundle=new Bundle();
						        // The image path goes under key file and op_uid under hidden, so
						        // with imgtype head the upload field is op_head.
						        filebundle.putString("op_"+imgtype, images[i]);
						        
						        Bundle dir=new Bundle();
						        dir.putBundle("file", filebundle);
						        
						        dir.putBundle("hidden", hiddenbundle);
						         
						        cardaction.opEditCard(dir);
							    this.onShowLoading();
			        	  }
			        	}
			        } 
			   }
			   // taken with the camera
			   if (requestCode == 61441) 
			   {
			   		        String value = bundle.getString("selected-image");
			   		        Image showimg=(Image)Element.getById("img_"+imgtype);
				        	  if (showimg!=null) {
						        CardAction cardaction=new CardAction(this);
						        
						        Bundle filebundle=new Bundle();
						        filebundle.putString("op_"+imgtype, value);
						        
						        Bundle hiddenbundle=new Bundle();
						        hiddenbundle.putString("op_uid",uid+"");
						       
						        Bundle dir=new Bundle();
						        dir.putBundle("file", filebundle);
						        
						        dir.putBundle("hidden", hiddenbundle);
						        
						        cardaction.opEditCard(dir);
							    this.onShowLoading();
			
				        	  }
			   }
			   		
	 }catch(Throwable t){
			   // Any failure, such as a missing bundle key or element, is printed and the result
			   // is otherwise dropped.
			   t.printStackTrace();
	 }
  }
}
