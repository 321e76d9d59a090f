/*
 * Artist application page: it loads the user's profile, renders it, then loads the application
 * status and wires the form for submitting. Requests chain through complete(): load_apppeopleedit
 * builds the body and then fires load_appshowtag, whose reply fills in review state, ID card
 * images and types. Field edits go to ShowPeopleSingle and come back through onResult under code
 * 9905, where each is saved at once with opEditUser; picked images come back under 61442 or 61441.
 * A head image is uploaded immediately, while other images wait in fileimg and are sent with txt
 * by the save button through opEditAppArtistUser.
 */
package com.dalnera.artist.appj.people;

import android.os.Bundle;
import android.util.Log;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.UserAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.show.ShowPeopleSingle;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.SnippetAppjPeopleApppeople;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppArtistAction extends TopPage{
	/**
	 * Suffix of the imgop_ element last tapped, such as head or idcardimg; onResult uses it to
	 * pick the img_ element and the fileimg key.
	 */
	String imgtype=null;
	/**
	 * Local paths of chosen images keyed op_ plus imgtype, sent as the file part of the final
	 * submit.
	 */
	Bundle fileimg=new Bundle();
	/**
	 * Text fields of the final submit, filled only when every check in the save handler passes.
	 */
	Bundle txt=new Bundle();
	@Override
	public Element createBody() throws Exception {
		// An empty container with id body; the profile snippet is built into it once the first
		// request returns.
		return new Div().setId("body");
	}
	
	@Override
	protected void onLoad() throws Exception {
		setTop("我要申请为艺术家",true);
		super.onLoad();
		// First request of the chain; its reply reaches complete() as load_apppeopleedit, and the
		// user id goes in op_uid.
		new ArtJsonRequestor(false,null,"load_apppeopleedit",Tool.domainurl+"appi/show/user.jsp?op_uid="+uid).go();
		onShowLoading();
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// Application status: state -1 returns before anything is filled; any other state shows
		// the remark row, where 2 shows the rejection reason and 0 or 4 shows a waiting note and
		// hides the save action.
		if(mission.equals("load_appshowtag")){
			JSONObject obj = ((JSONObject)data).getJSONObject("data");
			int state = obj.getInt("state");
			if(state == -1){
				return;
			}
			Element.getById("divstate_remark").show();
			if(state == 2){
				String remark = "审核示过,原因如下:"+Tool.clearTrim(obj.getString("remark"));
				((Span)Element.getById("state_remark")).setText(remark);
			}else if(state == 0 || state == 4){
				((Span)Element.getById("state_remark")).setText("在审核中，请耐心等待...");
				Element.getById("op_action").vanish();
			}
			String idcardimg = Tool.clearTrim(obj.getString("idcardimg"));
			if(idcardimg.startsWith("http://")){
				((Image)Element.getById("img_idcardimg")).setSrc(idcardimg);
			}
			String idcardimg1 = Tool.clearTrim(obj.getString("idcardimg1"));
			if(idcardimg1.startsWith("http://")){
				((Image)Element.getById("img_idcardimg1")).setSrc(idcardimg1);
			}
			String mobile = Tool.clearTrim(obj.getString("mobile"));
			String artworktype = Tool.clearTrim(obj.getString("artworktype"));
			String artkindtype = Tool.clearTrim(obj.getString("artkindtype"));
			String tem=Tool.clearTrim(((Span)Element.getById("span_mobile")).getText());
			// The mobile number from the status reply fills the span only when the span is empty,
			// so a number already shown by the profile snippet is kept.
			if(tem.length()<=0){
				if(mobile.length()>0){
					((Span)Element.getById("span_mobile")).setText(mobile);
				}
			}
			((Span)Element.getById("span_artworktype")).setText(artworktype);
			((Span)Element.getById("span_artkindtype")).setText(artkindtype);
		}
		if(mission.equals("load_apppeopleedit")){
			hideLoading();
			JSONObject obj = (JSONObject)data;
			JSONArray list = obj.getJSONArray("data");
			// Profile rows from the data array are rendered into the body div; every getById below
			// relies on the elements this creates.
			UIFactory.build(new SnippetAppjPeopleApppeople(), list, Element.getById("body"));
			// The status request is sent only after the snippet is built, so the span and image
			// ids its reply writes to are already on the page.
			new ArtJsonRequestor(false,null,"load_appshowtag",Tool.domainurl+"appi/show/appartist.jsp?op_uid="+uid).go();
			// The type of the first row picks the path: 1 records user-wy-type, refreshes the
			// login user and redirects to the Exhibition page; any other value makes the form
			// editable. An empty array makes getJSONObject(0) throw JSONException.
			String type = list.getJSONObject(0).getString("type");
			if("1".equals(type)){
				Configuration.getInstance().put("user-wy-type", 1);
				artuser = UserTool.getLoginUserRefresh();
				PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.list.Exhibition"), true);
			}else{
				// Each element whose id starts with imgop_ opens the picker; its id suffix, for
				// example idcardimg from imgop_idcardimg, becomes imgtype for onResult.
				traverse("^imgop_(.*?)$",new Executable() {
					
					@Override
					public void modify(Element ele) {
						ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
							
							@Override
							public void showMethod(ArtPage me, Element ele) {
								String name = ele.getId().substring("imgop_".length());
								imgtype=name;
								choosePictures(1);
							}
						}));
						
					}
				});
				
				// Each edit_ element opens ShowPeopleSingle with the label from op_<name> and the
				// current value from span_<name>, under request code 9905.
				traverse("^edit_(.*?)$", new Executable() {
					
					@Override
					public void modify(Element ele) {
						final String name = ele.getId().substring("edit_".length());
						ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
							
							@Override
							public void showMethod(ArtPage me, Element ele) {
								String title = ((Span)Element.getById("op_"+name)).getText();
								String value = ((Span)Element.getById("span_"+name)).getText();
								Bundle bd = new Bundle();
								bd.putString("title", title);
								bd.putString("value", value);
								bd.putString("name", name);
								PageManager.getInstance().request(ShowPeopleSingle.class, 9905, bd);
							}
						}));
					}
				});
				// Hides the top-right element and turns op_action into the 保存 button that submits
				// the application.
				Element.getById("top_rightid").vanish();
				Element.getById("op_actionnamediv").show();
				((Span)Element.getById("op_actionname")).setText("保存");
				
				Element.getById("op_action").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					
					@Override
					public void showMethod(ArtPage me, Element ele) {
						String cardimg = null;
						Log.e("head", "aa"+fileimg.getString("op_head"));
						// Head check: with no head path in fileimg, img_head must exist and its
						// source must differ from ?time=headmex; with one, the entry is removed so
						// the submitted file bundle carries no op_head.
						if(fileimg.getString("op_head")==null){
							if(Element.getById("img_head")!=null){
								cardimg=((Image) Element.getById("img_head")).getSrc();
								Log.e("headno", String.valueOf(cardimg));
							}
							if(cardimg==null||cardimg.equals("?time=headmex")){
								tip("请上传头像");
								return;
							}
						}else{
							fileimg.remove("op_head");
						}
						cardimg=null;
						// The ID front passes when a picked path is in fileimg; otherwise the
						// shown source is checked.
						if(fileimg.getString("op_idcardimg")==null){
							cardimg=(Element.getById("img_idcardimg")==null)?null:((Image) Element.getById("img_idcardimg")).getSrc();
							// The placeholder sources for the ID front and back end in "?t=z" and
							// "?t=f"; they count as nothing uploaded.
							if(cardimg==null||cardimg.endsWith("?t=z")){
								tip("请上传身份证正面");
								return;
							}
						}
						cardimg=null;
						if(fileimg.getString("op_idcardimg1")==null){
							cardimg=(Element.getById("img_idcardimg1")==null)?null:((Image) Element.getById("img_idcardimg1")).getSrc();
							if(cardimg==null||cardimg.endsWith("?t=f")){
								tip("请上传身份证背面");
								return;
							}
						}
						// The remaining checks run in order and stop at the first failure with a
						// tip: name non-empty, mobile exactly eleven digits (12345678901 passes,
						// +8612345678901 fails), then person type and profession type non-empty.
						Span sp=(Span) Element.getById("span_name");
						String name=Tool.clearTrim(sp.getText());
						
						if(name.length()<=0){
							tip("请保持姓名与身份证上面的一致");
						}else{
							
						Span spm=(Span) Element.getById("span_mobile");
						String mobile=Tool.clearTrim(spm.getText());
						if(!mobile.matches("^\\d{11}$")){
							tip("请填写正确的手机号");
						}else{
							
						Span spawt=(Span) Element.getById("span_artworktype");
						String artworktype=Tool.clearTrim(spawt.getText());
						if(artworktype.length()<=0){
							tip("请选择人物类型");
						}else{
							
						Span spak=(Span) Element.getById("span_artkindtype");
						String artkindtype=Tool.clearTrim(spak.getText());
						if(artkindtype.length()<=0){
							tip("请选择专业类别");
						}else{
							
							txt.putString("op_mobile", mobile);
							txt.putString("op_artworktype", artworktype);
							txt.putString("op_artkindtype", artkindtype);
							txt.putString("op_uid", uid+"");
							// txt and fileimg are wrapped into one bundle as its hidden and file
							// parts for opEditAppArtistUser.
							Bundle all=new Bundle();
							all.putBundle("file", fileimg);
							all.putBundle("hidden", txt);
							UserAction useraction = new UserAction(me);
							useraction.opEditAppArtistUser(all);
							onShowLoading();
						}			
						}
						}
						}
						
					}
				}));
						
			}
			
		}else if(mission.equals("action_user")){
			hideLoading();
			// Reply to a field or head save: when hasimg is 1, img_head takes the server's simg
			// and imgop_head is given a touch handler that does nothing.
			JSONObject obj = ((JSONObject)data).getJSONObject("data");
			int hasimg = obj.getInt("hasimg");
			if(hasimg == 1){
				((Image)Element.getById("img_head")).setSrc(obj.getString("simg"));
				Element.getById("imgop_head").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					
					@Override
					public void showMethod(ArtPage me, Element ele) {
					}
				}));
			}
			tip("保存成功");
		}else if(mission.equals("action_appartistuser")){
			hideLoading();
			tip("申请成功，请等待审核");
			
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Each failure hides the loading shown for its request; a failed save or application also
		// shows a tip.
		if(mission.equals("load_apppeopleedit")){
			hideLoading();
		}else if(mission.equals("action_appartistuser")){
			hideLoading();
			tip("申请失败");
		}else if(mission.equals("action_user")){
			hideLoading();
			tip("保存失败");
		}
	}

	@Override
	protected void onResult(int requestCode, Bundle data) {
		super.onResult(requestCode, data);
		
		// Request 9905 returns one edited field as op_name and op_value; it is saved at once with
		// opEditUser, and span_<name> shows the new value.
		if (requestCode == 9905) {
			UserAction useraction=new UserAction(this);
			String tname=data.getString("op_name");
			String tvalue=data.getString("op_value");
			Bundle hiddenbundle=new Bundle();
			hiddenbundle.putString("op_uid", uid+"");
			// province also sends op_provinceid; sex is sent as a code, 男 gives 1, 女 gives 2 and
			// anything else 0; other names go as op_<name> with the raw value.
			if(tname.equals("province")){
				String provinceid=data.getString("op_provinceid");
				hiddenbundle.putString("op_provinceid",provinceid);
				hiddenbundle.putString("op_province",tvalue);
			}else if(tname.equals("sex")){
				if("男".equals(tvalue)){
					hiddenbundle.putString("op_sex", "1");
				}else if("女".equals(tvalue)){
					hiddenbundle.putString("op_sex", "2");
				}else{
					hiddenbundle.putString("op_sex", "0");
				}
				
			}else{
				hiddenbundle.putString("op_"+tname, tvalue);	
			}
					
			Bundle per=new Bundle();
			per.putBundle("hidden", hiddenbundle);
			useraction.opEditUser(per);
			onShowLoading();
			((Span)Element.getById("span_"+tname)).setText(tvalue);
		}
		// images picked from the gallery
		if (requestCode == 61442) {
			// A head image is uploaded at once with opEditUser and also recorded in fileimg, which
			// the save check reads; only the first selected path is used, and nothing is sent when
			// img_head is missing.
			if("head".equals(imgtype)){
				String images[] = data.getStringArray("selected-images");
				for(int i = 0; i <images.length;i++){
					if(i == 0){
						Image showimg = (Image) Element.getById("img_"+imgtype);
						if(showimg != null){
							UserAction useraction=new UserAction(this);
							Bundle filebundle=new Bundle();
							filebundle.putString("op_head", images[i]);
							fileimg.putString("op_head", images[i]);
							Bundle hiddenbundle=new Bundle();
							hiddenbundle.putString("op_uid", uid+"");
							
							Bundle per=new Bundle();
							per.putBundle("file", filebundle);
							per.putBundle("hidden", hiddenbundle);
							useraction.opEditUser(per);
							onShowLoading();
						}
					}
				}
				return;
			}
			// Other images are only previewed with ?type=micro and stored under op_<imgtype> for
			// the final submit; for example imgtype idcardimg puts the path in op_idcardimg, which
			// lets the save check skip the placeholder test.
			String images[] = data.getStringArray("selected-images");
			for(int i = 0; i <images.length;i++){
				if(i == 0){
					Image showimg = (Image) Element.getById("img_"+imgtype);
					if(showimg != null){
						showimg.setSrcLazyLoad(images[i]+"?type=micro");
						fileimg.putString("op_"+imgtype, images[i]);
					}
				}
			}
		// image taken with the camera
		}else if(requestCode == 61441){
			// The camera result holds one path under selected-image and is split the same way as
			// the gallery: head uploads now, other types wait in fileimg.
			if("head".equals(imgtype)){
				String uri = data.getString("selected-image");
				Image showimg = (Image) Element.getById("img_"+imgtype);
				if(showimg != null){
					UserAction useraction=new UserAction(this);
					Bundle filebundle=new Bundle();
					filebundle.putString("op_head", uri);
					fileimg.putString("op_head", uri);
					Bundle hiddenbundle=new Bundle();
					hiddenbundle.putString("op_uid", uid+"");
					
					Bundle per=new Bundle();
					per.putBundle("file", filebundle);
					per.putBundle("hidden", hiddenbundle);
					useraction.opEditUser(per);
					onShowLoading();
				}
				return;
			}
			String uri = data.getString("selected-image");
			Image showimg = (Image) Element.getById("img_"+imgtype);
			if(showimg != null){
				showimg.setSrcLazyLoad(uri+"?type=micro");
				fileimg.putString("op_"+imgtype, uri);
			}
		}
	}
}
