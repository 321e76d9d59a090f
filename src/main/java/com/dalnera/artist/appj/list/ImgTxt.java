/*
 * Builds a post from images and text. onLoad lays out the form and wires two buttons: add_img
 * opens the picture chooser, and save checks the fields and starts the upload. onResult appends a
 * thumbnail for each picked image and records its path in filebundle under op_img_N. When the
 * upload mission finishes, complete can share the images, then locks the form and turns the save
 * button into a "continue" button that opens a fresh page of the same type. The share flag set by
 * the optional toggle is read both before and after the upload.
 */
package com.dalnera.artist.appj.list;

import android.net.Uri;
import android.os.Bundle;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.dalnera.artist.appj.action.FooterAction;
import com.dalnera.artist.appj.action.ImgTxtAllAction;
import com.dalnera.artist.appj.action.ShareFriendAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjListImgtxtHappy;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 随手拍
 */
public class ImgTxt extends TopPage
{
    /**
     * Maps op_img_N to each picked image path; tapping a thumbnail removes its entry, the save
     * check tests whether it is empty, and on save the whole bundle is sent as "file".
     */
    Bundle filebundle = new Bundle();
    /**
     * Holds the text fields of the upload: op_type and op_uid are set at load, and op_title,
     * op_note and op_tags are set on save.
     */
    Bundle hiddenbundle = new Bundle();
    /**
     * Only ever grows, so keys stay unique after removals; for example, picking two images gives
     * op_img_1 and op_img_2, and after removing the first, the next pick becomes op_img_3.
     */
    int imgi=0;
    int type = 0;
    /**
     * Set by the share toggle; after upload it decides whether the images are shared and whether
     * the success tip is shown.
     */
    boolean iswxargee = false;
    /**
     * Indexed by type to get the top-bar title; index 0 gives an empty title.
     */
    String[] types = new String[]{ "", "创作经历", "作品", "照片", "观展" };
    @Override
    public Element createBody() throws Exception{
        // An empty full-size container; the generated form is appended to it in onLoad.
        return new Div().setHeight(1f).setWidth(1f).setId("body");
    }

    @Override
    protected void onLoad() throws Exception
    {
        this.type = Tool.getNum(this.getString("type"));
        this.setTop(types[this.type],false);
        super.onLoad();
        Element.getById("top_rightid").vanish(); //签约艺术家登录按钮
        Element.getById("op_actionnamediv").show();
        ((Span)Element.getById("op_actionname")).setText("保存");
        Element.getById("body").append(HtmlAppjListImgtxtHappy.generate());
        // The toggle state is read from the icon source: a source containing "wxfriend.png" means
        // off, so tapping switches to the selected icon, shows wxixin_showall and sets the flag;
        // tapping again undoes all three.
        if(Tool.isWeixin()){//判断是否是微信打开
        	Element.getById("divshowweixinfriend").show();
        	Element.getById("showweixinfriend").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
        		@Override
        		public void showMethod(ArtPage page,Element sender){
        			Image wximg = (Image)Element.getById("imgshowweixinfriend");
        			if(wximg.getSrc().indexOf("wxfriend.png")>-1){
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
        	// Without the toggle both share elements stay hidden and the flag stays false.
        	Element.getById("divshowweixinfriend").vanish();
        	Element.getById("wxixin_showall").vanish();
        	iswxargee = false;
        }
        // Type and uid are stored once at load and are reused for every save made from this page.
        this.hiddenbundle.putString("op_type", this.type+"");
        this.hiddenbundle.putString("op_uid", this.uid+"");
        Element.getById("add_img").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
        	@Override
        	public void showMethod(ArtPage page,Element sender){
        		// Opens the picker with 200; the chosen images come back through onResult.
        		choosePictures(200);
        	}
        }));
        // The save handler is attached only when the top bar has an op_action element.
        Div save = (Div)Element.getById("op_action");
        if(save!=null){
        	save.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
                @Override
                public void showMethod(ArtPage page,Element sender)
                {
                	String title = Tool.clearTrim(((Input)Element.getById("op_title")).getText());
                	String note = Tool.clearTrim(((Input)Element.getById("op_note")).getText());
                	String tags = Tool.clearTrim(((Input)Element.getById("op_tags")).getText());
                	// The checks run in this order: images, then note, then title, then tags. The
                	// first one that fails shows its tip, and nothing is sent.
                	if(filebundle.size()<=0){
                		tip("请上传图片");
                	}else if(note.length()<=0){
                		tip("请填写描述");
                	}else if(title.length()<=0){
                		tip("请填写标题");
                	}else if(tags.length()<=0){
                		tip("请添加标签");
                	}else{
                		hiddenbundle.putString("op_title", title);
                		hiddenbundle.putString("op_note", note);
                		hiddenbundle.putString("op_tags", tags);
                		Bundle bundle = new Bundle();
                    	bundle.putBundle("hidden", hiddenbundle);
                    	bundle.putBundle("file", filebundle);
                    	// The image stored under the first key, op_img_1, is the one used for the
                    	// social shares.
                    	String imageUrl = Tool.clearTrim(filebundle.getString("op_img_1"));
                    	// Each of the three platforms is checked on its own, and every ready one
                    	// is shared to before the upload starts, whatever the upload result turns
                    	// out to be.
                    	if (Frontia.getAuthorization().isAuthorizationReady(FrontiaAuthorization.MediaType.SINAWEIBO.toString()))
                		{
                			ShareFriendAction fa = new ShareFriendAction(page,"sinaweibo");
                			fa.shareSingle(title + "(艺宝)", "#艺宝应用#" + note, "http://m.artapp.example",imageUrl);
                		}
                		if (Frontia.getAuthorization().isAuthorizationReady(FrontiaAuthorization.MediaType.QQWEIBO.toString()))
                		{
                			ShareFriendAction fa = new ShareFriendAction(page,"qqweibo");
                			fa.shareSingle(title + "(艺宝)", "#艺宝应用#" + note, "http://m.artapp.example",imageUrl);
                		}
                		if (Frontia.getAuthorization().isAuthorizationReady(FrontiaAuthorization.MediaType.RENREN.toString()))
                		{
                			ShareFriendAction fa = new ShareFriendAction(page,"renren");
                			fa.shareSingle(title + "(艺宝)", "#艺宝应用#" + note, "http://m.artapp.example",imageUrl);
                		}
                    	// The upload's result comes back through complete or error as mission
                    	// action_addimgtxt, and both hide this loading indicator.
                    	new ImgTxtAllAction(page).opAddImgTxt(bundle);
                    	showLoading("开始上传");
                	}
                }
            }));
        }
    }

    @Override
    public void complete(String mission, Object data) throws Exception
    {
        super.complete(mission, data);
        if ("action_addimgtxt".equals(mission))
        {
            hideLoading();
            // A file URI is built from every path still in filebundle, and the stored title is
            // shared with an empty description.
            if(this.iswxargee){//分享到微信朋友圈
            	FooterAction fa = new FooterAction(this);
            	ArrayList<Uri> imageUris = new ArrayList<Uri>();
            	Iterator<String> it = this.filebundle.keySet().iterator();
            	while(it.hasNext()){
            		String imgurl = this.filebundle.getString(it.next());
            		imageUris.add(Uri.fromFile(Schema.parse(imgurl).getFile()));
            	}
            	fa.opWxShare(Tool.clearTrim(this.hiddenbundle.getString("op_title")), "",imageUris);
            }
            ((JSONObject)data).getJSONObject("data");
            // Replaces the add handler with one that does nothing, so no more images can be added
            // after upload.
            Element.getById("add_img").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
                @Override
                public void showMethod(ArtPage page,Element sender)
                {
                	
                }
            }));
            ((Input)Element.getById("op_title")).setReadOnly(true);
            ((Input)Element.getById("op_tags")).setReadOnly(true);
            ((Input)Element.getById("op_note")).setReadOnly(true);
            // When sharing, the success tip is skipped.
            if(!this.iswxargee){
            	this.tip("上传成功");
            }
            ((Span)Element.getById("op_actionname")).setText("继续上传");
            Div opAction = (Div)Element.getById("op_action");
            // The save button now opens a fresh ImgTxt page with the same type instead of
            // uploading again.
            opAction.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(ArtPage page, Element sender) {
					Bundle bun = new Bundle();
                	bun.putString("type", type+"");
                	PageManager.getInstance().redirect(ImgTxt.class,bun,true);
				}
			}));
        }
    }

    @Override
    public void error(String mission, Exception ex) throws Exception
    {
        super.error(mission, ex);
        if ("action_addimgtxt".equals(mission))
        {
            hideLoading();
            // The form stays editable and the save handler stays in place, so the user can try
            // again.
            this.tip("上传失败:" + ex.toString());
        }
    }

    @Override
    protected void onResult(int requestCode, Bundle bundle)
    {      
        super.onResult(requestCode, bundle);
        // 61442: multiple images selected, 61441: single image selected
        if (requestCode == 61442)
        {
            // For each path, the code appends a 75x75 wrapper holding a 70x70 thumbnail loaded
            // with the "?type=micro" suffix, and stores the path without that suffix under the new
            // key.
            String[] images = bundle.getStringArray("selected-images");
            for (int i = 0; i < images.length; i++)
            {
            	imgi++;
            	Div append = (Div)Element.getById("imgs_appenddiv");
            	append.append(new Div().setWidth(75).setHeight(75).setAlign(5,2)
            			.append(new Image().setWidth(70).setHeight(70)
            				.setSrcLazyLoad(images[i]+"?type=micro").setId("addimg_"+imgi)));
            	this.filebundle.putString("op_img_"+imgi,images[i]);
            	Element.getById("addimg_"+imgi).onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page,Element sender) {
						// The id suffix gives N (addimg_4 gives op_img_4). The key is removed, and
						// the thumbnail's parent wrapper is removed from its own parent.
						filebundle.remove("op_img_"+sender.getId().substring("addimg_".length()));
						sender.getParentNode().getParentNode().removeChild(sender.getParentNode());
					}
				}));
            }
            // Returns early so the single-image branch below is skipped.
            return;
        }
        else if (requestCode == 61441)
        {
            // Same steps as the multiple-image branch, but for a single path.
            imgi++;
        	String uri = bundle.getString("selected-image");
        	Div append = (Div)Element.getById("imgs_appenddiv");
        	append.append(new Div().setWidth(75).setHeight(75).setAlign(5,2)
        			.append(new Image().setWidth(70).setHeight(70)
        					.setSrcLazyLoad(uri+"?type=micro").setId("addimg_"+this.imgi)));
        	this.filebundle.putString("op_img_"+imgi,uri);
        	Element.getById("addimg_"+imgi).onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(ArtPage page,Element sender) {
					filebundle.remove("op_img_"+sender.getId().substring("addimg_".length()));
					sender.getParentNode().getParentNode().removeChild(sender.getParentNode());
				}
			}));
        }
    }
}
