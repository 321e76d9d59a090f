/*
 * Acts as the launch screen: it shows a generated body with no title bar or navigator, then
 * decides where to send the user. onLoad may fetch tip-message counts and, at most once per stored
 * day, run a version check; otherwise it routes at once. Version-check and download results come
 * back through complete and error, keyed by mission name. When no install starts, the user is
 * routed the same way each time: a first launch of the configured app_name goes to Guider, and
 * otherwise the subscription tag picks NewArtistIndexList or LikePeople. The install path shares
 * pBar between the dialog handler, the download job and the callbacks.
 */
package com.dalnera.artist.appj.spage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UpdateTool;
import com.dalnera.artist.appj.indexlist.NewArtistIndexList;
import com.dalnera.artist.appj.like.LikePeople;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Device;
import com.dalnera.xiaobao.common.Network;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjSpageStart;
import com.dalnera.xiaobao.mission.Job;
import com.dalnera.xiaobao.mission.Task;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 应用的起始页面
 */
public class Start extends ArtPage {
    /**
     * Built only when the user picks install in the update dialog. downFile passes it to
     * UpdateTool.get during the download, and complete and error cancel it when update_downloadapk
     * ends.
     */
    public ProgressDialog pBar;
    /**
     * Local version code read by opUpateVersion. It stays 0 until then, and complete compares it
     * with the server's verCode.
     */
    private int verCode = 0;

    /**
     * 不要标题栏
     */
    @Override
    protected Element createTitle() throws Exception {
        return null;
    }

    /**
     * 不要导航栏
     */
    @Override
    protected Element createNavigator() throws Exception {
        return null;
    }
    
    @Override
    protected Element createBody() throws Exception {
        return HtmlAppjSpageStart.generate();
    }

    /**
     * Today's stamp from Tool.getDay, taken in onLoad. It is compared with the stored
     * update_version value so the version check runs at most once per day, and it is written back
     * whether the check succeeds or fails.
     */
    private String daystr = "";
    
    /**
     * 页面加载:请求消息提示,每天检查一次版本更新,否则直接跳转到对应页面
     */
    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        
        this.daystr = Tool.getDay();
        
        // Tip messages are requested only when Device.getNetworkType() returns 1. The reply
        // arrives in complete as load_tipmessage, and the routing below does not wait for it.
        if(Device.getNetworkType() == 1) {
            //开始执行消息机制
            ArtJsonRequestor json = new ArtJsonRequestor(false, null, 
                    "load_tipmessage", 
                    Tool.domainurl+"appi/action/op_tipmessageall.jsp?op_temuid="+temuid+"&op_uid="+uid, 
                    3000);
            json.go();
        }

        // The version check needs network type 1 and a stored update_version that differs from
        // daystr; if the stored stamp equals daystr, the code goes straight to routing. When the
        // check runs, routing is left to the update_version callbacks.
        if(Device.getNetworkType() == 1 && !Configuration.getInstance().getString("update_version", "").equals(this.daystr)) {
            this.opUpateVersion();
        } else {
        
        
            // The stored yibao-start-tagname is compared with the configured app_name. A mismatch,
            // including the empty default on a first install, records the new name and opens
            // Guider, so the guide appears once per app_name value.
            String app_name = Configuration.getInstance().getProperty("app_name"); //配置中的当前APP版本
            Configuration conf = Configuration.getInstance();
            String app_namenow = conf.getString("yibao-start-tagname", ""); 
            
            if(!app_namenow.equals(app_name)) {
                conf.put("yibao-start-tagname", app_name);
                
                //当前版本首次启动,转向引导页
                PageManager.getInstance().redirect(Guider.class, true, 3000);
            } else {
                // Only the exact value taged leads to NewArtistIndexList; an empty or any other
                // value leads to LikePeople.
                String systag = conf.getString("yibao-dingyue-systag", "");

                if("taged".equals(systag)) {
                    PageManager.getInstance().redirect(NewArtistIndexList.class, true, 3000);
                } else {
                    PageManager.getInstance().redirect(LikePeople.class, true, 3000);
                }
            }
        }
    }
    
    @Override
    public int exitTransition() {
        return 1;
    };
    
    @Override
    public void complete(String mission, Object data) throws Exception {
        super.complete(mission, data);
        
        // The tip mission is matched with startsWith and the update missions with equals, so only
        // load_tipmessage accepts a suffix.
        if(mission.startsWith("load_tipmessage")) { //消息接收完毕
            
            // Each of the three ids must be an integer in the data object, or getInt throws. A
            // count such as a_index=3 is stored as messagelocaltip_a_index=1, and 0 or a negative
            // count is stored as 0.
            JSONObject obj = ((JSONObject)data).getJSONObject("data");
            Configuration conf = Configuration.getInstance();
            
            String ids[] = new String[] {"a_index","a_tagartist","a_showmenav"};
            for(String id : ids) {
                int has = obj.getInt(id);
                conf.put("messagelocaltip_"+id, has>0?1:0);
            }
        } else if(mission.equals("update_version")) {
            // The day stamp is saved before the reply is parsed, so the check is not repeated
            // today even if parsing then fails.
            Configuration.getInstance().put("update_version", daystr);
            JSONObject obj = ((JSONObject)data).getJSONObject("data"); //最新版本信息
            
            int upverCode = obj.getInt("verCode");
            
            // An update is offered only when the server code is strictly greater, e.g. local 12
            // against server 13. An equal or lower code falls through to normal routing.
            if(verCode < upverCode) {

                this.doNewVersionUpdate(
                        Tool.clearTrim(obj.getString("note")), 
                        Tool.clearTrim(obj.getString("apkurl")),
                        upverCode
                        );
            } else {
                String app_name = Configuration.getInstance().getProperty("app_name"); //配置中的当前APP版本
                Configuration conf = Configuration.getInstance();
                String app_namenow = conf.getString("yibao-start-tagname", ""); 
                
                // Same routing as in onLoad, except that the Guider redirect here uses a delay of
                // 500 instead of 3000.
                if(!app_namenow.equals(app_name)) {
                    conf.put("yibao-start-tagname", app_name);
                    
                    //当前版本首次启动,转向引导页
                    PageManager.getInstance().redirect(Guider.class, true, 500);
                } else {
                    String systag = conf.getString("yibao-dingyue-systag", "");
                    
                    if("taged".equals(systag)) {
                        PageManager.getInstance().redirect(NewArtistIndexList.class, true, 3000);
                    }else {
                        PageManager.getInstance().redirect(LikePeople.class, true, 3000);
                    }
                }
            }
        } else if(mission.equals("update_downloadapk")) {
           // The APK has already been written by downFile's job. The progress dialog is dismissed
           // and the cached file is passed to the system installer through an ACTION_VIEW intent
           // with the APK MIME type.
           this.pBar.cancel();
           
           Intent intent = new Intent(Intent.ACTION_VIEW);
           intent.setDataAndType(Uri.fromFile(Schema.parse("cache://apk-yibao-upload.apk").getFile()), "application/vnd.android.package-archive");
           startActivity(intent);
        }
    }

    /**
     * 重开页面跳转
     */
    @Override
    public void resume() {
        // Returning to this page skips the guide and subscription checks and goes to
        // NewArtistIndexList.
        PageManager.getInstance().redirect(NewArtistIndexList.class, true, 500);
    }

    /**
     * Reads the installed version code through UpdateTool and asks the server for the latest
     * version. A code that parses to 0 or less sends no request; otherwise the reply is handled by
     * complete or error as update_version.
     */
    public void opUpateVersion() {
        //取得本地 系统版本号
        this.verCode = Tool.getNum(Tool.clearTrim(UpdateTool.getVerCodeName(this).get("verCode")));

        if(this.verCode > 0) {
            //开始请求最新版本
            ArtJsonRequestor json = new ArtJsonRequestor(false, null, 
                    "update_version", 
                    Tool.domainurl+"appi/action/op_version.jsp", 
                    20000000);
            json.go();
        }
    }

    /**
     * Builds and shows the upgrade prompt, using the server note as its message. apkurl is final
     * so the install listener can capture it.
     */
    private void doNewVersionUpdate(String text, final String apkurl, final int upverCode) {
        Dialog dialog = new AlertDialog.Builder(this).setTitle("应用升级提醒")
            .setMessage(text)
            .setPositiveButton("下次再说", new DialogInterface.OnClickListener() {
                // The positive button (later) skips the update and routes exactly as when no
                // update is available.
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    //直接转向默认的场景
                    String app_name = Configuration.getInstance().getProperty("app_name"); //配置中的当前APP版本
                    Configuration conf = Configuration.getInstance();
                    String app_namenow = conf.getString("yibao-start-tagname", ""); 
                    
                    if(!app_namenow.equals(app_name)) {
                        conf.put("yibao-start-tagname", app_name);
                        
                        //当前版本首次启动,转向引导页
                        PageManager.getInstance().redirect(Guider.class, true, 500);
                    } else {
                        String systag = conf.getString("yibao-dingyue-systag", "");
                        
                        if("taged".equals(systag)) {
                            PageManager.getInstance().redirect(NewArtistIndexList.class, true, 3000);
                        }else {
                            PageManager.getInstance().redirect(LikePeople.class, true, 3000);
                        }
                    }
                }
            }).setNegativeButton("马上安装", new DialogInterface.OnClickListener() {
                // The negative button (install now) builds a horizontal progress dialog that
                // cannot be cancelled and stores it in pBar before downFile shows it. This way
                // pBar is set before the download callbacks cancel it.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    pBar = new ProgressDialog(Start.this);    
                    pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    pBar.setTitle("正在下载");
                    pBar.setMessage("请稍候...");
                    pBar.setCancelable(false);
                    pBar.setCanceledOnTouchOutside(false);
                    downFile(apkurl);
                }
            }).create();
        dialog.show();
    }
    
    @Override
    public void error(String mission, Exception ex) throws Exception {
        super.error(mission, ex);
        
        // A failed version check still stores today's stamp, so the next launch today will not
        // retry. The user is then routed as if no update existed.
        if(mission.equals("update_version")) {
            Configuration.getInstance().put("update_version", this.daystr);
            //直接转向默认的场景
            String app_name = Configuration.getInstance().getProperty("app_name"); //配置中的当前APP版本
            Configuration conf = Configuration.getInstance();
            String app_namenow = conf.getString("yibao-start-tagname", ""); 
            
            if(!app_namenow.equals(app_name)) {
                conf.put("yibao-start-tagname", app_name);
                
                //当前版本首次启动,转向引导页
                PageManager.getInstance().redirect(Guider.class, true, 3000);
            } else {
                String systag = conf.getString("yibao-dingyue-systag", "");
                
                if("taged".equals(systag)) {
                    PageManager.getInstance().redirect(NewArtistIndexList.class, true, 3000);
                }else {
                    PageManager.getInstance().redirect(LikePeople.class, true, 3000);
                }
            }
        } else if(mission.equals("update_downloadapk")) {
            // A failed download dismisses the progress dialog, shows the exception text as a tip,
            // and then routes normally instead of installing.
            this.pBar.cancel();
            tip("下载失败="+ex.toString());
            String app_name = Configuration.getInstance().getProperty("app_name"); //配置中的当前APP版本
            Configuration conf = Configuration.getInstance();
            String app_namenow = conf.getString("yibao-start-tagname", ""); 
            
            if(!app_namenow.equals(app_name)) {
                conf.put("yibao-start-tagname", app_name);
                
                //当前版本首次启动,转向引导页
                PageManager.getInstance().redirect(Guider.class, true, 3000);
            } else {
                String systag = conf.getString("yibao-dingyue-systag", "");
                
                if("taged".equals(systag)) {
                    PageManager.getInstance().redirect(NewArtistIndexList.class, true, 3000);
                } else {
                    PageManager.getInstance().redirect(LikePeople.class, true, 3000);
                }
            }
        }
    }
    
    /**
     * Compares the host and scheme of the target URL with those of Tool.domainurl, ignoring case.
     * A URL without a host or scheme returns false, and the same host under a different scheme
     * does not match.
     */
    private static boolean isAppHost(String url) {
        Uri target = Uri.parse(url);
        Uri app = Uri.parse(Tool.domainurl);
        String host = target.getHost();
        String scheme = target.getScheme();
        return host != null && scheme != null
                && host.equalsIgnoreCase(app.getHost())
                && scheme.equalsIgnoreCase(app.getScheme());
    }

    /**
     * Shows pBar and runs the download as a Task named update_downloadapk, which is the mission
     * name complete and error handle. pBar must already have been built by the install click
     * handler.
     */
    private void downFile(final String url) {
        this.pBar.show();
        new Task("update_downloadapk", new Job() {
                    @Override
                    public Object execute() throws Exception {
                        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

                        //登录过则带上登录凭证作为COOKIE
                        String cookie = Configuration.getInstance().getString("user-auth-token", null);
                        
                        // The stored login token is sent as a cookie only when it is non-empty and
                        // the APK URL has the app's own host and scheme. The cookie name comes
                        // from the user_auth_token_name property; in every other case a fixed
                        // cookie value is sent instead.
                        if(cookie != null && !"".equals(cookie) && isAppHost(url)) {
                            cookie = Configuration.getInstance().getProperty("user_auth_token_name") + "=" + cookie;
                        } else {
                            cookie = "a=11111";
                        }
                        
                        // pBar is passed along with the request, and the whole response body comes
                        // back as one byte array before anything is written.
                        byte[] bs = UpdateTool.get(url, new Network.Header[] { new Network.Header("Cookie", cookie) }, 1800000, pBar);

                        // A null or empty body becomes an exception, so the task reports failure
                        // instead of leaving an empty file to install.
                        if (bs == null || bs.length == 0) {
                            throw new Exception("没有请求到..");
                        }

                        FileOutputStream fout = null;
                        try {
                        	//先删除apk
                        	File f = Schema.parse("cache://apk-yibao-upload.apk").getFile();
                        	if(f != null && f.exists()) {
                        		f.delete();
                        	}
                            fout = new FileOutputStream(Schema.parse("cache://apk-yibao-upload.apk").getFile());
                            fout.write(bs, 0, bs.length);
                            fout.flush();
                        } finally {
                            try {
                                fout.close();
                            } catch (Exception ex) {
                            }
                        }

                        return null;

                    }
                }).go();

    }
    
}
