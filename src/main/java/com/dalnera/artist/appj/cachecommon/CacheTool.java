/*
 * File cache for URL responses, stored under a fixed external-storage root in a subfolder per
 * caller-chosen directory name. Entries are keyed by the MD5 digest of the URL and bucketed by its
 * first two characters. Reads discard entries whose age exceeds a limit picked by network type.
 * Clearing removes files recursively but keeps directories, and the size helpers sum file lengths
 * and format them with units.
 */
package com.dalnera.artist.appj.cachecommon;

import android.os.Environment;

import com.dalnera.artist.appj.common.MD5;
import com.dalnera.xiaobao.common.Device;

import java.io.File;

public class CacheTool {

	private static final int BUFFER = 8192;

	public static final long B = 1;
	public static final long KB = B * 1024;
	public static final long MB = KB * 1024;
	public static final long GB = MB * 1024;
	public static final long cache1minutes = 30*1000; //30second
	public static final long cache2hours = 2*60*60*1000; 

	public static String ENVIROMENT_DIR_CACHE = "/mnt/sdcard/artxun_yibao/api/cache/";
	public static String encoding = "UTF-8";


	
	/**
	 * 取缓存
	 * @param dirname
	 * @param url
	 * @return
	 * @throws Exception 
	 */
	 public static String getUrlCache(String dirname, String url) throws Exception{
	        String data = null;
	        long expiredTime = 0;
	        String md = MD5.MD5Encode(url);
	        // For dirname list, the path is root/list/<first two digest characters>/<full digest>,
	        // the same path setUrlCache writes.
	        String file = ENVIROMENT_DIR_CACHE + dirname + "/" + md.substring(0, 2) + "/" + MD5.MD5Encode(url);
	        File datafile = new File(file);
	        if(datafile.exists()&&datafile.isFile()){
        	    data = FileUtils.readFile(file);
        	    // Age is the current time minus the file's modification time, so a negative age
        	    // means the clock is behind the write time.
        	    expiredTime = System.currentTimeMillis() - datafile.lastModified();
        	    if(expiredTime < 0){//系统时间错误
        	    	data = null;
        	    }else{
               	 // Only network types 1 and 2 enforce an age limit, 30 seconds and 2 hours; any
               	 // other type returns the cached text however old it is.
               	 int nettype = Device.getNetworkType();
               	 
               	 	if(nettype==1){
               	 		if(expiredTime > cache1minutes) {
               	 			data = null; 
               	 		} 
               	 	}else if(nettype==2){
               	 		if(expiredTime > cache2hours) {
               	 			data = null; 
               	 		}
               	 	}
        	    } 
	         }
	        return data;
	    }
	
	
	
	/**
	 * 生成缓存文件
	 * @param dirname
	 * @param url
	 * @param data
	 */
	public static void setUrlCache(final String dirname,final String url, final String data) {
	     // The bucket folder is created only when external storage is mounted; write failures are
	     // swallowed, so a failed write simply leaves no entry.
	     if(ENVIROMENT_DIR_CACHE != null){
	     		String md = MD5.MD5Encode(url);
	            File filepath = new File(ENVIROMENT_DIR_CACHE + dirname + "/" + md.substring(0, 2));
	            if(!filepath.exists()) {
	                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
	                    filepath.mkdirs();
	                }
	            }
	            final String file = ENVIROMENT_DIR_CACHE + dirname + "/" + md.substring(0, 2) + "/" + MD5.MD5Encode(url);
	            try{
	            	FileUtils.writeFile(file, data);
	            } catch(Exception e){
	            }
	            
	     }
	 }
	
	
	public static void clearCacheAll(){
		// Both clear methods do nothing when the network type is 0.
		int nettype = Device.getNetworkType();
		if(nettype != 0){
			clearCache(null);
		}
	}
	
	
	public static void clearCacheByDir(final String dirname){
		int nettype = Device.getNetworkType();
		if(nettype != 0){
			if(ENVIROMENT_DIR_CACHE != null) {
				File file = new File(ENVIROMENT_DIR_CACHE + dirname);
				clearCache(file);
			}
		}
	}
	
	
	/*
	 * 清除缓存
	 * */
	public static void clearCache(final File file) {
		// A null argument means the whole cache root, cleared only when external storage is
		// mounted; otherwise files are deleted and directories walked recursively, left in place
		// even when emptied.
		if(file == null) {
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				try{
					File tmpfile = new File(ENVIROMENT_DIR_CACHE);
					if(tmpfile.exists()){
						clearCache(tmpfile);
					}
				}catch(Exception e ){
					e.printStackTrace();
				}
			}
		} else {
			if(file.isFile()){
				file.delete();
			} else if(file.isDirectory()){
				File[] childFiles = file.listFiles();		
				for(int i = 0; i < childFiles.length; i ++) {			
					clearCache(childFiles[i]);
				}
			} 
		}
	}
	 
	 
	public static String getCacheFileSizeAll() {
		return formatFileSize(getFileSize(new File(ENVIROMENT_DIR_CACHE)));
	}
	
	
	public static String formatFileSize(long size){
        StringBuilder sb = new StringBuilder();
        double tmpSize;
        String unit;
        // Sizes under 1024 print as whole bytes; larger ones are divided by the largest unit they
        // reach, so 1536 gives 1.50KB and 3145728 gives 3.00MB.
        if (size < KB) {
            sb.append(size).append("B");
            return sb.toString();
            
        } else if (size < MB) {
            tmpSize = getSize(size, KB);
            unit = "KB";
        } else if (size < GB) {
            tmpSize = getSize(size, MB);
            unit = "MB";
        } else {
            tmpSize = getSize(size, GB);
            unit = "GB";
        }
        return sb.append(twodot(tmpSize)).append(unit).toString();
    }
	 
	 
	 public static String twodot(double size){
		// Formats with two decimals in the default locale, so the separator may be a comma on some
		// devices.
		return String.format("%.2f", size);
	 }
	 
	 public static double getSize(long size,long unit){
		return (double)size / (double)unit;
	 }
	 
	 
	 /*
	  * 返回缓存文件大小
	  * */
	 public static long getFileSize(final File f){
		 // Only files below f count; if f is not a readable directory, listFiles yields null and
		 // the size is 0.
		 long size = 0;
		 File flist[] = f.listFiles();
		 if(flist == null){
			 return size;
		 }
		 for(int i = 0; i < flist.length; i++){
		 	if(flist[i].isDirectory()){
				 size = size + getFileSize(flist[i]);
			 }else{ 
				 size = size + flist[i].length();				 
			 }
		 }
		 return size;
	}
	
}
