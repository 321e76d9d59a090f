/*
 * Shared helpers. They hold the public, reassignable base URL that request paths are appended to,
 * and provide lenient int parsing, URL encoding, formatting of the current time, and resolving a
 * content or file Uri to a filesystem path.
 */
package com.dalnera.artist.appj.common;

import android.database.Cursor;
import android.net.Uri;

import com.dalnera.artist.appj.base.ArtPage;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Tool {

    ///正式服务器地址
    public static  String  domainurl="http://api.example/";


    public static int getNum(String param) {
        return getNumParam(param, 0);
    }

    /**
     * Returns def unless the trimmed text is all ASCII digits and fits in an int. For example, "
     * 42 " gives 42, while "-5" and "4.2" give def. "99999999999" passes the digit check but
     * overflows parseInt; that exception is caught, so the result is def.
     */
    public static int getNumParam(String param, int def) {
        int result = def;
        if (param != null) {
            param = param.trim();
            if (param.matches("\\d+")) {
                try {
                    result = Integer.parseInt(param);
                } catch (Exception ex) {
                }
            }
        }
        return result;
    }

    /**
     * A null param becomes "", and the trimmed text is then URL-encoded as UTF-8, so " a b "
     * becomes "a+b". If encoding fails, the result is "".
     */
    public static String encodeKey(String param) {
        String result = param;
        if (result == null)
            result = "";
        result = result.trim();
        try {
            result = URLEncoder.encode(result, "UTF-8");
        } catch (Exception ex) {
            result = "";
        }
        return result;
    }

    public static String getTime(){
        // The H:m pattern does no zero padding, so 9:05 comes back as "9:5".
        SimpleDateFormat sdf = new SimpleDateFormat("H:m");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    public static int getYear(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return Integer.parseInt(sdf.format(new Date(System.currentTimeMillis())));
    }
    public static String getDay(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String clearTrim(Object param) {
        return (param == null ? "" : param).toString().trim();
    }

    public static String getRealPath(ArtPage page, Uri uri) {
        String realPath = null;
        if (uri != null) {
            // Only the "content" and "file" schemes are resolved. Any other scheme, or a content
            // query with no cursor or no rows, gives null.
            if (uri.getScheme().toString().compareTo("content") == 0) {
                Cursor cr = page.getContentResolver().query(uri, null, null, null, null);
                if (cr != null) {
                    realPath = null;
                    if (cr.moveToFirst()) {
                        int cindex = cr.getColumnIndexOrThrow("***.***.***.DATA");
                        realPath = cr.getString(cindex);
                        // Relative paths are placed under "/mnt/", e.g. "sdcard/a.jpg" becomes
                        // "/mnt/sdcard/a.jpg".
                        if (!realPath.startsWith("/"))
                            realPath = "/mnt/" + realPath;
                    }
                    cr.close();
                }
            } else if (uri.getScheme().compareTo("file") == 0) {
                realPath = uri.toString().replace("file://", "");
                if (!realPath.startsWith("/"))
                    realPath = "/mnt/" + realPath;
            }
        }
        return realPath;
    }

    public static boolean isWeixin() {
        // True only when that fixed data directory exists on the device; nothing else is checked.
        return new File("/data/data/com.tencent.mm").exists();
    }

}
