/*
 * Loads a Bitmap for sharing. It tries the in-memory ImageCache first, then downloads and decodes
 * the URL, and falls back to the bundled app icon. getCacheImg takes the URL directly, while
 * getShareImg reads it from the image element for a given id.
 */
package com.dalnera.artist.appj.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalnera.xiaobao.common.ImageCache;
import com.dalnera.xiaobao.common.Network;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

public class ShareImage {
    public static Bitmap getCacheImg(String imageUrl) {
        //获取内存中的Bitmap
        Bitmap bitmap = ImageCache.getInstance().get(imageUrl);
        try {
            if (bitmap == null && imageUrl != null) {
                // 3000 is passed to Network.get as its timeout. A null result, or bytes that
                // decode to no bitmap, leave bitmap null, so the icon is used.
                byte[] buffer = Network.get(imageUrl, null, 3000);
                if (buffer != null)
                    bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            }
            if (bitmap == null)
                bitmap = Schema.parse("res://appicon.png").getBitmap();
        } catch (OutOfMemoryError
                | Exception ex) {
        }
        // If any step throws or runs out of memory, the error is dropped and whatever bitmap was
        // set so far is returned, which can be null.
        return bitmap;
    }

    public static Bitmap getShareImg(int  id) {
        String imageUrl = null, temimg;
        Image ele = (Image) Element.getById("attr_img_" + id);
        if (ele != null) {
            temimg = ele.getSrc();
            if (temimg != null && temimg.startsWith("http://"))
                imageUrl = temimg;
        }

        //获取内存中的Bitmap
        Bitmap bitmap = ImageCache.getInstance().get(imageUrl);
        try {
            if (bitmap == null && imageUrl != null) {
                byte[] buffer = Network.get(imageUrl, null, 3000);
                if (buffer != null)
                    bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            }
            if (bitmap == null)
                bitmap = Schema.parse("res://appicon.png").getBitmap();
        } catch (OutOfMemoryError
                | Exception ex) {
        }
        return bitmap;
    }
}
