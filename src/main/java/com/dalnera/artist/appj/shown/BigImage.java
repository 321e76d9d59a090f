/*
 * Full-screen image gallery activity that turns the base pager's callbacks into actions: sending
 * image files to an external timeline share screen, toggling a collection on the server, opening
 * comments and sharing a page link. A viewer whose uid is not positive is first sent to the
 * configured login page. A collection request runs on a worker thread, and its parsed JSON is
 * stored in missionData. The mission name is then posted to handler, which runs complete on the
 * main looper to update the collection icon.
 */
package com.dalnera.artist.appj.shown;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.pl.PlAction;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Network;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.ShareListener;
import com.dalnera.xiaobao.page.gallery.ImagePagerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class BigImage extends ImagePagerActivity {
	
	private HashMap<String, Object> missionData = new HashMap<String, Object>();
	
	public Handler handler = null;

	@Override	
	public void onFriend(int idx, String thumbnailurl, int id, int uid, String durl, String imgbio, final String[] imgsrcs) {
		opLogin(uid, durl);
		ArrayList<android.net.Uri> imageUris = new ArrayList<android.net.Uri>();
		
		// Each source is loaded synchronously on the calling thread and written as an 80-quality
		// JPEG to its own cache entry, e.g. three sources give entries ending in 0, 1 and 2.
		for (int i = 0, len = imgsrcs.length; i < len; i++) {
			Bitmap bitmap = ImageLoader.getInstance().loadImageSync(imgsrcs[i]);
			Schema.Uri uri = Schema.parse("cache://bigimg-weixinfriend-"+i);
			
			// A failed load or write is caught here, and the file check below decides whether that
			// image is included, so the share may carry fewer images than there are sources.
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, uri.getWriter());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			final File f = uri.getFile();		
			if(null != f && f.exists() && f.isFile()) {
				imageUris.add(Uri.fromFile(f));
			}
		}
		
		android.content.Intent intent = new android.content.Intent();
		// The intent targets one fixed external activity by package and class name; if that app is
		// absent, startActivity throws and the catch shows a failure tip.
		ComponentName comp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareToTimeLineUI");
		intent.setComponent(comp);
		intent.setAction(android.content.Intent.ACTION_SEND_MULTIPLE);
		intent.setType("image/*");
		intent.putExtra("Kdescription", (imgbio+"   (来自艺宝) ").trim());                  
		intent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, imageUris);
		
		try {
			startActivity(intent);
		} catch(Exception ex) {
			tip("分享失败");
		}		
	}

	@Override	
	public void onCollection(int idx, String thumbnailurl, int collnum, int id, int uid, String durl, final String imgbio) {
		opCollection(id, uid, durl);
	}

	@Override	
	public void onComment(int idx, String thumbnailurl, int commentnum, int id, int uid, String durl, String imgbio) {
		opLogin(uid, durl);
		Intent intent = new Intent(this, PlAction.class);
		Intent param = new Intent();
		param.putExtra("id", id+"");
		param.putExtra("type", "4");
		param.putExtra("title", imgbio);
		if(param != null) intent.putExtras(param);
		intent.putExtra("__request_page__", getClass().getName());
		startActivity(intent);
		overridePendingTransition(0,0);
	}

	@Override
	public void onShare(int idx, Bitmap bitmap, int sharenum, int id, int uid, String durl, String imgbio, String imgsrc) {
		opLogin(uid, durl);
		
		// The link is built from the image id, and the listener ignores success, failure and
		// cancel, so the user sees no result message.
		String daurl = "http://m.artapp.example/imgtxt.jsp?id="+id;
		
		try {
			share(imgbio, imgsrc, daurl, bitmap, new ShareListener() {

				@Override
				public void onSuccess() {
					
				}

				@Override
				public void onFailure(int errCode, String errMsg) {
					
				}

				@Override
				public void onCancel() {
					
				}
				
			});		
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void tip(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}
	
	public void opCollection(int id, int uid, String durl) {
		opLogin(uid, durl);
		this.request("action_collection_"+id, Tool.domainurl + "appi/action2/op_imgtxtall_praiselikeshare.jsp?op_type=2"+"&op_uid="+uid+"&op_id="+id);
	}
	
	private void complete(String mission, Object data){		
		boolean b1 = mission.startsWith("action_collection_");
		
		try {
			if(b1) {
				JSONObject json = (JSONObject)data;
				
				if(null==json) {
					this.tip("没有得到数据");
				} else if(json.getBoolean("error")) {
					this.tip(json.getString("message"));
				} else {
					// A has value of 1 is treated as now collected and switches the icon to the
					// selected drawable; any other value shows the uncollected tip and restores
					// the plain icon.
					if(json.getJSONObject("data").getInt("has")==1) {
						this.tip("收藏成功");
						try{
							ImageView fragImage = (ImageView)findViewById(Schema.parse("res://id/img_collection.id").getId());
							fragImage.setImageResource(Schema.parse("res://drawable/footer_sc_sel.id").getId());
						}catch(Exception ex) {
							ex.printStackTrace();
						}
					} else {
						this.tip("取消收藏");
						try {
							ImageView fragImage = (ImageView)findViewById(Schema.parse("res://id/img_collection.id").getId());
							fragImage.setImageResource(Schema.parse("res://drawable/footer_sc.id").getId());
						}catch(Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void opLogin(int uid, String durl) {
		// A positive uid counts as logged in and returns at once; otherwise the login page opens,
		// but the caller still goes on with its action.
		if(uid > 0) return;
		
		try {
			tip("请先登陆或注册账号");
			Class cls = Class.forName(Configuration.getInstance().getProperty("user_login_page"));
			
			Intent intent = new Intent(this, cls);
			Intent param = new Intent();
			param.putExtra("page-before-login", "page://com.dalnera.xiaobao.page.Gallery?url="+durl);
			
			if(param != null) intent.putExtras(param);
			intent.putExtra("__request_page__", getClass().getName());
			startActivity(intent);
			overridePendingTransition(0,0);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void request(final String mission, final String url) {
		new Thread() {
			@Override
			public void run() {
				try {					
					// If-Modified-Since carries the current time in an HTTP-style GMT format, and
					// Locale.US keeps day and month names in English whatever the device locale
					// is.
					SimpleDateFormat df = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);//注意月份是MMM
					df.setTimeZone(TimeZone.getTimeZone("GMT"));

					String auth_token = Configuration.getInstance().getString("user-auth-token", null);
					
					// With a stored token, the cookie is the configured cookie name joined to that
					// token; with none, a fixed cookie value is sent instead.
					if(null!=auth_token&&!"".equals(auth_token)) {
						auth_token = Configuration.getInstance().getProperty("user_auth_token_name")+"="+auth_token;
					} else {
						auth_token = "a=11111";
					}
					
					// Passes 180 * 1000 = 180000 as the last argument; the reply bytes are decoded
					// as UTF-8 and parsed as one JSON object.
					byte[] data = Network.get(url, new Network.Header[]{
						new Network.Header("If-Modified-Since", df.format(new Date())),
						new Network.Header("Cookie", auth_token)
					}, 180 * 1000);
					
					String json = new String(data, "UTF-8");
					JSONObject result = new JSONObject(json);
					
					BigImage.this.receiveData(mission, result);
				} catch(Throwable e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	public void receiveData(String mission, Object data) {
		// Only the mission name travels in the Message; the data itself is read back from
		// missionData on the main thread.
		missionData.put(mission, data);
		
		Bundle bundle = new Bundle();
    	bundle.putString("mission", mission);
    	
    	Message msg = Message.obtain();
		msg.setData(bundle);
		
		handler.sendMessage(msg);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new handler bound to the main looper is made on every resume, so complete always runs
		// on the UI thread, where it can touch views.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				String mission = msg.getData().getString("mission");
				
				try {
					BigImage.this.complete(mission, BigImage.this.missionData.get(mission));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}
}
