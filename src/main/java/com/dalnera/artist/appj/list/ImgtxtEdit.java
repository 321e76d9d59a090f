/*
 * Runs the page for editing an existing image-and-text post. onLoad checks the parameters and
 * login, then requests the post's data. complete builds the form from the loaded data and wires
 * the WeChat toggle, image deletion, adding images and saving. Three bundles hold the state: form
 * fields, the server images still kept, and newly picked local images; imgi gives new thumbnails
 * unique ids. After a successful save the page can share to WeChat, then makes the form read-only.
 */
package com.dalnera.artist.appj.list;

import android.net.Uri;
import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.FileRequestor;
import com.dalnera.artist.appj.action.FooterAction;
import com.dalnera.artist.appj.action.ImgTxtAllAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.MD5;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.SnippetAppjListImgtxtHappyEdit;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Checkbox;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImgtxtEdit extends TopPage {
	/**
	 * Newly picked local images, keyed op_img_<imgi> with the picked URI as value; sent under
	 * "file" at save time.
	 */
	Bundle filebundle = new Bundle();
	/**
	 * Form fields (uid, id, type, then title, note and tags) sent under "hidden" at save time.
	 */
	Bundle hiddenbundle = new Bundle();
	/**
	 * Server images still kept, keyed op_img_<server image id> with the oimg URL as value; merged
	 * into the hidden fields on save.
	 */
	Bundle imghiddenbundle = new Bundle();
	int id = 0;
	/**
	 * Running counter for new thumbnail ids; load pushes it past the existing images so addimg_
	 * ids and op_img_ keys of new picks stay unique.
	 */
	int imgi = 0;
	String title = "";
	int type =0;
	/**
	 * Whether the saved post is shared to WeChat after a successful edit.
	 */
	boolean iswxargee = false;
	@Override
	public Element createBody() throws Exception {
		// Empty full-size container that complete fills from the loaded snippet.
		return new Div().setHeight(1.0f).setWidth(1.0f).setId("body");
	}

	@Override
	protected void onLoad() throws Exception {
		this.type = Tool.getNum(Tool.clearTrim(this.getString("type")));
		this.title = Tool.clearTrim(this.getString("title"));
		setTop("编辑"+this.title, false);
		// A missing or non-numeric id must make getNum give zero or less, so the next line aborts
		// the page.
		this.id = Tool.getNum(this.getString("id"));
		if(this.id <= 0)throw new Exception("参数不对了");
		super.onLoad();
		// Swaps the top-right control for a labelled "save" action whose element op_action gets
		// its handler in complete.
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span) Element.getById("op_actionname")).setText("保存");
		if (this.id <= 0)throw new Exception("没有参数");
		// Without a positive user id, the page sends the user to the configured login page and
		// asks it to return to the profile page.
		if (this.uid <= 0) {
			tip("请先登陆或注册账号");
			try {
				PageManager
						.getInstance()
						.redirect(
								Class.forName(Configuration.getInstance()
										.getProperty("user_login_page")),
								this.parameter(
										"page-before-login",
										"page://com.dalnera.artist.appj.show.ShowPeopleme"),
								false);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			// The load result comes back under mission load_imgtxtedit, which complete and error
			// match by prefix.
			new ArtJsonRequestor(
					false,
					null,
					"load_imgtxtedit",
					Tool.domainurl
							+"appi/show/imgtxt_edit.jsp"+"?op_uid="+this.uid+"&op_id="+this.id).go();
			this.onShowLoading();
			// Stored now so that save only adds title, note, tags and images.
			this.hiddenbundle.putString("op_uid", this.uid+"");
			this.hiddenbundle.putString("op_id", this.id+"");
			this.hiddenbundle.putString("op_type", this.type+"");
		}
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.startsWith("load_imgtxtedit")){
			this.hideLoading();
			JSONObject obj = (JSONObject) data;
			JSONArray list = obj.getJSONArray("data");
			UIFactory.build(new SnippetAppjListImgtxtHappyEdit(), list,
					Element.getById("body"));
			if(Tool.isWeixin()){
				Element.getById("divshowweixinfriend").show();
				// The tap flips both the icon and the flag; the current state is read from the
				// icon src, so wxfriend.png means off and anything else means on.
				Element.getById("showweixinfriend").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element element) {
						Image wximg = (Image) Element.getById("imgshowweixinfriend");
						if(wximg.getSrc().indexOf("wxfriend.png") > -1){
							wximg.setSrc("res://wxfriend_sel.png");
							Element.getById("wxixin_showall").show();
							iswxargee = true;
						}else{
							wximg.setSrc("res://wxfriend.png");
							Element.getById("wxixin_showall").vanish();
							iswxargee = false;
						}
					}
				}));
			}else{
				Element.getById("divshowweixinfriend").vanish();
				Element.getById("wxixin_showall").vanish();
				iswxargee = false;
			}
			
			// Only the first record's imglist is read. With 3 images imgi ends at 4, so the first
			// picked image gets id addimg_5.
			if(list!=null&&list.length()>0){
				JSONObject map = (JSONObject) list.get(0);
				JSONArray imglist = map.getJSONArray("imglist");
				int jlen = imglist.length();
				for(int j=0;j<jlen;j++){
					JSONObject objimg = imglist.getJSONObject(j);
					this.imgi++;
					this.imghiddenbundle.putString("op_img_"+objimg.getInt("id"), objimg.getString("oimg"));
				}
				this.imgi++;
			}
			

			// Each existing image's delete control is named delimg_<server id>; the suffix
			// rebuilds the op_img_ key to drop, and the control's parent (the thumbnail box) is
			// removed from the page.
			this.traverse("^delimg_\\d+$", new Executable() {
				@Override
				public void modify(Element element) {
					element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
						@Override
						public void showMethod(ArtPage page, Element element) {
							imghiddenbundle.remove("op_img_"+element.getId().substring("delimg_".length()));
							element.getParentNode().getParentNode().removeChild(element.getParentNode());
						}
					}));
				}
			});
			Element.getById("add_img").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
				@Override
				public void showMethod(ArtPage page, Element element) {
					choosePictures(200);
				}
			}));
			Div save = (Div) Element.getById("op_action");
			if (save != null)
				save.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element element) {
						String title = ((Input)Element.getById("op_title")).getText();
						String note = ((Input)Element.getById("op_note")).getText();
						String tags = ((Input)Element.getById("op_tags")).getText();
						// Checks run in the order images, note, title, tags, and only the first
						// failure is shown; an image from either bundle passes the image check.
						if(imghiddenbundle.size()<=0&&filebundle.size()<=0){
							tip("图片不能为空");
						}else if(note.length()<=0){
							tip("描述不能为空");
						}else if(title.length()<=0){
							tip("标题不能为空");
						}else if(tags.length()<=0){
							tip("标签不能为空");
						}else{
							hiddenbundle.putString("op_title", title);
							hiddenbundle.putString("op_note", note);
							hiddenbundle.putString("op_tags", tags);
							Bundle bundle = new Bundle();
							if(imghiddenbundle.size()>0)hiddenbundle.putAll(imghiddenbundle);
							if(filebundle.size()>0)bundle.putBundle("file", filebundle);
							bundle.putBundle("hidden", hiddenbundle);
							// A wx_agree checkbox, where the form has one, decides the share flag at
							// save time; this form has the WeChat toggle instead, whose flag stays.
							Checkbox wxagree = (Checkbox)Element.getById("wx_agree");
							if(wxagree != null)iswxargee = (1 == Tool.getNum(wxagree.getValue()));
							// Each kept server image is downloaded with missions weixinimg_1,
							// weixinimg_2 and so on, so the share step can use local copies.
							if(iswxargee&&imghiddenbundle.size()>0){//先将微信需要的图片做处理
								Iterator<String> it = imghiddenbundle.keySet().iterator();
								int c=0;
								while (it.hasNext()) {
									String imghttpurl = imghiddenbundle.getString(it.next());
									c++;
									FileRequestor fr = new FileRequestor("weixinimg_"+c,imghttpurl);
									fr.go();
								}
							}
							new ImgTxtAllAction(page)
									.opEditImgTxt(bundle);
							showLoading("开始上传");
						}
					}
				}));
		}else if ("action_editimgtxt".equals(mission)) {
			this.hideLoading();
			// Local picks are shared from their own files; kept server images only if a cache file
			// named md5weixin-<MD5 of URL> exists, and any that are missing are skipped.
			if(iswxargee){
				FooterAction fa = new FooterAction(this);
				ArrayList<Uri> imageUris = new ArrayList<Uri>();
				Iterator<String> it = this.filebundle.keySet().iterator();
				while (it.hasNext()) {
					imageUris.add(Uri.fromFile(Schema.parse(this.filebundle.getString(it.next()))
							.getFile()));
				}
				it = this.imghiddenbundle.keySet().iterator();
				while (it.hasNext()) {
					String imghttpurl = this.imghiddenbundle.getString(it.next());
					File f = Schema.parse("cache://md5weixin-"+MD5.MD5Encode(imghttpurl)).getFile();
					if(f!=null&&f.exists()&&f.isFile())imageUris.add(Uri.fromFile(f));
				}
				fa.opWxShare(Tool.clearTrim(this.hiddenbundle.getString("op_title")), "", imageUris);
			}
			JSONObject obj = (JSONObject) data;
			obj.getJSONObject("data");
			
			// A no-op handler replaces the add-image action, so no more images can be picked once
			// the edit has succeeded.
			Element.getById("add_img").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
				@Override
				public void showMethod(ArtPage page, Element element) {
				}
			}));
			((Input)Element.getById("op_title")).setReadOnly(true);
			((Input)Element.getById("op_tags")).setReadOnly(true);
			((Input)Element.getById("op_note")).setReadOnly(true);
			// When sharing, the WeChat share takes the place of the success tip.
			if(!iswxargee)this.tip("修改成功");
			((Div) Element.getById("op_action")).vanish();
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Shows a failure tip with the exception text for the load and edit missions.
		if(mission.startsWith("load_imgtxtedit")){
			this.hideLoading();
			tip("加载失败:" + ex.toString());
		}else if ("action_editimgtxt".equals(mission)) {
			this.hideLoading();
			tip("修改失败:" + ex.toString());
		}
	}

	@Override
	protected void onResult(int requestCode, Bundle bundle) {
		super.onResult(requestCode, bundle);
		// Request 61442 delivers a string array "selected-images" and 61441 a single
		// "selected-image". Each image is added as a 75×75 box holding a 70×70 micro thumbnail.
		if (requestCode == 61442) {
			String[] images = bundle.getStringArray("selected-images");
			for (int i = 0; i < images.length; i++) {
				// imgi is raised before use, so each new picture's id and op_img_ key are fresh.
				this.imgi++;
				Div append = (Div) Element.getById("imgs_appenddiv");
				append.append(new Div().setWidth(75).setHeight(75)
						.setAlign(5, 2)
						.append(new Image().setWidth(70)
								.setHeight(70)
								.setSrcLazyLoad(images[i]+"?type=micro")
								.setId("addimg_" + this.imgi)));
				this.filebundle.putString("op_img_"+this.imgi, images[i]);
				Element.getById("addimg_" + this.imgi).onTouch(
						MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

							@Override
							public void showMethod(ArtPage page, Element element) {
								// The id suffix is the imgi value used at insert, so it removes
								// exactly this picture's entry.
								filebundle.remove("op_img_" + element.getId().substring("addimg_".length()));
								element.getParentNode().getParentNode()
										.removeChild(element.getParentNode());
							}
						}));
			}
		}else if(requestCode == 61441){
			// Handles the single image the same way as each image of the multi-pick branch.
			this.imgi++;
			String uri = bundle.getString("selected-image");
			Div append = (Div) Element.getById("imgs_appenddiv");
			append.append(new Div().setWidth(75).setHeight(75)
					.setAlign(5, 2)
					.append(new Image().setWidth(70)
							.setHeight(70)
							.setSrcLazyLoad(uri+"?type=micro")
							.setId("addimg_" + this.imgi)));
			this.filebundle.putString("op_img_"+this.imgi, uri);
			Element.getById("addimg_" + this.imgi).onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element element) {
							filebundle.remove("op_img_" + element.getId().substring("addimg_".length()));
							element.getParentNode().getParentNode()
									.removeChild(element.getParentNode());
						}
					}));
		}
	}
}
