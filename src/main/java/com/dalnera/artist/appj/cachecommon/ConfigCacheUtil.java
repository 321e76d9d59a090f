/*
 * Flat URL response cache under one external-storage folder, with each entry named by the MD5
 * digest of its URL. Reads check the entry age against a timeout chosen by the caller's model, but
 * only while the network type is non-zero; with type 0 any stored entry is returned. Writes create
 * the folder when storage is mounted, and clearing deletes files recursively.
 */
package com.dalnera.artist.appj.cachecommon;

import android.os.Environment;
import android.util.Log;

import com.dalnera.artist.appj.common.MD5;
import com.dalnera.xiaobao.common.Device;

import java.io.File;
import java.io.IOException;

public class ConfigCacheUtil {

	private static final String TAG = ConfigCacheUtil.class.getName();
	
	/**
	 * Millisecond timeouts held in int; the largest, one week, is 604800000 and fits below the int
	 * limit.
	 */
	public static final int CONFIG_CACHE_MAX_TIMEOUT = 1 * 7 * 24 * 60 * 60 * 1000; // 1周
	public static final int CONFIG_CACHE_ML_TIMEOUT = 1 * 1 * 24 * 60 * 60 * 1000; // 1天
	public static final int CONFIG_CACHE_MEDIUM_TIMEOUT = 1 * 2 * 60 * 60 * 1000; // 2小时
	public static final int CONFIG_CACHE_SHORT_TIMEOUT = 5 * 60 * 1000; // 5分钟
	
	public static String ENVIROMENT_DIR_CACHE = "/sdcard/artxun_yibao/api/cache/";
	
	/**
	 * Freshness levels chosen by getUrlCache callers; each maps to one of the timeouts above.
	 */
	public enum ConfigCacheModel {
		CONFIG_CACHE_MODEL_SHORT,
		CONFIG_CACHE_MODEL_MEDIUM,
		CONFIG_CACHE_MODEL_ML,
		CONFIG_CACHE_MODEL_LONG
	}
	
	/**
	 * 取缓存
	 * @param url
	 * @param model
	 * @return
	 */
	public static String getUrlCache(final String url, ConfigCacheModel model) {
        long expiredTime = 0;
        if(url==null)
        	return null;
        String data=null;
        String file = ENVIROMENT_DIR_CACHE + MD5.MD5Encode(url);
        File f = new File(file);
        if(f.exists() && f.isFile()){
            // Age in milliseconds since the file was last written; the log shows it in whole
            // minutes, so 150000 ms logs as 2min.
            expiredTime = System.currentTimeMillis() - f.lastModified();
            Log.d(TAG, f.getAbsolutePath() + " expiredTime:" + expiredTime/60000 + "min");
            // 网络类型
            int networktype = Device.getNetworkType();
            if(networktype != 0){
                if (expiredTime < 0) { // 系统时间错误
                    return null;
                }
                // A null model matches no branch and falls to the one-week limit in the else arm.
                if (model == ConfigCacheModel.CONFIG_CACHE_MODEL_SHORT) {
                    if (expiredTime > CONFIG_CACHE_SHORT_TIMEOUT) {
                        return null;
                    }
                } else if (model == ConfigCacheModel.CONFIG_CACHE_MODEL_MEDIUM) {
                    if (expiredTime > CONFIG_CACHE_MEDIUM_TIMEOUT) {
                        return null;
                    }
                } else if (model == ConfigCacheModel.CONFIG_CACHE_MODEL_ML) {
                    if (expiredTime > CONFIG_CACHE_ML_TIMEOUT) {
                        return null;
                    }
                }else if (model == ConfigCacheModel.CONFIG_CACHE_MODEL_LONG) {
                    if (expiredTime > CONFIG_CACHE_MEDIUM_TIMEOUT) {
                        return null;
                    }
                } else {
                    if (expiredTime > CONFIG_CACHE_MAX_TIMEOUT) {
                        return null;
                    }
                }
            }
            // Read failures are printed and yield null, the same as a miss.
            try{
            	data = FileUtils.readFile(file);
            }catch(Exception e){
            	e.printStackTrace();
            }
         }     
        return data;
    }
	
	/**
	 * 生成缓存文件
	 * @param data
	 * @param url
	 */
	public static void setUrlCache(final String data, final String url) {
		// Unlike CacheTool.setUrlCache, this method takes the data first and the URL second.
		if(ENVIROMENT_DIR_CACHE == null){
            return;
        }
        File filepath = new File(ENVIROMENT_DIR_CACHE);
        if(false == filepath.exists()){
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                filepath.mkdirs();
        }
        // Uses the same digest naming as getUrlCache, so a later read of the same URL finds this
        // write.
        final String file = ENVIROMENT_DIR_CACHE + MD5.MD5Encode(url);
        try{
        	FileUtils.writeFile(file, data);
        }catch(IOException e){
        	Log.d(TAG, "write " + file + " data failed!");
            e.printStackTrace();
        }catch(Exception e){
        	e.printStackTrace();
        }
	}
	
	/**
	 * 清除缓存文件
	 * @param file
	 */
	public static void clearCache(final File file) {
		// A null file clears the whole root when storage is mounted; directories are walked but
		// not deleted.
		if(file == null){
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            	try{
            		File tempfile = new File(ENVIROMENT_DIR_CACHE);
            		if(tempfile.exists()){
            			clearCache(tempfile);
            		}
            	}catch(Exception e){
            		e.printStackTrace();
            	}
            }
        }
		else if(file.isFile()){
            file.delete();
        }
		else if(file.isDirectory()){
            File[] childFiles = file.listFiles();
            for(int i = 0; i < childFiles.length; i++){
                clearCache(childFiles[i]);
            }
        }
	}
}
