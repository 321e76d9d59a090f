package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.common.MD5;
import com.dalnera.artist.appj.common.UpdateTool;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Network;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.mission.Mission;
import com.dalnera.xiaobao.page.PageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 接口调用下载图片
 * */
public class FileRequestor extends Mission{
	
	private  String url = null;
	
	public FileRequestor(String mission, String url) {
		super(mission, PageManager.getInstance().getCurrent());
		this.url = url;
	}
	
	
	public  Object handle()  throws Exception {
		String md5file = "cache://md5weixin-" + MD5.MD5Encode(url);
		File file = Schema.parse(md5file).getFile();
		if (file != null && file.exists() && file.isFile()) {
			// 已缓存时返回缓存文件本身
			return file;
		}
		else {
			//下载图片
			SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US); 
			sdf.setTimeZone(TimeZone.getTimeZone("GMT")); 
			
			// When a stored auth token exists, the cookie becomes the configured cookie name, an
			// equals sign and the token; otherwise a fixed cookie value is sent.
			String cookie = Configuration.getInstance().getString("user-auth-token", null);
			if(cookie != null && !"".equals(cookie))
			{
				cookie = Configuration.getInstance().getProperty("user_auth_token_name") + "=" + cookie;
			}	
			else
			{
				cookie = "a=11111";
			}  
				
			byte[] bs = UpdateTool.get(url,new Network.Header[] {
					new Network.Header("Cookie",cookie), 
			}, 
			30*60*1000);

			if (bs != null && bs.length !=0) {
				FileOutputStream fout = null;
				
				try {
					fout = new FileOutputStream(Schema.parse(md5file).getFile());
					fout.write(bs, 0, bs.length);
					fout.flush();
				} finally {
					// Errors from close are caught so that a failed close does not replace the
					// result of the write.
					try {
						fout.close();
					} catch (Exception e) {
					}
				}
				return md5file;
			}
			else {
				throw new Exception("没有请求到..");
			}	
		}	
	}
}
