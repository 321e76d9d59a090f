/*
 * Base page that tracks running mission names, drives a full-screen loading mask and inline list
 * loading tips, and forwards every mission completion or error to an optional bound
 * MissionListener. On load it reads the logged-in user. An anonymous user (uid 0) gets a device id
 * or a timestamp fallback, and a "load_temuid" request whose completion stores the temporary id
 * and starts reporting location. doFooterExecute highlights the footer tab for the current page,
 * shows message badges and wires the add button to a publish-type popup that requires login.
 * choosePictures lets the user pick a gallery image or take a camera shot.
 */
package com.dalnera.artist.appj.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.MissionListener;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.user.User;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Location;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.event.TouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjBaseAddimg;
import com.dalnera.xiaobao.gen.HtmlAppjBaseAddimgNo;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gif;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import java.util.HashSet;

import org.json.JSONObject;

public class ArtPage extends Page{

	public int uid=0;
	public String misi=null;
	public int temuid=0;
	public User artuser=null;
	
	/**
	 * Set after the first showLoading, so the spinner, text and touch handler are added to
	 * "mask-layer" only once; the message of later calls is not shown.
	 */
	private boolean created = false;
	private boolean showLoading = false;
	/**
	 * A set, so starting the same mission twice leaves one entry and a single missionEnd clears
	 * it.
	 */
	protected HashSet<String> missions = null;
	
	private MissionListener  completeListener = null;
	public boolean isLoading = false;
	
	public void missionStart(String missionlist){
		if(missions == null){
			missions =  new HashSet<String>();
			
		}
		missions.add(missionlist);
	}
	
	
	protected void missionEnd(String missionlist){
		if(missions == null){
			missions =  new HashSet<String>();
		}
		missions.remove(missionlist);
	}
	public boolean isMissionRunning(String mission){
		return missions==null ? false :  missions.contains(mission) ;
	}
	
	public void showLoading(String message){
		
		Div layer=(Div)Element.getById("mask-layer");
		layer.setBackgroundColor(0x6fffffff).setWidth(1.0f).setHeight(1.0f);
		layer.setAlign(5,2);
		
		if(!created ){
		
			layer.append(new Div().setWidth(-2).setId("art_loading"))
				.append(new Gif().setWidth(25).setHeight(25))
				.append(new Span().setColor(0xff333333).setSize(12).setText(message).setMarginLeft(10));
			
			// swallow touches so the content below the mask stays inactive
			layer.onTouch(new TouchEvent(){
			
				public void down(Page page, Element element) {
				}
				
				public void up(Page page, Element element) {
							
				}
				public void move(Page page, Element element) {
				}
				public void cancel(Page page, Element element) {
				}
				
			
			});
			
			
		}
		created = true;
		showLoading = true;
		layer.show();
	}
	
	public  void onShowLoading(){
		showLoading("");
	}
	
	public  void hideLoading(){
		Element.getById("mask-layer").vanish();
		showLoading = false;
	}
	
	
	
	/**
	 * Clears any "no more" tip first and adds the spinner only if absent, so repeated calls never
	 * stack two tips under the same body.
	 */
	public void showLoadingNew(String bodyid){
		
		hideLoadingNewNoData(bodyid);
		
		Element ele=Element.getById(bodyid+"_loading-tip-nodata");//删除没有更多了的层
		if(ele!=null)
			ele.getParentNode().removeChild(ele);
		
		if(Element.getById(bodyid+"_loading-tip")==null)
			Element.getById(bodyid).append(new Div().setHeight(40).setAlign(5, 2).setId(bodyid+"_loading-tip").append(new Gif().setWidth(30).setHeight(30))
					.append((new Span()).setText("加载中...")));
	}
	
	public void showLoadingNewNoData(String bodyid){
		
		if(Element.getById(bodyid+"_loading-tip-nodata")==null)
			Element.getById(bodyid).append(new Div().setHeight(40).setAlign(5, 2).setId(bodyid+"_loading-tip-nodata").append((new Span()).setText("没有更多了.")));
	}
	
	public void hideLoadingNewNoData(String bodyid){
		Element ele=Element.getById(bodyid+"_loading-tip-nodata");//删除没有更多了的层
		if(ele!=null)
			ele.getParentNode().removeChild(ele);
	}

	
	public void hideLoadingNew(String bodyid){
		hideLoadingNewNoData(bodyid);
		Element ele=Element.getById(bodyid+"_loading-tip");//删除加载层 
		if(ele!=null)
			ele.getParentNode().removeChild(ele);
	}
	@Override
	protected Element createBody() throws Exception {
		
		return null;
	}
	
	@Override
	protected Element createTitle() throws Exception{
		
		return null;
	}
	
	@Override
	protected Element createNavigator() throws Exception{
		
		return null;
	}

	public void bindCompleteListener(MissionListener activitiylogin) {
		this.completeListener = activitiylogin;
		
	}

	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// The mission is removed before the listener runs, so isMissionRunning already reports
		// false inside the callback.
		missionEnd(mission);
		if(null != completeListener){
			completeListener.onError(mission, ex);
		}
		
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		missionEnd(mission);
		if(null != completeListener){
			completeListener.onComplete(mission, data);
		}
		
		if(mission.equals("load_temuid")){
			// The reply is expected to be a JSON object whose integer "data" field holds the
			// temporary user id; it is cached under "user-wy-temuid" so later loads skip the
			// request.
			this.temuid=((JSONObject)data).getInt("data");
			Configuration conf=Configuration.getInstance();
			conf.put("user-wy-temuid", temuid);
			
			//请求位置信息 到 服务器
			final int loc_temuid=temuid;
			registerLocationListener(new Page.LocationListener() {
				public void onLocationChanged(Location loc) {
					// Produces a query suffix such as
					// "&op_longitude=116.4&op_latitude=39.9&op_altitude=0.0", appended to the
					// report URL below.
					String locstr="&op_longitude="+loc.getLongitude()+"&op_latitude="+loc.getLatitude()+"&op_altitude="+loc.getAltitude();
					
					Configuration.getInstance().put("location_starttag_longitude", (float)loc.getLongitude());
					Configuration.getInstance().put("location_starttag_latitude", (float)loc.getLatitude());
					Configuration.getInstance().put("location_starttagstr", Tool.getDay());
					
					new ArtJsonRequestor(false,null,"location_uid_temuid_1", Tool.domainurl+"appi/action/op_location.jsp?op_uid="+0+"&op_temuid="+loc_temuid+locstr,3000).go();
				}
			});
			
		}
		if(mission.equals("loading_timeout")){
			
			this.hideLoading();
		}
		
	}

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
		
		Configuration conf=Configuration.getInstance();
		
		artuser=UserTool.getLoginUser();
		uid=artuser.getUserId();
		
			Log.e("uidddd=",uid+"");
		// uid 0 means no logged-in user, so an anonymous identity is used.
		if(uid==0){
			misi=conf.getString("user-wy-misi",null);
			temuid=conf.getInt("user-wy-temuid",0);
			// A new identifier and a temporary id request are made when either cached value is
			// missing.
			if(misi==null || temuid==0){
			
				TelephonyManager telephonyManager=(TelephonyManager)getSystemService(TELEPHONY_SERVICE);
				misi=telephonyManager.getDeviceId();
				if(misi==null){
					// getDeviceId may return null, so a "sys-" plus current-millis string keeps
					// misi non-null before it is cached.
					misi="sys-"+String.valueOf(System.currentTimeMillis());
				}
				
				conf.put("user-wy-misi", misi);
				
				if(misi!=null){
					new ArtJsonRequestor(false,null,"load_temuid", Tool.domainurl+"appi/action/op_tem_user.jsp?op_misi="+Tool.encodeKey(misi),3000).go();
				}
			
			}
		}else{
			misi=null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void doFooterExecute() throws Exception {

		// The lowercase simple class name picks the footer tab, for example "Index" becomes
		// "index", which doFooterColor turns into "a_index".
		String classname=this.getClass().getSimpleName().toLowerCase();
		
		String requeststr="page://com.dalnera.artist.appj.list.Index";
		
		// Substring tests are checked in order, so a name containing "index" wins over the later
		// patterns.
		if(classname.indexOf("index")>-1){
			requeststr="page://com.dalnera.artist.appj.list.Index";
		}else if(classname.indexOf("findtags")>-1){
			requeststr="page://com.dalnera.artist.appj.list.FindTags";
		}else if(classname.indexOf("showmenav")>-1){
			requeststr="page://com.dalnera.artist.appj.list.ShowMeNav";
		}
		
		doFooterColor(classname);
		doFooterMessage();
		final String backstr=requeststr;
		Element.getById("add_imgtxtexception").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			
			public void showMethod(final ArtPage page, Element ele) {
				
				
				// Re-reads the login user, since the user may have logged in after this page
				// loaded.
				if(page.uid<=0){
					
					try {
						page.artuser=UserTool.getLoginUser();
						page.uid=page.artuser.getUserId();
					} catch (Exception e) {
					}
				}
				
				if(page.uid<=0){
					ArtPage.this.tip("请先登陆或注册账号");
					try {
						Bundle bundle=new Bundle();
						bundle.putString("page-before-login", backstr);
						// Passes this tab's page as the return target and stops here; if the
						// configured login class is not found, execution falls through and the
						// popup still opens.
						PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")), bundle, true);
						return ;
					} catch (ClassNotFoundException e) {
					}
				}
				
				
				// The popup is appended to the mask's parent, not to the mask, so it sits beside
				// the dimmed layer.
				Div layer=(Div)Element.getById("mask-layer").getParentNode();
				// Hides the loading spinner so the mask shows only the dark background behind the
				// popup.
				if(Element.getById("art_loading")!=null)
					Element.getById("art_loading").vanish();
				
				Element.getById("mask-layer").setBackgroundColor(0x66000000).show();
				
				
				try {
					
					// Users of type 1 get the HtmlAppjBaseAddimg layout and others the "No"
					// variant; either is generated once and shown again on later presses.
					if(page.artuser.getUsertype()==1){

						if(Element.getById("people_addimgtxtall")==null)
							layer.append(HtmlAppjBaseAddimg.generate());
						else
							Element.getById("people_addimgtxtall").show();
					}
					else{
						if(Element.getById("people_addimgtxtall")==null)
							layer.append(HtmlAppjBaseAddimgNo.generate());
						else
							Element.getById("people_addimgtxtall").show();
						
					}
				
					page.traverse("^people_imgtxttype_\\d+$", new Executable(){

						public void modify(Element element) {
						

							element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
								public void showMethod(ArtPage page, Element ele) {
									// The type comes from the id suffix: "people_imgtxttype_3"
									// gives 3, which opens ImgTxt with type=3.
									int ty=Tool.getNum(ele.getId().substring("people_imgtxttype_".length()));
									
			
									
									if(ty==1 || ty==3 || ty==4){
										PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.list.ImgTxt?type="+ty),false);
						
									}else if(ty==2){
										PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.list.Opus?type="+ty),false);
									
									}else if(ty==5){
										//画展
										if(page.artuser.getUsertype()==1){
											PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.list.Exhibition"),false);
										}else{
											PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.people.AppArtistAction"),false);
										}
									}
									
									// Restores the state for the next showLoading call: spinner
									// visible again, popup and mask hidden.
									Div layer=(Div)Element.getById("mask-layer");
									if(Element.getById("art_loading")!=null)
										Element.getById("art_loading").show();
									if(Element.getById("people_addimgtxtall")!=null)
										Element.getById("people_addimgtxtall").vanish();
									layer.vanish();
								}
							}));
								
							
						}
					
					});

				} catch (Exception e) {
					e.printStackTrace();
				} 
				
				
				layer.show();
				
				
				Element.getById("addimg_cencel").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					public void showMethod(ArtPage page, Element ele) {
						Div layer=(Div)Element.getById("mask-layer");
						if(Element.getById("art_loading")!=null)
							Element.getById("art_loading").show();
						if(Element.getById("people_addimgtxtall")!=null)
							Element.getById("people_addimgtxtall").vanish();
						layer.vanish();
					}
				}));
				
				
			}

			
		}));
		

	}
	
	public void doFooterMessage(){
		String []  ids=new String[]{"a_index","a_tagartist","a_showmenav"};
		for(String id:ids){
			Element ele=Element.getById(id+"_mes");
			
			if(ele!=null){
				//本地存储mes提示读取
				Configuration conf=Configuration.getInstance();
				// A stored flag of 1 shows the tab's message badge; any other value, including the
				// default 0, hides it.
				int tag=conf.getInt("messagelocaltip_"+id, 0);
				if(tag==1){
					ele.show();
				}else{
					ele.vanish();
				}
				
			}
		}
	}
	

	
	public String getClassName(String str) {
		// Drops the two-character prefix and capitalises the rest: "a_index" gives "Index"; input
		// shorter than three characters throws StringIndexOutOfBoundsException.
		return new StringBuilder().append(str.substring(2, 3).toUpperCase()).append(str.substring(3)).toString();
	}
	
	public void doFooterColor(String str){
		
		String temtag="a_"+str.toLowerCase();

		String []  ids=new String[]{"a_index","a_tagartist","a_showmenav"};
		for(String id:ids){
			Image img=(Image)Element.getById(id+"_img");
			if(img!=null){
				String temsrc=img.getSrc();
				
				if(id.equals(temtag)){
					// Images are swapped only when the source is in the other state, so calling
					// this again leaves already-correct icons untouched.
					if(temsrc.endsWith(id+".png"))
						img.setSrc("res://"+id+"_sel.png");
				}else{
					if(temsrc.endsWith(id+"_sel.png"))
						img.setSrc("res://"+id+".png");
				}
			
			}
		}
		
	}

	
	@Override
	public void choosePictures(int max) {
		final CharSequence[] items = { "从相册里选一张", "拍摄一张新的照片" };
		new AlertDialog.Builder(this).setTitle("选择图片来源").setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Item 0 opens the gallery picker for any image type; the other item launches the
				// camera, which writes its photo to the cache file "camera.jpg".
				if (which == 0) {
					Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);  
					intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");  
					startActivityForResult(intentFromGallery,61442);						
				} else {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(Schema.parse("cache://camera.jpg").getFile()));  
					startActivityForResult(intent,61441);						
				}
			}
		}).create().show();
		
	} 
	
	
}
