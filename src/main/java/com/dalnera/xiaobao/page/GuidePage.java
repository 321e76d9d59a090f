/*
 * Builds an abstract swipeable guide screen from plain Android views instead of Elements, which is
 * why createTitle, createBody and createNavigator all return null. createPage reads each URL from
 * guidePages, decodes the image into an ImageView centred in a full-size LinearLayout, and puts
 * these pages in a ViewPager on the backgroundColor background. Subclasses supply the image URLs,
 * the color and indexPage, which clickOnLastPage redirects to through PageManager. The page-change
 * callbacks are empty.
 */
package com.dalnera.xiaobao.page;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnera.xiaobao.common.FileSystem;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.view.ViewPagerAdpter;

import java.util.ArrayList;

public abstract class GuidePage extends Page implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager = null;
    private ViewPagerAdpter viewPagerAdpter = null;
    private ArrayList<View> views = null;

    protected void createPage() throws Exception {
        views = new ArrayList<View>();
        ArrayList<String> urls = guidePages();
        int dimension = dimension();
        // The default -1 stays -1, which as a LayoutParams size means MATCH_PARENT; only positive
        // values are converted by Resolution.pixels.
        if (dimension > 0) dimension = Resolution.pixels(dimension);
        for (int i = 0; i < urls.size(); i++) {
            LinearLayout vg = new LinearLayout(this);
            vg.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            // 17 is Gravity.CENTER, which centres the image in each page.
            vg.setGravity(17);
            ImageView tv = new ImageView(this);
            // The whole file is read into memory before it is decoded.
            byte[] data = FileSystem.read(Schema.parse(urls.get(i)).getReader());
            // If the first decode throws anything, including OutOfMemoryError, it is retried as
            // RGB_565 at 2 bytes per pixel instead of 4. If that fails too, the ImageView stays
            // empty but the page is still added.
            try {
                tv.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
            } catch (Throwable e) {
                // 内存不足时改用RGB_565重新解码
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    tv.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length, options));
                } catch (Throwable e1) {
                }
            }
            tv.setLayoutParams(new LinearLayout.LayoutParams(dimension, dimension));
            vg.addView(tv);
            views.add(vg);
        }
        // The adapter gets the views list that was just filled, one entry per URL.
        viewPagerAdpter = new ViewPagerAdpter(views, this);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(viewPagerAdpter);
        viewPager.setOnPageChangeListener(this);
        LinearLayout vg = new LinearLayout(this);
        vg.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        vg.addView(viewPager, new LinearLayout.LayoutParams(-1, -1));
        vg.setBackgroundColor(backgroundColor());
        setContentView(vg);
    }

    protected Element createTitle() throws Exception {
        return null;
    }

    protected Element createBody() throws Exception {
        return null;
    }

    public int dimension() {
        return -1;
    }

    protected Element createNavigator() throws Exception {
        return null;
    }

    public void clickOnLastPage() {
        // Leaves the guide for the index page that the subclass supplies.
        PageManager.getInstance().redirect(indexPage(), true);
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int arg0) {
    }

    public abstract int backgroundColor();

    public abstract ArrayList<String> guidePages();

    public abstract Schema.Uri indexPage();
}
