/*
 * Screen for editing an existing exhibition. onLoad reads the id, requires a logged-in user and
 * requests the exhibition data. complete then builds the form from the response, records the
 * images already on the server as hidden fields and wires the touch handlers. Saving validates the
 * form and hands a bundle to ExhibitionAction: "hidden" fields always, plus "file" uploads only
 * when no server images remain. onResult adds picked images, relays results for request codes 9903
 * and 9904 to ExhibitionAction, and writes tag edits from code 9905 back into the form; the three
 * bundles and imgi persist across all these callbacks.
 */
package com.dalnera.artist.appj.list;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.list.tags.ExhibitionTags;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.SnippetAppjListImgtxtExhibitionOpusedit;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 编辑微展览
 */

public class ExhibitionEdit extends TopPage{
	/**
	 * Picked local image URIs keyed "op_img_<n>", with n starting at 1 from imgi; sent as the
	 * "file" bundle on save.
	 */
	Bundle filebundle_exhibition = new Bundle();
	/**
	 * Form fields posted as the "hidden" bundle; the same instance is reused, so each save
	 * overwrites the same keys.
	 */
	Bundle hiddenbundle_exhibition = new Bundle();
	/**
	 * Images already on the server, keyed from "op_img_0"; cleared once the user picks new images,
	 * so save then sends files instead.
	 */
	Bundle imghidden = new Bundle();
	/**
	 * Running count of picked images, never reset: picking 3 and then 1 image yields keys op_img_1
	 * to op_img_4.
	 */
	int imgi = 0;
	int id = 0;

	@Override
	public Element createBody() throws Exception {
		return new Div().setId("body").setHeight(1.0f);
	}

	protected void onLoad() throws Exception {
		this.setTop("编辑微展览",false);
		
		// Parsed before super.onLoad but only checked after it.
		id=Tool.getNum(getString("id"));
		
		super.onLoad();
		
		// A missing or non-positive id aborts loading with an exception instead of sending a
		// request.
		if(id<=0){
			throw new Exception("没有参数");
		}
		// Without a logged-in user, the page redirects to the configured login page and never
		// requests the exhibition; the profile page is passed as the page to return to.
		if(this.uid<=0){

			this.tip("请先登陆或注册账号");
			try {
				PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")),
						parameter("page-before-login", "page://com.dalnera.artist.appj.show.ShowPeopleme"), false);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}else{
			// The mission name routes the response to complete and any failure to error, both of
			// which match it with startsWith.
			new ArtJsonRequestor(false, null,"load_exhibitionedit",Tool.domainurl+"appi/show/exhibition_edit.jsp?op_uid="+this.uid+"&op_id="+this.id).go();
			this.showLoading("加载中");
		}
	};
	
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.startsWith("load_exhibitionedit")){
			hideLoading();
			
			// Expected shape is a "data" array whose first item holds its own "data" array; that
			// item's "images" is semicolon-separated, so "a.jpg;b.jpg" gives op_img_0=a.jpg and
			// op_img_1=b.jpg.
			JSONObject obj = (JSONObject)data;
			JSONArray list = obj.getJSONArray("data");
			UIFactory.build(Schema.parse("assets://appj/list/imgtxt/exhibition_edit.html"), list, Element.getById("body"));
			//已有图片作为隐藏字段提交
			if(list != null && list.length()>0){
				JSONObject map = list.getJSONObject(0);
				JSONArray tem = map.getJSONArray("data");
				if (tem != null && tem.length() > 0) {
					map = tem.getJSONObject(0);
					String images = map.getString("images");
					String[] imgs = images.split(";");
					int j = 0;
					for (String img : imgs) {
						imghidden.putString("op_img_" + j, img);
						j++;
					}
				}
			}
			
			Element.getById("add_img").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
				
				@Override
				public void showMethod(ArtPage page, Element element) {
					
					// The picked images come back through onResult, as a "selected-images" array
					// or a single "selected-image".
					choosePictures(12);
					
				}
				
			}));
			
			
			
			// Each "edit_<name>" element gets a handler, and the suffix links the title_<name>,
			// op_<name> and value_<name> elements; for example, edit_tags reads title_tags and
			// op_tags.
			traverse("^edit_(.*?)$", new Executable() {
				public void modify(Element element) {
					final String name = element.getId().substring("edit_".length());
					
					element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
						@Override
						public void showMethod(ArtPage page, Element element) {
							String title = ((Span)Element.getById("title_"+name)).getText();
							String value = ((Input)Element.getById("op_"+name)).getText();
							
							Bundle bundle = new Bundle();
							bundle.putString("title", title);
							bundle.putString("value", value);
							bundle.putString("name", name);
							
							// Request code 9905 makes the tag page's reply land in onResult, which
							// writes it back into op_<name>.
							PageManager.getInstance().request(ExhibitionTags.class,9905, bundle);
						}
					}));
					
				}
			});
			
			Div saveexhibition = ((Div)Element.getById("add_saveexhibition"));
			if(saveexhibition != null){
				saveexhibition.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
					
					@Override
					public void showMethod(ArtPage page, Element element) {
						String title =Tool.clearTrim( ((Input)Element.getById("op_title")).getText());
						String note = Tool.clearTrim(((Input)Element.getById("op_note")).getText());
						String tags = Tool.clearTrim(((Input)Element.getById("op_tags")).getText());
						
						// The checks run in order, and the first failure shows a tip and returns
						// without sending anything.
						if((imghidden.size()<=0 && filebundle_exhibition.size()<=0)){
							tip("请上传图片");
							return;
						}
						
						if(title.length()<=0){
							tip("请填写标题");
							return;
						}
						
						if(note.length()<=0){
							tip("请填写描述");
							return;
						}
						
						if(tags.length()<=0){
							tip("请添加标签");
							return;
						}
						
						hiddenbundle_exhibition.putString("op_uid",uid+"");
						hiddenbundle_exhibition.putString("op_id",id+"");
						hiddenbundle_exhibition.putString("op_title", title);
						hiddenbundle_exhibition.putString("op_note",note);
						hiddenbundle_exhibition.putString("op_tags",tags);
						
						Bundle bundle = new Bundle();
						
						// Server images take precedence; files are attached only when imghidden is
						// empty, which is the case after any pick.
						if(imghidden.size()>0){
							hiddenbundle_exhibition.putAll(imghidden);
						}else{
							bundle.putBundle("file", filebundle_exhibition);
						}
						
						bundle.putBundle("hidden", hiddenbundle_exhibition);
						
						com.dalnera.artist.appj.action.ExhibitionAction action = new com.dalnera.artist.appj.action.ExhibitionAction(page); 
						action.opEditExhibtion(bundle);
						
						// The loading indicator is hidden again by complete or error under the
						// "action_editexhibition" mission.
						showLoading("开始上传");
					}
					
				}));
			}
			
			(Element.getById("showopusadd")).onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				public void showMethod(ArtPage page, Element element) {
					
					final Bundle bundle = new Bundle();
					bundle.putInt("refid",id);
					
						PageManager.getInstance().request(ExhibitionAction.class, 9903, bundle);

					
				}
			}));
			
			com.dalnera.artist.appj.action.ExhibitionAction action = new com.dalnera.artist.appj.action.ExhibitionAction(this);
			action.pageEditDeleteAll(id);
			
			
		}else if("action_editexhibition".equals(mission)){
			hideLoading();
			
			JSONObject obj = (JSONObject)data;

			obj = obj.getJSONObject("data");

			((Image)Element.getById("op_images")).setSrc(obj.getString("bimg"));
			
			// Replacing the handler with an empty one stops further image picking after the save.
			Element.getById("add_img").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
				
				@Override
				public void showMethod(ArtPage page, Element element) {

					
				}
				
			}));
			
			((Input)Element.getById("op_title")).setReadOnly(true);
			((Input)Element.getById("op_tags")).setReadOnly(true);
			((Input)Element.getById("op_note")).setReadOnly(true);
			
			
			this.tip("修改成功了，作品也可以修改哦！");
			
			// The save button is removed, so the exhibition cannot be submitted twice from this
			// screen.
			Element.getById("add_saveexhibition").vanish();
			
		}else if("action_addexhibitionopus".equals(mission)){
			this.tip("作品增加成功，继续上传吧");
			JSONObject obj = (JSONObject)data;
			
			JSONArray list = obj.getJSONArray("data");
			
			// The returned works are rendered with the generated snippet into the
			// exhibition_opusing container.
			UIFactory.build(new SnippetAppjListImgtxtExhibitionOpusedit(), list, Element.getById("exhibition_opusing"));
			
			com.dalnera.artist.appj.action.ExhibitionAction action = new com.dalnera.artist.appj.action.ExhibitionAction(this);
			action.pageEditDeleteAll(id);
			
		}else if("action_editexhibitionopus".equals(mission)){
			this.tip("作品修改成功，继续上传吧");
			JSONObject obj = (JSONObject)data;
			JSONArray list = obj.getJSONArray("data");
			
			// Only the first returned work is used, and its id locates editopusimg_<id> and
			// editopustitle_<id>; a missing element or null value is skipped.
			obj = list.getJSONObject(0);
			
			int opusid = obj.getInt("id");
			
			String opusimgsrc = obj.getString("simg");
			
			String opustitle = obj.getString("title");
			
			Image img = ((Image)Element.getById("editopusimg_"+opusid));
			if(img!=null&&opusimgsrc!=null){
				img.setSrc(opusimgsrc);
			}
			
			Span title = ((Span)Element.getById("editopustitle_"+opusid));
			if(title!= null && opustitle !=null){
				title.setText(opustitle);
			}
			
			com.dalnera.artist.appj.action.ExhibitionAction action = new com.dalnera.artist.appj.action.ExhibitionAction(this);
			action.pageEditDeleteAll(id);
			
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if(mission.startsWith("load_exhibitionedit")){
			hideLoading();
			tip("加载失败"+ex.toString());
		}else if(mission.startsWith("action_editexhibition")){
			hideLoading();
			tip("修改失败"+ex.toString());
		}
	};
	
	@Override
	protected void onResult(int requestCode, Bundle bundle) { // 接受选择图片的结果
		super.onResult(requestCode, bundle);
		
		if(requestCode==61442){
			String[] images = bundle.getStringArray("selected-images");
			// Only the first picked image is previewed, but every one is stored under a new imgi
			// key.
			for (int i = 0; i < images.length; i++) {
				imgi++;
				
				if(i==0){
					Image showimg = (Image)Element.getById("op_images");
					
					showimg.setSrcLazyLoad(images[i] + "?type=micro");
				}
			
				
				filebundle_exhibition.putString("op_img_"+imgi, images[i]);
			}
			
			// imgi counts earlier picks too, so the server images are cleared even when this pick
			// is empty but an earlier pick was not.
			if(imgi>0){
				imghidden.clear();
			}
			
		
		}else if (requestCode == 61441) {
			// A single pick replaces the preview, adds one file and always drops the server
			// images.
			imgi++;
			String uri = bundle.getString("selected-image");


				Image showimg = (Image)Element.getById("op_images");
				
				showimg.setSrcLazyLoad(uri + "?type=micro");
			
			filebundle_exhibition.putString("op_img_"+imgi, uri);
			imghidden.clear();
		}else if(requestCode ==9903){
			com.dalnera.artist.appj.action.ExhibitionAction teacherAction = new com.dalnera.artist.appj.action.ExhibitionAction(this);
			teacherAction.opAddExhibtionOpus(bundle);
		}else if(requestCode==9904){
			com.dalnera.artist.appj.action.ExhibitionAction tagsAction = new com.dalnera.artist.appj.action.ExhibitionAction(this);
			tagsAction.opEditExhibtionOpus(bundle);
		}else if(requestCode == 9905){
			String name = bundle.getString("op_name");
			String value = bundle.getString("op_value");
			
			((Input)Element.getById("op_"+name)).setText(value);
			// An empty value shows placeholder text in the span while the input stays empty, so
			// save's tags check still fails.
			if(value.length()<=0){
				value = "添加标签";
			}
			
			
			((Span)Element.getById("value_"+name)).setText(value);
		}
	}
}
