/*
 * Lets a logged-in user edit an existing artwork entry: its images, title, note, year, size,
 * material, category and tags. onLoad checks the id and login, then starts an asynchronous JSON
 * load. complete() handles "load_imgtxtedit" by building the form and wiring its touch handlers.
 * onResult adds newly picked images, or field values returned from OpusTags. The save handler
 * validates the form and hands the result to ImgTxtAllAction; its "action_editimgtxt" completion
 * may share the images and then locks the form. All steps share three bundles: remote images
 * already on the entry, newly picked local files, and the hidden form fields.
 */
package com.dalnera.artist.appj.list;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.FileRequestor;
import com.dalnera.artist.appj.action.FooterAction;
import com.dalnera.artist.appj.action.ImgTxtAllAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.MD5;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.event.MyTouchEvent.EventHandler;
import com.dalnera.artist.appj.list.tags.OpusTags;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.SnippetAppjListImgtxtTemeditopus;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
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

public class OpusEdit extends TopPage{
	/**
	 * Newly picked local images keyed op_img_<imgi>; sent as the "file" sub-bundle on save and
	 * shared as local file URIs.
	 */
	Bundle filebundle=new Bundle();
	/**
	 * Form fields sent as the "hidden" sub-bundle; op_uid, op_id and op_type are put in onLoad,
	 * the rest at save time.
	 */
	Bundle hiddenbundle=new Bundle();
	/**
	 * Images already on the entry, keyed op_img_<position> from the loaded semicolon list;
	 * deleting a thumbnail removes its key so it is not resubmitted.
	 */
	Bundle imghiddenbundle=new Bundle();
	int id=0;
	/**
	 * Counter for new images; it only grows, so keys stay unique even after deletions.
	 */
	int imgi=0;
	String title="";
	int type=0;
	/**
	 * Set by the share toggle; read both when saving (to fetch remote images) and when the save
	 * completes (to share).
	 */
	boolean iswxargee=false;
	@Override
	public Element createBody() throws Exception {
		// Empty container that the loaded snippet is built into.
		return new Div().setId("body");
	}
	@Override
	protected void onLoad() throws Exception {
		// Parameters are read and id is checked before super.onLoad, so a non-positive id throws
		// before base page setup.
		type=Tool.getNum(Tool.clearTrim(getString("type")));
		title=Tool.clearTrim(getString("title"));	
		setTop("编辑"+title, false);
		id=Tool.getNum(getString("id"));
		if(id<=0){
			throw new Exception("参数不对了");
		}
		super.onLoad();
		
		// Replaces the top-right control with a "保存" label.
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span)Element.getById("op_actionname")).setText("保存");
		if(id>0){
			
		}else{
			throw new Exception("没有参数");	
		}
		// Without a login, redirects to the configured login page with a return page and stops
		// before any request is sent.
		if(this.uid<=0){
			tip("请先登陆或注册账号");
			try {
				PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")), 
						this.parameter("page-before-login", "page://com.dalnera.artist.appj.show.ShowPeopleme"), false);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			return;
		}
		
		
		// The reply arrives in complete under "load_imgtxtedit", or in error on failure.
		new ArtJsonRequestor(false, null, "load_imgtxtedit",Tool.domainurl+"appi/show/imgtxt_edit.jsp?op_uid="+uid+"&op_id="+id).go();
		this.onShowLoading();
		// Stored now so every later save carries the owner, entry id and type.
		hiddenbundle.putString("op_uid", uid+"");
		hiddenbundle.putString("op_id", id+"");
		hiddenbundle.putString("op_type", type+"");
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception{
		super.complete(mission, data);
		// Prefix match, so any mission beginning with "load_imgtxtedit" is handled here.
		if(mission.startsWith("load_imgtxtedit")){
			hideLoading();
			JSONObject obj=(JSONObject)data;			
			JSONArray list=obj.getJSONArray("data");
			
			UIFactory.build(new SnippetAppjListImgtxtTemeditopus(), list, Element.getById("body"));
			
			JSONObject obj2=list.getJSONObject(0);
			String size=Tool.clearTrim(obj2.getString("size"));
			// Splits a size like "60*40cm" into width "60" and height "40"; a size in any other
			// format leaves both inputs untouched.
			if(size.matches("^\\d+\\*\\d+cm$")){
				String sw=size.replaceAll("^(\\d+)\\*\\d+cm$", "$1");
				String sh=size.replaceAll("^\\d+\\*(\\d+)cm$", "$1");
				((Input)Element.getById("size_width")).setText(sw);
				((Input)Element.getById("size_height")).setText(sh);
			}
			
			// Builds year options from the current year down to 2010, then a final "2010年前" option
			// with id 2009; in 2024 that gives 2024 through 2010 plus that last entry.
			JSONArray yearlist=new JSONArray();
			
			int year=Tool.getYear();
			for(int y=year;y>=2010;--y){
				JSONObject yo=new JSONObject();
				yo.put("year", y+"年");
				yo.put("id", y+"");
				yearlist.put(yo);
			}
			JSONObject yo=new JSONObject();
			yo.put("year", "2010年前");
			yo.put("id", "2009");
			yearlist.put(yo);
			
			
			UIFactory.build(Schema.parse("assets://appj/list/imgtxt/yearele.html"), yearlist, Element.getById("elebaseopus_year"));
			
			// The share toggle is only offered when Tool.isWeixin is true; otherwise it is hidden
			// and the flag forced off.
			if(Tool.isWeixin()){
				Element.getById("divshowweixinfriend").show();
				Element.getById("showweixinfriend").onTouch(MyTouchEvent.highlight(new EventHandler() {
					public void showMethod(ArtPage page, Element element) {
						Image wximg=(Image)Element.getById("imgshowweixinfriend");
						// The image source tells the state: "wxfriend_sel.png" does not contain
						// "wxfriend.png", so each tap flips between the two.
						if(wximg.getSrc().indexOf("wxfriend.png")>-1){
							wximg.setSrc("res://wxfriend_sel.png");
							Element.getById("wxixin_showall").show();
							iswxargee=true;
						}else{
							wximg.setSrc("res://wxfriend.png");
							Element.getById("wxixin_showall").vanish();
							iswxargee=false;
						}
					}
				}));
			}else{
				Element.getById("divshowweixinfriend").vanish();	
				Element.getById("wxixin_showall").vanish();
				iswxargee=false;
			}
			
			// Existing images, for example "a.jpg;b.jpg", become op_img_0=a.jpg and
			// op_img_1=b.jpg.
			if(list != null && list.length()>0){
				JSONObject map=(JSONObject)list.get(0);
				String images=map.getString("images");
				String[] imgs= images.split(";");
				int j=0;
				for(String img:imgs){
					
					imghiddenbundle.putString("op_img_"+j, img);
					j++;
				}
			}
			
			// The N in delimg_N matches that position index, so the tap removes the right op_img_N
			// and the thumbnail's wrapper element.
			this.traverse("^delimg_\\d+$", new Executable(){
				@Override
				public void modify(Element element) {
					element.onTouch(MyTouchEvent.highlight(new EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element element) {
							imghiddenbundle.remove("op_img_"+element.getId().substring("delimg_".length()));
							element.getParentNode().getParentNode().removeChild(element.getParentNode());
						}
					}));
				}
			});
			Element.getById("add_img").onTouch(MyTouchEvent.highlight(new EventHandler() {
				public void showMethod(ArtPage page, Element element) {
					choosePictures(12);
				}
			}));
			// Toggles the year list; each time it opens, year handlers are attached again.
			Element.getById("baseopus_year").onTouch(MyTouchEvent.highlight(new EventHandler() {
				public void showMethod(ArtPage page, Element element) {
					if(Element.getById("divbaseopus_year").getVisibility()==View.GONE){
						Element.getById("divbaseopus_year").show();
						traverse("^year_\\d+$", new Executable(){
							@Override
							public void modify(Element element1) {
								element1.onTouch(MyTouchEvent.highlight(new EventHandler() {
									@Override
									public void showMethod(ArtPage page1, Element element1) {
										// Copies the text of the matching txt<id> span into both
										// the visible label and the op_year input.
										String year=Tool.clearTrim(((Span)Element.getById("txt"+element1.getId())).getText());
										Element.getById("value_year").show();
										((Span)Element.getById("value_year")).setText(year);
										Element.getById("divbaseopus_year").vanish();
										((Input)Element.getById("op_year")).setText(year);
									}

								}));
							}
						});
					}else{
						Element.getById("divbaseopus_year").vanish();
					}
				}
			}));
			
			// For each edit_<name>, opens OpusTags with request code 9905, passing the current
			// title and value; the reply lands in onResult.
			this.traverse("^edit_(.*?)$", new Executable(){
				@Override
				public void modify(Element element) {
					String name=element.getId().substring("edit_".length());
					element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page1, Element element1) {
							String title= ((Span)Element.getById("title_"+name)).getText();
							String value= ((Input)Element.getById("op_"+name)).getText();
							Bundle bundle=new Bundle();
							bundle.putString("title", title);
							bundle.putString("value", value);
							bundle.putString("name", name);

							PageManager.getInstance().request(OpusTags.class, 9905, bundle);
						}
					}));
				}
			});
			
			final Div save=(Div)Element.getById("op_action");
			if(save!=null){
				save.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page1, Element element) {
						String title=((Input)Element.getById("op_title")).getText();
						String note=((Input)Element.getById("op_note")).getText();
						String year=Tool.clearTrim(((Input)Element.getById("op_year")).getText());
						String s_width=Tool.clearTrim(((Input)Element.getById("size_width")).getText());
						String s_height=Tool.clearTrim(((Input)Element.getById("size_height")).getText());
						((Input)Element.getById("op_size")).setText(s_width.length()>0 && s_height.length()>0 ? s_width+"*"+s_height+"cm" : "");
						String size=Tool.clearTrim(((Input)Element.getById("op_size")).getText());
						String caizhi=Tool.clearTrim(((Input)Element.getById("op_caizhi")).getText());
						String kindtags=Tool.clearTrim(((Input)Element.getById("op_kindtags")).getText());

						String tags=((Input)Element.getById("op_tags")).getText();
						// Checks run in order and stop at the first failure, showing one tip and
						// sending nothing; at least one old or new image is required.
						if(imghiddenbundle.size()<=0 && filebundle.size()<=0){
							tip("图片不能为空");
						}else if(note.length()<=0){
							tip("描述不能为空");
						}else if(title.length()<=0){
							tip("标题不能为空");
						}else if(year.length()<=0){
							tip("请填写作品年代");
						}else if(size.length()<=0){
							tip("请填写作品尺寸");
						}else if(caizhi.length()<=0){
							tip("请填写作品体裁");
						}else if(kindtags.length()<=0){
							tip("请选择作品类别");
						}else if(tags.length()<=0){
							tip("标签不能为空");
						}else{
							hiddenbundle.putString("op_title", title);
							hiddenbundle.putString("op_note", note);
							hiddenbundle.putString("op_year", year);
							hiddenbundle.putString("op_size", size);
							hiddenbundle.putString("op_caizhi", caizhi);
							hiddenbundle.putString("op_kindtags", kindtags);
							hiddenbundle.putString("op_tags", tags);
							Bundle bundle=new Bundle();
							// Existing image URLs travel with the hidden fields, while new local
							// files go in the separate "file" sub-bundle.
							if(imghiddenbundle.size()>0){
								hiddenbundle.putAll(imghiddenbundle);
							}
							if(filebundle.size()>0){
								bundle.putBundle("file", filebundle);
							}
							bundle.putBundle("hidden", hiddenbundle);
							// When sharing, each existing image URL is fetched by FileRequestor
							// under its own mission "weixinimg_<n>"; complete has no branch for
							// these missions.
							if(iswxargee && imghiddenbundle.size()>0){
								Iterator<String> iterator=imghiddenbundle.keySet().iterator();
								int c=0;
								while(iterator.hasNext()){
									String key=iterator.next();
									String imghttpurl=imghiddenbundle.getString(key);
									c++;
									new FileRequestor("weixinimg_"+c,imghttpurl).go();
								}
							}
							
							// The save result comes back through complete or error as
							// "action_editimgtxt".
							new ImgTxtAllAction(page1).opEditImgTxt(bundle);
							
							showLoading("开始上传");
						}
					}
				}));
			}
			return;
		}else if("action_editimgtxt".equals(mission)){
			// All cached data is cleared after a successful save.
			CacheTool.clearCacheAll();
			hideLoading();
			
			// Collects image URIs for sharing: local picks by their file path, remote ones only
			// when a cached file named from the URL's MD5 exists; images not in the cache are
			// skipped.
			if(iswxargee){
				FooterAction fa=new FooterAction(this);
				ArrayList<Uri> imageUris=new ArrayList<Uri>();
				Iterator<String> iterator=filebundle.keySet().iterator();
				while(iterator.hasNext()){
					String key=iterator.next();
					String path=filebundle.getString(key);
					Uri uri=Uri.fromFile(Schema.parse(path).getFile());
					imageUris.add(uri);
				}
				iterator=imghiddenbundle.keySet().iterator();
				while(iterator.hasNext()){
					String key=iterator.next();
					String imghttpurl=imghiddenbundle.getString(key);
					File f=Schema.parse("cache://md5weixin-"+MD5.MD5Encode(imghttpurl)).getFile();
					if(f!=null && f.exists() && f.isFile()){
						Uri uri=Uri.fromFile(f);
						imageUris.add(uri);
					}
				}
				
				fa.opWxShare(Tool.clearTrim(hiddenbundle.getString("op_title")), "", imageUris);
			}
			
			JSONObject obj=(JSONObject)data;			
			// Throws if the reply has no "data" object, which ends this branch before the form is
			// locked.
			obj.getJSONObject("data");
			
			// adding images is disabled once the edit is saved
			Element.getById("add_img").onTouch(MyTouchEvent.highlight(new EventHandler() {
				public void showMethod(ArtPage page, Element element) {
				}
			}));
			//标题
			((Input)Element.getById("op_title")).setReadOnly(true);
			//标签
			((Input)Element.getById("op_tags")).setReadOnly(true);
			//描述
			((Input)Element.getById("op_note")).setReadOnly(true);
			
			// The success tip is skipped when sharing.
			if(!iswxargee)tip("修改成功");
			((Div)Element.getById("op_action")).vanish();
			
			return;
		}
	}
	@Override
	public void error(String mission, Exception ex) throws Exception {
		// Only the two known missions hide the loading indicator and show a tip; other failures go
		// only to the base class.
		super.error(mission, ex);

		if(mission.startsWith("load_imgtxtedit")){
			hideLoading();
			tip("加载失败:"+ex.toString());
			return;
		}else if("action_editimgtxt".equals(mission)){
			hideLoading();
			tip("修改失败:"+ex.toString());
			return;
		}
	}
	@Override
	protected void onResult(int requestCode, Bundle bundle) {
		super.onResult(requestCode, bundle);
		// Multiple images picked: each gets a 75x75 wrapper holding a 70x70 lazily loaded
		// "?type=micro" thumbnail with id addimg_<imgi>. For example, with imgi at 2, picking two
		// images adds addimg_3 and addimg_4.
		if (requestCode == 61442) {
			String[] images = bundle.getStringArray("selected-images");
			for(int i=0;i<images.length;i++){
				imgi++;
				final Div append=(Div)Element.getById("imgs_appenddiv");
				append.append(new Div().setWidth(75).setHeight(75).setAlign(5, 2)
						.append(new Image().setWidth(70).setHeight(70)
							.setSrcLazyLoad(images[i]+"?type=micro")
							.setId("addimg_"+imgi))
						);
				
				filebundle.putString("op_img_"+imgi, images[i]);
				
				
				Element.getById("addimg_"+imgi).onTouch(MyTouchEvent.highlight(new EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element element) {
						// Tapping a new thumbnail drops its filebundle entry, using the number in
						// its id, and removes its wrapper.
						filebundle.remove("op_img_"+element.getId().substring("addimg_".length()));
						element.getParentNode().getParentNode().removeChild(element.getParentNode());
					}
				}));
				
			}
		} else if (requestCode == 61441) {
			// Single image picked: same steps as above for one image.
			imgi++;
			String image = bundle.getString("selected-image");
			final Div append=(Div)Element.getById("imgs_appenddiv");
			append.append(new Div().setWidth(75).setHeight(75).setAlign(5, 2)
					.append(new Image().setWidth(70).setHeight(70)
						.setSrcLazyLoad(image+"?type=micro")
						.setId("addimg_"+imgi))
					);
			
			
			filebundle.putString("op_img_"+imgi, image);
			
			
			Element.getById("addimg_"+imgi).onTouch(MyTouchEvent.highlight(new EventHandler() {
				@Override
				public void showMethod(ArtPage page, Element element) {
					filebundle.remove("op_img_"+element.getId().substring("addimg_".length()));
					element.getParentNode().getParentNode().removeChild(element.getParentNode());
				}
			}));
		}else if(requestCode == 9905 ){
			
				// Result from OpusTags: the value goes into op_<name>, and an empty value shows a
				// placeholder label instead, "选择作品类别" for kindtags and "添加标签" otherwise.
				String name=bundle.getString("op_name");
					String value=bundle.getString("op_value");
					((Input)Element.getById("op_"+name)).setText(value);

					if(name.equals("kindtags")){
						if(value.length()<=0){
							value="选择作品类别";	
						}
					}else{
						if(value.length()<=0){
							value="添加标签";
						}
					}
					((Span)Element.getById("value_"+name)).setText(value);
			
		}
	}
	
}
